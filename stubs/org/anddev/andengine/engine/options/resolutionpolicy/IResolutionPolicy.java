/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: how the
 * render view is sized; nothing is rendered, so it carries nothing.
 */
package org.anddev.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
