/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: a node of
 * the scene tree, updated on every engine tick; it draws nothing.
 */
package org.anddev.andengine.entity;

public interface IEntity {

	IEntity getParent();

	void setParent(IEntity pEntity);

	void attachChild(IEntity pEntity);

	boolean detachChild(IEntity pEntity);

	void detachChildren();

	float getX();

	float getY();

	void setPosition(float pX, float pY);

	float getAlpha();

	void setAlpha(float pAlpha);

	void setRotation(float pRotation);

	void setScale(float pScale);

	void onUpdate(float pSecondsElapsed);
}
