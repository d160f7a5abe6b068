/*
 * Drives three widgets under Robolectric, each through the same calls an app screen makes. The
 * comment row's ExpandableTextView is measured at a fixed width so it can decide whether to
 * collapse. It then switches its line limit and tells its listener each time the toggle is
 * clicked. ClipImageLayout is measured and laid out before clip, which cuts a square from the
 * frame. ImagePicker starts MultiImageSelectorActivity for a result, with its settings carried in
 * the intent. The test then builds that activity from the recorded intent and reads the picked
 * paths back from its result intent.
 */
package com.brataren.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.GridView;
import android.widget.TextView;

import com.brataren.client.R;
import com.brataren.client.activity.MultiImageSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Issue 7: the expandable text, the clip layout and the image picker. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

	@Test
	public void aLongTextCollapsesToEightLinesAndTheToggleExpandsIt() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		View row = LayoutInflater.from(activity).inflate(R.layout.list_item_comment, null);
		ExpandableTextView view = (ExpandableTextView) row.findViewById(R.id.content_text);
		TextView text = (TextView) view.findViewById(R.id.expandable_text);
		View toggle = view.findViewById(R.id.expand_collapse);
		List<Boolean> told = new ArrayList<>();
		// Records each expanded flag in order, so the test can check both that the toggle changed
		// and which way it went.
		view.setOnExpandStateChangeListener((textView, expanded) -> told.add(expanded));

		view.setText("一\n二\n三");
		// The toggle's visibility is checked only after measuring, since that is when the view
		// counts lines; three lines are under the eight-line limit, so the toggle stays hidden.
		measure(view);
		assertEquals(View.GONE, toggle.getVisibility());

		// Twenty lines exceed eight, so measuring collapses the text to 8 lines and shows the
		// toggle.
		view.setText(String.join("\n", Collections.nCopies(20, "一行")));
		measure(view);
		assertEquals(8, text.getMaxLines());
		assertEquals(View.VISIBLE, toggle.getVisibility());

		// The first click lifts the limit to Integer.MAX_VALUE and the second restores 8, so the
		// listener receives true and then false.
		toggle.performClick();
		assertEquals(Integer.MAX_VALUE, text.getMaxLines());
		toggle.performClick();
		assertEquals(8, text.getMaxLines());
		assertEquals(Arrays.asList(true, false), told);
	}

	/**
	 * Fixed width of 480px with unspecified height, so the text may take as many lines as it needs
	 * before the view limits them.
	 */
	private static void measure(View view) {
		view.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void theClipIsTheSquareInsideATwentyDpFrame() {
		ClipImageLayout clip = new ClipImageLayout(Robolectric.buildActivity(Activity.class).setup().get());
		clip.setImageView(Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888));
		// Clipping depends on the laid-out size, so the layout is measured and laid out at 480 by
		// 800 before clip is called.
		clip.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
		clip.layout(0, 0, 480, 800);

		// 20dp = 40px at xhdpi on each side of a 480px layout
		Bitmap cut = clip.clip();
		// 480 − 40 − 40 = 400 pixels wide, and since the clip is a square the height is 400 as
		// well.
		assertEquals(400, cut.getWidth());
		assertEquals(400, cut.getHeight());
	}

	@Test
	public void thePickerOpensTheSelectorWithItsSettingsAndGetsThePathsBack() {
		Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
		ImagePicker picker = ImagePicker.create(caller);
		picker.hideCamera();
		picker.setMaxCount(20);
		picker.setSelectedPaths(new ArrayList<>(Arrays.asList("/sdcard/DCIM/a.jpg")));
		picker.start(caller, 5);

		// Robolectric records the intent rather than launching anything, so the selector is built
		// from that recorded intent.
		ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
		assertEquals(5, started.requestCode);
		MultiImageSelectorActivity selector = Robolectric.buildActivity(MultiImageSelectorActivity.class, started.intent).setup().get();
		// no camera cell, several pictures allowed (the confirm button counts them), one already chosen of 20
		assertEquals(0, ((GridView) selector.findViewById(R.id.grid)).getAdapter().getCount());
		TextView confirm = (TextView) selector.findViewById(R.id.done_image);
		// The expected label is built from the same string resource, formatted with the confirm
		// text, 1 chosen and a maximum of 20.
		assertEquals(selector.getString(R.string.select_image_finish, selector.getString(R.string.mmia_confirm), 1, 20), confirm.getText().toString());

		// the callers read the picked paths from "select_result"
		confirm.performClick();
		// Clicking confirm sets the result, which must return the one preselected path unchanged.
		assertEquals(Arrays.asList("/sdcard/DCIM/a.jpg"), shadowOf(selector).getResultIntent().getStringArrayListExtra("select_result"));
	}
}
