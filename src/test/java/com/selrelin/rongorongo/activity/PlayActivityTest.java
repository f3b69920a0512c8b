/*
 * Robolectric tests of PlayActivity driven through the PlayScreen helpers: role sets the player,
 * start opens a level by map and level index, idle advances time, and tap, hold and fightUntil
 * press the engine's on-screen controller. Assertions read the engine's scenes, the RoleLayer
 * holding player, slave and enemies, and the SDK props, points and achievements that a clear, a
 * death or Back leaves behind. The level title stays up before enemies appear and before the
 * controller acts, so most tests idle for PlayScreen.TITLE before fighting. materials and struck
 * are local helpers that read chest material counts and find a wounded enemy.
 */
package com.selrelin.rongorongo.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.selrelin.moaicitysdk.MoaiCitySDK;
import com.selrelin.rongorongo.HomeScreen;
import com.selrelin.rongorongo.layer.play.RoleLayer;
import com.selrelin.rongorongo.scene.LevelInfoScene;
import com.selrelin.rongorongo.scene.LoadScene;
import com.selrelin.rongorongo.setting.ItemSetting;
import com.selrelin.rongorongo.setting.StageSetting;
import com.selrelin.rongorongo.sprite.controller.AttackButton;
import com.selrelin.rongorongo.sprite.controller.LeftButton;
import com.selrelin.rongorongo.sprite.controller.RightButton;
import com.selrelin.rongorongo.sprite.gameover.Chest;
import com.selrelin.rongorongo.sprite.item.ItemSprite;
import com.selrelin.rongorongo.sprite.main.KillSprite;
import com.selrelin.rongorongo.sprite.role.RoleSprite;
import com.selrelin.rongorongo.sprite.role.enemy.EnemySprite;
import com.selrelin.rongorongo.texturepool.PlayTexturePool;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Playing a level, from its title to mission clear, mission failed or Back, touched through the
 * engine as the player touches it (PlayScreen).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {

	@Before
	public void setUp() {
		HomeScreen.freshStart();
	}

	@Test
	public void aLevelLoadsAndStartsAfterItsTitle() {
		// The role must be set before start. "0" is Hotu.
		PlayScreen.role("0");
		PlayActivity play = PlayScreen.start(0, 0);

		// During the title a LevelInfoScene sits as the child scene, showing the mission name and
		// the kill target " / 10".
		assertTrue(play.getEngine().getScene().getChildScene() instanceof LevelInfoScene);
		assertTrue(PlayScreen.shows(play, "Mission 1-1"));
		assertTrue(PlayScreen.shows(play, " / 10"));
		RoleSprite me = PlayScreen.roles(play).getRole();
		// stands on the floor line of the map's role_floor object (road_m.tmx: y 256, height 32)
		assertEquals(256 + 32 / 2, me.getRoleSprite().getY() + me.getRoleSprite().getHeight(), 0.01);
		// An attack pressed while the title is up does nothing.
		PlayScreen.tap(play, PlayScreen.one(play, AttackButton.class));
		assertFalse(me.isAttack());
		// No enemy at 3.5 s. By 4.1 s the title's child scene is gone and the first enemy is out,
		// and five seconds later a second has come.
		PlayScreen.idle(3500);
		assertEquals(0, PlayScreen.enemiesOut(play));

		PlayScreen.idle(600);
		assertNull(play.getEngine().getScene().getChildScene());
		assertEquals(1, PlayScreen.enemiesOut(play));
		PlayScreen.idle(5000);
		assertEquals(2, PlayScreen.enemiesOut(play));
	}

	@Test
	public void theControllerMovesThePlayerLeftAndRightAndAttacks() {
		PlayScreen.role("0");
		PlayActivity play = PlayScreen.start(0, 0);
		PlayScreen.idle(PlayScreen.TITLE);
		RoleSprite me = PlayScreen.roles(play).getRole();
		float x = me.getRoleSprite().getX();

		// Holding for 200 ms at 170 px a second moves 34 px. The 4 px tolerance allows for frame
		// steps.
		PlayScreen.hold(play, PlayScreen.one(play, RightButton.class), 200);
		// Hotu walks 170 px a second
		assertEquals(x + 34, me.getRoleSprite().getX(), 4);
		assertTrue(me.isRight());
		x = me.getRoleSprite().getX();
		// Once the button is released, 100 ms of idling leaves x exactly where it was.
		PlayScreen.idle(100);
		assertEquals(x, me.getRoleSprite().getX(), 0);

		PlayScreen.hold(play, PlayScreen.one(play, LeftButton.class), 200);
		assertEquals(x - 34, me.getRoleSprite().getX(), 4);
		assertTrue(me.isLeft());

		// An attack shows the weapon, and 800 ms later both the attack and the weapon are over.
		PlayScreen.tap(play, PlayScreen.one(play, AttackButton.class));
		assertTrue(me.isAttack());
		assertTrue(me.getWeapon().isVisible());
		PlayScreen.idle(800);
		assertFalse(me.isAttack());
		assertFalse(me.getWeapon().isVisible());
	}

	@Test
	public void enemiesComeTakeDamageByHpUtilsRuleAndDie() {
		PlayScreen.role("0");
		final PlayActivity play = PlayScreen.start(0, 0);
		PlayScreen.idle(PlayScreen.TITLE);
		final RoleLayer roles = PlayScreen.roles(play);
		// Fights until some enemy is below its full 50 HP, then takes that enemy.
		PlayScreen.fightUntil(play, () -> struck(roles) != null);
		final EnemySprite enemy = struck(roles);

		// Matu enemy: HP 200 / 4; the wand (30 %) of Hotu's attack 60 against Matu's defence 20
		// with the quatrefoil (40 %): (18 - 8) x 1.5
		assertEquals(50 - 15, enemy.getRole().getHp(), 0.01);
		// The HP bar tracks HP: 35 of 50 is a ratio of 0.7 of the sprite's width, within 0.03.
		assertEquals(35f / 50f, enemy.getHp() / enemy.getRoleSprite().getWidth(), 0.03);
		// Fights on until death: HP is 0, the kill count shows as two digits (1 as "01"), and 4 s
		// later the enemy is hidden.
		PlayScreen.fightUntil(play, enemy::isDeath);
		assertEquals(0, enemy.getHp(), 0);
		int kills = PlayScreen.one(play, KillSprite.class).getKillCount();
		assertTrue(kills >= 1);
		assertTrue(PlayScreen.shows(play, String.format("%02d", kills)));
		PlayScreen.idle(4000);
		assertFalse(enemy.isVisible());
	}

	/** An enemy that lost HP. */
	private static EnemySprite struck(RoleLayer roles) {
		for (EnemySprite enemy : roles.getEnemys()) {
			// 50 is an enemy's full HP (200 / 4), so anything below it was hit.
			if (enemy.getRole().getHp() < 50) {
				return enemy;
			}
		}
		return null;
	}

	@Test
	public void theSlaveFightsInStagesTwoAndThree() {
		PlayScreen.role("0");
		PlayActivity play = PlayScreen.start(0, 0);
		// On map 1 the slave has no parent, so it is not in the layer.
		assertNull(PlayScreen.roles(play).getSlave().getParent());
		// Each level's activity is finished before the next one starts.
		play.finish();

		// the rose wreath keeps the player alive while only the slave fights
		MoaiCitySDK.setGameProp(RuntimeEnvironment.getApplication(), "necklace_num_hotu", "4");
		play = PlayScreen.start(1, 0);
		PlayScreen.idle(PlayScreen.TITLE);
		final RoleLayer roles = PlayScreen.roles(play);
		assertSame(roles, roles.getSlave().getParent());
		// idleUntil rather than fightUntil, so only the slave's blows land.
		PlayScreen.idleUntil(() -> struck(roles) != null);
		// the slave's wooden bow (40 %) of Matu's attack 40 against the Matu enemy's defence 20
		// with the quatrefoil (40 %): (16 - 8) x 1.5
		assertEquals(50 - 12, struck(roles).getRole().getHp(), 0.01);
		play.finish();

		// Matu's slave, a Hotu, keeps 100 px ahead of the player
		PlayScreen.role("1");
		play = PlayScreen.start(2, 0);
		// Two extra seconds after the title give the slave time to move ahead.
		PlayScreen.idle(PlayScreen.TITLE + 2000);
		RoleLayer matu = PlayScreen.roles(play);
		assertSame(matu, matu.getSlave().getParent());
		assertTrue(matu.getSlave().getRoleSprite().getX() >= matu.getRole().getRoleSprite().getX() + 100);
	}

	@Test
	public void clearingTheKillTargetSavesTheLevelAndPaysItsPointsOnce() {
		PlayScreen.role("0");
		PlayScreen.equipHotuBest();
		long points = MoaiCitySDK.getUserPoint().getPoint();
		// clear plays map 0, level 0 up to its kill target of 10.
		PlayActivity play = PlayScreen.clear(0, 0);

		assertEquals(10, PlayScreen.one(play, KillSprite.class).getKillCount());
		assertEquals("pass", MoaiCitySDK.getGamePropValue("level_1_01_hotu"));
		// The furthest clear is saved as "map;level", here "0;0".
		assertEquals("0;0", MoaiCitySDK.getGamePropValue("stage_num_hotu"));
		// win_1_01_hotu 500, and the first_clear achievement 600
		assertEquals(points + 500 + 600, MoaiCitySDK.getUserPoint().getPoint());
		assertEquals(1, MoaiCitySDK.getAchievementReachCount("level1_pass_hotu"));
		assertTrue(MoaiCitySDK.isReach("first_clear"));
		// 3.5 s after the clear, the chest, MISSION and CLEAR are shown.
		PlayScreen.idle(3500);
		Chest chest = PlayScreen.one(play, Chest.class);
		assertTrue(HomeScreen.isShown(chest));
		assertTrue(HomeScreen.isShown(PlayScreen.sprite(play, PlayTexturePool.MISSION)));
		assertTrue(HomeScreen.isShown(PlayScreen.sprite(play, PlayTexturePool.CLEAR)));
		BaseSprite ok = PlayScreen.sprite(play, PlayTexturePool.BUTTON_OK);
		// OK before any chest is opened does not finish. After the first chest is tapped, OK
		// finishes and the loading scene takes over.
		PlayScreen.tap(play, ok);
		assertFalse(play.isFinishing());
		PlayScreen.tap(play, (BaseSprite) HomeScreen.children(chest).get(0));
		PlayScreen.tap(play, ok);
		assertTrue(play.isFinishing());
		assertTrue(play.getEngine().getScene() instanceof LoadScene);

		// Clearing the same level again adds no points and leaves the pass achievement at 1.
		points = MoaiCitySDK.getUserPoint().getPoint();
		PlayScreen.clear(0, 0);
		assertEquals(points, MoaiCitySDK.getUserPoint().getPoint());
		assertEquals(1, MoaiCitySDK.getAchievementReachCount("level1_pass_hotu"));
	}

	@Test
	public void openingAChestSavesAMaterialOrShowsTheGhost() {
		PlayScreen.role("0");
		PlayScreen.equipHotuBest();
		boolean found = false;
		boolean missed = false;
		// The chest's outcome differs between runs, so up to 40 clears are played until both a
		// material and the ghost have been seen.
		for (int run = 0; run < 40 && !(found && missed); run++) {
			PlayActivity play = PlayScreen.clear(0, 0);
			PlayScreen.idle(3500);
			long success = MoaiCitySDK.getAchievementReachCount("get_item_success");
			long failed = MoaiCitySDK.getAchievementReachCount("get_item_failed");
			int[] counts = materials();
			Chest chest = PlayScreen.one(play, Chest.class);
			// Opens the chest's second child.
			PlayScreen.tap(play, (BaseSprite) HomeScreen.children(chest).get(1));
			PlayScreen.idle(4000);

			List<ItemSprite> shown = new ArrayList<ItemSprite>();
			for (IEntity child : HomeScreen.children(chest)) {
				// the mist has faded out
				if (child instanceof ItemSprite && ((ItemSprite) child).isVisible() && child.getAlpha() > 0) {
					shown.add((ItemSprite) child);
				}
			}
			// Exactly one item is left showing.
			assertEquals(1, shown.size());
			int[] now = materials();
			// The ghost is a miss: counts are unchanged and only get_item_failed rises.
			if (shown.get(0).getTextureRegion() == PlayTexturePool.GHOST) {
				missed = true;
				assertArrayEquals(counts, now);
				assertEquals(failed + 1, MoaiCitySDK.getAchievementReachCount("get_item_failed"));
				assertEquals(success, MoaiCitySDK.getAchievementReachCount("get_item_success"));
			} else {
				found = true;
				int got = -1;
				// Otherwise exactly one material count rose by 1. The shown texture must be that
				// TREASURE_CHEST entry's, and only get_item_success rises.
				for (int i = 0; i < now.length; i++) {
					if (now[i] != counts[i]) {
						assertEquals(-1, got);
						assertEquals(counts[i] + 1, now[i]);
						got = i;
					}
				}
				assertSame(ItemSetting.TREASURE_CHEST[got].getTexture(), shown.get(0).getTextureRegion());
				assertEquals(success + 1, MoaiCitySDK.getAchievementReachCount("get_item_success"));
				assertEquals(failed, MoaiCitySDK.getAchievementReachCount("get_item_failed"));
			}
			// one chest a clear: another stays shut
			TiledSprite other = (TiledSprite) HomeScreen.children(chest).get(2);
			PlayScreen.tap(play, other);
			PlayScreen.idle(100);
			// The third child stays at tile 2 and the counts stay unchanged.
			assertEquals(2, other.getCurrentTileIndex());
			assertArrayEquals(now, materials());
			play.finish();
		}
		assertTrue(found);
		assertTrue(missed);
	}

	/** The count of each chest material. */
	private static int[] materials() {
		int[] counts = new int[ItemSetting.TREASURE_CHEST.length];
		for (int i = 0; i < counts.length; i++) {
			String count = MoaiCitySDK.getGamePropValue(ItemSetting.TREASURE_CHEST[i].getItemProp());
			// A missing prop counts as 0.
			counts[i] = count == null ? 0 : Integer.parseInt(count);
		}
		return counts;
	}

	@Test
	public void hpReachingZeroFailsTheMissionAndCountsDeadMan() {
		PlayScreen.role("0");
		PlayActivity play = PlayScreen.start(0, 0);
		// dead_man is set to 49, so this one death brings it to 50.
		MoaiCitySDK.setUserAchievement(play, "dead_man", 49);
		RoleSprite me = PlayScreen.roles(play).getRole();
		// No input is given, so the enemies wear the player down to death.
		PlayScreen.idleUntil(me::isDeath);
		PlayScreen.idle(100);

		assertEquals(50, MoaiCitySDK.getAchievementReachCount("dead_man"));
		// The death leaves item_stoneax_lib at "1" and saves no pass.
		assertEquals("1", MoaiCitySDK.getGamePropValue("item_stoneax_lib"));
		assertNull(MoaiCitySDK.getGamePropValue("level_1_01_hotu"));
		// The controller's attack button is gone after death.
		assertTrue(PlayScreen.all(play, AttackButton.class).isEmpty());
		// The game-over sprite shows within 8.5 s, and its OK finishes the activity.
		PlayScreen.idle(8500);
		assertTrue(HomeScreen.isShown(PlayScreen.sprite(play, PlayTexturePool.GAMEOVER)));
		PlayScreen.tap(play, PlayScreen.sprite(play, PlayTexturePool.BUTTON_OK));
		assertTrue(play.isFinishing());
	}

	@Test
	public void backLeavesWithoutSaving() {
		PlayScreen.role("0");
		long points = MoaiCitySDK.getUserPoint().getPoint();
		PlayActivity play = PlayScreen.start(0, 0);
		PlayScreen.idle(PlayScreen.TITLE);
		KillSprite kills = PlayScreen.one(play, KillSprite.class);
		PlayScreen.fightUntil(play, () -> kills.getKillCount() > 0);

		// Both halves of a Back press are sent in the middle of a fight.
		play.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		play.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		PlayScreen.idle(100);

		assertTrue(play.isFinishing());
		assertTrue(play.getEngine().getScene() instanceof LoadScene);
		assertTrue(PlayScreen.shows(play, "Loading..."));
		// Leaving unloads the play textures and the level's own texture.
		assertFalse(play.getEngine().getTextureManager().isTextureLoaded(PlayTexturePool.TEXTURE));
		assertFalse(play.getEngine().getTextureManager().isTextureLoaded(StageSetting.LEVELS[0][0].getTexture()));
		// Nothing is saved and no points are paid for the unfinished level.
		assertNull(MoaiCitySDK.getGamePropValue("level_1_01_hotu"));
		assertNull(MoaiCitySDK.getGamePropValue("stage_num_hotu"));
		assertEquals(points, MoaiCitySDK.getUserPoint().getPoint());
	}
}
