/*
 * Animated weapon sprite held by a role, built in one of two forms: a close weapon, or a ranged
 * weapon owning a pool of three projectile children. attack plays a six-frame swing, launches the
 * first idle projectile for ranged weapons, and plays sounds. collide checks the weapon itself, or
 * each visible projectile, against an enemy sprite and then limits hits by center distance.
 * setAttackSpd should be called before attack, since frame durations come from it; for ranged
 * weapons initPosition sets the resting point that flipping returns to.
 */
package com.selrelin.rongorongo.sprite.weapon;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.rongorongo.setting.EquipSetting;
import com.selrelin.rongorongo.setting.item.equip.weapon.Weapon;
import com.selrelin.rongorongo.sprite.role.RoleSprite;
import com.selrelin.rongorongo.texturepool.PlayTexturePool;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.entity.sprite.MoaibotAnimatedSprite;
import org.anddev.andengine.opengl.texture.region.MoaibotTextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class WeaponSprite extends MoaibotAnimatedSprite
{
    private static final String TAG = WeaponSprite.class.getSimpleName();
    
    private static final int ANIMATE_INDEX = 0;

    /**
     * Passed as the loop count to animate; the end listener hides the sprite when the swing
     * finishes.
     */
    private static final int ANIMATE_COUNT = 0;

    private static final long ANIMATE_SPD = 200;

    /**
     * Frames 0 to 3 then back through 2 and 1 give a swing out and back; attack pairs each entry
     * with the duration at the same index.
     */
    private static final int[] FRAMES =
    { 0, 1, 2, 3, 2, 1};
    
    private static final int SECWEAPON_COUNT = 3;

    /**
     * throwSecWeapon multiplies this by the direction value, so a direction of -1 gives a velocity
     * of -400.
     */
    private static final float SEC_WEAPON_SPD = 400;
    
    /** 目前裝備的武器 */
    private Weapon weapon = null;
    /** 二次攻擊用武器 */
    private SecWeaponSprite[] secWeapons = null;
    
    /**
     * Duration of each swing frame; it stays 0 until setAttackSpd is called, and the last two
     * frames use 20 less.
     */
    private long mAttackSpd;
    

    private final float centerXRange = 0;

    /** 武器的靜止位置 */
    private float baseX = 0, baseY = 0;
    
    public WeaponSprite(TiledTextureRegion pTiledTextureRegion, Weapon weapon)
    {
        // The close form starts at the first CLOSE_WEAPON_X/Y entry, which setInitialPosition
        // later returns it to when unflipped.
        super(EquipSetting.CLOSE_WEAPON_X[0], EquipSetting.CLOSE_WEAPON_Y[0], pTiledTextureRegion);

        this.weapon = weapon;
        
        setVisible(false);
    }

    public WeaponSprite(TiledTextureRegion weaponTexture, MoaibotTextureRegion secWeaponTexture,
            Weapon weapon)
    {
        super(0, 0, weaponTexture);

        this.weapon = weapon;
        secWeapons = new SecWeaponSprite[SECWEAPON_COUNT];

        // Projectiles are attached as children, so they are drawn with the weapon and positioned
        // relative to it.
        for (int i = 0; i < SECWEAPON_COUNT; i++)
        {
            secWeapons[i] = new SecWeaponSprite(secWeaponTexture);
            secWeapons[i].setVisible(false);
            attachChild(secWeapons[i]);
        }
        setVisible(false);
    }
    
    public void initPosition(float x, float y, float centerXRange)
    {
        // Only the ranged form records a base position; the close form keeps its constructor
        // position.
        if (secWeapons != null)
        {
            baseX = x;
            baseY = y;
            setPosition(baseX, baseY);
        }
        
        if (centerXRange < 0)
        {
            centerXRange = -1 * centerXRange;
        }
    }
    
    public void setAttackSpd(long attackSpd)
    {
        mAttackSpd = attackSpd;
    }

    public Weapon getWeapon()
    {
        return weapon;
    }

    public SecWeaponSprite[] getSecWeapon()
    {
        return secWeapons;
    }
    
    public float getAttack()
    {
        return weapon.getAttack();
    }

    public void attack(final int spd)
    {
        // Calls during a running swing are ignored, so repeated attacks cannot restart the
        // animation or launch extra projectiles mid-swing.
        if (!isAnimationRunning())
        {
            setVisible(true);

            /* 遠程武器發射投射物 */
            if (secWeapons != null)
            {
                throwSecWeapon(spd);
                
                playDistantAttackSound();
            }

            // With mAttackSpd 200 the frames last 200, 200, 200, 200, 180 and 180, for 1160 in
            // total.
            long[] animateSpds =
            { mAttackSpd, mAttackSpd, mAttackSpd, mAttackSpd, mAttackSpd - 20, mAttackSpd - 20};

            animate(animateSpds, FRAMES, ANIMATE_COUNT, new IAnimationListener()
            {

                @Override
                public void onAnimationEnd(AnimatedSprite pAnimatedSprite)
                {
                    // Hiding at the end means the weapon is visible only while a swing plays.
                    pAnimatedSprite.setVisible(false);
                }
            });
            
            // Runs for both forms, so a ranged attack plays both the distant and the close sound.
            playCloseAttackSound();
        }
    }
    
    private void playCloseAttackSound()
    {
        // A sound that is not loaded is skipped, and errors from play are logged rather than
        // thrown, so sound problems never interrupt an attack.
        if (PlayTexturePool.SOUND_CLOSE_ATTACK != null)
        {
            try
            {
                PlayTexturePool.SOUND_CLOSE_ATTACK.play();
            } catch (Exception e)
            {
                LogUtils.e(TAG, "Close Weapon Play Sound Err", e);
            }
        }
    }
    
    private void playDistantAttackSound()
    {
        if (PlayTexturePool.SOUND_DISTANT_ATTACK != null)
        {
            try
            {
                PlayTexturePool.SOUND_DISTANT_ATTACK.play();
            } catch (Exception e)
            {
                LogUtils.e(TAG, "Close Distant Play Sound Err", e);
            }
        }
    }

    public void stop()
    {
        setVisible(false);
        stopAnimation();
    }

    /**
     * 發射二次攻擊武器
     * @param spd 角色移動的方向
     */
    private void throwSecWeapon(final int spd)
    {
        // Launches only the first hidden projectile; with all three in flight nothing is thrown
        // until one hides again.
        final int size = secWeapons.length;
        for (int i = 0; i < size; i++)
        {
            if (!secWeapons[i].isVisible())
            {
                secWeapons[i].setInitialPosition();
                secWeapons[i].setVisible(true);
                secWeapons[i].setVelocityX(spd * SEC_WEAPON_SPD);

                break;
            }
        }
    }

    @Override
    public void setFlippedHorizontal(boolean horizontal)
    {
        // Mirrors the weapon and every projectile texture together so they face the same way.
        getTextureRegion().setFlippedHorizontal(horizontal);

        if (secWeapons != null)
        {
            for (int i = 0; i < secWeapons.length; i++)
            {
                secWeapons[i].getTextureRegion().setFlippedHorizontal(horizontal);
            }

            // A flipped ranged weapon moves to x 0 at its base height, and unflipping restores
            // baseX.
            if (horizontal)
            {
                setPosition(0, baseY);
            } else
            {
                setPosition(baseX, baseY);
            }
        } else
        {
            // A flipped close weapon moves to x 0 at the first CLOSE_WEAPON_Y entry, and
            // unflipping returns to the constructor position.
            if (horizontal)
            {
                setPosition(0, EquipSetting.CLOSE_WEAPON_Y[0]);
            } else
            {
                setInitialPosition();
            }
        }
    }

    public boolean collide(RoleSprite enemy, float roleX)
    {
        boolean isCollide = false;
        
        /* 攻擊範圍為一般武器 */
        if (secWeapons == null)
        {
            if (enemy.getRoleSprite().collidesWith(this))
            {
                isCollide = collideProcess(this, enemy.getRoleSprite(), roleX);
            }
        }
        /* 攻擊範圍為遠程武器 */
        else
        {
            // Stops checking further projectiles once the enemy reports a collision.
            for (int i = 0; i < secWeapons.length && !enemy.isCollide(); i++)
            {
                /* 敵人碰到投射物 */
                if (secWeapons[i].isVisible() &&
                        enemy.getRoleSprite().collidesWith(secWeapons[i]))
                {
                    isCollide = collideProcess(secWeapons[i], enemy.getRoleSprite(), roleX);

                    // A projectile that lands a hit is hidden and reset, so it cannot strike
                    // again.
                    if (isCollide)
                    {
                        secWeapons[i].hide();
                    }
                }
            }
        }
        
        return isCollide;
    }

    private boolean collideProcess(BaseSprite weapon, BaseSprite enemy, float roleX)
    {
        // Bounding boxes already overlap here; this rejects hits whose enemy center lies more than
        // 55 beyond the weapon center, measured away from the role.
        boolean isCollide = true;
        int collideRange = 55;

        // Scene coordinates are used because projectiles are children of the weapon and their
        // local positions would not match the enemy's.
        float weaponCenterX = weapon.getSceneCenterCoordinates()[0];
        float enemyCenterX = enemy.getSceneCenterCoordinates()[0];

        /* 攻擊範圍太廣 */
        if (roleX <= enemy.getX())
        {
            // Example: role left of the enemy, weapon center 100, enemy center 160 gives 60, more
            // than 55, so no hit; an enemy center of 150 gives 50 and counts.
            if ((enemyCenterX - weaponCenterX) > collideRange)
            {
                isCollide = false;
            }

        } else
        {
            if ((roleX >= enemy.getX()))
            {
                if ((weaponCenterX - enemyCenterX) > collideRange)
                {
                    isCollide = false;
                }
            }
        }

        return isCollide;
    }
}
