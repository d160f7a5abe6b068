/*
 * Drives the app's update check against the stub server by editing server.store().app before a
 * screen is built. The home-screen tests wait for loadState to reach loadingSuccess. They then
 * inspect the shared DialogManager, the new-features cover view and the next service started on
 * the application; that service is how a download through UpdateApkService is observed. The About
 * tests check the installed version text, the update offer and the store link. Store edits must
 * come before buildActivity so the first check sees them.
 */
package com.brataren.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brataren.client.AppTest;
import com.brataren.client.R;
import com.brataren.client.activity.user.AboutActivity;
import com.brataren.util.DialogManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

/** J2: the update the server offers (status 1: dialog, 2: new-features overlay) and its download; J35: About. */
public class UpdateTest extends AppTest {

	@Test
	public void offeredUpdateShowsTheDialogAndDownloadsTheApk() throws Exception {
		// The offer is changed before the home screen is built, so the check made while the screen
		// opens sees it.
		server.store().app.addProperty("force", true);
		NewHomePageActivity activity = Robolectric.buildActivity(NewHomePageActivity.class).setup().get();
		waitFor(() -> activity.loadState == ListLoadState.loadingSuccess);
		assertTrue(DialogManager.instance.isShowing());

		// The button is reached through the static instance field, so this clicks the dialog whose
		// showing state was just asserted.
		DialogManager.instance.dialog.getPositiveButton().performClick();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(UpdateApkService.class.getName(), started.getComponent().getClassName());

		// the service fetches the file at the URL the server gave
		Robolectric.buildService(UpdateApkService.class, started).create().startCommand(0, 1);
		// The downloaded file is MMia.apk in the external storage root. Waiting until its length
		// equals the expected body's length means the file is read only after it is fully written.
		File apk = new File(Environment.getExternalStorageDirectory(), "MMia.apk");
		waitFor(() -> apk.length() == "MMia 2.2.0".length());
		assertEquals("MMia 2.2.0", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
	}

	@Test
	public void newFeaturesOverlayShowsOnce() {
		NewHomePageActivity first = Robolectric.buildActivity(NewHomePageActivity.class).setup().get();
		waitFor(() -> first.loadState == ListLoadState.loadingSuccess);
		// On a first launch the cover is visible, and its title names the offered version.
		assertEquals(View.VISIBLE, first.findViewById(R.id.ll_create_cover).getVisibility());
		assertEquals("广而告之2.2.0新功能：", ((TextView) first.findViewById(R.id.tv_title_uc)).getText().toString());
		// One tap on the right button both hides the cover and starts the download service.
		first.findViewById(R.id.btn_right_uc).performClick();
		assertEquals(View.GONE, first.findViewById(R.id.ll_create_cover).getVisibility());
		assertEquals(UpdateApkService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

		// A second home screen in the same test shows no cover, so the shown state outlives the
		// first activity instance.
		NewHomePageActivity second = Robolectric.buildActivity(NewHomePageActivity.class).setup().get();
		waitFor(() -> second.loadState == ListLoadState.loadingSuccess);
		assertEquals(View.GONE, second.findViewById(R.id.ll_create_cover).getVisibility());
	}

	@Test
	public void sameVersionShowsNothing() {
		// An offered version of 1.0 is not newer than the installed one, so no dialog, no cover
		// and no started service are expected.
		server.store().app.addProperty("version", "1.0");
		NewHomePageActivity activity = Robolectric.buildActivity(NewHomePageActivity.class).setup().get();
		waitFor(() -> activity.loadState == ListLoadState.loadingSuccess);
		assertFalse(DialogManager.getInstance(activity).isShowing());
		assertEquals(View.GONE, activity.findViewById(R.id.ll_create_cover).getVisibility());
		// getNextStartedService returns null when no service was started during this test.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
	}

	@Test
	public void returningToTheForegroundChecksAgain() {
		server.store().app.addProperty("version", "1.0");
		ActivityController<NewHomePageActivity> home = Robolectric.buildActivity(NewHomePageActivity.class).setup();
		waitFor(() -> home.get().loadState == ListLoadState.loadingSuccess);
		assertFalse(DialogManager.getInstance(home.get()).isShowing());

		server.store().app.addProperty("version", "2.2.0");
		server.store().app.addProperty("force", true);
		// Pausing, stopping, restarting, starting and resuming the same instance reproduces a trip
		// to the background and back. Because the first check saw 1.0, the dialog can only come
		// from a check made after the store changed.
		home.pause().stop(); // the app goes to the background
		home.restart().start().resume();
		waitFor(() -> DialogManager.instance.isShowing());
	}

	@Test
	public void aboutShowsTheVersionAndTheOfferedUpdate() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		// The version text is checked at once, before the load finishes, so it comes from the
		// installed build and not from the server.
		assertEquals("2.1.1", ((TextView) about.findViewById(R.id.text_version)).getText().toString());
		waitFor(() -> about.loadState == LoadState.loadingSuccess);
		assertEquals(View.VISIBLE, about.findViewById(R.id.tv_hasnew).getVisibility());

		about.findViewById(R.id.ll_checkupdate).performClick();
		shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce ends on the next loop
		assertEquals(View.VISIBLE, about.findViewById(R.id.rl_update).getVisibility());
		assertEquals("广而告之2.2.0新功能：", ((TextView) about.findViewById(R.id.tv_title)).getText().toString());
		// Tapping the update text inside the revealed panel starts the download service, the same
		// as the home dialog does.
		about.findViewById(R.id.tv_update).performClick();
		assertEquals(UpdateApkService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void aboutMarketRowOpensTheStorePage() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		about.findViewById(R.id.ll_market).performClick();
		// As with the update row, the click takes effect only after the main looper idles; the
		// started activity carries the store's details URI for this package.
		shadowOf(Looper.getMainLooper()).idle();
		Intent market = shadowOf(about).getNextStartedActivity();
		assertEquals("market://details?id=com.brataren.client", market.getDataString());
	}
}
