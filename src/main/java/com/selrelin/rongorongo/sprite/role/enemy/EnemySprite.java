/*
 * Drives a computer-controlled enemy. The constructor weakens the given role and builds an HP bar
 * that follows the sprite. On each engine frame, onManagedUpdate caches the sprite position and,
 * unless the enemy is dying, attacking or colliding, runs one of two behaviours; the behaviour is
 * picked at random once per instance. Both behaviours steer toward the point set by setFollowXY
 * and attack within a reach drawn afresh from ATTACK_DISTANCES. The defensive behaviour adds an
 * eight-second cooldown with patrol moves between charges. refreshHp shrinks the bar in proportion
 * to HP lost, and onPositionChanged keeps the sprite near the road width given to setRoadWidth.
 */
package com.selrelin.rongorongo.sprite.role.enemy;

import android.content.Context;
import android.os.SystemClock;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.rongorongo.setting.role.Role;
import com.selrelin.rongorongo.sprite.hp.HpSprite;
import com.selrelin.rongorongo.sprite.role.RoleSprite;
import com.selrelin.rongorongo.texturepool.PlayTexturePool;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public abstract class EnemySprite extends RoleSprite {
	private static final String TAG = EnemySprite.class.getSimpleName();
	/**
	 * Both cooldowns are in milliseconds, compared against SystemClock.elapsedRealtime: 4000 ms
	 * between patrol moves and 8000 ms between charges.
	 */
	private static final float MAX_MOVE_SECOND = 1000 * 4;
	private static final float MAX_ATTACK_SECOND = 1000 * 8;
	/**
	 * Values of mHeart: ATTACK selects attackBattle and DEFENSE selects defenceBattle.
	 */
	private static final int ATTACK = 0;
	private static final int DEFENSE = 1;

	/**
	 * Attack reach in pixels; a random entry is drawn on every decision, so the reach varies
	 * between 55 and 210 from frame to frame.
	 */
	private static final float[] ATTACK_DISTANCES = { 55, 60, 70, 90, 100,
			180, 210 };
	// 記錄相機
	private Camera mCamera;
	// 連結角色
	private Role mRole;
	// hp line
	private HpSprite mHp;
	// 要頻繁跟隨與攻擊的座標
	private float mFollowX;
	private float mFollowY;
	// 敵機跟著角色的位置
	private float mRoleX;
	private float mRoleY;
	// 道路寬幅
	private float mRoadWidth;
	// 思考與行動的IQ
	private long mAttackSecond;
	private long mMoveSecond;
	private final int mHeart;

	/**
	 * The role passed in is changed in place (HP quartered, attack speed times 0.8), so each enemy
	 * needs its own role object.
	 */
	public EnemySprite(final Context context, final Camera camera,
			final TiledTextureRegion pTiledTextureRegion, final Role role, final int status) {
		// The base receives STATUS_ENEMY, while the status argument is only stored in mStatus
		// further down.
		super(context, pTiledTextureRegion, role, STATUS_ENEMY);

		mCamera = null;
		mRole = null;

		mHp = null;
		mFollowX = 0f;
		mFollowY = 0f;
		mRoleX = 0f;
		mRoleY = 0f;
		mAttackSecond = 0;
		mMoveSecond = 0;

		// 調整難度
		// HP變1/4
		role.setHp(role.getHp() / 4);
		// 攻擊速度變4/5
		role.setAttackSpd((long) (role.getAttackSpd() * 0.8F));
		// 初始化HP長條
		initHpLine(0f, 0f, role.getHp());

		mCamera = camera;
		mRole = role;
		mStatus = status;

		getRoleSprite().setCurrentTileIndex(0);
		getRoleSprite().setVisible(false);

		// 建立IQ
		mHeart = (int) (Math.random() * 2);
	}

	/**
	 * The bar is as wide as the sprite and 10 pixels tall; its width, not the role's HP, is what
	 * getHp reports and what refreshHp shrinks.
	 */
	private void initHpLine(final float pX, final float pY, final float hp) {
		// 建立血條
		mHp = new HpSprite(0, 0, getRoleSprite().getWidth(), 10,
				PlayTexturePool.BLOOD) {
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				// Each frame the bar moves to the centred position above the sprite, as set below.
				setPosition(getRoleSprite().getX() + getRoleSprite().getHalfWidth()
						- getHalfWidth(), getRoleSprite().getY() - getHeight());
			}
		};

		float x = getRoleSprite().getX() + getRoleSprite().getHalfWidth()
				- mHp.getHalfWidth();
		float y = getRoleSprite().getY() - mHp.getHeight();
		mHp.setPosition(x, y);
		attachChild(mHp);
	}

	public float getHp() {
		return mHp.getWidth();
	}

	/**
	 * 設定道路寬幅
	 * @param roadWidth
	 */
	public void setRoadWidth(final float roadWidth) {
		this.mRoadWidth = roadWidth;
	}

	/**
	 * 敵機要跟隨的目標
	 * @param followX
	 * @param followY
	 */
	public void setFollowXY(final float followX, final float followY) {
		mFollowX = followX;
		mFollowY = followY;
	}

	/**
	 * 更新角色血量
	 * @param playerHp
	 */
	public void refreshHp(final float playerHp) {
		// Hits are ignored while colliding or dead.
		if (cStatus != STATUS_CON_COLLIDE && cStatus != STATUS_CON_DEATH) {
			// 以當前血量換算比例
			float subPercent = mRole.getHp() / playerHp;
			// The ratio of old to new HP gives the share of the current width to remove: with
			// width 100 and HP going from 40 to 30, the ratio is 1.333 and 100/1.333 = 75, so 25
			// pixels go. A rise in HP gives a negative amount, which is made positive below; a new
			// HP of 0 makes the ratio infinite and removes the whole width.
			float hpLineSubHp = mHp.getWidth() - (mHp.getWidth() / subPercent);
			if (hpLineSubHp < 0) {
				hpLineSubHp *= -1;
			}
			LogUtils.d(TAG, "剩餘血量 = %1$s, 玩家hp = %2$s, 扣血比例 = %3$s", playerHp,
					mRole.getHp(), subPercent);
			LogUtils.d(TAG, "血條寬度 = %1$s, 要扣掉的寬度 = %2$s", mHp.getWidth(),
					hpLineSubHp);
			// 扣血
			mHp.bloodLoss(hpLineSubHp);
			LogUtils.d(TAG, "血條寬度 = %1$s", mHp.getWidth());
			// 更新hp
			mRole.setHp(playerHp);
			// 被打執行動畫
			runCollideAnimate();
		}
	}

	@Override
	public void runCollideAnimate() {
		super.runCollideAnimate();
	};

	/**
	 * 角色死亡
	 */
	@Override
	public abstract void death();

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

		mRoleX = getRoleSprite().getX();
		mRoleY = getRoleSprite().getY();

		// AI is skipped while an attack, hit or death is in progress, but the cached position
		// above is still refreshed.
		if (cStatus == STATUS_CON_DEATH || cStatus == STATUS_CON_ATTACK || cStatus == STATUS_CON_COLLIDE) {
			return;
		}
		
		switch (mHeart) {
		case ATTACK:
			attackBattle();
			break;
		case DEFENSE:
			defenceBattle();
			break;
		default:
			break;
		}
	}

	private void attackBattle() {
		int size = ATTACK_DISTANCES.length;
		int d = (int) (Math.random() * size);
		float attackDistance = ATTACK_DISTANCES[d];

		// Target left of the sprite's centre: head left and attack once the target is within reach
		// of the left edge. With x 200, width 100 and target 150, the gap is 50, under the
		// smallest reach of 55, so it attacks; a target between the left edge and the centre gives
		// a negative gap and also attacks.
		if (mFollowX < (mRoleX + getRoleSprite().getWidth() / 2)) {
			move(STATUS_PIC_LEFT);

			if ((mRoleX - mFollowX) <= attackDistance) {
				attack();
			} else {
				if (mFollowX - attackDistance * 2 >= mRoleX) {
					move(STATUS_PIC_RIGHT);
				}
			}
		} else {
			move(STATUS_PIC_RIGHT);

			// Here the gap is measured from the sprite's centre to a target on its right.
			if ((mFollowX - (mRoleX + getRoleSprite().getWidth() / 2)) <= attackDistance) {
				attack();
			} else {
				if ((mRoleX - mFollowX) >= attackDistance) {
					move(STATUS_PIC_LEFT);
				}
			}
		}
	}

	private void defenceBattle() {
		// mAttackSecond holds the earliest time the next charge may start; until then the enemy
		// only patrols.
		final long now = SystemClock.elapsedRealtime();

		// 衝完再冷卻八秒
		if (now < mAttackSecond) {
			// 敵機自動左右移動
			autoMove();

		} else {
			// 追上角色狀態
			int size = ATTACK_DISTANCES.length;
			int d = (int) (Math.random() * size);
			float attackDistance = ATTACK_DISTANCES[d];

			// 角色座標在敵機左方
			if (mFollowX < (mRoleX + getRoleSprite().getWidth() / 2)) {
				
				// 攻擊移動
				move(STATUS_PIC_LEFT);

				// 若達攻擊範圍,則去攻擊
				if ((mRoleX - mFollowX) <= attackDistance) {
					attack();

					// Resetting to 0 lets the check after the chase set the next charge to now +
					// 8000 ms. Without an attack, a past deadline stays in place, so the chase
					// continues next frame; the initial 0 also starts a cooldown on the first
					// frame even without an attack.
					mAttackSecond = 0;

					if (!isAttack() && mRoleX < mFollowX) {
						move(STATUS_PIC_RIGHT);
					}
				}
			} else {
				// 移動
				move(STATUS_PIC_RIGHT);

				// 若達攻擊範圍,則去攻擊
				if ((mFollowX - (mRoleX + getRoleSprite().getWidth() / 2)) <= attackDistance) {
					attack();

					mAttackSecond = 0;

					if (!isAttack() && mRoleX > mFollowX) {
						move(STATUS_PIC_LEFT);
					}
				}
			}

			// 第一次冲
			if (mAttackSecond == 0) {
				// 下次攻擊時間
				mAttackSecond = (long) (now + MAX_ATTACK_SECOND);
			}

		}

	}

	/**
	 * 敵機等待時移動
	 */
	private void autoMove() {
		// Issues at most one move every 4000 ms, toward the follow point. Both branches zero
		// mMoveSecond, so a new deadline is always set after a move.
		final long now = SystemClock.elapsedRealtime();
		// 冷卻時間
		if (now >= mMoveSecond) {

			float roleX = getRoleSprite().getX();
			if (roleX < mFollowX) {
				move(STATUS_PIC_RIGHT);
				mMoveSecond = 0;
			} else {
				move(STATUS_PIC_LEFT);
				mMoveSecond = 0;
			}

			if (mMoveSecond == 0) {
				// 下次移動時間
				mMoveSecond = (long) (now + MAX_MOVE_SECOND);
			}
		}
	}

	/**
	 * 攻擊
	 */
	@Override
	public void attack() {
		// Halts any current movement first, then starts the base attack.
		stop();
		super.attack();
	}
	
	@Override
    protected void onPositionChanged() {
        super.onPositionChanged();

        // 越界處理
        if (getRoleSprite().getX() < 0 - getRoleSprite().getWidth()) {
            getRoleSprite().setPosition(0, getRoleSprite().getY());
        }
        if (getRoleSprite().getX() > mRoadWidth + getRoleSprite().getWidth()) {
            getRoleSprite().setPosition(
            		mRoadWidth - getRoleSprite().getWidth(),
                    getRoleSprite().getY());
        }
    }
	
}
