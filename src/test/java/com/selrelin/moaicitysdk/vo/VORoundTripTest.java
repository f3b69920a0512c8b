package com.selrelin.moaicitysdk.vo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.database.MatrixCursor;
import android.os.Parcel;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The SDK keeps its users, points and progress as value objects that travel as JSON (sync and the
 * data files), as cursor rows and ContentValues (MoaiCityDataProvider) and as Parcels. Each way
 * must give back an object equal to the one sent, every field included.
 */
@RunWith(RobolectricTestRunner.class)
public class VORoundTripTest {

	private static ExtUserVO newUser() {
		final ExtUserVO vo = new ExtUserVO();
		vo.setUserId(7);
		vo.setUserKey("uk1");
		vo.setNickname("moai_hotu");
		vo.setEmail("moai@example.com");
		vo.setAvatarURL("http://127.0.0.1/a.png");
		vo.setAuthToken("token1");
		vo.setIMEI("358240051111110");
		vo.setLocale("zh_TW");
		vo.setClientBuildTime(1300000000000L);
		vo.setFacebookId("fb1");
		vo.setFacebookAccessToken("fbtoken");
		vo.setFacebookFirstName("Hotu");
		vo.setFacebookLastName("Matua");
		return vo;
	}

	private static UserPointVO newUserPoint() {
		final UserPointVO vo = new UserPointVO();
		vo.setUserPointId(3);
		vo.setUserPointKey("upk");
		vo.setUserId(7);
		vo.setUserKey("uk1");
		vo.setGameId(9);
		vo.setGameKey("gk");
		vo.setPoint(2500);
		return vo;
	}

	@Test
	public void providerRowsAndValuesGiveEqualObjects() {
		final ExtUserVO user = newUser();
		assertNotEquals(new ExtUserVO(), user);

		MatrixCursor cursor = new MatrixCursor(ExtUserVO.FIELDS);
		user.toCursor(cursor);
		cursor.moveToFirst();
		assertEquals(user, new ExtUserVO(cursor));
		final ExtUserVO switched = new ExtUserVO();
		switched.fromContentValues(user.toContentValues());
		assertEquals(user, switched);

		final UserPointVO point = newUserPoint();
		cursor = new MatrixCursor(UserPointVO.FIELDS);
		point.toCursor(cursor);
		cursor.moveToFirst();
		assertEquals(point, new UserPointVO(cursor));
		assertEquals(point, new UserPointVO(point.toContentValues()));

		final UserAchievementVO achievement = new UserAchievementVO();
		achievement.setUserKey("uk1");
		achievement.setAchievementCode("first_clear");
		achievement.setReachCount(1);
		achievement.setReachTime(1300000000001L);
		achievement.setIsDirty("01");
		cursor = new MatrixCursor(UserAchievementVO.FIELDS);
		achievement.toCursor(cursor);
		cursor.moveToFirst();
		final UserAchievementVO read = new UserAchievementVO();
		read.fromCursor(cursor);
		assertEquals(achievement, read);
	}

	@Test
	public void syncAnswerEchoingTheRequestGivesEqualObjects() throws Exception {
		final ExtUserVO user = newUser();
		final UserGamePropVO prop = new UserGamePropVO();
		prop.setUserGamePropKey("gpk");
		prop.setUserKey("uk1");
		prop.setPropName("item_arrow");
		prop.setPropValue("3");
		prop.setIsDirty("00");
		prop.setUpdateTime(1300000000002L);
		prop.setBuildTime(1300000000003L);
		prop.setBuilder("moai_hotu");

		final SyncRequestVO request = new SyncRequestVO();
		request.setUser(user);
		request.setUserGamePropList(Arrays.asList(prop));
		final JSONObject sent = new JSONObject(request.toJSON().toString());

		// A server answers with the user and the props it took, and the user's point.
		final JSONObject answer = new JSONObject();
		answer.put("User", sent.getJSONObject("User"));
		answer.put("UserGamePropList", sent.getJSONArray("UserGamePropList"));
		answer.put("UserPoint", newUserPoint().toJSON());
		final SyncResponseVO response = new SyncResponseVO();
		response.fromJSON(new JSONObject(answer.toString()));

		assertEquals(user, response.getUser());
		assertEquals(Arrays.asList(prop), response.getUserGamePropList());
		assertEquals(newUserPoint(), response.getUserPoint());
		assertNull(response.getPointLogList());
	}

	@Test
	public void parcelGivesEqualUser() {
		final ExtUserVO user = newUser();
		final Parcel parcel = Parcel.obtain();
		user.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);

		assertEquals(user, ExtUserVO.CREATOR.createFromParcel(parcel));
		parcel.recycle();
	}
}
