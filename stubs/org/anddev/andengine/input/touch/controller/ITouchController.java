/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: the kind of
 * touch input the engine takes; touches reach the scene the same way for every controller.
 */
package org.anddev.andengine.input.touch.controller;

public interface ITouchController {
}
