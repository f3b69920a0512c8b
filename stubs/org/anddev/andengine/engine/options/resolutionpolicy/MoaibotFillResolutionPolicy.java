/*
 * Stand-in of the maker's Moaibot extension of the AndEngine (GLES1) engine, for building and
 * running without a device: the render view fills its parent; nothing is rendered.
 */
package org.anddev.andengine.engine.options.resolutionpolicy;

import android.content.Context;

public class MoaibotFillResolutionPolicy implements IResolutionPolicy {

	public MoaibotFillResolutionPolicy(final Context pContext) {
	}
}
