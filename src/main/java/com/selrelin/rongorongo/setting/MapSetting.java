/*
 * Three parallel tables indexed by MAP1, MAP2 and MAP3 (0 to 2), giving each map's layout,
 * drawable and view id.
 */
package com.selrelin.rongorongo.setting;

import com.selrelin.rongorongo.R;

public class MapSetting {
	
	public static final int MAP1 = 0;
	public static final int MAP2 = 1;
	public static final int MAP3 = 2;
	
	public static final int[] MAP_LAYOUTS = 
	{
		R.layout.map_1,
		R.layout.map_2,
		R.layout.map_3
	};
	
	public static final int[] MAPS = 
	{
		R.drawable.map_1,
		R.drawable.map_2,
		R.drawable.map_3
	};
	
	public static final int[] MAP_VIEWS = 
	{
		R.id.map_1,
		R.id.map_2,
		R.id.map_3
	};
	
	
}
