/*
 * Stand-in of the maker's Moaibot extension of the AndEngine (GLES1) engine, for building and
 * running without a device: a splash activity with analytics. It shows the splash_moaicity drawable
 * in the given orientation and, once loaded, after SPLASH_DURATION seconds of engine time starts the
 * follow-up activity and finishes.
 */
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import org.anddev.andengine.R;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.MoaibotCamera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.MoaibotFillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;

public abstract class MoaibotSplashAnalyticsActivity extends MoaibotGameAnalyticsActivity {

	private static final float SPLASH_DURATION = 2;

	protected abstract EngineOptions.ScreenOrientation getScreenOrientation();

	protected abstract Class<? extends Activity> getFollowUpActivity();

	@Override
	public Engine onLoadEngine() {
		return new Engine(new EngineOptions(true, getScreenOrientation(), new MoaibotFillResolutionPolicy(this),
				new MoaibotCamera(0, 0, this)));
	}

	@Override
	protected void onSetContentView() {
		final ImageView splashView = new ImageView(this);
		splashView.setImageResource(R.drawable.splash_moaicity);
		setContentView(splashView);
	}

	@Override
	public void onLoadResources() {
	}

	@Override
	public Scene onLoadScene() {
		final Scene scene = new Scene(1);
		scene.registerUpdateHandler(new TimerHandler(SPLASH_DURATION, false, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				startActivity(new Intent(MoaibotSplashAnalyticsActivity.this, getFollowUpActivity()));
				finish();
			}
		}));
		return scene;
	}

	@Override
	public void onLoadComplete() {
	}
}
