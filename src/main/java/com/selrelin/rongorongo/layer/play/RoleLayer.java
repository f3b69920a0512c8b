/*
 * Builds and runs the play field's characters: the player's role, an enemy pool and a slave, each
 * equipped from the RoleInfo. The constructor picks the sprite kinds from the player status,
 * builds their weapons and necklaces, and makes the camera chase the player. init then places
 * everything relative to the level's floor and registers EnemyHandler. Every 5 seconds that
 * handler releases one hidden, living enemy from off-screen, keeping at most four out at once. The
 * enemyCount field is shared between the handler, which increments it, and subEnemyCount, which
 * lowers it. Each frame, onManagedUpdate passes the player's position to every enemy. stop and
 * unregisterHandler end the chase and the releases.
 */
package com.selrelin.rongorongo.layer.play;

import android.content.Context;
import android.os.SystemClock;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.rongorongo.setting.EquipSetting;
import com.selrelin.rongorongo.setting.RoleSetting;
import com.selrelin.rongorongo.setting.level.Level;
import com.selrelin.rongorongo.setting.role.HotuRole;
import com.selrelin.rongorongo.setting.role.MatuRole;
import com.selrelin.rongorongo.setting.role.RoleInfo;
import com.selrelin.rongorongo.sprite.necklace.NecklaceSprite;
import com.selrelin.rongorongo.sprite.role.HotuSprite;
import com.selrelin.rongorongo.sprite.role.MatuSprite;
import com.selrelin.rongorongo.sprite.role.RoleSprite;
import com.selrelin.rongorongo.sprite.role.SlaveSprite;
import com.selrelin.rongorongo.sprite.role.enemy.EnemySprite;
import com.selrelin.rongorongo.sprite.role.enemy.HotuEnemySprite;
import com.selrelin.rongorongo.sprite.role.enemy.MatuEnemySprite;
import com.selrelin.rongorongo.sprite.weapon.WeaponSprite;
import com.selrelin.rongorongo.texturepool.PlayTexturePool;
import com.selrelin.rongorongo.texturepool.RoleTexturePool;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class RoleLayer extends Entity {
	
	private static final String 			TAG	         = RoleLayer.class.getSimpleName();

	private Camera 					mCamera    = null;
	private EnemyHandler 		 enemyHandler = null;
	
	private RoleSprite                       role = null; 
	private EnemySprite[]                   enemys = null;
	private SlaveSprite                      slave = null;
	
	private int                          enemyCount = 0;

	private float mFloorY;
	
	/**
	 * The enemyCount parameter only sizes the enemy pool; the field of the same name starts at 0
	 * and counts enemies currently released.
	 */
	public RoleLayer(Context context, Camera camera, RoleInfo roleInfo, int enemyCount){
		mCamera = camera;
		
		enemyHandler = new EnemyHandler();
		
		// All three branches equip the player with its chosen weapon and necklace; an unknown
		// status falls back to a Hotu player sprite.
		switch(roleInfo.getPlayerStatus()){
		case RoleSetting.PLAYER_HOTU:
			
			role = new HotuSprite(context, camera, new HotuRole(),RoleSetting.STATUS_PLAYER);
			role.initEquip(getWeaponSprite(RoleSetting.STATUS_PLAYER, roleInfo.getWeaponType(), roleInfo.getWeaponNum()),
			          getNecklaceSprite(roleInfo.getNecklaceNum()));
			// The player status picks the enemies, so a Hotu player (0) faces ranged Matu enemies
			// and a Matu player (1) faces close-range Hotu enemies.
			createEnemy(context, camera, enemyCount, roleInfo.getPlayerStatus(), 
			        roleInfo.getWeaponType(), roleInfo.getWeaponNum(), roleInfo.getNecklaceNum());
			break;
		case RoleSetting.PLAYER_MATU:
			
			role = new MatuSprite(context, camera, new MatuRole(),RoleSetting.STATUS_PLAYER);
			role.initEquip(getWeaponSprite(RoleSetting.STATUS_PLAYER, roleInfo.getWeaponType(), roleInfo.getWeaponNum()),
                    getNecklaceSprite(roleInfo.getNecklaceNum()));
			createEnemy(context, camera, enemyCount, roleInfo.getPlayerStatus(), 
			        roleInfo.getWeaponType(), roleInfo.getWeaponNum(), roleInfo.getNecklaceNum());

			break;
		default:
			role = new HotuSprite(context, camera, new HotuRole(),RoleSetting.STATUS_PLAYER);
			role.initEquip(getWeaponSprite(RoleSetting.STATUS_PLAYER, roleInfo.getWeaponType(), roleInfo.getWeaponNum()),
                    getNecklaceSprite(roleInfo.getNecklaceNum()));
			createEnemy(context, camera, enemyCount, roleInfo.getPlayerStatus(), 
			        roleInfo.getWeaponType(), roleInfo.getWeaponNum(), roleInfo.getNecklaceNum());

			break;
		}
		createSlave(context, camera, roleInfo.getPlayerStatus(),
		        roleInfo.getNecklaceNum());

		// The camera follows the player's sprite until stop clears the chase entity.
		camera.setChaseEntity(role.getRoleSprite());
	}
	
	public void stop(){
		mCamera.setChaseEntity(null);
	}
	
	// status: 0 = player, 1 = slave, 2 = enemy
	private WeaponSprite getWeaponSprite(int status, int type, int weaponNum) {
	    
	    TiledTextureRegion textureRegion = null;
	    
	    // The status picks which weapon texture set is used, so player, slave and enemy weapons
	    // draw from different regions.
	    if(status == RoleSetting.STATUS_PLAYER){
	        textureRegion = PlayTexturePool.WEAPON_PLAYER;
	    }else if(status == RoleSetting.STATUS_SLAVE){
	        textureRegion = PlayTexturePool.WEAPON_SLAVE;
	    }else if(status == RoleSetting.STATUS_ENEMY){
	        textureRegion = PlayTexturePool.WEAPON_ENEMY;
	    }
	    
	    WeaponSprite ws = null;
        switch (type) {
            case EquipSetting.CLOSE_WEAPON:// 近戰
                // Each weapon is built from a clone of the shared region, so every sprite gets its
                // own region object; weaponNum indexes CLOSE_WEAPONS directly.
                ws = new WeaponSprite(textureRegion.clone(),
                          EquipSetting.CLOSE_WEAPONS[weaponNum]);
                break;
            case EquipSetting.DISTANT_WEAPON:// 遠攻
                // Distant weapons also take a projectile texture: the slingshot fires stones, the
                // rubber band fires rubber, and any other distant weapon fires arrows.
                if(weaponNum == EquipSetting.SLINGSHOT){
                    ws = new WeaponSprite(textureRegion.clone(),
                            PlayTexturePool.STONE,
                            EquipSetting.DISTANT_WEAPONS[weaponNum]);
                }else if(weaponNum == EquipSetting.RUBBER_BAND){
                    ws = new WeaponSprite(textureRegion.clone(),
                            PlayTexturePool.RUBBER,
                            EquipSetting.DISTANT_WEAPONS[weaponNum]);
                }else{
                    ws = new WeaponSprite(textureRegion.clone(),
                            PlayTexturePool.ARROW,
                            EquipSetting.DISTANT_WEAPONS[weaponNum]);
                }
                break;
            default:
                // A type that is neither close nor distant is treated as a close weapon.
                ws = new WeaponSprite(textureRegion.clone(),
                          EquipSetting.CLOSE_WEAPONS[weaponNum]);
                break;
        }
        return ws;
    }
	
    private NecklaceSprite getNecklaceSprite(int necklaceNum) {
	    // necklaceNum indexes NECKLACES directly, so it must lie within that array.
	    return  new NecklaceSprite(PlayTexturePool.NECKLACE, EquipSetting.NECKLACES[necklaceNum]);
	}
	
	public RoleSprite getRole(){
		return role;
	}
	
    public SlaveSprite getSlave() {
        return slave;
    }
	
	public EnemySprite[] getEnemys(){
		return enemys;
	}
	
	public void subEnemyCount(){
		// Frees one slot under EnemyHandler's limit of four released enemies, letting it release
		// another.
		enemyCount--;
	}
	
	public float getRoleHp() {
		return role.getRole().getHp();
	}

	/**
	 * 创建敌人
	 * 
	 * @param context
	 * @param camera
	 * @param enemyCount
	 * @param playerStatus
	 */
	private void createEnemy(Context context, Camera camera, int enemyCount, int playerStatus, 
	       int type, int weaponNum, int necklaceNum){
		// The pool size is fixed here; each enemy uses the player's weaponNum but always necklace
		// 0.
		enemys = new EnemySprite[enemyCount];
		
		for (int i = 0; i < enemys.length; i++) {
		    switch(playerStatus){
            case RoleSetting.PLAYER_HOTU:// 穆图
                enemys[i] = new MatuEnemySprite(context, camera);
                enemys[i].initEquip(getWeaponSprite(RoleSetting.STATUS_ENEMY, 
                        EquipSetting.DISTANT_WEAPON, 
                        weaponNum), 
                        getNecklaceSprite(0));
                break;
            case RoleSetting.PLAYER_MATU:// 虎图
                enemys[i] = new HotuEnemySprite(context, camera);
                enemys[i].initEquip(getWeaponSprite(RoleSetting.STATUS_ENEMY, 
                        EquipSetting.CLOSE_WEAPON, 
                        weaponNum), 
                        getNecklaceSprite(0));
                break;
            default:
                enemys[i] = new MatuEnemySprite(context, camera);
                enemys[i].initEquip(getWeaponSprite(RoleSetting.STATUS_ENEMY, 
                        EquipSetting.DISTANT_WEAPON, 
                        weaponNum), 
                        getNecklaceSprite(0));
                break;
            }
		}
	}

	/**
	 * 初始化角色
	 * 
	 * @param context
	 * @param level
	 */
	public void init(Context context, Level level) {
		float floorHeight = level.getFloor().getHeight();
		// mFloorY is the vertical middle of the floor, e.g. floor y 400 and height 80 give 440;
		// sprites stand with their bottom on it.
		mFloorY           = level.getFloor().getY() + floorHeight/2;
		
		LogUtils.d(TAG, "mFloorY = %1$s",mFloorY);
		LogUtils.d(TAG, "level.getRoad().getWidth() = %1$s",level.getRoad().getWidth());
		
		for (int i = 0; i < enemys.length; i++) {
			EnemySprite enemy = enemys[i];
			// This Y is temporary: initEnemy later moves each enemy to the player's Y when it is
			// released.
			enemy.getRoleSprite().setPosition(enemy.getX(), mFloorY);
			enemy.setRoadWidth(level.getRoad().getWidth());
		}
		// The player always starts at x 200, with its bottom on mFloorY; the slave stands 100
		// pixels to its left.
		float roleX = 200;
		float roleY = mFloorY - role.getRoleSprite().getHeight();

		// The slave is always built in the constructor but is attached to the scene only when the
		// level has one.
		if(level.haveSlave()){
		    slave.setRoleXY(roleX, roleY);
            // troop is computed only for the log line below.
            float troop = slave.getRoleSprite().getHeight() - slave.getScaleHeight();
            LogUtils.d(TAG, "有奴隸 , " +
                    "getHeight() = %1$s, " +
                    "getScaleHeight() = %2$s, " +
                    "scaleY = %3$s", 
                    slave.getRoleSprite().getHeight(), 
                    slave.getScaleHeight(),
                    troop);
            slave.getRoleSprite().setPosition( roleX-100, 
                    mFloorY - slave.getRoleSprite().getHeight());
		    attachChild(slave);
		}

		role.getRoleSprite().setPosition(roleX, roleY);
		role.show();
		attachChild(role);

		// Enemy release starts only now, after the player's Y is set, because initEnemy copies
		// that Y.
		registerUpdateHandler(enemyHandler);
	}

	private void createSlave(Context context, Camera camera, int playerId, int necklaceNum){
		switch(playerId){
		case RoleSetting.PLAYER_HOTU:
			slave = new SlaveSprite(context, camera,
					  RoleTexturePool.SLAVE_MATU, new MatuRole(), RoleSetting.STATUS_SLAVE, playerId);
			slave.initEquip(getWeaponSprite(RoleSetting.STATUS_SLAVE, 
			                    EquipSetting.DISTANT_WEAPON, 1), 
			                getNecklaceSprite(necklaceNum));
			break;
		case RoleSetting.PLAYER_MATU:
			slave = new SlaveSprite(context, camera, 
					  RoleTexturePool.SLAVE_HOTU, new HotuRole(), RoleSetting.STATUS_SLAVE, playerId);
			slave.initEquip(getWeaponSprite(RoleSetting.STATUS_SLAVE, 
			                    EquipSetting.CLOSE_WEAPON, 1), 
			                getNecklaceSprite(necklaceNum));
			break;
		default:
			slave = new SlaveSprite(context, camera,
					  RoleTexturePool.SLAVE_MATU, new MatuRole(), RoleSetting.STATUS_SLAVE, playerId);
			slave.initEquip(getWeaponSprite(RoleSetting.STATUS_SLAVE, 
			                    EquipSetting.DISTANT_WEAPON, 1), 
			                getNecklaceSprite(necklaceNum));
			break;
		}
		
		slave.initShootRange();
	}

	private void initEnemy(EnemySprite enemy) {
		// Yields 0 or 1 with equal chance, picking which screen edge the enemy enters from.
		int moveIndex = (int) (Math.random() * 2);
		
		float maxX = mCamera.getMaxX() - enemy.getRoleSprite().getWidth();
		float enemyX = 0;
		float enemyY = role.getRoleSprite().getY();

		// enter from the right or left edge of the camera
		if (moveIndex == 0) {
			// Right entry puts the enemy's left edge on the camera's right edge; left entry puts
			// it one sprite width beyond the left edge, so both start just off-screen.
			enemyX = mCamera.getMaxX();
		}else{
			enemyX = mCamera.getMinX() - enemy.getRoleSprite().getWidth();
		}
		
		LogUtils.d(TAG, "init Enemy x,y = %1$s,%2$s", enemyX,enemyY);

		enemy.getRoleSprite().setPosition(enemyX, enemyY);
		enemy.show();
		attachChild(enemy);
	}

	public void unregisterHandler(){
		
		unregisterUpdateHandler(enemyHandler);
		// Removes every update handler on this layer, not only the enemy handler.
		clearUpdateHandlers();
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		
		// Every enemy, released or not, gets the player's current position each frame.
		for(int i=0; i<enemys.length; i++){
			enemys[i].setFollowXY(role.getRoleSprite().getX(), role.getRoleSprite().getY());		
		}
        
	}

	/**
	 * 敵人出場控制器
	 */
	private class EnemyHandler implements IUpdateHandler {
		/**
		 * Minimum gap in milliseconds between two releases, measured on the elapsedRealtime clock.
		 */
		private static final int DEFAULT_PUT_TIME = 5000;
		/**
		 * Upper limit on enemies released at the same time.
		 */
		private static final int ENEMY_MAX        = 4;
		
		private long nextTime;
		private int index;

		public EnemyHandler() {
			nextTime = 0;
			index = 0;
		}

		@Override
		public void onUpdate(float pSecondsElapsed) {			
			// index counts releases; once it reaches the pool size, this handler does no more
			// work.
			if (index < enemys.length) {
				long time = SystemClock.elapsedRealtime();
				
				// The loop stops as soon as enemyCount reaches four. After one release, nextTime
				// moves 5 seconds ahead, so the remaining iterations fail the time check: at most
				// one enemy is released per update.
				for(int i=0; i<enemys.length && enemyCount < ENEMY_MAX; i++){
				
					if (time >= nextTime) {
					    if(enemys[i].isDeath()){
					        //已死亡
            	            LogUtils.d(TAG, "enemy no.%1$s 已死亡",i);
					    }else{
					        // A visible sprite means the enemy is already out, so an enemy is
					        // released only while hidden and alive.
					        if(enemys[i].getRoleSprite().isVisible()){
					            //已出場
					            LogUtils.d(TAG, "enemy no.%1$s 已出場",i);
					        }else{
					            //放生
					            LogUtils.d(TAG, "enemy no.%1$s 放生",i);
					            initEnemy(enemys[i]);
					            nextTime = time + DEFAULT_PUT_TIME;
					            enemyCount++;
					            index++;
					            LogUtils.d(TAG, "enemy no.%1$s is alive, enemyCount = %2$s",i,enemyCount);
					        }
					    }
					}
				}
			}
		}

		@Override
		public void reset() {
			// Clears the release count and the shared on-screen count, but leaves nextTime, so the
			// 5-second gap still applies after a reset.
			index = 0;
			enemyCount = 0;
		}
	}
}
