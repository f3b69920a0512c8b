/*
 * Base entity for each character. It wraps a tiled BaseRoleSprite child, takes its speeds from a
 * Role, and keeps a control state in cStatus that chooses which four-tile animation band plays.
 * attack plays a one-shot band and ends in runNormalAnimate. move and stop switch between the
 * looping move and normal bands. initEquip must run before move, stop or attack, since those use
 * the weapon. BaseRoleSprite forwards position changes to onPositionChanged, which subclasses use
 * against the camera.
 */
package com.selrelin.rongorongo.sprite.role;

import javax.microedition.khronos.opengles.GL10;

import android.content.Context;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.rongorongo.setting.EquipSetting;
import com.selrelin.rongorongo.setting.role.Role;
import com.selrelin.rongorongo.sprite.necklace.NecklaceSprite;
import com.selrelin.rongorongo.sprite.weapon.WeaponSprite;
import com.selrelin.rongorongo.texturepool.PlayTexturePool;
import com.selrelin.rongorongo.utils.RoleAnimateUtils;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.MoaibotAnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * 玩家圖
 *
 */
public abstract class RoleSprite extends Entity {
	private static final String TAG = RoleSprite.class.getSimpleName();

	// 技能狀態
	protected static final int STATUS_CON_ATTACK = 1;
	protected static final int STATUS_CON_MOVE = 4;
	protected static final int STATUS_CON_COLLIDE = 2;
	protected static final int STATUS_CON_DEATH = 3;
	protected static final int STATUS_CON_NORMAL = 5;
	
	// 顯示狀態
	protected static final int STATUS_ANI_SHINE = 1;

	// 顯示左右
	public static final int STATUS_PIC_RIGHT = 0;
	public static final int STATUS_PIC_LEFT = 1;

	// 各角色
	protected static final int STATUS_PLAYER = 0;
	protected static final int STATUS_SLAVE = 1;
	protected static final int STATUS_ENEMY = 2;

	// 圖片動畫 TextureRegion
	public static final int ANIMATE_COUNT = 4;
	protected static final int STATUS_DEFAULT = 0;
	public static final int MAX_INDEX = 3;
	protected static final int MOVE_INDEX = STATUS_DEFAULT; // 移動狀態
	protected static final int ATK_INDEX = 4; // 攻擊狀態
	public static final int COLLIDE_INDEX = 8; // 碰撞狀態
	public static final int DEATH_INDEX = 12; // 死亡狀態
	protected static final int NORMAL_INDEX = 16; // 普通狀態

	protected static final float MOVE_DEFAULT_SPD = 100f; // 預設速度
	protected static final float MOVE_STOP_SPD = 0f; // 停止速度
	
	private Context mContext = null;
	protected float mMoveSpd = MOVE_DEFAULT_SPD;
	private long mAttackSpd = 100;
	//角色目前的狀態 0 為玩家 1 為奴隸 2 為怪
	protected int mStatus = 0;
	//角色控制狀態，有 移動 攻擊 碰撞 死亡 閒置
	protected int cStatus = STATUS_DEFAULT;
	//角色顯示狀態 左邊或右邊
	protected int pStatus = STATUS_DEFAULT;
	protected int aStatus = STATUS_DEFAULT;
	
	
	private int lastIndex = -1; // 上一次動畫狀態

	// 角色圖片
	private BaseRoleSprite roleSprite = null;
	//角色
	private Role mRole = null;
	// 角色裝備
	protected WeaponSprite mWeapon = null;
	protected NecklaceSprite mNecklace = null;
	// 武器中心點與角色中心點的水平距離
	private float centerXRange = 0f;

	public RoleSprite(Context context,TiledTextureRegion pTiledTextureRegion, Role role,
			int status) {
		this.mContext = context;
		this.roleSprite = new BaseRoleSprite(pTiledTextureRegion);
		this.mRole = role;
		this.mStatus = status;
		// The role's move speed is scaled by 100, so 1.5 gives 150; a negative value keeps the
		// default of 100.
		if (role.getMoveSpd() >= 0)
			mMoveSpd = role.getMoveSpd() * 100;
		mAttackSpd = role.getAttackSpd();
		roleSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		attachChild(roleSprite);
		LogUtils.d(TAG, "center x,y = %1$s,%2$s", roleSprite.getCenterX(),
				roleSprite.getCenterY());
	}
	
