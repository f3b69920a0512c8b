/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: an atlas
 * that collects image sources and is then built. Nothing is packed or drawn, so a build never fails;
 * it only takes the sources collected since the last build. The constructor does nothing else.
 */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureBuilder;

import java.util.ArrayList;

public class BuildableBitmapTextureAtlas extends Texture {

	private final ArrayList<String> mTextureAtlasSources = new ArrayList<String>();
	private final ArrayList<String> mBuiltTextureAtlasSources = new ArrayList<String>();

	public BuildableBitmapTextureAtlas(final int pWidth, final int pHeight) {
		super(pWidth, pHeight);
	}

	/**
	 * pSource names the image and its size, e.g. "level/level1/bg_01.jpg 800x480".
	 */
	public void addTextureAtlasSource(final String pSource) {
		mTextureAtlasSources.add(pSource);
	}

	public void build(final BlackPawnTextureBuilder<?, ?> pTextureBuilder) {
		mBuiltTextureAtlasSources.clear();
		mBuiltTextureAtlasSources.addAll(mTextureAtlasSources);
		mTextureAtlasSources.clear();
	}

	/**
	 * A dump for the log: the atlas size and the sources of the last build.
	 */
	public String printTextureAtlas() {
		return "BuildableBitmapTextureAtlas " + getWidth() + "x" + getHeight() + " " + mBuiltTextureAtlasSources;
	}
}
