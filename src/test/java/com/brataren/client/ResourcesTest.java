/*
 * Checks that the generated R carries the raw layout id the code holds for the toast view, and
 * that ToastUtils inflates that layout so the message lands in its text view.
 */
package com.brataren.client;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;
import android.widget.Toast;

import com.brataren.util.ToastUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The resources that aapt builds carry the raw numbers the code holds. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	@Test
	public void toastInflatesItsLayoutByTheRawNumber() {
		Application app = RuntimeEnvironment.getApplication();
		// The generated id must equal this raw value exactly.
		assertEquals(2130968856, R.layout.view_toast_bg);
		ToastUtils.showToast(app, "已复制");
		Toast toast = ShadowToast.getLatestToast();
		// The message is read back from tost_tv in the toast's custom view.
		TextView text = (TextView) toast.getView().findViewById(R.id.tost_tv);
		assertEquals("已复制", text.getText().toString());
	}
}
