/*
 * Builds a grid menu out of nested LinearLayouts: a vertical table of equally weighted rows, each
 * holding equally weighted icon-and-title cells. Each cell's background is picked from its grid
 * position. Cells and their hidden count badges are kept in two parallel lists indexed by position
 * in the input arrays. onClick maps a tapped cell back to that index for the subclass, and
 * showCount shows or hides a badge by the same index. A subclass must call the five-argument
 * onCreateView from its own view creation before clicks or showCount can work.
 */
package com.selrelin.moaicitysdk.fragment;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.moaicitysdk.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseGridMenuFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Index i is the i-th entry of the resource arrays; onClick and getButtonList rely on this
     * order.
     */
    private final List<View> mButtonList = new ArrayList<View>();

    /**
     * Parallel to mButtonList; showCount uses the same index.
     */
    private final List<TextView> mCountList = new ArrayList<TextView>();

    // ---------------- //
    // Override Methods
    // ---------------- //

    protected View onCreateView(LayoutInflater inflater, ViewGroup container, int[] iconResId,
            int[] titleResId, int columnCount) {
        // Clearing on each build keeps indices starting at 0, so a rebuilt view does not leave
        // stale cells ahead of the new ones.
        mButtonList.clear();
        mCountList.clear();

        LinearLayout table = new LinearLayout(getActivity());
        table.setOrientation(LinearLayout.VERTICAL);

        int padding = (int) getActivity().getResources().getDimension(R.dimen.padding);
        table.setPadding(padding, padding, padding, padding);

        // Row
        LinearLayout row = null;
        // Float division rounds up partial rows: 5 items in 2 columns give ceil(2.5) = 3 rows,
        // where integer division would give 2.
        final int totalRow = (int) Math.ceil((float) iconResId.length / columnCount);

        for (int i = 0; i < iconResId.length; i++) {
            // first column, start a new row
            if (i % columnCount == 0) {
                // Item 0 always starts a row, so row is never null when used. columnCount must be
                // positive, because i % 0 throws ArithmeticException.
                row = new LinearLayout(getActivity());
                row.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                // Weight 1 on every row splits the table height equally among rows.
                param.weight = 1;
                table.addView(row, param);
            }

            // For example, with 2 columns item 3 lands in column 1 of row 1.
            final int colIdx = i % columnCount;
            final int rowIdx = i / columnCount;

            View item = inflater.inflate(R.layout.menu_grid_item, row, false);
            setupBackground(item, columnCount, colIdx, totalRow, rowIdx);

            TextView title = (TextView) item.findViewById(R.id.menu_title);
            // titleResId must be at least as long as iconResId, since the loop is bounded by the
            // icon array.
            title.setText(titleResId[i]);

            ImageView icon = (ImageView) item.findViewById(R.id.menu_icon);
            icon.setImageResource(iconResId[i]);

            TextView number = (TextView) item.findViewById(R.id.menu_number);
            // Badges start hidden and appear only after showCount is called with a positive count.
            number.setVisibility(View.GONE);
            mCountList.add(number);

            item.setOnClickListener(this);
            item.setClickable(true);

            mButtonList.add(item);

            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            param.weight = 1;
            param.gravity = Gravity.CENTER;
            row.addView(item, param);

        }

        return table;
    }

    /**
     * Picks one of twelve drawables so the cells form a framed grid: 09/10/11 for
     * left/middle/right in a single row, and 00-02, 03-05, 06-08 for the top, middle and bottom
     * rows. Any column other than the first and the last gets the middle piece. With one column,
     * each cell has colIdx 0 and gets the left piece. In a partial last row, for example item 4 of
     * 5 in 2 columns, the cell gets bg06 and the row has no right piece.
     */
    public static void setupBackground(View item, int colCount, int colIdx, int rowCount,
            int rowIdx) {
        if (rowCount == 1) {
            if (colIdx == 0) {
                item.setBackgroundResource(R.drawable.menu_bg09);
            } else if (colIdx < colCount - 1) {
                item.setBackgroundResource(R.drawable.menu_bg10);
            } else {
                item.setBackgroundResource(R.drawable.menu_bg11);
            }
        } else {
            if (rowIdx == 0) {
                if (colIdx == 0) {
                    item.setBackgroundResource(R.drawable.menu_bg00);
                } else if (colIdx < colCount - 1) {
                    item.setBackgroundResource(R.drawable.menu_bg01);
                } else {
                    item.setBackgroundResource(R.drawable.menu_bg02);
                }
            } else if (rowIdx < rowCount - 1) {
                if (colIdx == 0) {
                    item.setBackgroundResource(R.drawable.menu_bg03);
                } else if (colIdx < colCount - 1) {
                    item.setBackgroundResource(R.drawable.menu_bg04);
                } else {
                    item.setBackgroundResource(R.drawable.menu_bg05);
                }
            } else {
                if (colIdx == 0) {
                    item.setBackgroundResource(R.drawable.menu_bg06);
                } else if (colIdx < colCount - 1) {
                    item.setBackgroundResource(R.drawable.menu_bg07);
                } else {
                    item.setBackgroundResource(R.drawable.menu_bg08);
                }
            }
        }
    }

    // ---------------- //
    // Override Methods
    // ---------------- //

    protected abstract void onButtonClick(int which);

    // ------------------- //
    // Contain View Button
    // ------------------- //

    @Override
    public void onClick(View v) {
        final List<View> buttons = mButtonList;
        // Matches by identity and passes the position of the first match; a view not in the list
        // is ignored.
        for (int i = 0; i < buttons.size(); i++) {
            View button = buttons.get(i);
            if (button == v) {
                onButtonClick(i);
                break;
            }
        }
    }

    // ---------- //
    // Public API
    // ---------- //

    public void showCount(int button, int count) {
        LogUtils.d("BaseGridMenuFragment", "Show Count, Button: %1$s, Count: %2$s", button, count);

        // button must be a valid index into the badge list; before the grid is built the list is
        // empty and any index throws IndexOutOfBoundsException.
        TextView countView = mCountList.get(button);

        // Zero and negative counts both hide the badge rather than showing "0".
        if (count <= 0) {
            countView.setVisibility(View.GONE);
        } else {
            countView.setText(String.valueOf(count));
            countView.setVisibility(View.VISIBLE);
        }

    }

    public List<View> getButtonList() {
        // Returns the live internal list, which the next onCreateView clears and refills.
        return mButtonList;
    }

}
