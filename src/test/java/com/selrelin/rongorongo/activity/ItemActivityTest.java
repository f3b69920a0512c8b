/*
 * Robolectric tests of the item activity, reached as a player reaches it. open sets player_num,
 * builds the map activity, clicks its item button and builds the item activity from the intent
 * that click started. The helpers then work the material strip: cell scrolls the gallery to a
 * named material, tap passes a click through the gallery, image reads which drawable resource a
 * view was created from, and make clicks the hammer and runs five seconds of main looper time.
 * Material counts live in SDK game props such as item_wand, so tests seed them before open and
 * read them back afterwards to see materials leave and return.
 */
package com.selrelin.rongorongo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selrelin.moaicitysdk.MoaiCitySDK;
import com.selrelin.rongorongo.HomeScreen;
import com.selrelin.rongorongo.R;
import com.selrelin.rongorongo.dialog.ItemListDialog;
import com.selrelin.rongorongo.setting.item.Item;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The item screen, as the map's item button opens it: materials into the slots and back, making
 * equips, store purchases as materials and the formula list.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemActivityTest {

	/**
	 * The four slot views in order. The wrong-mix test checks that every one is empty after
	 * making.
	 */
	private static final int[] SLOTS = { R.id.item_1, R.id.item_2, R.id.item_3, R.id.item_4 };

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		HomeScreen.freshStart();
		// the device plays the hammer's sound (Robolectric's player needs to know the media)
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new MediaInfo(1000, 0));
	}

	/** The item screen for the role (0 Hotu, 1 Matu), as the map's button opens it. */
	private ItemActivity open(String role) {
		// The role prop is written before the map is built.
		MoaiCitySDK.setGameProp(app, "player_num", role);
		MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
		map.findViewById(R.id.map_item).performClick();
		Intent intent = shadowOf(map).getNextStartedActivity();
		// The item activity is built from the exact intent the map started, so it gets whatever
		// extras the map put on it. HomeScreen.idle runs before any view is read.
		ItemActivity items = Robolectric.buildActivity(ItemActivity.class, intent).setup().get();
		HomeScreen.idle();
		return items;
	}

	/** The cell of the material of that name in the strip, scrolled to as the player flings it. */
	private View cell(ItemActivity items, int nameResId) {
		Gallery gallery = (Gallery) items.findViewById(R.id.item_list);
		Adapter adapter = gallery.getAdapter();
		// Linear search comparing each adapter item's name with the string resource. The first
		// match wins.
		for (int i = 0; i < adapter.getCount(); i++) {
			if (app.getString(nameResId).equals(((Item) adapter.getItem(i)).getName())) {
				// setSelection and then idle, after which the selected view is the cell for that
				// position.
				gallery.setSelection(i);
				HomeScreen.idle();
				return gallery.getSelectedView();
			}
		}
		// A material absent from the strip fails the test with its name.
		throw new AssertionError("no material " + app.getString(nameResId));
	}

	/** Taps the material of that name, as the gallery passes a tap on. */
	private void tap(ItemActivity items, int nameResId) {
		View cell = cell(items, nameResId);
		Gallery gallery = (Gallery) items.findViewById(R.id.item_list);
		int position = gallery.getPositionForView(cell);
		// The position comes from the cell view and the id from the adapter. These are the view,
		// position and id that the gallery's item click listener receives on a real tap.
		gallery.performItemClick(cell, position, gallery.getAdapter().getItemId(position));
		HomeScreen.idle();
	}

	/** The image an image view shows, 0 for none. */
	private static int image(View view) {
		ImageView image = (ImageView) view;
		// The drawable's shadow gives the resource it was created from. No drawable gives 0, which
		// the tests treat as an empty slot.
		return image.getDrawable() == null ? 0 : shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	/** The hammer, then the time its animation takes. */
	private static void make(ItemActivity items) {
		items.findViewById(R.id.item_make).performClick();
		// idleFor runs the tasks posted within the next five seconds of looper time, so the
		// hammer's result and its toast are in place when the test reads them.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
	}

	@Test
	public void putsMaterialsIntoTheSlotsAndBack() {
		// Two wands: the first two taps fill slots 1 and 2 and the count drops from 2 to 0. A
		// third tap with none left leaves slot 3 empty and toasts item_msg with the wand's name.
		MoaiCitySDK.setGameProp(app, "item_wand", "2");
		ItemActivity items = open("0");

		tap(items, R.string.item_name_wand);
		tap(items, R.string.item_name_wand);
		assertEquals(R.drawable.item_wand_o, image(items.findViewById(R.id.item_1)));
		assertEquals(R.drawable.item_wand_o, image(items.findViewById(R.id.item_2)));
		assertEquals("0", MoaiCitySDK.getGamePropValue("item_wand"));
		tap(items, R.string.item_name_wand);
		assertEquals(0, image(items.findViewById(R.id.item_3)));
		assertEquals(app.getString(R.string.item_msg, app.getString(R.string.item_name_wand)),
				ShadowToast.getTextOfLatestToast());

		// Clicking a filled slot gives its material back: slot 1 empties and the count rises from
		// 0 to 1.
		items.findViewById(R.id.item_1).performClick();
		assertEquals(0, image(items.findViewById(R.id.item_1)));
		assertEquals("1", MoaiCitySDK.getGamePropValue("item_wand"));
	}

	@Test
	public void makesAnEquipFromItsRecipe() {
		// Three wands in three slots make the stick for Hotu. The equip prop, the success toast
		// naming the weapon, a make_item_success count of 1 and an emptied first slot all follow.
		MoaiCitySDK.setGameProp(app, "item_wand", "3");
		ItemActivity items = open("0");
		for (int i = 0; i < 3; i++) {
			tap(items, R.string.item_name_wand);
		}

		make(items);

		assertEquals("true", MoaiCitySDK.getGamePropValue("equip_stick"));
		assertEquals(app.getString(R.string.item_success, app.getString(R.string.close_weapon_name_stick)),
				ShadowToast.getTextOfLatestToast());
		assertEquals(1, MoaiCitySDK.getAchievementReachCount("make_item_success"));
		assertEquals(0, image(items.findViewById(R.id.item_1)));
	}

	@Test
	public void leavingTheScreenReleasesTheHammersSound() {
		List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
		// The create listener collects the shadow of every MediaPlayer made while the activity
		// runs its whole lifecycle. It is cleared in finally so later tests do not inherit it.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		try {
			Robolectric.buildActivity(ItemActivity.class).setup().pause().stop().destroy();
		} finally {
			ShadowMediaPlayer.setCreateListener(null);
		}

		assertEquals(1, players.size());
		// Exactly one player was created, and it ends in END, the state MediaPlayer enters after
		// release().
		assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
	}

	@Test
	public void aWrongMixFailsAndUsesTheMaterials() {
		// Matu puts in wand, teeth, wand, which makes nothing. The failure toast and count appear,
		// both props drop to 0 and all four slots empty, so a failed mix still consumes its
		// materials.
		MoaiCitySDK.setGameProp(app, "item_wand", "2");
		MoaiCitySDK.setGameProp(app, "item_teeth", "1");
		ItemActivity items = open("1");
		tap(items, R.string.item_name_wand);
		tap(items, R.string.item_name_teeth);
		tap(items, R.string.item_name_wand);

		make(items);

		assertEquals(app.getString(R.string.item_failure), ShadowToast.getTextOfLatestToast());
		assertEquals(1, MoaiCitySDK.getAchievementReachCount("make_item_failed"));
		assertEquals("0", MoaiCitySDK.getGamePropValue("item_wand"));
		assertEquals("0", MoaiCitySDK.getGamePropValue("item_teeth"));
		for (int slot : SLOTS) {
			assertEquals(0, image(items.findViewById(slot)));
		}
	}

	@Test
	public void countsBoughtStoreItemsAsMaterials() {
		// Each call must succeed, so the purchase is made on an account holding both level points.
		assertTrue(MoaiCitySDK.addPoint(app, "win_1_01_hotu"));
		assertTrue(MoaiCitySDK.addPoint(app, "win_1_02_hotu"));
		assertTrue(MoaiCitySDK.buy(app, "rose_leaf"));
		ItemActivity items = open("0");

		// Opening the screen turns the purchase into an item_rose_leaf count of 1, shown as num_1
		// in the cell's count image. The leaf then taps into slot 1 like any material.
		assertEquals("1", MoaiCitySDK.getGamePropValue("item_rose_leaf"));
		assertEquals(R.drawable.num_1,
				image(cell(items, R.string.item_name_rose_leaf).findViewById(R.id.gallery_item_num2)));
		tap(items, R.string.item_name_rose_leaf);
		assertEquals(R.drawable.item_rose_leaf_o, image(items.findViewById(R.id.item_1)));
	}

	@Test
	public void offersTheFormulaListOnlyWithATreasureMap() {
		ItemActivity items = open("1");
		// With no treasure map, the formula list button is GONE.
		assertEquals(View.GONE, items.findViewById(R.id.item_make_list).getVisibility());

		assertTrue(MoaiCitySDK.addPoint(app, "win_1_01_matu"));
		assertTrue(MoaiCitySDK.addPoint(app, "win_1_02_matu"));
		assertTrue(MoaiCitySDK.buy(app, "treasure_map"));
		// After buying the map the screen is opened afresh, and the button then opens the list
		// dialog.
		items = open("1");
		items.findViewById(R.id.item_make_list).performClick();

		assertTrue(ShadowDialog.getLatestDialog() instanceof ItemListDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.item_list);
		HomeScreen.idle();
		// Eleven formulas are listed. The first row is the grass wreath, with weeds as its first
		// icon.
		assertEquals(11, list.getAdapter().getCount());
		View grassWreath = list.getChildAt(0);
		assertEquals(app.getString(R.string.necklace_name_grass_wreath),
				((TextView) grassWreath.findViewById(R.id.item_name)).getText().toString());
		assertEquals(R.drawable.item_weeds_c, image(grassWreath.findViewById(R.id.item_icon_1)));
	}
}
