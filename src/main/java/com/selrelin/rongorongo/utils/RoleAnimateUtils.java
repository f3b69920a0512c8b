/*
 * Builds the collision, knock-back and death animations for role sprites by combining frame
 * animation on the role's body sprite with AndEngine entity modifiers. getRoleDeathAnimate and
 * getMatuCollideAnimate return a ParallelEntityModifier that the caller must register on an
 * entity, while the two Hotu methods register their modifiers themselves. Every frame animation
 * takes its per-frame timing from getAnimateSpds. The death paths fade the body and the weapon
 * out, and the fade listener then hides the role and resets its position.
 */
package com.selrelin.rongorongo.utils;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.rongorongo.sprite.ShineLoopEntityModifier;
import com.selrelin.rongorongo.sprite.role.RoleSprite;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.FadeOutModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseBounceOut;
import org.anddev.andengine.util.modifier.ease.EaseCircularOut;

/**
 * Role 移動動畫產生類別
 */
public class RoleAnimateUtils {

	private static final String TAG = RoleAnimateUtils.class.getSimpleName();

	/**
	 * Duration in milliseconds of each frame in the arrays built by getAnimateSpds.
	 */
	private static final int ANIMATE_SPD = 200;
	/**
	 * Tilt in degrees reached during the Matu collision knock-back; its sign follows the knock
	 * direction.
	 */
	private static final float ROTATION = 20f;

