package com.selrelin.moaicitysdk.vo;

/**
 * An event of a game that earns points, such as a login or a cleared level. Type "00" is a fixed
 * event that pays its point once per user.
 */
public class PointEventVO extends BaseVO {
	
	private String pointEventKey;
	private String gameKey;
	private String pointEventCode;
	private String pointEventType;
	private long point;
	private long minPoint;
	private long maxPoint;
	private String eventNote;
	
	
	public PointEventVO() {
		super();
	}
	
	public void setPointEventKey(String pointEventKey) {
		this.pointEventKey = pointEventKey;
	}

	public void setGameKey(String gameKey) {
		this.gameKey = gameKey;
	}

	public String getPointEventCode() {
		return pointEventCode;
	}

	public void setPointEventCode(String pointEventCode) {
		this.pointEventCode = pointEventCode;
	}

	public String getPointEventType() {
		return pointEventType;
	}

	public void setPointEventType(String pointEventType) {
		this.pointEventType = pointEventType;
	}

	public long getPoint() {
		return point;
	}

	public void setPoint(long point) {
		this.point = point;
	}

	public void setMinPoint(long minPoint) {
		this.minPoint = minPoint;
	}

	public void setMaxPoint(long maxPoint) {
		this.maxPoint = maxPoint;
	}

	public void setEventNote(String eventNote) {
		this.eventNote = eventNote;
	}
}
