/*
 * Launches the app the way its launcher does and checks that it opens on the home tab. The launch
 * intent comes from the package manager, and Robolectric builds that activity. The test then waits
 * two seconds of wall-clock time and walks the decor view tree, printing each visible non-empty
 * text. It also renders the tree into a PNG under target. The assertions come after the printing
 * and drawing, so the output is written even when the launcher or the selected tab is not the
 * expected one.
 */
package com.brataren.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brataren.client.activity.NewHomePageActivity;
import com.brataren.client.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): Robolectric creates the app from its manifest (MMIAApp, then the
 * launcher activity) against the stub server; the first screen's texts are printed and the screen
 * is drawn to target/start.png. J1: it opens on the home tab.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

	@Test
	public void startsOnTheHomeTab() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MMIAApp);
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The launcher class is resolved from the intent's component name rather than named in
		// code, so the later equality check tests what the manifest declares. asSubclass throws
		// ClassCastException at once if that class is not an Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		// lets the server answer the calls the screen makes as it opens
		long until = System.currentTimeMillis() + 2000;
		// The deadline is computed once, before the lambda captures it, so the condition depends
		// only on elapsed time and not on any reply arriving.
		waitFor(() -> System.currentTimeMillis() > until);

		View root = activity.getWindow().getDecorView();
		List<String> texts = new ArrayList<>();
		collectTexts(root, texts);
		System.out.println("First screen (" + launcher.getSimpleName() + "):");
		for (String text : texts) {
			System.out.println("  " + text.replace("\n", "\n  "));
		}
		// The bitmap takes the decor view's laid-out width and height, which setup() has produced;
		// createBitmap throws if either is zero.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream png = new FileOutputStream("target/start.png")) {
			// PNG is lossless, so the quality argument of 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		}
		System.out.println("Picture: target/start.png");

		assertEquals(NewHomePageActivity.class, launcher);
		// This reads the checked button from the RadioGroup, so it checks tab selection separately
		// from which fragment is on screen.
		assertEquals(R.id.radio_button0, ((RadioGroup) activity.findViewById(R.id.rg_main)).getCheckedRadioButtonId());
		assertTrue(HomeTabsTest.shownTab(activity) instanceof HomeFragment);
	}

	/**
	 * Collects texts depth-first in child order. A view that is not shown cuts off its whole
	 * subtree, because isShown is false for its descendants as well. Any TextView subclass with
	 * text, such as a button, is collected.
	 */
	private static void collectTexts(View view, List<String> texts) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
