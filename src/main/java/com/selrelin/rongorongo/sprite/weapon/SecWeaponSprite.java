/*
 * A projectile sprite that starts hidden at (0, 33) and hides itself, back at its start point,
 * once it has moved farther than its shoot range from its initial X in either direction.
 */
package com.selrelin.rongorongo.sprite.weapon;

import org.anddev.andengine.entity.sprite.MoaibotSprite;
import org.anddev.andengine.opengl.texture.region.MoaibotTextureRegion;

public class SecWeaponSprite extends MoaibotSprite
{
    private static final int MOVE_RANGE = 150;
    private int mShootRange = MOVE_RANGE;
    
    public SecWeaponSprite(MoaibotTextureRegion pTextureRegion)
    {
        super(0, 33, pTextureRegion);
        
        setVisible(false);
    }
    
    public void hide()
    {
        setInitialPosition();
        setVisible(false);
    }
    
    public void setShootRange(int shootRange)
    {
        // Ranges of 150 or less are ignored, so the range never drops under the default.
        if (shootRange > MOVE_RANGE)
        {
            mShootRange = shootRange;
        }
    }
    
    @Override
    protected void onPositionChanged()
    {
        super.onPositionChanged();

        if (getX() - getInitialX() > mShootRange)
        {
            hide();
        } else if (getInitialX() - getX() > mShootRange)
        {
            hide();
        }
    }
    
}
