/*
 * Integer region ids that RoleTexturePool passes to getTiled for role.xml.
 */
package com.selrelin.rongorongo.texturepool;

public interface RoleIds {
	int BIRDMAN_ID = 0;
	int HOTU_ID = 1;
	int HOTU_SLAVE_ID = 2;
	int MATU_ID = 3;
	int MATU_SLAVE_ID = 4;
}
