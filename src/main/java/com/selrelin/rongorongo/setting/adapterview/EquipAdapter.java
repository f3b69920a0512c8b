/*
 * Supplies one image view per entry of EquipSetting.EQUIPS, drawing each equipment's image over
 * the item_solt slot background. Count, item and image all index that same static list, so
 * positions line up with it directly.
 */
package com.selrelin.rongorongo.setting.adapterview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.selrelin.rongorongo.R;
import com.selrelin.rongorongo.setting.EquipSetting;

public class EquipAdapter extends BaseAdapter {
    @SuppressWarnings("unused")
    private static final String TAG = EquipAdapter.class.getSimpleName();

    /**
     * Context used to build the image views in getView.
     */
    private Context mContext = null;

    /**
     * Holder set as the tag of a newly created row view; when a view is passed back as
     * convertView, its tag is cast back to this type.
     */
    private class EquipView {
        ImageView icon;
    }

    public EquipAdapter(Context context) {
        super();
        mContext = context;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        return EquipSetting.EQUIPS.size();
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        return EquipSetting.EQUIPS.get(position);
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        // The position serves as the id, because entries are only addressed by their index in the
        // static list.
        return position;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EquipView equip;
        if (convertView == null) {
            convertView = new ImageView(mContext);
            equip = new EquipView();
            equip.icon = new ImageView(mContext);
            convertView.setTag(equip);
        } else {
            equip = (EquipView) convertView.getTag();
        }

        // The image comes from the equipment at this position, so position must stay below
        // EQUIPS.size(), the value getCount reports.
        equip.icon.setImageResource(EquipSetting.EQUIPS.get(position).getImgResId());
        equip.icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        equip.icon.setBackgroundResource(R.drawable.item_solt);
        // The widget receives the icon view itself, not convertView.
        return equip.icon;
    }

}
