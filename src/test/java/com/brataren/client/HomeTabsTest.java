/*
 * Checks the bottom tab bar of the home activity. Each of the five radio buttons must leave
 * exactly one visible fragment in the tab container, and it must be of the expected class. A
 * single back press only shows a toast, while a second press finishes the activity. shownTab scans
 * the support fragment manager for that visible fragment.
 */
package com.brataren.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.brataren.client.activity.NewHomePageActivity;
import com.brataren.client.fragment.DiscoverFragment;
import com.brataren.client.fragment.HomeFragment;
import com.brataren.client.fragment.PublishCategoryFragment;
import com.brataren.client.fragment.UserFragment;
import com.brataren.client.fragment.VideoListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J1: the tab host (its opening on the home tab is StartTest). */
public class HomeTabsTest extends AppTest {

	@Test
	public void eachTabShowsItsFragment() {
		Activity activity = Robolectric.buildActivity(NewHomePageActivity.class).setup().get();
		// The buttons and fragment classes are parallel arrays matched by index. radio_button0 is
		// clicked last, which checks that the home tab comes back after the other tabs have been
		// shown.
		int[] buttons = {R.id.radio_button1, R.id.radio_button2, R.id.radio_button3, R.id.radio_button4, R.id.radio_button0};
		Class<?>[] tabs = {VideoListFragment.class, PublishCategoryFragment.class, DiscoverFragment.class, UserFragment.class, HomeFragment.class};
		for (int i = 0; i < buttons.length; i++) {
			activity.findViewById(buttons[i]).performClick();
			// Fragment transactions are committed later on the main looper, so idling runs them
			// before the visible fragment is checked.
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(tabs[i].getSimpleName(), tabs[i].isInstance(shownTab(activity)));
		}
	}

	@Test
	public void twoBacksWithinThreeSecondsExit() {
		Activity activity = Robolectric.buildActivity(NewHomePageActivity.class).setup().get();
		// The second press is sent without advancing the clock, so it falls inside the exit window
		// that the first press opened.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(activity.isFinishing());
		assertEquals("再按一次退出程序", toast());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	/** The one tab fragment in the tab container that is not hidden. */
	static Fragment shownTab(Activity activity) {
		Fragment shown = null;
		for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
			// Only fragments placed in radio_container count. assertNull fails the test if a
			// second visible one appears, so the method returns null only when no tab is shown.
			if (f.getId() == R.id.radio_container && !f.isHidden()) {
				assertNull(shown);
				shown = f;
			}
		}
		return shown;
	}
}
