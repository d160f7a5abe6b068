package com.brataren.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brataren.client.activity.CommentSendActivity;
import com.brataren.client.activity.ContentDetailActivity;
import com.brataren.client.activity.ReportCommentActivity;
import com.brataren.client.activity.product.ProductGalleryActivity;
import com.brataren.client.activity.product.ReportActivity;
import com.brataren.client.activity.user.LoginActivity;
import com.brataren.net.ApiService;
import com.brataren.net.CacheManager;
import com.brataren.net.RequestManager;
import com.brataren.util.FileUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** J9-J13, J15: a product's detail, its like, comments, reports, and saving an image or copying text from it. */
public class ProductDetailTest extends AppTest {

	/** A product of the seed with a brand, pictures, tags, websites and three comments. */
	private static final int SP_ID = 2;

	@Before
	public void mountStorage() throws Exception {
		freshApp();
	}

	/**
	 * AppConfig reads the SD card's path once, and Robolectric starts with none mounted; ApiService,
	 * RequestManager and CacheManager keep the first context they get, and each test has a new app.
	 */
	static void freshApp() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		for (Class<?> type : new Class<?>[] {ApiService.class, RequestManager.class, CacheManager.class}) {
			Field instance = type.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
	}

	@Test
	public void detailShowsTheProductAndItsComments() {
		ContentDetailActivity detail = open(SP_ID);
		JsonObject product = server.store().product(SP_ID);
		assertEquals(server.store().brand(product.get("brandId").getAsInt()).get("name").getAsString(), text(detail, R.id.brand_name));
		RecyclerView list = (RecyclerView) detail.findViewById(R.id.content);
		assertTrue(texts(row(list, 0)).contains(product.get("title").getAsString()));
		for (JsonObject comment : comments(SP_ID)) {
			assertTrue(comment.get("content").getAsString(), position(list, comment.get("content").getAsString()) > 0);
		}
		assertEquals(String.valueOf(comments(SP_ID).size()), text(detail, R.id.comment_count));

		// a picture opens the gallery of the product's pictures
		row(list, 1).findViewById(R.id.image).performClick();
		ViewPager gallery = (ViewPager) next(detail, ProductGalleryActivity.class).findViewById(R.id.product_gallery);
		assertEquals(product.getAsJsonArray("productPictureList").size(), gallery.getAdapter().getCount());
	}

	@Test
	public void likeAndUnlikeChangeTheCountToWhatTheServerHolds() {
		login();
		ContentDetailActivity detail = open(SP_ID);
		for (int i = 0; i < 2; i++) {
			String before = text(detail, R.id.support_count);
			detail.findViewById(R.id.support).performClick();
			waitFor(() -> !before.equals(text(detail, R.id.support_count)));
			assertEquals(server.store().product(SP_ID).getAsJsonArray("supporters").size(), Integer.parseInt(text(detail, R.id.support_count)));
		}
		// a detail opened again shows the same count
		assertEquals(text(detail, R.id.support_count), text(open(SP_ID), R.id.support_count));
	}

	@Test
	public void aCommentSentAppearsInTheListAndDeletingRemovesIt() {
		login();
		ContentDetailActivity detail = open(SP_ID);
		detail.findViewById(R.id.comment).performClick();
		ShadowActivity.IntentForResult send = shadowOf(detail).getNextStartedActivityForResult();
		assertEquals(CommentSendActivity.class.getName(), send.intent.getComponent().getClassName());
		CommentSendActivity sender = Robolectric.buildActivity(CommentSendActivity.class, send.intent).setup().get();
		EditText input = (EditText) sender.findViewById(R.id.comment_input_edit);
		input.setText("做工不错，推荐");
		input.onEditorAction(EditorInfo.IME_ACTION_SEND);
		waitFor(sender::isFinishing);
		shadowOf(detail).receiveResult(send.intent, Activity.RESULT_OK, shadowOf(sender).getResultIntent());

		RecyclerView list = (RecyclerView) detail.findViewById(R.id.content);
		int[] at = {-1};
		waitFor(() -> (at[0] = position(list, "做工不错，推荐")) >= 0);
		assertEquals(String.valueOf(comments(SP_ID).size()), text(detail, R.id.comment_count));

		// the comment's own menu offers 删除
		row(list, at[0]).findViewById(R.id.expand_collapse).performClick();
		TextView delete = (TextView) sheet(detail).findViewById(R.id.delete);
		assertEquals("删除", delete.getText().toString());
		delete.performClick();
		waitFor(() -> position(list, "做工不错，推荐") < 0);
		for (JsonObject comment : comments(SP_ID)) {
			assertFalse("做工不错，推荐".equals(comment.get("content").getAsString()));
		}
	}

