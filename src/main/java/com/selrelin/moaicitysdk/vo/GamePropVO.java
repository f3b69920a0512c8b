package com.selrelin.moaicitysdk.vo;

/**
 * A prop name a game may store per user (see UserGamePropVO).
 */
public class GamePropVO extends BaseVO {
	
	private String gamePropKey;
	private String gameKey;
	private String propName;
	
	
	public GamePropVO() {
		super();
	}
	
	public void setGamePropKey(String gamePropKey) {
		this.gamePropKey = gamePropKey;
	}

	public void setGameKey(String gameKey) {
		this.gameKey = gameKey;
	}

	public String getPropName() {
		return propName;
	}

	public void setPropName(String propName) {
		this.propName = propName;
	}
}
