/*
 * Role control callbacks: move in an int-coded direction, stop, attack.
 */
package com.selrelin.rongorongo.interfaces;

public interface OnRoleListener {

	public void move(int arrow);

	public void stop();

	public void attack();

}
