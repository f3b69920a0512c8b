/*
 * Stand-in of the maker's Moaibot texture-pack extension of the AndEngine (GLES1) engine, for
 * building and running without a device: reads a texture pack's XML from the assets into regions by
 * id. Nothing is drawn, so the pack's image is not read.
 *
 * The XML format (this stand-in's own, the plainest that carries what the game needs):
 *
 *   <texturepack image="menu.png" width="1024" height="512">
 *       <region id="0" name="button.png" x="0" y="0" width="256" height="64" />
 *       <region id="1" name="cover.jpg" x="0" y="64" width="800" height="480" />
 *       ...
 *   </texturepack>
 *
 * - texturepack: width and height are the pack texture's size in pixels; image names the packed
 *   image beside the XML (not read).
 * - region: id is the number the game asks for (its ids are the regions' places in name order,
 *   from 0); x, y, width and height are the region's rectangle in the pack image, in pixels; name
 *   is only for people reading the file.
 * The asset path is used as given, e.g. "menu.xml" is assets/menu.xml. A missing or malformed file
 * throws an IOException.
 */
package org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.Context;
import android.util.Xml;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.MoaibotTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;

public class MoaibotTexturePackLoader {

	private static final String TAG_TEXTUREPACK = "texturepack";
	private static final String TAG_REGION = "region";

	public MoaibotTexturePackLoader(final BaseGameActivity pActivity) {
	}

	public MoaibotTexturePack loadFromAsset(final Context pContext, final String pAssetPath) throws IOException {
		final InputStream in = pContext.getAssets().open(pAssetPath);
		try {
			final XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			Texture texture = null;
			final MoaibotTextureRegionLibrary library = new MoaibotTextureRegionLibrary();
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				if (TAG_TEXTUREPACK.equals(parser.getName())) {
					texture = new Texture(getInt(parser, "width"), getInt(parser, "height"));
				} else if (TAG_REGION.equals(parser.getName())) {
					if (texture == null) {
						throw new IOException(pAssetPath + ": <region> outside <texturepack>");
					}
					library.put(getInt(parser, "id"), new MoaibotTextureRegion(texture, getInt(parser, "x"),
							getInt(parser, "y"), getInt(parser, "width"), getInt(parser, "height")));
				}
			}
			if (texture == null) {
				throw new IOException(pAssetPath + ": no <texturepack>");
			}
			return new MoaibotTexturePack(texture, library);
		} catch (XmlPullParserException e) {
			throw new IOException(pAssetPath + ": " + e.getMessage(), e);
		} finally {
			in.close();
		}
	}

	private static int getInt(final XmlPullParser pParser, final String pName) throws IOException {
		final String value = pParser.getAttributeValue(null, pName);
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			throw new IOException("<" + pParser.getName() + "> " + pName + "=\"" + value + "\"", e);
		}
	}
}
