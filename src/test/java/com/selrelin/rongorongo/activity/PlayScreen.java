package com.selrelin.rongorongo.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.selrelin.moaicitysdk.MoaiCitySDK;
import com.selrelin.rongorongo.HomeScreen;
import com.selrelin.rongorongo.R;
import com.selrelin.rongorongo.layer.play.MissionClearLayer;
import com.selrelin.rongorongo.layer.play.RoleLayer;
import com.selrelin.rongorongo.sprite.controller.AttackButton;
import com.selrelin.rongorongo.sprite.controller.LeftButton;
import com.selrelin.rongorongo.sprite.controller.RightButton;
import com.selrelin.rongorongo.sprite.role.RoleSprite;
import com.selrelin.rongorongo.sprite.role.enemy.EnemySprite;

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
import java.util.function.BooleanSupplier;

/**
 * Test support: starts a level as the map starts it, lets engine time pass, finds the level's
 * entities and touches the controller through the engine, and plays (walks to the nearest enemy
 * and strikes).
 */
final class PlayScreen {

	/** More engine time than the level title takes. */
	static final long TITLE = 4100;

	/** Engine time after which a level that should have ended is taken as stuck. */
	private static final long GIVE_UP = 180000;

	private PlayScreen() {
	}

	/** The role chosen on the home screen ("0" Hotu, "1" Matu). */
	static void role(final String playerNum) {
		MoaiCitySDK.setGameProp(RuntimeEnvironment.getApplication(), "player_num", playerNum);
	}

	/** The best weapon and necklace for Hotu, as the equip screen saves them. */
	static void equipHotuBest() {
		MoaiCitySDK.setGameProp(RuntimeEnvironment.getApplication(), "weapon_close_num", "8");
		MoaiCitySDK.setGameProp(RuntimeEnvironment.getApplication(), "necklace_num_hotu", "4");
	}

	/** PlayActivity with the extras that the map's flag gives it, loaded. */
	static PlayActivity start(final int mapIndex, final int levelIndex) {
		final Application app = RuntimeEnvironment.getApplication();
		final Intent intent = new Intent(app, PlayActivity.class);
		intent.putExtra(app.getString(R.string.map_index), mapIndex);
		intent.putExtra(app.getString(R.string.level_index), levelIndex);
		final PlayActivity play = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
		idle(50);
		return play;
	}

