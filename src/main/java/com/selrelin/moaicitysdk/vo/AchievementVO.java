package com.selrelin.moaicitysdk.vo;

/**
 * An achievement of a game: the points it pays and the count a user must reach (0 for one
 * reached at once).
 */
public class AchievementVO extends BaseVO {
	
	protected static final String TAG = AchievementVO.class.getSimpleName();
	
	private String gameKey;
	private String achievementCode;
	private long order;
	private long point;
	private long requireCount;
	
	
	public AchievementVO() {
		super();
	}
	
	public String getGameKey() {
		return gameKey;
	}

	public void setGameKey(String gameKey) {
		this.gameKey = gameKey;
	}

	public String getAchievementCode() {
		return achievementCode;
	}

	public void setAchievementCode(String achievementCode) {
		this.achievementCode = achievementCode;
	}

	public long getOrder() {
		return order;
	}

	public void setOrder(long order) {
		this.order = order;
	}

	public long getPoint() {
		return point;
	}

	public void setPoint(long point) {
		this.point = point;
	}

	public long getRequireCount() {
		return requireCount;
	}

	public void setRequireCount(long requireCount) {
		this.requireCount = requireCount;
	}
}
