/*
 * Exercises UserSettingActivity and FadebackActivity in Robolectric: clearing the cache after a
 * confirm dialog, sending feedback to the AppTest server's store, refusing empty feedback, and
 * logging out. cacheFile writes a file under the cache directory before the settings screen opens,
 * so the size label has something to show and the tests can see the file removed.
 */
package com.brataren.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.brataren.client.activity.NewHomePageActivity;
import com.brataren.client.activity.user.FadebackActivity;
import com.brataren.client.activity.user.LoginActivity;
import com.brataren.client.activity.user.UserSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** J33 clear the cache, J34 send feedback, J36 log out. */
public class SettingsTest extends AppTest {

	@Test
	public void theCacheFilesAreGoneAfterConfirming() throws Exception {
		File cached = cacheFile();
		UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
		TextView size = (TextView) settings.findViewById(R.id.text_cache);
		// With the file in place the size label reads in megabytes.
		assertTrue(size.getText().toString().endsWith("M"));

		settings.findViewById(R.id.ll_cleancache).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the main looper's pending work so the clearing started by the confirm button
		// finishes before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(cached.exists());
		// After clearing, the label shows "0" without a unit.
		assertEquals("0", size.getText().toString());
	}

	@Test
	public void theFeedbackTextReachesTheServer() {
		login();
		FadebackActivity feedback = Robolectric.buildActivity(FadebackActivity.class).setup().get();
		type(feedback, R.id.edit_fadeback, "希望能按价格排序");
		type(feedback, R.id.edit_contact, "13800000001");
		feedback.findViewById(R.id.text_ok).performClick();
		waitFor(feedback::isFinishing);
		synchronized (server.store()) {
			// Exactly one feedback row, holding the content and a userId of 1 for the logged-in
			// user.
			assertEquals(1, server.store().feedbacks.size());
			assertEquals("希望能按价格排序", server.store().feedbacks.get(0).get("content_feedback").getAsString());
			assertEquals(1, server.store().feedbacks.get(0).get("userId").getAsInt());
		}
	}

	@Test
	public void emptyFeedbackIsRefused() {
		// Without logging in and with nothing typed, the send tap is refused by toast and the
		// screen stays open.
		FadebackActivity feedback = Robolectric.buildActivity(FadebackActivity.class).setup().get();
		feedback.findViewById(R.id.text_ok).performClick();
		assertEquals("请填写反馈内容", toast());
		assertFalse(feedback.isFinishing());
	}

	@Test
	public void afterLogOutTheTicketIsGoneAndALoginGateOpensLogin() throws Exception {
		login();
		File cached = cacheFile();
		UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
		settings.findViewById(R.id.btn_logout).performClick();
		// Log out finishes the screen at once with RESULT_OK, clears the login and removes the
		// cache file.
		assertTrue(settings.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
		assertFalse(UserPrefs.isLoggedIn(settings));
		assertFalse(cached.exists());

		// the Me tab shows the guest state, and its entries are login gates
		Activity home = Robolectric.buildActivity(NewHomePageActivity.class).setup().get();
		home.findViewById(R.id.radio_button4).performClick();
		// Lets the tab switch run before the login button's visibility is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.findViewById(R.id.button_login).isShown());
		// A guest tapping this entry is sent to LoginActivity.
		home.findViewById(R.id.button_user_publish).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
	}

	static File cacheFile() throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/cached.bin");
		// The img folder may not exist yet in a fresh cache directory.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// 64 * 1024 = 65536 zero bytes.
			out.write(new byte[64 * 1024]);
		}
		return file;
	}
}
