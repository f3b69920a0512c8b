/*
 * Fills gallery cells, one per entry of ItemSetting.ITEMS, with the item image on a slot
 * background and a two-digit count built from digit images. Each cell is inflated from
 * item_view_gallery only when no view is passed in. Its three image views are cached in an
 * ItemView tag, and later calls reach them through convertView instead of searching the layout
 * again.
 */
package com.selrelin.rongorongo.setting.adapterview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.selrelin.rongorongo.R;
import com.selrelin.rongorongo.setting.ItemSetting;
import com.selrelin.rongorongo.utils.GameUtils;

public class ItemAdapter extends BaseAdapter {

    private Context mContext = null;
    /**
     * Inflater created once in the constructor from the same context, then shared by all getView
     * calls.
     */
    private LayoutInflater layoutInflater = null;

    /**
     * Holds the item image and the tens and units digit images found in one inflated cell.
     */
    private class ItemView {
        ImageView icon;
        ImageView num1;
        ImageView num2;
    }

    /**
     * Item 相關的Adapter
     * 
     * @param ctx Context
     */
    public ItemAdapter(Context ctx) {
        super();
        mContext = ctx;
        layoutInflater = LayoutInflater.from(ctx);
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        // Count follows the static array's length, so getItem and getView positions index ITEMS
        // directly.
        return ItemSetting.ITEMS.length;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        return ItemSetting.ITEMS[position];
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ItemView item;
        // A cell is inflated only when none is passed in. Otherwise the cached views are read back
        // from the tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_view_gallery, null);
            item = new ItemView();
            item.icon = (ImageView) convertView.findViewById(R.id.gallery_item);
            item.num1 = (ImageView) convertView.findViewById(R.id.gallery_item_num1);
            item.num2 = (ImageView) convertView.findViewById(R.id.gallery_item_num2);
            convertView.setTag(item);
        } else {
            item = (ItemView) convertView.getTag();
        }

        item.icon.setImageResource(ItemSetting.ITEMS[position].getImgResId());
        item.icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        item.icon.setBackgroundResource(R.drawable.item_solt);

        // set count
        int count = GameUtils.getItemCount(position);
        int tens = count / 10;
        int units = count % 10;
        item.num1.setImageResource(ItemSetting.ITEM_NUMS[tens]);
        item.num2.setImageResource(ItemSetting.ITEM_NUMS[units]);

        // Returns the whole cell, new or reused, so both digit views display with the icon.
        return convertView;
    }

}
