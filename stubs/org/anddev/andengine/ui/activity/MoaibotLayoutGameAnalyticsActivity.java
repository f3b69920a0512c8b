/*
 * Stand-in of the maker's Moaibot extension of the AndEngine (GLES1) engine, for building and
 * running without a device: a game activity with analytics whose content is a layout; the view with
 * the render-surface id is the render view (any View class will do; it draws nothing).
 */
package org.anddev.andengine.ui.activity;

public abstract class MoaibotLayoutGameAnalyticsActivity extends MoaibotGameAnalyticsActivity {

	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	@Override
	protected void onSetContentView() {
		setContentView(getLayoutID());
		setRenderView(findViewById(getRenderSurfaceViewID()));
	}
}
