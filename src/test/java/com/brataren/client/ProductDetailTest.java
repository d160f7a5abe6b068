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
import com.brataren.util.FileUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** J9-J13, J15: a product's detail, its like, comments, reports, and saving an image or copying text from it. */
public class ProductDetailTest extends AppTest {

	/** A product of the seed with a brand, pictures, tags, websites and three comments. */
	private static final int SP_ID = 2;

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
		// sent with the action the field offers the keyboard (a multi-line field offers Enter instead)
		EditorInfo offered = new EditorInfo();
		input.onCreateInputConnection(offered);
		assertEquals(0, offered.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION);
		input.onEditorAction(offered.imeOptions & EditorInfo.IME_MASK_ACTION);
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

	/** Opens a product's detail as the lists do and waits until the server's answer is shown. */
	static ContentDetailActivity open(int spId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentDetailActivity.class).putExtra("id", spId);
		ContentDetailActivity detail = Robolectric.buildActivity(ContentDetailActivity.class, intent).setup().get();
		RecyclerView list = (RecyclerView) detail.findViewById(R.id.content);
		waitFor(() -> list.getAdapter() != null);
		return detail;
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
		View item = find(popup.getContentView(), text);
		assertNotNull(text, item);
		while (!item.hasOnClickListeners()) {
			item = (View) item.getParent();
		}
		return item;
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
