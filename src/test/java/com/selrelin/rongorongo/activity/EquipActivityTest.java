/*
 * Opens EquipActivity as the map does: it sets the player_num game prop, builds MapActivity,
 * clicks its equip button and builds the equip screen from the intent that click started. A
 * gallery tap is made by selecting the item, idling, then calling performItemClick with the
 * selected view. Assertions read the game props MoaiCitySDK keeps, the latest toast or dialog, and
 * the resource ids behind the worn-equip images. setUp's freshStart re-reads the pools before each
 * test.
 */
package com.selrelin.rongorongo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Adapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrelin.moaicitysdk.MoaiCitySDK;
import com.selrelin.rongorongo.HomeScreen;
import com.selrelin.rongorongo.R;
import com.selrelin.rongorongo.dialog.EquipDialog;
import com.selrelin.rongorongo.dialog.LoginDialog;
import com.selrelin.rongorongo.setting.item.equip.Equip;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The equip screen, as the map's equip button opens it: wearing weapons and necklaces.
 */
@RunWith(RobolectricTestRunner.class)
public class EquipActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		HomeScreen.freshStart();
	}

	/** The equip screen for the role (0 Hotu, 1 Matu), as the map's button opens it. */
	private EquipActivity open(String role) {
		// The role must be set before the map is built, since the equip screen is opened from that
		// map.
		MoaiCitySDK.setGameProp(app, "player_num", role);
		MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
		map.findViewById(R.id.map_equip).performClick();
		Intent intent = shadowOf(map).getNextStartedActivity();
		EquipActivity equip = Robolectric.buildActivity(EquipActivity.class, intent).setup().get();
		HomeScreen.idle();
		return equip;
	}

	/** Taps the equip of that name in the strip, as the gallery passes a tap on. */
	private void tap(EquipActivity equip, int nameResId) {
		Gallery gallery = (Gallery) equip.findViewById(R.id.equip_item_list);
		Adapter adapter = gallery.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (app.getString(nameResId).equals(((Equip) adapter.getItem(i)).getName())) {
				// Selecting first makes getSelectedView return the view of the item tapped; idling
				// lets the gallery lay it out.
				gallery.setSelection(i);
				HomeScreen.idle();
				gallery.performItemClick(gallery.getSelectedView(), i, adapter.getItemId(i));
				return;
			}
		}
		throw new AssertionError("no equip " + app.getString(nameResId));
	}

	private static int image(EquipActivity equip, int viewId) {
		// Compares images by the resource each drawable was created from.
		return shadowOf(((ImageView) equip.findViewById(viewId)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void wearsAnOwnedWeaponAndNecklaceAndKeepsThem() {
		// An equip counts as owned when its prop is "true".
		MoaiCitySDK.setGameProp(app, "equip_stick", "true");
		MoaiCitySDK.setGameProp(app, "equip_grass_wreath", "true");
		EquipActivity equip = open("0");

		tap(equip, R.string.close_weapon_name_stick);
		assertEquals(app.getString(R.string.equip_success, app.getString(R.string.close_weapon_name_stick)),
				ShadowToast.getTextOfLatestToast());
		tap(equip, R.string.necklace_name_grass_wreath);
		assertEquals("1", MoaiCitySDK.getGamePropValue("weapon_close_num"));
		assertEquals("1", MoaiCitySDK.getGamePropValue("necklace_num_hotu"));

		// Reopening shows that the worn items were kept in the props.
		equip = open("0");
		assertEquals(R.drawable.stick_o, image(equip, R.id.equip_weapon));
		assertEquals(R.drawable.grass_weath_o, image(equip, R.id.equip_necklace));
	}

	@Test
	public void refusesAnEquipNotOwnedWithItsMessage() {
		EquipActivity equip = open("0");

		tap(equip, R.string.close_weapon_name_maul);

		assertEquals(app.getString(R.string.equip_not_get, app.getString(R.string.close_weapon_name_maul)),
				ShadowToast.getTextOfLatestToast());
		// A refusal leaves the prop unset and the default wand_o image in place.
		assertNull(MoaiCitySDK.getGamePropValue("weapon_close_num"));
		assertEquals(R.drawable.wand_o, image(equip, R.id.equip_weapon));
		// The maul gives no login dialog, unlike the quatrefoil below.
		assertFalse(ShadowDialog.getLatestDialog() instanceof LoginDialog);
	}

	@Test
	public void aChosenWeaponShowsItsNameAndDescription() {
		EquipActivity equip = open("1");

		tap(equip, R.string.distant_weapon_name_bone_bow);

		// The text shows the name, a line break, then the description.
		assertEquals(app.getString(R.string.distant_weapon_name_bone_bow) + "\n"
				+ app.getString(R.string.distant_weapon_desp_bone_bow),
				((TextView) equip.findViewById(R.id.equip_text)).getText().toString());
	}

	@Test
	public void anUnownedQuatrefoilAsksToLogIn() {
		EquipActivity equip = open("1");

		tap(equip, R.string.necklace_name_quatrefoil);

		assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertNull(MoaiCitySDK.getGamePropValue("necklace_num_matu"));
	}

	@Test
	public void showsItsHelpOnTheFirstVisitOnly() {
		open("0");
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help instanceof EquipDialog);
		assertTrue(help.isShowing());
		help.findViewById(R.id.equip_ok).performClick();
		assertFalse(help.isShowing());

		// The second open shows no dialog, so only the first help dialog is counted.
		open("0");

		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}
}