	public void initEquip(WeaponSprite weapon, NecklaceSprite necklace) {
		this.mWeapon = weapon;
		this.mNecklace = necklace;

		// Lines the weapon's right edge up with the role sprite's right edge and records the gap
		// between the two centres. The weapon becomes a child of the role sprite, so it follows
		// its moves, and it must not be null.
		float x = getX() + roleSprite.getWidth() - mWeapon.getWidth();
		float y = mWeapon.getY();
		centerXRange = mWeapon.getCenterX() - roleSprite.getCenterX();
		mWeapon.initPosition(x, y, centerXRange);
		roleSprite.attachChild(mWeapon);
		mWeapon.setAttackSpd(mAttackSpd);
	}
	
	public Role getRole() {
		return mRole;
	}

	public BaseRoleSprite getRoleSprite() {
		return roleSprite;
	}

	public WeaponSprite getWeapon() {
		return mWeapon;
	}

	public NecklaceSprite getNecklace() {
		return mNecklace;
	}
	
	public int getcStatus() {
		return cStatus;
	}

	public int getpStatus() {
		return pStatus;
	}
	
	public void  setShineStatus() {
		aStatus = STATUS_ANI_SHINE;
	}
	
	public void  initAnimateStatus() {
		aStatus = STATUS_DEFAULT;
	}
	
	public void initControlStatus() {
		cStatus = STATUS_DEFAULT;
	}
	
	public boolean isDeath(){ 
		return  cStatus == STATUS_CON_DEATH;
	}
	
	public boolean isAttack(){ 
		return cStatus == STATUS_CON_ATTACK;
	}
	
	public boolean isCollide(){ 
		return cStatus == STATUS_CON_COLLIDE;
	}
	
	public boolean isMove(){ 
		return  cStatus == STATUS_CON_MOVE;
	}
	
	public boolean isShine() {
		return aStatus == STATUS_ANI_SHINE;
	}
	
	public boolean isRight() {
		return pStatus == STATUS_PIC_RIGHT;
	}
	
	public boolean isLeft() {
		return pStatus == STATUS_PIC_LEFT;
	}

