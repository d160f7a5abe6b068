package com.brataren.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Issue 4: the checks the login, register and bind screens make, and the search history. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	@Test
	public void anAccountIsAPhoneNumberOrAnEmailAddress() {
		// login and register take an account as phone (isPhone, isPhoneNumber, isValidPhone) or e-mail
		assertTrue(StringUtils.isPhone("13800000001"));
		assertTrue(StringUtils.isPhoneNumber("13800000001") && StringUtils.isValidPhone("13800000001"));
		assertFalse(StringUtils.isPhone("1380000000"));
		assertFalse(StringUtils.isPhone("23800000001"));
		assertFalse(StringUtils.isEmail("13800000001"));

		assertTrue(StringUtils.isEmail("xiao.man@example.com"));
		assertTrue(StringUtils.isValidEmail("xiao.man@example.com"));
		assertFalse(StringUtils.isEmail("xiao.man@example"));
		assertFalse(StringUtils.isEmail("xiao.man.example.com"));
		assertFalse(StringUtils.isPhone("xiao.man@example.com"));
	}

	@Test
	public void aPasswordHasSixToTwentyCharactersAndACodeMustBeGiven() {
		// register (isLengthBetween), reset, change and bind password (isLengthInRange) all use 6..20
		assertFalse(StringUtils.isLengthInRange("12345", 6, 20));
		assertTrue(StringUtils.isLengthInRange("123456", 6, 20));
		assertTrue(StringUtils.isLengthBetween("abcdefghij0123456789", 6, 20));
		assertFalse(StringUtils.isLengthBetween("abcdefghij01234567890", 6, 20));

		// register refuses an empty code (isEmpty); bind checks one was typed (isNotEmpty)
		assertTrue(StringUtils.isEmpty(""));
		assertFalse(StringUtils.isEmpty("482913"));
		assertTrue(StringUtils.isNotEmpty("482913"));
	}

	@Test
	public void theSearchHistoryKeepsTheTenNewestOnceEachUntilCleared() {
		for (int i = 0; i <= 10; i++) {
			SearchHistory.saveSearch("k" + i);
		}
		assertEquals(Arrays.asList("k10", "k9", "k8", "k7", "k6", "k5", "k4", "k3", "k2", "k1"), SearchHistory.getHistory());

		SearchHistory.saveSearch("k5");
		assertEquals(Arrays.asList("k5", "k10", "k9", "k8", "k7", "k6", "k4", "k3", "k2", "k1"), SearchHistory.getHistory());

		SearchHistory.clearHistory();
		assertTrue(SearchHistory.getHistory().isEmpty());
	}
}
