/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: a TMX map
 * could not be read.
 */
package org.anddev.andengine.entity.layer.tiled.tmx.util.exception;

public class TMXLoadException extends Exception {

	private static final long serialVersionUID = 1L;

	public TMXLoadException(final String pMessage) {
		super(pMessage);
	}

	public TMXLoadException(final String pMessage, final Throwable pCause) {
		super(pMessage, pCause);
	}
}
