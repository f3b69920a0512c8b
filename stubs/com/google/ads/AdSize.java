/*
 * Stand-in for the AdMob SDK (com.google.ads): the banner sizes.
 */
package com.google.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize();
	public static final AdSize IAB_BANNER = new AdSize();

	private AdSize() {
	}
}
