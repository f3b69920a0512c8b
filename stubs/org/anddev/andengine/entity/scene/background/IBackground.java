/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: a scene's
 * background, updated with the scene; it draws nothing.
 */
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public interface IBackground extends IUpdateHandler {
}