	@Test
	public void anEmptyCommentIsNotSent() {
		login();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentSendActivity.class).putExtra("type", 0).putExtra("spId", SP_ID);
		CommentSendActivity sender = Robolectric.buildActivity(CommentSendActivity.class, intent).setup().get();
		int before = comments(SP_ID).size();
		((EditText) sender.findViewById(R.id.comment_input_edit)).onEditorAction(EditorInfo.IME_ACTION_SEND);
		idle(300);
		assertEquals(sender.getString(R.string.empty_input_guide_tip), toast());
		assertFalse(sender.isFinishing());
		assertEquals(before, comments(SP_ID).size());
	}

	@Test
	public void aReportedCommentIsHeldWithItsReasonAndType0() {
		login();
		ContentDetailActivity detail = open(SP_ID);
		RecyclerView list = (RecyclerView) detail.findViewById(R.id.content);
		JsonObject other = null;
		for (JsonObject comment : comments(SP_ID)) {
			if (comment.get("userId").getAsInt() != UserPrefs.getUserId(detail)) {
				other = comment;
			}
		}
		row(list, position(list, other.get("content").getAsString())).findViewById(R.id.expand_collapse).performClick();
		TextView report = (TextView) sheet(detail).findViewById(R.id.delete);
		assertEquals("举报", report.getText().toString());
		report.performClick();

		Activity reporter = next(detail, ReportCommentActivity.class);
		reporter.findViewById(R.id.toggle_one).performClick();
		reporter.findViewById(R.id.report_btn).performClick();
		waitFor(reporter::isFinishing);
		JsonObject held = lastReport();
		assertEquals(0, held.get("reportType").getAsInt());
		assertEquals(other.get("commentId").getAsInt(), held.get("commentId").getAsInt());
		assertEquals(reporter.getString(R.string.report_reason_one), held.get("reason").getAsString());
	}

	@Test
	public void aReportedProductIsHeldWithTheTypeItsCallerPasses() {
		login();
		ContentDetailActivity detail = open(SP_ID);
		RecyclerView list = (RecyclerView) detail.findViewById(R.id.content);
		row(list, position(list, "举报")).findViewById(R.id.tag_layout).performClick();

		Activity reporter = next(detail, ReportActivity.class);
		assertFalse(reporter.findViewById(R.id.report_button).isEnabled());
		reporter.findViewById(R.id.option2_toggle).performClick();
		reporter.findViewById(R.id.report_button).performClick();
		waitFor(reporter::isFinishing);
		JsonObject held = lastReport();
		assertEquals(2, held.get("reportType").getAsInt());
		assertEquals(SP_ID, held.get("commentId").getAsInt());
		assertEquals(reporter.getString(R.string.report_reason_porn), held.get("reason").getAsString());
	}

	@Test
	public void aLongPressedImageIsSavedAndATitleCopied() throws Exception {
		ContentDetailActivity detail = open(SP_ID);
		RecyclerView list = (RecyclerView) detail.findViewById(R.id.content);
		File dir = FileUtils.getPicturesDir();
		int saved = dir.list() == null ? 0 : dir.list().length;

		row(list, 1).findViewById(R.id.image).performLongClick();
		popupItem("保存").performClick();
		waitFor(() -> dir.list() != null && dir.list().length > saved);
		String url = server.store().product(SP_ID).getAsJsonArray("productPictureList").get(0).getAsJsonObject().get("picUrl").getAsString();
		byte[] bytes = server.store().files.get(url.substring(1));
		File file = null;
		for (File f : dir.listFiles()) {
			file = file == null || f.lastModified() > file.lastModified() ? f : file;
		}
		File written = file;
		waitFor(() -> written.length() == bytes.length);
		assertArrayEquals(bytes, Files.readAllBytes(written.toPath()));

		String title = server.store().product(SP_ID).get("title").getAsString();
		row(list, 0).findViewById(R.id.content_title).performLongClick();
		popupItem("复制").performClick();
		idle(100);
		ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(title, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	// ---- helpers

	/** Logs in through the app's login screen as the seed's user 1. */
	static void login() {
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.edit_login_account)).setText("13800000001");
		((EditText) login.findViewById(R.id.edit_login_pwd)).setText("123456");
		login.findViewById(R.id.button_login).performClick();
		waitFor(() -> UserPrefs.isLoggedIn(login));
	}

	/** Opens a product's detail as the lists do and waits until the server's answer is shown. */
	static ContentDetailActivity open(int spId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentDetailActivity.class).putExtra("id", spId);
		ContentDetailActivity detail = Robolectric.buildActivity(ContentDetailActivity.class, intent).setup().get();
		RecyclerView list = (RecyclerView) detail.findViewById(R.id.content);
		waitFor(() -> list.getAdapter() != null);
		return detail;
	}

	/** The row at this position, scrolled into view and bound. */
	static View row(RecyclerView list, int position) {
		shadowOf(Looper.getMainLooper()).idle();
		list.stopScroll();
		list.scrollToPosition(position);
		layout(list);
		RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
		assertNotNull("row " + position, holder);
		return holder.itemView;
	}

	/** The position of the first row with a text that holds this text (a reply shows "回复@name:text"), or -1. */
	static int position(RecyclerView list, String text) {
		for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
			for (String shown : texts(row(list, i))) {
				if (shown.contains(text)) {
					return i;
				}
			}
		}
		return -1;
	}

	/** Lays the view out again at its size (a whole screen for a popup's content not laid out yet). */
	static void layout(View view) {
		int width = view.getWidth() > 0 ? view.getWidth() : 1080, height = view.getHeight() > 0 ? view.getHeight() : 1920;
		view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		view.layout(view.getLeft(), view.getTop(), view.getLeft() + width, view.getTop() + height);
	}

	/** The text of the last toast (the app's toasts have their own view). */
	static String toast() {
		return texts(ShadowToast.getLatestToast().getView()).get(0);
	}

	/** The sheet the detail's bottom sheet shows (its last child). */
	static View sheet(ContentDetailActivity detail) {
		ViewGroup sheets = (ViewGroup) detail.findViewById(R.id.bottom_sheets);
		assertTrue(sheets.getChildCount() > 1);
		return sheets.getChildAt(sheets.getChildCount() - 1);
	}

	/** The item with this text of the long-press menu just shown. */
	static View popupItem(String text) {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		layout(popup.getContentView());
		List<View> found = new ArrayList<>();
		find(popup.getContentView(), text, found);
		assertFalse(text, found.isEmpty());
		View item = found.get(0);
		while (!item.hasOnClickListeners()) {
			item = (View) item.getParent();
		}
		return item;
	}

	static void find(View view, String text, List<View> found) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			found.add(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				find(((ViewGroup) view).getChildAt(i), text, found);
			}
		}
	}

	static List<String> texts(View view) {
		List<String> texts = new ArrayList<>();
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Starts the activity the screen just started, with its intent. */
	static Activity next(Activity from, Class<? extends Activity> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static void idle(long millis) {
		long until = System.currentTimeMillis() + millis;
		waitFor(() -> System.currentTimeMillis() > until);
	}

	/** The comments the server holds on a product. */
	List<JsonObject> comments(int spId) {
		List<JsonObject> l = new ArrayList<>();
		synchronized (server.store()) {
			server.store().comments.forEach(c -> {
				if (c.getAsJsonObject().get("spId").getAsInt() == spId) {
					l.add(c.getAsJsonObject());
				}
			});
		}
		return l;
	}

	JsonObject lastReport() {
		synchronized (server.store()) {
			return server.store().reports.get(server.store().reports.size() - 1).getAsJsonObject();
		}
	}
}
