/*
 * Builds a vertical list menu from parallel icon and title resource arrays. Each row's background
 * depends on whether it is first, last or in between. The arrays are kept in fields so the
 * overridable getItemView can look up a row by position. Clicks are mapped back to that position
 * for the subclass's onListItemClick.
 */
package com.selrelin.moaicitysdk.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrelin.moaicitysdk.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListMenuFragment extends BaseFragment implements View.OnClickListener {

    private final List<View> mItemList = new ArrayList<View>();

    /**
     * Set at the start of onCreateView so getItemView can read them during the build loop.
     */
    private int[] mIconResId;

    private int[] mTitleResId;

    // ------------ //
    // Life Cycle
    // ------------ //

    protected View onCreateView(LayoutInflater inflater, ViewGroup container, int[] iconResId,
            int[] titleResId) {
        mIconResId = iconResId;
        mTitleResId = titleResId;

        // Clearing keeps click positions starting at 0 when the view is rebuilt.
        mItemList.clear();

        LinearLayout table = new LinearLayout(getActivity());
        table.setOrientation(LinearLayout.VERTICAL);

        // The list length comes from iconResId; titleResId must be at least as long.
        for (int i = 0; i < iconResId.length; i++) {
            View item = getItemView(inflater, table, i);
            mItemList.add(item);

            // Setup Background Drawable
            if (i == 0) {
                // A single item is both first and last, but it takes the top background because i
                // == 0 is checked first. Two items give top and bottom with no normal row.
                item.setBackgroundResource(R.drawable.list_bg2_top);
            } else if (i == iconResId.length - 1) {
                item.setBackgroundResource(R.drawable.list_bg2_bottom);
            } else {
                item.setBackgroundResource(R.drawable.list_bg2_normal);
            }

            // Background and click wiring are applied here, so rows from an overridden getItemView
            // still get them.
            item.setClickable(true);
            item.setOnClickListener(this);

            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            table.addView(item, param);

        }

        return table;
    }

    /**
     * Subclasses may override this to supply a custom row view for a position; the default
     * inflates menu_list_item with an icon and a title.
     */
    protected View getItemView(LayoutInflater inflater, ViewGroup viewGroup, int position) {

        View item = inflater.inflate(R.layout.menu_list_item, viewGroup, false);

        ImageView icon = (ImageView) item.findViewById(R.id.menu_icon);
        icon.setImageResource(mIconResId[position]);

        TextView title = (TextView) item.findViewById(R.id.menu_title);
        title.setText(mTitleResId[position]);

        return item;
    }

    // ---------------- //
    // Override Methods
    // ---------------- //

    protected abstract void onListItemClick(int position);

    // ------------------- //
    // Contain View Button
    // ------------------- //

    @Override
    public void onClick(View v) {
        final List<View> buttons = mItemList;
        // Matches by identity; the position passed on is the row's index in the resource arrays.
        for (int i = 0; i < buttons.size(); i++) {
            View button = buttons.get(i);
            if (button == v) {
                onListItemClick(i);
                break;
            }
        }
    }

}
