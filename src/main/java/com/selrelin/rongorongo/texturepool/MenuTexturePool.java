/*
 * Keeps menu fonts, texture regions and audio in static fields that scenes read directly.
 * loadFont, loadMenu and loadSound fill the fields from assets; loadMenu parses menu.xml only
 * while TEXTURE is null, and unloadTexture clears it so the next loadMenu parses again. The
 * playback methods check their field for null first, so calling them before loadSound, or after it
 * failed, does nothing. loadMenu, loadSound and the playback methods catch and log exceptions
 * instead of throwing them.
 */
package com.selrelin.rongorongo.texturepool;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.rongorongo.utils.FontUtils;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.CameraHelper;
import org.anddev.andengine.engine.camera.Resolution;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.MoaibotTexturePack;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.MoaibotTexturePackLoader;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.MoaibotTextureRegionLibrary;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.MoaibotTextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * 菜单场景资源池
 */
public class MenuTexturePool {

	/**
	 * Set by loadFont; each font draws into its own 512x512 atlas, TEXTURE_FONT or
	 * TEXTURE_FONT_TIP, and unloadTexture unloads both atlases.
	 */
	public static Font FONT = null;
	public static Font FONT_TIP = null;
	public static BitmapTextureAtlas TEXTURE_FONT = null;
	public static BitmapTextureAtlas TEXTURE_FONT_TIP = null;

	/**
	 * Texture of the parsed menu pack; a non-null value makes loadMenu skip parsing and keep the
	 * current regions.
	 */
	public static ITexture TEXTURE = null;
	// 菜单按钮集合
	public static TiledTextureRegion MENU_BUTTON = null;
	// Tip：滚动背景
	public static TiledTextureRegion MENU_TIP = null;
	// title菜单文字
	public static TextureRegion MENU_TITLE = null;
	// 主题封面
	public static TextureRegion MENU_COVER = null;
	// moaicity按钮
	public static TiledTextureRegion MENU_MOAICITY = null;
	/**
	 * Taken with get, so it is a plain region; the tiled fields beside it come from getTiled.
	 */
	public static MoaibotTextureRegion MENU_FACEBOOK = null;
	// 手绘关卡背景
	public static TiledTextureRegion LEVEL_BG = null;
	// 手绘关卡OK资源
	public static TiledTextureRegion OK_BUTTON = null;
	// 人物菜单头像资源
	public static TiledTextureRegion ROLE_HOTU = null;
	public static TiledTextureRegion ROLE_MATU = null;

	/**
	 * 声音
	 */
	private static Sound SOUND_CLICK = null;

	/**
	 * Created by loadSound and set to loop, so after play it repeats until pauseMusic.
	 */
	private static Music MUSIC_BG = null;

	private static final String MENU_PATH = "menu/";
	private static final String TAG = MenuTexturePool.class.getSimpleName();