	static void idle(final long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The entities of the class in the engine's scene, in attach order. */
	static <T> List<T> all(final PlayActivity play, final Class<T> c) {
		final List<T> found = new ArrayList<T>();
		all(play.getEngine().getScene(), c, found);
		return found;
	}

	private static <T> void all(final IEntity entity, final Class<T> c, final List<T> found) {
		if (c.isInstance(entity)) {
			found.add(c.cast(entity));
		}
		for (final IEntity child : HomeScreen.children(entity)) {
			all(child, c, found);
		}
	}

	static <T> T one(final PlayActivity play, final Class<T> c) {
		final List<T> found = all(play, c);
		if (found.isEmpty()) {
			throw new AssertionError("no " + c.getSimpleName() + " in the scene");
		}
		return found.get(0);
	}

	static RoleLayer roles(final PlayActivity play) {
		return one(play, RoleLayer.class);
	}

	/** Whether a text of the scene or of its child scene shows it. */
	static boolean shows(final PlayActivity play, final String text) {
		final List<ChangeableText> texts = new ArrayList<ChangeableText>();
		all(play.getEngine().getScene(), ChangeableText.class, texts);
		if (play.getEngine().getScene().getChildScene() != null) {
			all(play.getEngine().getScene().getChildScene(), ChangeableText.class, texts);
		}
		for (final ChangeableText t : texts) {
			if (text.equals(t.getText()) && HomeScreen.isShown(t)) {
				return true;
			}
		}
		return false;
	}

	/** The sprite drawn with the region. */
	static BaseSprite sprite(final PlayActivity play, final BaseTextureRegion region) {
		for (final BaseSprite sprite : all(play, BaseSprite.class)) {
			if (sprite.getTextureRegion() == region) {
				return sprite;
			}
		}
		throw new AssertionError("no sprite is drawn with the region");
	}

	/** Enemies sent out and still alive. */
	static int enemiesOut(final PlayActivity play) {
		int out = 0;
		for (final EnemySprite enemy : roles(play).getEnemys()) {
			if (enemy.getParent() != null && !enemy.isDeath()) {
				out++;
			}
		}
		return out;
	}

	private static void touch(final PlayActivity play, final Shape shape, final int action) {
		final float[] center = shape.getSceneCenterCoordinates();
		play.getEngine().onTouchEvent(TouchEvent.obtain(center[0], center[1], action, 0));
	}

	/** A finger down and up on the shape. */
	static void tap(final PlayActivity play, final Shape shape) {
		touch(play, shape, TouchEvent.ACTION_DOWN);
		touch(play, shape, TouchEvent.ACTION_UP);
	}

	/** A finger kept on the shape for the time, then lifted. */
	static void hold(final PlayActivity play, final Shape shape, final long millis) {
		touch(play, shape, TouchEvent.ACTION_DOWN);
		idle(millis);
		touch(play, shape, TouchEvent.ACTION_UP);
	}

	/**
	 * One move of a player: walks toward the nearest enemy out, or turns to it and strikes when it
	 * is within reach (less far to the left: the weapon is mirrored about the role's left side); with
	 * no enemy out, waits.
	 */
	static void fight(final PlayActivity play) {
		final RoleSprite me = roles(play).getRole();
		EnemySprite target = null;
		for (final EnemySprite enemy : roles(play).getEnemys()) {
			if (enemy.getParent() != null && !enemy.isDeath() && (target == null
					|| distance(me, enemy) < distance(me, target))) {
				target = enemy;
			}
		}
		if (target == null) {
			idle(100);
			return;
		}
		final float dx = target.getRoleSprite().getX() - me.getRoleSprite().getX();
		final Shape toward = dx > 0 ? one(play, RightButton.class) : one(play, LeftButton.class);
		if (Math.abs(dx) > (dx > 0 ? 110 : 90) || Math.abs(dx) < 20) {
			hold(play, toward, Math.abs(dx) < 20 ? 200 : 50);
		} else {
			if (dx > 0 != me.isRight()) {
				tap(play, toward);
			}
			tap(play, one(play, AttackButton.class));
			idle(100);
		}
	}

	/** Fights until done; the player must not die first. */
	static void fightUntil(final PlayActivity play, final BooleanSupplier done) {
		final RoleSprite me = roles(play).getRole();
		final long end = SystemClock.uptimeMillis() + GIVE_UP;
		while (!done.getAsBoolean()) {
			if (me.isDeath() || SystemClock.uptimeMillis() > end) {
				throw new AssertionError("the player " + (me.isDeath() ? "died" : "got nowhere"));
			}
			fight(play);
		}
	}

	/** Lets engine time pass until done. */
	static void idleUntil(final BooleanSupplier done) {
		final long end = SystemClock.uptimeMillis() + GIVE_UP;
		while (!done.getAsBoolean()) {
			if (SystemClock.uptimeMillis() > end) {
				throw new AssertionError("nothing happened");
			}
			idle(100);
		}
	}

	/**
	 * Fights until the mission is cleared (true) or the player is dead (false).
	 */
	private static boolean fightToTheEnd(final PlayActivity play) {
		final MissionClearLayer clear = one(play, MissionClearLayer.class);
		final RoleSprite me = roles(play).getRole();
		final long end = SystemClock.uptimeMillis() + GIVE_UP;
		while (!clear.isVisible() && !me.isDeath()) {
			if (SystemClock.uptimeMillis() > end) {
				throw new AssertionError("the player got nowhere");
			}
			fight(play);
		}
		return clear.isVisible();
	}

	/**
	 * Starts the level and fights it to the mission clear, starting it again after a death (the
	 * enemies' random ways can beat the player now and then).
	 */
	static PlayActivity clear(final int mapIndex, final int levelIndex) {
		for (int tries = 0; tries < 5; tries++) {
			final PlayActivity play = start(mapIndex, levelIndex);
			if (fightToTheEnd(play)) {
				return play;
			}
			play.finish();
		}
		throw new AssertionError("the level was never cleared");
	}

	private static float distance(final RoleSprite a, final RoleSprite b) {
		return Math.abs(a.getRoleSprite().getX() - b.getRoleSprite().getX());
	}
}
