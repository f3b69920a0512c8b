/*
 * Stand-in of the AndEngine (GLES1) multi-touch extension, for building and running without a
 * device: marks the engine as taking multi-touch input; each pointer's events carry its id.
 */
package org.anddev.andengine.extension.input.touch.controller;

import org.anddev.andengine.input.touch.controller.ITouchController;

public class MultiTouchController implements ITouchController {

	public MultiTouchController() {
	}
}
