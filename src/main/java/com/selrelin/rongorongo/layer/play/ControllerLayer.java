/*
 * Draws left, right and attack buttons near the bottom of the screen and turns touches on them
 * into OnRoleListener calls: move with a direction, attack, or stop. init registers this layer as
 * both the area and the scene touch listener, and it lays out the buttons. The two callbacks share
 * the status field: onAreaTouched records what the touch hit, and onSceneTouchEvent reads it to
 * decide whether to stop the role or reset the button tiles. onManagedUpdate keeps the layer
 * pinned to the camera so the buttons stay put on screen.
 */
package com.selrelin.rongorongo.layer.play;

import android.content.Context;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.SysUtils;
import com.selrelin.rongorongo.interfaces.OnRoleListener;
import com.selrelin.rongorongo.sprite.controller.AttackButton;
import com.selrelin.rongorongo.sprite.controller.LeftButton;
import com.selrelin.rongorongo.sprite.controller.RightButton;
import com.selrelin.rongorongo.sprite.role.RoleSprite;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.CameraHelper;
import org.anddev.andengine.engine.camera.Resolution;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public class ControllerLayer extends Entity implements Scene.IOnAreaTouchListener,
        Scene.IOnSceneTouchListener {
    private static final String TAG = ControllerLayer.class.getSimpleName();

    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_ATTACK = 1;
    public static final int STATUS_LR     = 2;
    public static final int STATUS_NOTOUCH     = 3;

    private Camera            camera      = null;
    private Context mContext = null;
    private RightButton       right       = null;
    private LeftButton        left        = null;
    private AttackButton      attack      = null;
    private OnRoleListener    roleListener   = null;
    private int               leftPadding = 0;
    private int               bottomPadding = 0;
    /**
     * Last touch outcome, one of the STATUS_ constants; written by onAreaTouched, then read and
     * reset by onSceneTouchEvent.
     */
    private int status = STATUS_NORMAL;

    public ControllerLayer(Context context, Camera camera,
            OnRoleListener rListener) {
        this.roleListener = rListener;
        this.mContext = context;
        this.camera = camera;
        right = new RightButton();
        left = new LeftButton();
        attack = new AttackButton();

        // Both paddings are 10 dp converted to pixels, so the gaps scale with screen density.
        leftPadding = SysUtils.dip2Px(context, 10);
        bottomPadding = SysUtils.dip2Px(context, 10);
    }

    public void init(Scene scene, Camera camera) {

        scene.setOnAreaTouchListener(this);
        scene.setOnSceneTouchListener(this);
        scene.setTouchAreaBindingEnabled(true);

        float screenWidth = camera.getWidth();
        float screenHeight = camera.getHeight();

        // Left
        float x = leftPadding;
        // Centres the buttons on 5/6 of the screen height, the middle of the bottom third: with a
        // height of 480, 320 + 80 = 400, minus half the button height.
        float y = (screenHeight * 2F / 3F + screenHeight / 3F / 2F)
                - (left.getHeight() / 2F);
        left.getTextureRegion().setFlippedHorizontal(true);
        left.setPosition(x, y);
        scene.registerTouchArea(left);
        this.attachChild(left);

        // Right
        x = left.getX() + left.getWidth() + leftPadding * 3;
        y = left.getY();
        right.setPosition(x, y);
        scene.registerTouchArea(right);
        this.attachChild(right);

        // Attack
        Resolution res = CameraHelper.findVirtualResolution(mContext);
        // On XLARGE the attack button is flush with the right edge; otherwise its left edge sits
        // at two thirds of the width, e.g. 533.3 on an 800-wide camera.
        switch(res) {
            case XLARGE:
                x = screenWidth - attack.getWidth();
                break;
            default:
                x = screenWidth * 2F / 3F;
                break;
        }
        
        LogUtils.d(TAG, "screenWidth = %1$s, x = %2$s", screenWidth, x);
        y = left.getY();
        attack.setPosition(x, y);
        scene.registerTouchArea(attack);
        this.attachChild(attack);
    }

    private void initTiled() {
        left.initTiled();
        right.initTiled();
        attack.initTiled();
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
            Scene.ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        boolean ret = true;
        // Reset first, so any touch that matches no branch below leaves STATUS_NOTOUCH and returns
        // false, and onSceneTouchEvent treats STATUS_NOTOUCH as a reason to stop the role.
        status = STATUS_NOTOUCH;
        if (pTouchArea == attack && pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

            // 攻擊按到了
            status = STATUS_ATTACK;

            // 觸發事件
            roleListener.attack();
        } else if (pTouchArea == attack && pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
            LogUtils.d(TAG, "攻擊鍵放開了");
            status = STATUS_NORMAL;
        } else {
            if (status == STATUS_ATTACK) {
                // 如果目前是攻擊，就都不要做任何動作。
            } else if (pTouchArea == left && (pSceneTouchEvent.isActionDown() || pSceneTouchEvent.isActionMove())) {

                LogUtils.d(TAG, "方向鍵左");
                status = STATUS_LR;

                roleListener.move(RoleSprite.STATUS_PIC_LEFT);
            } else if (pTouchArea == right && (pSceneTouchEvent.isActionDown() || pSceneTouchEvent.isActionMove())) {

                LogUtils.d(TAG, "方向鍵右");
                status = STATUS_LR;

                roleListener.move(RoleSprite.STATUS_PIC_RIGHT);
            } else if ((pTouchArea == left || pTouchArea == right) && pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                status = STATUS_NORMAL;
                roleListener.stop();

                initTiled();
            } else {
                ret = false;
            }
        }

        return ret;
    }

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        LogUtils.d(TAG, "什麼都沒按到  onSceneTouchEvent,status = %1$s", status);
        // STATUS_NOTOUCH stops the role outright; otherwise ACTION_UP stops it unless a direction
        // button was held, and ACTION_MOVE after a direction press resets the tiles, as when a
        // finger slides off the button. Both set status back to NORMAL, while ACTION_DOWN leaves
        // it unchanged; the event is always reported as consumed.
        if (status == STATUS_NOTOUCH) {
            roleListener.stop();
        } else {
            if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                if (status != STATUS_LR) {
                    roleListener.stop();
                }

                status = STATUS_NORMAL;
            } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
                if (status == STATUS_LR) {
                    LogUtils.d(TAG, "在移動啦");
                    initTiled();
                }
                
                status = STATUS_NORMAL;
            }
        }

        return true;
    }


    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        // Follows the camera each frame so the buttons, placed in screen coordinates by init, stay
        // at the same place on screen.
        float x = camera.getMinX();
        float y = camera.getMinY();
        setPosition(x, y);
    }

}
