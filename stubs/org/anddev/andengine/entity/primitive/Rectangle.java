/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: a coloured
 * rectangle; it draws nothing.
 */
package org.anddev.andengine.entity.primitive;

import org.anddev.andengine.entity.shape.Shape;

public class Rectangle extends Shape {

	public Rectangle(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
