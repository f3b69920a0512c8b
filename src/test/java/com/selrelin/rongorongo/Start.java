/*
 * Prints a text picture of the home screen without asserting anything. It starts MoaiCityServer,
 * makes the billing service's component resolve to a MarketBillingService binder, and launches the
 * game through HomeScreen.start. It then walks the engine scene depth first. Each visible sprite
 * is written with its image name, scene position, size and the texts inside it; text entities
 * outside any sprite get lines of their own. Image names come from the texture packs' XML assets,
 * matched by the region's place in its texture.
 */
package com.selrelin.rongorongo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.util.Xml;
import android.widget.TextView;

import com.android.vending.billing.MarketBillingService;
import com.selrelin.rongorongo.activity.HomeActivity;
import com.selrelin.rongorongo.texturepool.MenuTexturePool;
import com.selrelin.rongorongo.texturepool.RoleTexturePool;
import com.selrelin.stubserver.MoaiCityServer;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.region.BaseTextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The start: runs the game in Robolectric as Android starts it (the manifest's launcher), with the
 * MoaiCity server stand-in on loopback and the store stand-in where Android finds the store, lets
 * the splash hand over to the home screen and prints what the player sees there, on a landscape
 * 800 x 480 (hdpi) phone, with text measured as Android measures it.
 * 
 * mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w533dp-h320dp-land-hdpi")
public class Start {

	@Test
	public void start() throws Exception {
		MoaiCityServer.start();
		final Application app = RuntimeEnvironment.getApplication();
		// When the app binds the component named here, Robolectric hands it this binder, so the
		// store is found as on a device.
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName("com.android.vending", MarketBillingService.class.getName()),
				new MarketBillingService().onBind(null));

		final HomeActivity home = HomeScreen.start();

		final Camera camera = home.getEngine().getCamera();
		final StringBuilder out = new StringBuilder();
		out.append(String.format("%n%s: the splash handed over to %s%n", app.getString(R.string.app_name),
				home.getClass().getSimpleName()));
		// A toast line appears only if one was shown during start-up.
		if (ShadowToast.getLatestToast() != null) {
			final TextView msg = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_msg);
			out.append(String.format("Toast: %s%n", msg.getText()));
		}
		out.append(String.format("Home screen (%.0f x %.0f), from back to front:%n", camera.getWidth(),
				camera.getHeight()));
		// Sprites drawn from any other texture find no pack, so their image prints as "null".
		final Map<ITexture, Map<String, String>> names = new HashMap<ITexture, Map<String, String>>();
		names.put(MenuTexturePool.TEXTURE, imageNames(app, "menu.xml"));
		names.put(RoleTexturePool.TEXTURE, imageNames(app, "role.xml"));
		describe(home.getEngine().getScene(), names, out);
		System.out.println(out);
	}

	/** Each shown sprite with its image, place and texts; texts outside sprites on their own. */
	private static void describe(final IEntity entity, final Map<ITexture, Map<String, String>> names,
			final StringBuilder out) {
		// An invisible entity hides its whole subtree, so it returns before looking at children.
		if (!((Entity) entity).isVisible()) {
			return;
		}
		if (entity instanceof BaseSprite) {
			final BaseSprite sprite = (BaseSprite) entity;
			final BaseTextureRegion region = sprite.getTextureRegion();
			final Map<String, String> pack = names.get(region.getTexture());
			final String image = pack == null ? null
					: pack.get(region.getTexturePositionX() + "," + region.getTexturePositionY());
			// LinkedHashSet keeps the texts in the order they are met and drops repeats.
			final Set<String> texts = new LinkedHashSet<String>();
			collectTexts(sprite, texts);
			// The scene position of the sprite's local origin, so nested sprites print where they
			// are drawn.
			final float[] at = sprite.convertLocalToSceneCoordinates(0, 0);
			out.append(String.format("  %-16s at (%4.0f, %4.0f) %4.0f x %-4.0f %s%n", image, at[0], at[1],
					sprite.getWidth(), sprite.getHeight(), texts.isEmpty() ? "" : texts));
			// A sprite's children are not walked further; their texts are already gathered above,
			// so nested sprites get no lines of their own.
			return;
		}
		if (entity instanceof ChangeableText) {
			final float[] at = ((ChangeableText) entity).convertLocalToSceneCoordinates(0, 0);
			out.append(String.format("  %-16s at (%4.0f, %4.0f) \"%s\"%n", "text", at[0], at[1],
					((ChangeableText) entity).getText()));
			return;
		}
		for (final IEntity child : HomeScreen.children(entity)) {
			describe(child, names, out);
		}
	}

	private static void collectTexts(final IEntity entity, final Set<String> texts) {
		// Invisible texts, and everything under them, are left out of a sprite's texts.
		if (!((Entity) entity).isVisible()) {
			return;
		}
		if (entity instanceof ChangeableText) {
			texts.add(((ChangeableText) entity).getText());
		}
		for (final IEntity child : HomeScreen.children(entity)) {
			collectTexts(child, texts);
		}
	}

	/** The image names of a texture pack's regions, by their place in the pack ("x,y"). */
	private static Map<String, String> imageNames(final Application app, final String pack) throws Exception {
		final Map<String, String> names = new HashMap<String, String>();
		final InputStream in = app.getAssets().open(pack);
		try {
			final XmlPullParser parser = Xml.newPullParser();
			// A null encoding lets the parser detect it from the document.
			parser.setInput(in, null);
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG && "region".equals(parser.getName())) {
					// The key joins the x and y attribute strings exactly as written. They must
					// match the region's integer position joined the same way, for example "0,64";
					// a value written as "64.0" would not match, and a missing attribute gives
					// "null".
					names.put(parser.getAttributeValue(null, "x") + "," + parser.getAttributeValue(null, "y"),
							parser.getAttributeValue(null, "name"));
				}
			}
		} finally {
			in.close();
		}
		return names;
	}
}