	/**
	 * Ignored while dead or already attacking. Otherwise it halts horizontal motion and swings the
	 * weapon toward the facing side (1 right, -1 left). It then plays tiles 4,5,6,7,6,5 once; with
	 * mAttackSpd 100 these last 100,100,100,100,80,80 ms, 560 ms in all, before runNormalAnimate
	 * ends the attack state.
	 */
	public void attack() {
		if (cStatus == STATUS_CON_DEATH)
			return;
		if (cStatus == STATUS_CON_ATTACK)
			return;
		if (cStatus == STATUS_CON_MOVE) {
		}
		
		clearEntityModifiers();
		long[] ANIMATE_SPDS = { mAttackSpd, mAttackSpd, mAttackSpd, mAttackSpd,
				mAttackSpd - 20, mAttackSpd - 20 };
		int[] ATTACK_FRAMES = { ATK_INDEX, ATK_INDEX + 1, ATK_INDEX + 2, ATK_INDEX + 3,
		ATK_INDEX + 2, ATK_INDEX + 1 };
		int LOOP_COUNT = 0;
		int att = 0;
		if (pStatus == STATUS_PIC_RIGHT) {
			att = 1;
		} else if (pStatus == STATUS_PIC_LEFT) {
			att = -1;
		}
		cStatus = STATUS_CON_ATTACK;
		roleSprite.setVelocityX(0);

		roleSprite.stopAnimation();
		mWeapon.attack(att);

		roleSprite.animate(ANIMATE_SPDS, ATTACK_FRAMES,
				LOOP_COUNT, new AnimatedSprite.IAnimationListener() {
					@Override
					public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
						runNormalAnimate();
					}
				});
}

	/**
	 * Walks at mMoveSpd toward the given side. The texture and weapon are flipped only when the
	 * facing changes or the role leaves the normal state. pStatus is set last, so the check sees
	 * the old facing. Any other value only clears the modifiers.
	 */
	public void move(int status) {
		clearEntityModifiers();
		switch (status) {
		case RoleSprite.STATUS_PIC_RIGHT: {
			if (pStatus == RoleSprite.STATUS_PIC_LEFT
					|| cStatus == RoleSprite.STATUS_CON_NORMAL) {
				roleSprite.getTextureRegion().setFlippedHorizontal(false);
				mWeapon.setFlippedHorizontal(false);
			}
			roleSprite.setVelocityX(mMoveSpd);
			runMoveAnimate();
			pStatus = RoleSprite.STATUS_PIC_RIGHT;
		}
			break;
		case RoleSprite.STATUS_PIC_LEFT: {
			if (pStatus == RoleSprite.STATUS_PIC_RIGHT
					|| cStatus == RoleSprite.STATUS_CON_NORMAL) {
				roleSprite.getTextureRegion().setFlippedHorizontal(true);
				mWeapon.setFlippedHorizontal(true);
			}
			roleSprite.setVelocityX(-mMoveSpd);
			runMoveAnimate();
			pStatus = RoleSprite.STATUS_PIC_LEFT;
		}
			break;
		}
	}

	/**
	 * Does nothing while dead or colliding; otherwise it stops the weapon, zeroes the velocity on
	 * both axes and switches to the normal band.
	 */
	public void stop() {
		if (cStatus != RoleSprite.STATUS_CON_DEATH
				&& cStatus != RoleSprite.STATUS_CON_COLLIDE) {
			mWeapon.stop();
			roleSprite.setVelocity(MOVE_STOP_SPD);
			roleSprite.stopAnimation();
			runNormalAnimate();
		}
	}
	
	/**
	 * Restarts the move band only when the role is not already moving or its animation has
	 * stopped, so calling move every frame keeps the loop running instead of resetting it to tile
	 * 0.
	 */
	private void runMoveAnimate() {
		if (cStatus == STATUS_CON_DEATH) {
			LogUtils.d(TAG, "死了還想做怪");
			return;
		}
		if (cStatus != RoleSprite.STATUS_CON_MOVE
				|| !roleSprite.isAnimationRunning()) {
			long[] MOVE_ANIMATE_SPDS = RoleAnimateUtils
					.getAnimateSpds(RoleSprite.ANIMATE_COUNT);
			roleSprite.animate(MOVE_ANIMATE_SPDS, MOVE_INDEX, MAX_INDEX, true);
		}
		cStatus = RoleSprite.STATUS_CON_MOVE;
	}

	/**
	 * The cStatus guard keeps repeated calls from restarting the idle loop of tiles 16 to 19.
	 */
	public void runNormalAnimate() {
		if (cStatus != RoleSprite.STATUS_CON_NORMAL) {
			long[] NORMAL_ANIMATE_SPDS = RoleAnimateUtils
					.getAnimateSpds(RoleSprite.ANIMATE_COUNT);
			roleSprite.animate(NORMAL_ANIMATE_SPDS, NORMAL_INDEX, NORMAL_INDEX
					+ MAX_INDEX, true);
			cStatus = RoleSprite.STATUS_CON_NORMAL;
		}
	}
	
	/**
	 * The base version only plays the collide sound and leaves cStatus unchanged.
	 */
	public void runCollideAnimate() {
		PlayTexturePool.playCollideSound();
	}
	
	public void show() {
		setVisible(true);
		getRoleSprite().setVisible(true);
		setAlpha(1.0f);
		runNormalAnimate();
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// Only while attacking with no secondary weapon. Each time the tile changes, the weapon
		// moves to the offset that EquipSetting gives for that attack tile, and tiles 6 and 5 on
		// the way back reuse earlier offsets. When facing left, x is negated and shifted by 12.
		if (isAttack() && mWeapon.getSecWeapon() == null) {// 判斷是否攻擊的初始武器
			int index = roleSprite.getCurrentTileIndex();
			// lastIndex makes the lookup run once per tile rather than on every frame.
			if (index != lastIndex) {
				float x = 0;
				float y = 0;
				switch (index) {
				case ATK_INDEX:
					x = EquipSetting.getWeaponX(mContext, 0);
					y = EquipSetting.getWeaponY(mContext, 0);
					lastIndex = index;
					break;
				case ATK_INDEX + 1:
					x = EquipSetting.getWeaponX(mContext, 1);
					y = EquipSetting.getWeaponY(mContext, 1);
					lastIndex = index;
					break;
				case ATK_INDEX + 2:
					x = EquipSetting.getWeaponX(mContext, 2);
					y = EquipSetting.getWeaponY(mContext, 2);
					lastIndex = index;
					break;
				case ATK_INDEX + 3:
					x = EquipSetting.getWeaponX(mContext, 3);
					y = EquipSetting.getWeaponY(mContext, 3);
					lastIndex = index;
					break;
				default:
					break;
				}
				if (isRight()) {
					mWeapon.setPosition(x, y);
				} else {
					mWeapon.setPosition(-x + 12, y);
				}
			}
		}
	}

	public abstract void death();
	/**
	 * Hook that runs whenever the drawn child moves; subclasses override it to clamp or wrap the
	 * sprite against the camera.
	 */
	protected void onPositionChanged() {}
	/**
	 * The animated child that is drawn and moved: velocity, tiles and flipping act on it, not on
	 * the outer entity.
	 */
	public class BaseRoleSprite extends MoaibotAnimatedSprite {
		public BaseRoleSprite(TiledTextureRegion pTiledTextureRegion) {
			super(pTiledTextureRegion);
		}

		@Override
		protected void onPositionChanged() {
			RoleSprite.this.onPositionChanged(); // 位置改變
		}

	}
}
