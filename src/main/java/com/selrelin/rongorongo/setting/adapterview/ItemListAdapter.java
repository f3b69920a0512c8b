/*
 * Lists the equipment that can be combined from items. The constructor copies from
 * EquipSetting.EQUIPS only the entries whose getItems() is non-null, and every later call indexes
 * that filtered list instead of EQUIPS. Each row shows the equipment name and the images of its
 * ingredient items. A fourth icon and its symbol appear only when the recipe has four or more
 * items; otherwise they are cleared and hidden, so a reused row does not keep stale content.
 */
package com.selrelin.rongorongo.setting.adapterview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrelin.rongorongo.R;
import com.selrelin.rongorongo.setting.EquipSetting;
import com.selrelin.rongorongo.setting.item.Item;
import com.selrelin.rongorongo.setting.item.equip.Equip;

import java.util.ArrayList;
import java.util.List;

/**
 * 裝備中的物品合成列表使用
 *
 */
public class ItemListAdapter extends BaseAdapter {

    @SuppressWarnings("unused")
    private static final String TAG = ItemListAdapter.class.getSimpleName();

    /**
     * Cached views of one item_view_list row: the name, up to four ingredient icons, and the
     * symbol shown before the fourth icon.
     */
    private class ItemView {
        TextView name;
        ImageView icon1;
        ImageView icon2;
        ImageView icon3;
        ImageView icon4;
        TextView symbol4;
    }

    private LayoutInflater layoutInflater = null;

    /**
     * Filtered snapshot taken at construction, so entries added to EQUIPS later do not appear
     * until a new adapter is built.
     */
    private List<Equip> equips = null;

    /**
     * Minimum ingredient count at which the fourth icon slot is shown.
     */
    private static final int FOUR = 4;

    /**
     * 物品清單
     * 
     * @param context Context
     */
    public ItemListAdapter(Context context) {
        super();
        layoutInflater = LayoutInflater.from(context);

        // Positions are renumbered after filtering. For example, if EQUIPS holds A, B and C and
        // only B has null items, getCount returns 2 and positions 0 and 1 map to A and C.
        equips = new ArrayList<Equip>();
        for (int i = 0; i < EquipSetting.EQUIPS.size(); i++) {
            if (EquipSetting.EQUIPS.get(i).getItems() != null) {
                equips.add(EquipSetting.EQUIPS.get(i));
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        return equips.size();
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        return equips.get(position);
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
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_view_list, null);
            item = new ItemView();
            item.name = (TextView) convertView.findViewById(R.id.item_name);
            item.icon1 = (ImageView) convertView.findViewById(R.id.item_icon_1);
            item.icon2 = (ImageView) convertView.findViewById(R.id.item_icon_2);
            item.icon3 = (ImageView) convertView.findViewById(R.id.item_icon_3);
            item.icon4 = (ImageView) convertView.findViewById(R.id.item_icon_4);
            item.symbol4 = (TextView) convertView.findViewById(R.id.item_symbol_4);

            convertView.setTag(item);
        } else {
            item = (ItemView) convertView.getTag();
        }

        // The first three icons are filled unconditionally, so every recipe in this list needs at
        // least three items or indexing fails.
        Item[] itemList = equips.get(position).getItems();
        item.name.setText(equips.get(position).getName());
        item.icon1.setImageResource(itemList[0].getImgResId());
        item.icon2.setImageResource(itemList[1].getImgResId());
        item.icon3.setImageResource(itemList[2].getImgResId());

        // With four or more items, only the first four are shown; any further items have no slot.
        if (itemList.length >= FOUR) {
            item.symbol4.setVisibility(View.VISIBLE);
            item.icon4.setImageResource(itemList[3].getImgResId());
            item.icon4.setVisibility(View.VISIBLE);
        } else {
            item.symbol4.setVisibility(View.INVISIBLE);
            // Clearing the image and hiding the slot stops a row reused from a four-item recipe
            // from still showing its fourth icon. INVISIBLE, unlike GONE, keeps the space so the
            // row layout does not shift.
            item.icon4.setImageResource(0);
            item.icon4.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

}