	/**
	 * Sets the shared FontFactory asset base path, then builds two bold white anti-aliased fonts
	 * whose sizes FontUtils derives from the application context.
	 */
	public static void loadFont(BaseGameActivity act) {
		Context context = act.getApplicationContext();
		FontFactory.setAssetBasePath("fonts/");
		TEXTURE_FONT = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		TEXTURE_FONT_TIP = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		FONT = FontFactory.create(TEXTURE_FONT,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD),
				FontUtils.getFontSize(context),
				true, Color.WHITE);
		FONT_TIP = FontFactory.create(TEXTURE_FONT_TIP,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD),FontUtils.getFontTipSize(context),
				true, Color.WHITE);

	}

	/**
	 * This unloads the GPU textures and clears TEXTURE, so a later loadMenu parses the pack again
	 * and assigns new regions.
	 */
	public static void unloadTexture(Engine engine) {
		// The GPU textures are unloaded before TEXTURE is nulled, because the call still needs the
		// reference.
		engine.getTextureManager().unloadTextures(TEXTURE, TEXTURE_FONT,
				TEXTURE_FONT_TIP);
		TEXTURE = null;
	}

	public static void loadMenu(BaseGameActivity act) {
		try {
			// Guards against parsing the pack twice; only a null TEXTURE, at first use or after
			// unloadTexture, loads and reassigns the regions.
			if (TEXTURE == null) {
				MoaibotTexturePack mainTexturePack = new MoaibotTexturePackLoader(
						act).loadFromAsset(act, "menu.xml");

				TEXTURE = mainTexturePack.getTexture();

				MoaibotTextureRegionLibrary menuLibrary = mainTexturePack
						.getTextureRegionLibrary();

				// Splits the button region into 2 columns by 1 row, giving two tiles; the other
				// getTiled calls use 1x1, wrapping one image as a tiled region.
				MENU_BUTTON = menuLibrary.getTiled(MenuIds.BUTTON_ID, 2, 1);
				MENU_TITLE = menuLibrary.get(MenuIds.TITLE_ID);
				MENU_MOAICITY = menuLibrary.getTiled(MenuIds.MOAICITY_ID, 1, 1);
				MENU_COVER = menuLibrary.get(MenuIds.COVER_JPG_ID);
				MENU_FACEBOOK = menuLibrary.get(MenuIds.FACEBOOK_ID);
				MENU_TIP = menuLibrary.getTiled(MenuIds.TIP_TEXT_BG_ID, 1, 1);
				LEVEL_BG = menuLibrary.getTiled(MenuIds.LEVEL_BG_ID, 1, 1);
				OK_BUTTON = menuLibrary.getTiled(MenuIds.OK_ID, 1, 1);
			}
		} catch (Exception e) {
			// Regions assigned before the exception stay set, and if TEXTURE was already assigned,
			// later calls skip parsing until unloadTexture runs.
			LogUtils.e(TAG, "%1$s Exception", e, TAG);
		}
	}

	public static void loadSound(BaseGameActivity act) {
		try {
			// The base path is static factory state and must be set before the create call that
			// resolves "click.mp3" against it.
			SoundFactory.setAssetBasePath("sound/");
			SOUND_CLICK = SoundFactory.createSoundFromAsset(act.getEngine()
					.getSoundManager(), act, "click.mp3");

			MusicFactory.setAssetBasePath("sound/");
			MUSIC_BG = MusicFactory.createMusicFromAsset(act.getEngine()
					.getMusicManager(), act, "menu_bg.mp3");
			MUSIC_BG.setLooping(true);

		} catch (Exception e) {
			// One try covers both loads, so if the click sound fails, MUSIC_BG stays null and the
			// music methods do nothing.
			LogUtils.e(TAG, "MenuTexturePool Load Sound Err", e);
		}
	}

	public static void pauseMusic() {
		if (MUSIC_BG != null) {
			try {
				MUSIC_BG.pause();
			} catch (Exception e) {
				LogUtils.e(TAG, "MenuTexturePool Pause Sound Err", e);
			}
		}
	}

	/**
	 * The isPlaying check stops a call during playback from restarting the track; resumeMusic does
	 * the same steps.
	 */
	public static void playMusic() {
		if (MUSIC_BG != null) {
			try {
				if (!MUSIC_BG.isPlaying()) {
					MUSIC_BG.play();
				}
			} catch (Exception e) {
				LogUtils.e(TAG, "MenuTexturePool Play Sound Err", e);
			}
		}
	}

	public static void resumeMusic() {
		if (MUSIC_BG != null) {
			try {
				// A playing track keeps running, and a stopped one starts.
				if (!MUSIC_BG.isPlaying()) {
					MUSIC_BG.play();
				}
			} catch (Exception e) {
				LogUtils.e(TAG, "MenuTexturePool Play Sound Err", e);
			}
		}
	}

	/**
	 * Has no isPlaying check, so each call plays the click again even if one is still sounding.
	 */
	public static void playSound() {
		if (SOUND_CLICK != null) {
			try {
				SOUND_CLICK.play();
			} catch (Exception e) {
				LogUtils.e(TAG, "MenuTexturePool Play Sound Err", e);
			}
		}
	}

	/**
	 * Chooses the atlas size from the virtual resolution, for example 1024x512 for MDPI, and
	 * 1024x128 for any value not listed; it never returns null.
	 */
	private static BuildableBitmapTextureAtlas getBuildableBitmapTextureAtlas(
			Context context) {
		BuildableBitmapTextureAtlas builder = null;

		Resolution res = CameraHelper.findVirtualResolution(context);

		switch (res) {

		case LDPI:
			builder = new BuildableBitmapTextureAtlas(512, 512);
			break;

		case MDPI:
			builder = new BuildableBitmapTextureAtlas(1024, 512);
			break;

		case HDPI:
			builder = new BuildableBitmapTextureAtlas(1024, 1024);
			break;

		case XLARGE:
			builder = new BuildableBitmapTextureAtlas(2048, 2048);
			break;

		default:
			builder = new BuildableBitmapTextureAtlas(1024, 128);
			break;
		}

		return builder;
	}

}
