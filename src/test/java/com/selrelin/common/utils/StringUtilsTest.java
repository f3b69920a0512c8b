package com.selrelin.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

	private static final String IMEI = "358240051111110";
	private static final String PLAIN = "{\"UserKey\":\"k1\",\"Point\":100,\"Nickname\":\"摩艾\"}";

	@Test
	public void decryptWithSameKeyGivesTextBack() throws Exception {
		final String encrypted = StringUtils.encrypt(IMEI, PLAIN);

		assertTrue(encrypted, encrypted.matches("[A-Za-z0-9+/=]+"));
		assertEquals(PLAIN, StringUtils.decrypt(IMEI, encrypted));
	}

	@Test
	public void decryptWithOtherKeyDoesNotGiveText() throws Exception {
		final String encrypted = StringUtils.encrypt(IMEI, IMEI);
		String decrypted;
		try {
			decrypted = StringUtils.decrypt("012345678901234", encrypted);
		} catch (Exception e) {
			decrypted = null;
		}
		assertNotEquals(IMEI, decrypted);
	}
}
