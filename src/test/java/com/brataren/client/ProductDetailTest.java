/*
 * Opens the detail screen of seeded product SP_ID and checks it against the server store. The
 * checks cover the brand, title, comments and comment count, and the like count after toggling.
 * They also cover sending, replying to and deleting comments, reporting a comment or the product,
 * and saving a picture or copying the title from long-press menus. The helpers copy the user's
 * steps: open starts the detail and waits for its list adapter, and send drives the comment
 * activity the detail started and returns its result. touch sends a tap at a character of a
 * comment's text, and sheet and popupItem find the menus these gestures show. comments and
 * lastReport read the store under its lock.
 */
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
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.MotionEvent;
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
import com.brataren.client.activity.user.OtherUserActivity;
import com.brataren.util.FileUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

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
		// Row 0 is the product's header with its title. Every comment the server holds must appear
		// in some later row, so position must be above 0.
		assertTrue(texts(row(list, 0)).contains(product.get("title").getAsString()));
		for (JsonObject comment : comments(SP_ID)) {
			assertTrue(comment.get("content").getAsString(), position(list, comment.get("content").getAsString()) > 0);
		}
		assertEquals(String.valueOf(comments(SP_ID).size()), text(detail, R.id.comment_count));

		// a picture opens the gallery of the product's pictures
		row(list, 1).findViewById(R.id.image).performClick();
		// The gallery must have one page per picture the product holds.
		ViewPager gallery = (ViewPager) next(detail, ProductGalleryActivity.class).findViewById(R.id.product_gallery);
		assertEquals(product.getAsJsonArray("productPictureList").size(), gallery.getAdapter().getCount());
	}

	@Test
	public void likeAndUnlikeChangeTheCountToWhatTheServerHolds() {
		login();
		ContentDetailActivity detail = open(SP_ID);
		// There are two rounds, a like and then an unlike. After each, the shown count must equal
		// the size of the product's supporters array.
		for (int i = 0; i < 2; i++) {
			String before = text(detail, R.id.support_count);
			detail.findViewById(R.id.support).performClick();
			// The count before the click is captured, so the wait ends once the screen changes it
			// in either direction.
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
		send(detail, "做工不错，推荐");

		RecyclerView list = (RecyclerView) detail.findViewById(R.id.content);
		int[] at = {-1};
		// The sent comment's row is found by its text, and its index is kept in the array for the
		// menu tap below.
		waitFor(() -> (at[0] = position(list, "做工不错，推荐")) >= 0);
		assertEquals(String.valueOf(comments(SP_ID).size()), text(detail, R.id.comment_count));

		// the comment's own menu offers 删除
		touch(row(list, at[0]), 0);
		// On the user's own comment, the sheet's delete view carries the delete label. In the
		// report test, the same view on another user's comment carries the report label.
		TextView delete = (TextView) sheet(detail).findViewById(R.id.delete);
		assertEquals("删除", delete.getText().toString());
		delete.performClick();
		// The row must leave the list, and the held comments must no longer contain this text.
		waitFor(() -> position(list, "做工不错，推荐") < 0);
		for (JsonObject comment : comments(SP_ID)) {
			assertFalse("做工不错，推荐".equals(comment.get("content").getAsString()));
		}
	}

	/** Native graphics measure the text as drawn, so a touch at a character's place lands on its link. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aTapOnAShortCommentRepliesThroughItsMenuAndTheReplysNameOpensWhomItAnswers() {
		login();
		ContentDetailActivity detail = open(SP_ID);
		RecyclerView list = (RecyclerView) detail.findViewById(R.id.content);
		// Seeded comment 26 is the one answered. Its author's nickname forms the prefix that the
		// list shows before the reply's text.
		JsonObject answered = server.store().comment(26);
		JsonObject author = server.store().user(answered.get("userId").getAsInt());
		touch(row(list, position(list, answered.get("content").getAsString())), 0);
		sheet(detail).findViewById(R.id.reply).performClick();
		send(detail, "同问");

		// The list shows the reply as the answered author's name after the @ marker, followed by
		// the text. The server holds only the bare text with a parentId.
		String reply = "回复@" + author.get("nickName").getAsString() + ":同问";
		int[] at = {-1};
		waitFor(() -> (at[0] = position(list, reply)) >= 0);
		// The reply is taken to be the product's last held comment, so this relies on new comments
		// being appended.
		JsonObject held = comments(SP_ID).get(comments(SP_ID).size() - 1);
		assertEquals("同问", held.get("content").getAsString());
		assertEquals(26, held.get("parentId").getAsInt());

		// the "@name" of the reply opens the page of whom it answers
		touch(row(list, at[0]), reply.indexOf('@'));
		assertEquals(author.get("userId").getAsInt(), next(detail, OtherUserActivity.class).getIntent().getIntExtra("id", 0));
	}

	@Test
	public void anEmptyCommentIsNotSent() {
		login();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentSendActivity.class).putExtra("type", 0).putExtra("spId", SP_ID);
		CommentSendActivity sender = Robolectric.buildActivity(CommentSendActivity.class, intent).setup().get();
		int before = comments(SP_ID).size();
		EditText input = (EditText) sender.findViewById(R.id.comment_input_edit);
		// nothing typed, then only spaces
		for (String blank : new String[] {"", "   "}) {
			input.setText(blank);
			input.onEditorAction(EditorInfo.IME_ACTION_SEND);
			idle(300);
			assertEquals(sender.getString(R.string.empty_input_guide_tip), toast());
		}
		assertFalse(sender.isFinishing());
		// The activity stays open and the server's count is unchanged, so neither attempt was
		// sent.
		assertEquals(before, comments(SP_ID).size());
	}

	@Test
	public void aReportedCommentIsHeldWithItsReasonAndType0() {
		login();
		ContentDetailActivity detail = open(SP_ID);
		RecyclerView list = (RecyclerView) detail.findViewById(R.id.content);
		JsonObject other = null;
		// The last comment written by someone other than the logged-in user is kept, so its sheet
		// offers report instead of delete. The seed must hold such a comment, or other stays null.
		for (JsonObject comment : comments(SP_ID)) {
			if (comment.get("userId").getAsInt() != UserPrefs.getUserId(detail)) {
				other = comment;
			}
		}
		touch(row(list, position(list, other.get("content").getAsString())), 0);
		TextView report = (TextView) sheet(detail).findViewById(R.id.delete);
		assertEquals("举报", report.getText().toString());
		report.performClick();

		Activity reporter = next(detail, ReportCommentActivity.class);
		reporter.findViewById(R.id.toggle_one).performClick();
		reporter.findViewById(R.id.report_btn).performClick();
		waitFor(reporter::isFinishing);
		JsonObject held = lastReport();
		// A comment report is held with reportType 0, the comment's id and the first reason's
		// string.
		assertEquals(0, held.get("reportType").getAsInt());
		assertEquals(other.get("commentId").getAsInt(), held.get("commentId").getAsInt());
		assertEquals(reporter.getString(R.string.report_reason_one), held.get("reason").getAsString());
	}

	@Test
	public void aReportedProductIsHeldWithTheTypeItsCallerPasses() {
		login();
		ContentDetailActivity detail = open(SP_ID);
		RecyclerView list = (RecyclerView) detail.findViewById(R.id.content);
		// The row whose text contains the report label holds the product's tag_layout, and
		// clicking it opens the product report screen.
		row(list, position(list, "举报")).findViewById(R.id.tag_layout).performClick();

		Activity reporter = next(detail, ReportActivity.class);
		// No reason is chosen yet at this point, and the send button must start disabled.
		assertFalse(reporter.findViewById(R.id.report_button).isEnabled());
		reporter.findViewById(R.id.option2_toggle).performClick();
		reporter.findViewById(R.id.report_button).performClick();
		waitFor(reporter::isFinishing);
		JsonObject held = lastReport();
		assertEquals(2, held.get("reportType").getAsInt());
		// A product report stores the product's id in the same commentId field, with reportType 2.
		assertEquals(SP_ID, held.get("commentId").getAsInt());
		assertEquals(reporter.getString(R.string.report_reason_porn), held.get("reason").getAsString());
	}

	@Test
	public void aLongPressedImageIsSavedAndATitleCopied() throws Exception {
		ContentDetailActivity detail = open(SP_ID);
		RecyclerView list = (RecyclerView) detail.findViewById(R.id.content);
		File dir = FileUtils.getPicturesDir();
		// dir.list() is null when the folder does not exist yet, which counts as zero files.
		int saved = dir.list() == null ? 0 : dir.list().length;

		row(list, 1).findViewById(R.id.image).performLongClick();
		popupItem("保存").performClick();
		waitFor(() -> dir.list() != null && dir.list().length > saved);
		String url = server.store().product(SP_ID).getAsJsonArray("productPictureList").get(0).getAsJsonObject().get("picUrl").getAsString();
		// Store files are keyed by the URL without its leading slash. For example, /a.png is held
		// under a.png.
		byte[] bytes = server.store().files.get(url.substring(1));
		File file = null;
		// The file with the latest modification time is taken as the one just saved.
		for (File f : dir.listFiles()) {
			file = file == null || f.lastModified() > file.lastModified() ? f : file;
		}
		File written = file;
		// The file can exist before all its bytes are written, so the test waits for the full
		// length before comparing the contents.
		waitFor(() -> written.length() == bytes.length);
		assertArrayEquals(bytes, Files.readAllBytes(written.toPath()));

		String title = server.store().product(SP_ID).get("title").getAsString();
		row(list, 0).findViewById(R.id.content_title).performLongClick();
		popupItem("复制").performClick();
		// idle(100) lets the copy run before the clipboard is read.
		idle(100);
		ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(title, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	// ---- helpers

	/** Sends this text from the comment page the detail just opened and hands its result back. */
	static void send(ContentDetailActivity detail, String text) {
		// The detail must have just started the comment activity. Its intent builds the sender, so
		// the sender gets the same extras.
		Intent send = shadowOf(detail).getNextStartedActivity();
		assertEquals(CommentSendActivity.class.getName(), send.getComponent().getClassName());
		CommentSendActivity sender = Robolectric.buildActivity(CommentSendActivity.class, send).setup().get();
		EditText input = (EditText) sender.findViewById(R.id.comment_input_edit);
		input.setText(text);
		// sent with the action the field offers the keyboard (a multi-line field offers Enter instead)
		EditorInfo offered = new EditorInfo();
		// onCreateInputConnection fills in the field's imeOptions. The flag check fails if the
		// field would offer Enter instead of an action.
		input.onCreateInputConnection(offered);
		assertEquals(0, offered.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION);
		// The masked action is what the keyboard's action key would send.
		input.onEditorAction(offered.imeOptions & EditorInfo.IME_MASK_ACTION);
		waitFor(sender::isFinishing);
		// The sender's result is handed to the detail against the intent the detail started, as
		// the platform would deliver it.
		shadowOf(detail).receiveResult(send, Activity.RESULT_OK, shadowOf(sender).getResultIntent());
	}

	/** A finger's tap on the comment's shown text of this row, at the character at offset. */
	static void touch(View row, int offset) {
		TextView text = (TextView) row.findViewById(R.id.expand_text_view).findViewById(R.id.expandable_text);
		assertTrue(text.isShown() && text.getWidth() > 0 && text.getHeight() > 0);
		Layout layout = text.getLayout();
		// Coordinates are relative to the row: the text's window position minus the row's, plus
		// padding, plus the character's horizontal place plus 1 to land inside it. For example,
		// text at window x 40 in a row at x 16, with padding 8 and a character at 30, gives
		// 40-16+8+30+1 = 63. y is the middle of the character's line.
		int line = layout.getLineForOffset(offset);
		int[] in = new int[2], of = new int[2];
		text.getLocationInWindow(in);
		row.getLocationInWindow(of);
		float x = in[0] - of[0] + text.getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset) + 1;
		float y = in[1] - of[1] + text.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
		// The up event comes 50 ms after the down, well under the long-press timeout, so the pair
		// counts as a tap.
		row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens a product's detail as the lists do and waits until the server's answer is shown. */
	static ContentDetailActivity open(int spId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentDetailActivity.class).putExtra("id", spId);
		ContentDetailActivity detail = Robolectric.buildActivity(ContentDetailActivity.class, intent).setup().get();
		RecyclerView list = (RecyclerView) detail.findViewById(R.id.content);
		// An attached adapter is taken as the sign that the server's answer is shown.
		waitFor(() -> list.getAdapter() != null);
		return detail;
	}

	/** The sheet the detail's bottom sheet shows (its last child). */
	static View sheet(ContentDetailActivity detail) {
		ViewGroup sheets = (ViewGroup) detail.findViewById(R.id.bottom_sheets);
		// More than one child means a sheet has been added after the container's first child, and
		// the last child is the newest one.
		assertTrue(sheets.getChildCount() > 1);
		return sheets.getChildAt(sheets.getChildCount() - 1);
	}

	/** The item with this text of the long-press menu just shown. */
	static View popupItem(String text) {
		// Robolectric keeps the latest popup shown. Its content is laid out so that find can reach
		// the items by text.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		layout(popup.getContentView());
		View item = find(popup.getContentView(), text);
		assertNotNull(text, item);
		// find may return a view inside the item, so the loop climbs to the nearest ancestor that
		// has a click listener.
		while (!item.hasOnClickListeners()) {
			item = (View) item.getParent();
		}
		return item;
	}

	/** The comments the server holds on a product. */
	List<JsonObject> comments(int spId) {
		List<JsonObject> l = new ArrayList<>();
		// The lock is held while the store's comments are iterated, and the product's matches are
		// collected into a new list.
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
			// The newest report is the last element of the reports array.
			return server.store().reports.get(server.store().reports.size() - 1).getAsJsonObject();
		}
	}
}
