/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: a
 * modifier of an entity, advanced by the entity it is registered on.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.IModifier;

public interface IEntityModifier extends IModifier<IEntity> {

	@Override
	IEntityModifier clone();

	interface IEntityModifierListener extends IModifier.IModifierListener<IEntity> {
	}
}
