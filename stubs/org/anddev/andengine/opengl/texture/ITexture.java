/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: a texture;
 * nothing goes to the GPU.
 */
package org.anddev.andengine.opengl.texture;

public interface ITexture {
}
