/*
 * Subclasses MoaiCityDataProvider without adding or overriding anything, so all behavior is
 * inherited.
 */
package com.selrelin.rongorongo;

import com.selrelin.moaicitysdk.MoaiCityDataProvider;

public class RongorongoProvider extends MoaiCityDataProvider {

}
