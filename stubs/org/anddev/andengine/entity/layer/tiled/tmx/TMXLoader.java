/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: reads a
 * standard TMX (Tiled) map from the assets: <map width height tilewidth tileheight>, its <layer name
 * width height> elements with <data> in CSV (encoding="csv") or as <tile gid> elements, and its
 * <objectgroup name> elements with <object name x y width height>. Tilesets and properties are not
 * read. A missing or unreadable file, or other tile data encodings, throw TMXLoadException.
 */
package org.anddev.andengine.entity.layer.tiled.tmx;

import android.content.Context;
import android.util.Xml;

import org.anddev.andengine.entity.layer.tiled.tmx.util.exception.TMXLoadException;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;

public class TMXLoader {

	public TMXLoader(final Context pContext, final TextureManager pTextureManager) {
	}

	public TMXTiledMap loadFromAsset(final Context pContext, final String pAssetPath) throws TMXLoadException {
		try {
			final InputStream in = pContext.getAssets().open(pAssetPath);
			try {
				return load(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new TMXLoadException(pAssetPath, e);
		} catch (XmlPullParserException e) {
			throw new TMXLoadException(pAssetPath, e);
		} catch (RuntimeException e) {
			throw new TMXLoadException(pAssetPath, e);
		}
	}

	private TMXTiledMap load(final InputStream pInputStream) throws IOException, XmlPullParserException,
			TMXLoadException {
		final XmlPullParser parser = Xml.newPullParser();
		parser.setInput(pInputStream, null);
		TMXTiledMap map = null;
		TMXLayer layer = null;
		TMXObjectGroup objectGroup = null;
		boolean inXmlData = false;
		int tileIndex = 0;
		for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			if (event == XmlPullParser.END_TAG && "data".equals(parser.getName())) {
				inXmlData = false;
			}
			if (event != XmlPullParser.START_TAG) {
				continue;
			}
			final String tag = parser.getName();
			if ("map".equals(tag)) {
				map = new TMXTiledMap(getInt(parser, "width"), getInt(parser, "height"),
						getInt(parser, "tilewidth"), getInt(parser, "tileheight"));
			} else if (map == null) {
				continue;
			} else if ("layer".equals(tag)) {
				layer = new TMXLayer(parser.getAttributeValue(null, "name"), getInt(parser, "width"),
						getInt(parser, "height"), map.getTileWidth(), map.getTileHeight());
				map.getTMXLayers().add(layer);
				tileIndex = 0;
			} else if ("data".equals(tag) && layer != null) {
				final String encoding = parser.getAttributeValue(null, "encoding");
				if ("csv".equals(encoding)) {
					for (final String gid : parser.nextText().split(",")) {
						if (gid.trim().length() > 0) {
							layer.setTileGID(tileIndex++, Integer.parseInt(gid.trim()));
						}
					}
				} else if (encoding == null) {
					inXmlData = true;
				} else {
					throw new TMXLoadException("Tile data encoding not read: " + encoding);
				}
			} else if ("tile".equals(tag) && inXmlData) {
				layer.setTileGID(tileIndex++, getInt(parser, "gid"));
			} else if ("objectgroup".equals(tag)) {
				objectGroup = new TMXObjectGroup(parser.getAttributeValue(null, "name"));
				map.getTMXObjectGroups().add(objectGroup);
			} else if ("object".equals(tag) && objectGroup != null) {
				objectGroup.getTMXObjects().add(new TMXObject(parser.getAttributeValue(null, "name"),
						getInt(parser, "x"), getInt(parser, "y"), getInt(parser, "width"), getInt(parser, "height")));
			}
		}
		if (map == null) {
			throw new TMXLoadException("No <map>");
		}
		return map;
	}

	/**
	 * Tiled may write decimals for objects; a missing attribute is 0.
	 */
	private static int getInt(final XmlPullParser pParser, final String pName) {
		final String value = pParser.getAttributeValue(null, pName);
		return value == null ? 0 : (int) Float.parseFloat(value);
	}
}