	// Role 死亡
	public static ParallelEntityModifier getRoleDeathAnimate(final RoleSprite role) {

		// 彈開 x 距離
		int x = 150;
		// A role for which isRight() is true is thrown toward negative x, so x becomes -150; any
		// other role moves +150.
		if (role.isRight()) {
			x = x * -1;
		}

		// Serves as a 3-second template that is cloned per entity below, so the weapon and the
		// body each keep their own fade progress; when it finishes, the role is put back at its
		// initial position for reuse.
		final FadeOutModifier fadeOut = new FadeOutModifier(3f, new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				// 把角色隱藏
				role.setVisible(false);
				role.setInitialPosition();
			}
		});

		// Captured once so both vertical steps share one baseline: rise 20 px in 0.5 s to initY -
		// 20, then bounce down to initY + 25 in 0.3 s, which is 0.8 s in total to match the
		// horizontal move.
		final float initY = role.getRoleSprite().getY();

		MoveXModifier moveX = new MoveXModifier(0.8f, role.getRoleSprite().getX(),
				role.getRoleSprite().getX() + x);

		MoveYModifier moveY1 = new MoveYModifier(0.5f, initY, initY - 20f);
		MoveYModifier moveY2 = new MoveYModifier(0.3f, initY - 20f, initY + 25f,
				EaseBounceOut.getInstance());
		SequenceEntityModifier moveY = new SequenceEntityModifier(moveY1, moveY2);

		// Runs the horizontal and vertical motion together and is returned unregistered, so the
		// caller decides which entity it moves.
		ParallelEntityModifier parallel = new ParallelEntityModifier(moveX, moveY);

		// Zeroes the velocity so that only the modifiers move the sprite while the death frames
		// play.
		role.getRoleSprite().setVelocity(0);
		// Plays frames DEATH_INDEX through DEATH_INDEX + MAX_INDEX once, because the loop count is
		// 0, at 200 ms each; the fades start only after the last frame.
		role.getRoleSprite().animate(getAnimateSpds(RoleSprite.ANIMATE_COUNT), RoleSprite.DEATH_INDEX, RoleSprite.DEATH_INDEX + RoleSprite.MAX_INDEX, 0, new AnimatedSprite.IAnimationListener() {

			@Override
			public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
				role.getWeapon().registerEntityModifier(fadeOut.clone());

				pAnimatedSprite.registerEntityModifier(fadeOut.clone());
			}

		});

		return parallel;
	}

	// Matu 撞擊
	public static ParallelEntityModifier getMatuCollideAnimate(final RoleSprite matu) {

		// 隱藏matu 武器
		matu.getWeapon().setVisible(false);

		// x移動量
		float x = 200f;

		// A loop count of 0 plays the collision frames a single time.
		int initLoop = 0;

		// 暫停移動
		matu.getRoleSprite().setVelocityX(0);

		// 停止原本行走動畫
		matu.getRoleSprite().stopAnimation();

		// The collision frames run alongside the knock-back built below; when they end, walking
		// resumes only if the role has not died meanwhile.
		matu.getRoleSprite().animate(getAnimateSpds(RoleSprite.ANIMATE_COUNT), RoleSprite.COLLIDE_INDEX, RoleSprite.COLLIDE_INDEX + RoleSprite.MAX_INDEX, initLoop, new AnimatedSprite.IAnimationListener() {

			@Override
			public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {

				if (!matu.isDeath()) {
					// 繼續行走
					matu.runNormalAnimate();
				}

			}

		});

		// The slide lasts 0.8 s and the tilt 0.5 s, so the tilt ends and snaps back to 0 before
		// the slide stops.
		float ANIMATE_TIME = 0.8f;
		float RATATION_TIME = 0.5f;

		MoveXModifier moveX;

		RotationModifier rotation;

		// 依狀態決定彈開方向
		switch (matu.getpStatus()) {
		// Facing right knocks the role left with a negative tilt, facing left knocks it right, and
		// any other value behaves like facing right.
		case RoleSprite.STATUS_PIC_RIGHT:
			// Example: starting at x = 300, the role slides with circular ease-out to 100 while
			// tilting to -20 degrees.
			moveX = new MoveXModifier(ANIMATE_TIME, matu.getRoleSprite().getX(), matu
					.getRoleSprite().getX()
					- x, EaseCircularOut.getInstance());
			rotation = new RotationModifier(RATATION_TIME, 0, -ROTATION,
					new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						}

						// Resets rotation so the role is upright again for the next animation.
						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
							// 旋轉恢復成原始位置
							pItem.setRotation(0);

						}

					});
			break;
		// Mirrors the case above: the slide goes +200 px and the tilt +20 degrees.
		case RoleSprite.STATUS_PIC_LEFT:
			moveX = new MoveXModifier(ANIMATE_TIME, matu.getRoleSprite().getX(), matu
					.getRoleSprite().getX()
					+ x, EaseCircularOut.getInstance());
			rotation = new RotationModifier(RATATION_TIME, 0, ROTATION,
					new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						}

						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
							// 旋轉恢復成原始位置
							pItem.setRotation(0);

						}

					});
			break;
		default:
			moveX = new MoveXModifier(ANIMATE_TIME, matu.getRoleSprite().getX(), matu
					.getRoleSprite().getX()
					- x, EaseCircularOut.getInstance());
			rotation = new RotationModifier(RATATION_TIME, 0, -ROTATION,
					new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						}

						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
							// 旋轉恢復成原始位置
							pItem.setRotation(0);

						}

					});
			break;

		}

		// Sets the role's shine state before the blink modifier starts; initAnimateStatus is
		// called in the finish listener below once all three modifiers have ended.
		matu.setShineStatus();

		// Blink modifier built from the 0.8 s knock-back time and a count of 2.
		ShineLoopEntityModifier shineModifier = new ShineLoopEntityModifier(ANIMATE_TIME, 2);

		// Finishes only when its longest child does; its listener then resets the role's animation
		// status and forces alpha back to 1 so the blink cannot leave the sprite partly
		// transparent.
		ParallelEntityModifier parallel = new ParallelEntityModifier(new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				matu.initAnimateStatus();
				LogUtils.d(TAG, "matu閃爍完畢 ，是否顯示？ %1$S, alpha = %2$s", matu.isVisible(),
						pItem.getAlpha());
				pItem.setAlpha(1.0f);
			}

		}, rotation, moveX, shineModifier);

		return parallel;

	}

	// Hotu 死亡
	public static void runHotuDeathAnimate(final RoleSprite hotu) {

		// Same 3-second fade template as in getRoleDeathAnimate, cloned per entity, hiding and
		// resetting the role when done.
		final FadeOutModifier fadeOut = new FadeOutModifier(3f, new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				// 把hotu隱藏
				hotu.setVisible(false);

				hotu.setInitialPosition();
			}
		});

		// Halts motion first; unlike the generic death, no horizontal throw is applied here.
		hotu.getRoleSprite().setVelocity(0);
		hotu.getRoleSprite().animate(getAnimateSpds(RoleSprite.ANIMATE_COUNT), RoleSprite.DEATH_INDEX, RoleSprite.DEATH_INDEX + RoleSprite.MAX_INDEX, 0, new AnimatedSprite.IAnimationListener() {

			@Override
			public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
				// After the death frames, the body sinks 20 px over 0.5 s while the body and the
				// weapon each fade with their own clone.
				MoveYModifier moveY = new MoveYModifier(0.5f, pAnimatedSprite.getY(), pAnimatedSprite.getY()
						+ 20f);
				pAnimatedSprite.registerEntityModifier(moveY);

				hotu.getWeapon().registerEntityModifier(fadeOut.clone());

				pAnimatedSprite.registerEntityModifier(fadeOut.clone());
			}

		});

	}

	// Hotu 撞擊
	public static void runHotuCollideAnimate(final RoleSprite hotu) {

		// 隱藏hotu 武器
		hotu.getWeapon().setVisible(false);

		// 暫停移動
		hotu.getRoleSprite().setVelocityX(0);

		// 停止原本行走動畫
		hotu.getRoleSprite().stopAnimation();

		// The collision frames play once and then walking resumes with no death check; the blink
		// listener below also resumes it, but only for a living role.
		hotu.getRoleSprite().animate(getAnimateSpds(RoleSprite.ANIMATE_COUNT), RoleSprite.COLLIDE_INDEX, RoleSprite.COLLIDE_INDEX + RoleSprite.MAX_INDEX, 0, new AnimatedSprite.IAnimationListener() {

			@Override
			public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
				hotu.runNormalAnimate();
			}

		});

		hotu.setShineStatus();

		// Blinks for 3 s with a count of 3 and is registered directly on the body sprite below, so
		// this method returns nothing to the caller.
		ShineLoopEntityModifier loopModifier = new ShineLoopEntityModifier(3.0f,
				3, new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						LogUtils.d(TAG, "hotu閃爍完畢 ，是否顯示？ %1$S", hotu.isVisible());
						// When blinking ends, the animation status and rotation are reset before
						// walking is resumed.
						hotu.initAnimateStatus();
						pItem.setRotation(0);

						if (!hotu.isDeath()) {
							// 繼續行走
							hotu.runNormalAnimate();
						}

					}
				});

		hotu.getRoleSprite().registerEntityModifier(loopModifier);

	}

	// 取得動畫spd 陣列
	public static long[] getAnimateSpds(int length) {

		// Fills an array of the given length with 200 ms; a length of 0 yields an empty array and
		// a negative length throws NegativeArraySizeException. The callers pass
		// RoleSprite.ANIMATE_COUNT so there is one duration per frame they animate.
		long[] animateSpds = new long[length];

		for (int i = 0; i < animateSpds.length; i++) {
			animateSpds[i] = ANIMATE_SPD;
		}

		return animateSpds;
	}

}
