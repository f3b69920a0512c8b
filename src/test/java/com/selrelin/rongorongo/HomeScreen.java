package com.selrelin.rongorongo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.selrelin.moaicitysdk.MoaiCitySDK;
import com.selrelin.moaicitysdk.MoaiCitySdkUtils;
import com.selrelin.moaicitysdk.SyncTest;
import com.selrelin.rongorongo.activity.HomeActivity;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.BaseTextureRegion;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Test support: starts the game as Android starts it (the manifest's launcher), lets the splash hand
 * over to the home screen, finds the home scene's sprites and touches them through the engine.
 */
public final class HomeScreen {

	/** More engine time than the splash takes. */
	private static final Duration SPLASH_TIME = Duration.ofSeconds(3);

	private HomeScreen() {
	}

	/**
	 * A fresh start of the app: the SDK reads its pools again from this run's (empty) files.
	 */
	public static void freshStart() {
		final Application app = RuntimeEnvironment.getApplication();
		MoaiCitySDK.init(app);
		MoaiCitySdkUtils.restore(app);
	}

	/**
	 * Starts the launcher activity, lets the splash run out and starts the activity it hands over to.
	 */
	public static HomeActivity start() {
		final Application app = RuntimeEnvironment.getApplication();
		final Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		final Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(SPLASH_TIME);
		final Intent next = shadowOf(splash).getNextStartedActivity();
		if (next == null || !splash.isFinishing()) {
			throw new AssertionError("the splash did not hand over");
		}
		final HomeActivity home = (HomeActivity) Robolectric.buildActivity(activityClass(next), next).setup().get();
		idle();
		return home;
	}

	private static Class<? extends Activity> activityClass(final Intent intent) {
		try {
			return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Lets the engine run a few ticks. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/**
	 * Signs up a new member as the SDK's sign-up page does (the MoaiCity server stand-in, which the
	 * tests' application starts, answers), so the SDK keeps the user as logged in, and syncs.
	 */
	public static void logIn() throws Exception {
		SyncTest.signUp();
		MoaiCitySdkUtils.syncData(RuntimeEnvironment.getApplication());
	}

	/** The sprite of the home scene that shows the text (a button's label, a panel's title). */
	public static BaseSprite sprite(final HomeActivity home, final int textResId) {
		final String text = home.getString(textResId);
		final BaseSprite sprite = find(home.getEngine().getScene(), null, text, null);
		if (sprite == null) {
			throw new AssertionError("no sprite shows \"" + text + "\"");
		}
		return sprite;
	}

	/** The sprite of the home scene drawn with the region. */
	public static BaseSprite sprite(final HomeActivity home, final BaseTextureRegion region) {
		final BaseSprite sprite = find(home.getEngine().getScene(), null, null, region);
		if (sprite == null) {
			throw new AssertionError("no sprite is drawn with the region");
		}
		return sprite;
	}

	private static BaseSprite find(final IEntity entity, BaseSprite owner, final String text,
			final BaseTextureRegion region) {
		if (entity instanceof BaseSprite) {
			owner = (BaseSprite) entity;
			if (region != null && owner.getTextureRegion() == region) {
				return owner;
			}
		}
		if (text != null && entity instanceof ChangeableText && text.equals(((ChangeableText) entity).getText())) {
			return owner;
		}
		for (final IEntity child : children(entity)) {
			final BaseSprite found = find(child, owner, text, region);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The entity's children, in attach order (the engine has no child count). */
	public static List<IEntity> children(final IEntity entity) {
		final List<IEntity> children = new ArrayList<IEntity>();
		if (entity instanceof Entity) {
			try {
				for (int i = 0;; i++) {
					children.add(((Entity) entity).getChild(i));
				}
			} catch (IndexOutOfBoundsException e) {
				// no more children
			}
		}
		return children;
	}

	/** Whether the entity and all that hold it are visible. */
	public static boolean isShown(IEntity entity) {
		for (; entity != null; entity = entity.getParent()) {
			if (!((Entity) entity).isVisible()) {
				return false;
			}
		}
		return true;
	}

	/** A finger down and up on the middle of the shape, through the engine to its scene. */
	public static void touch(final HomeActivity home, final Shape shape) {
		final float[] center = shape.getSceneCenterCoordinates();
		home.getEngine().onTouchEvent(TouchEvent.obtain(center[0], center[1], TouchEvent.ACTION_DOWN, 0));
		home.getEngine().onTouchEvent(TouchEvent.obtain(center[0], center[1], TouchEvent.ACTION_UP, 0));
		idle();
	}
}
