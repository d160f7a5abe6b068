/*
 * Tests for picture topics and their posts. Each test drives real activities against the server
 * that AppTest starts, and waitFor runs the main looper until the replies have changed the screen.
 * The checks then read both the views and the server's store. The publishing test links its
 * screens by hand: it builds each activity from the intent the previous one started for a result,
 * then hands the result intent back with receiveResult. FakeMedia answers the picker's album query
 * from PNG files written by image, so its images must be set and the provider registered before
 * the picker starts.
 */
package com.brataren.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.brataren.bean.Picture;
import com.brataren.client.activity.BlueprintDetailActivity;
import com.brataren.client.activity.BlueprintListActivity;
import com.brataren.client.activity.MultiImageSelectorActivity;
import com.brataren.client.activity.PublishBlueprintActivity;
import com.brataren.client.activity.TopicListActivity;
import com.brataren.client.activity.product.ProductGalleryActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** J17, J18: picture topics and their posts; publishing a post with pictures from the picker, and deleting it. */
public class BlueprintTest extends AppTest {

	@Test
	public void aTopicOpensItsPostsAndAPostItsComments() {
		TopicListActivity topics = Robolectric.buildActivity(TopicListActivity.class).setup().get();
		RecyclerView topicList = (RecyclerView) topics.findViewById(R.id.recycler_topic_list);
		// The test takes a set adapter as the sign that the topic list has arrived; reading the
		// count earlier would fail.
		waitFor(() -> topicList.getAdapter() != null);
		assertEquals(20, topicList.getAdapter().getItemCount());
		View first = row(topicList, 0);
		assertEquals("晒晒一杯茶", ((TextView) first.findViewById(R.id.topic_title)).getText().toString());
		first.findViewById(R.id.item_layout).performClick();
		// Only the started intent is checked here: the first listed topic carries topicid 22, and
		// no activity is built for it.
		assertEquals(22, shadowOf(topics).getNextStartedActivity().getIntExtra("topicid", 0));

		// topic 1 pages its 22 posts by 20; the one with three comments is looked for among all
		BlueprintListActivity posts = openTopic(1);
		RecyclerView postList = (RecyclerView) posts.findViewById(R.id.list_blueprints);
		// The count is one header, the first 20 posts and one footer.
		assertEquals(1 + 20 + 1, postList.getAdapter().getItemCount());
		// Scrolling to position 20, the last post of the first page, comes before the wait that
		// expects all 22 posts between the header and the footer.
		row(postList, 20);
		waitFor(() -> postList.getAdapter().getItemCount() == 1 + 22 + 1);
		// position binds every row in turn and searches its texts, so it finds the post on
		// whichever page it landed.
		int at = position(postList, "晒图 1：");
		// Tapping the action bar starts the detail, and next checks that it was the detail before
		// building it with that intent.
		row(postList, at).findViewById(R.id.topic_action_bar).performClick();
		BlueprintDetailActivity detail = (BlueprintDetailActivity) next(posts, BlueprintDetailActivity.class);
		RecyclerView comments = (RecyclerView) detail.findViewById(R.id.recycler_view);
		waitFor(() -> comments.getAdapter() != null);
		// The comment list holds one header row plus the three comments of post 101.
		assertEquals(1 + 3, comments.getAdapter().getItemCount());
		for (JsonObject comment : server.store().comments) {
			if (comment.get("spId").getAsInt() == 101) {
				// Each stored comment of post 101 must appear below the header, which is row 0, so
				// its position is above 0.
				assertTrue(position(comments, comment.get("content").getAsString()) > 0);
			}
		}
	}

	@Test
	public void anExpiredTopicHidesThePublishButton() {
		// Topic 22 hides the publish bar and topic 2 shows it. The layout's visibility is read
		// right after openTopic has waited for the list.
		assertEquals(View.GONE, openTopic(22).findViewById(R.id.publish_rl).getVisibility());
		assertEquals(View.VISIBLE, openTopic(2).findViewById(R.id.publish_rl).getVisibility());
	}

	@Test
	public void aPostWithTwoPickedPicturesIsUploadedListedAndDeleted() throws Exception {
		// Publishing and deleting need a logged-in user, and only the post's owner gets the delete
		// entry.
		login();
		FakeMedia.images = new File[] {image("a.png"), image("b.png")};
		// The provider is registered under the "media" authority that MediaStore's URIs use, after
		// its images are set, so the picker's query reads these two files.
		Robolectric.setupContentProvider(FakeMedia.class, "media");
		BlueprintListActivity topic = openTopic(2);

		// publish, then pick two pictures from the album
		topic.findViewById(R.id.publish_rl).performClick();
		// The publish tap shows a dialog, and its picture icon starts the picker for a result.
		ShadowDialog.getLatestDialog().findViewById(R.id.picture_iconLayout).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(topic).getNextStartedActivityForResult();
		MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, pick.intent).setup().get();
		GridView grid = (GridView) picker.findViewById(R.id.grid);
		// The grid counts one cell more than the two images, and the taps below use cells 1 and 2.
		waitFor(() -> grid.getAdapter().getCount() == 3);
		// A GridView has no child views until it is laid out, so getChildAt would return null
		// without this.
		layout(grid);
		grid.getChildAt(1).findViewById(R.id.checksquare).performClick();
		grid.getChildAt(2).findViewById(R.id.checksquare).performClick();
		picker.findViewById(R.id.done_image).performClick();
		assertEquals(2, shadowOf(picker).getResultIntent().getStringArrayListExtra("select_result").size());
		// Handing the picker's result to the topic makes the topic start the writing screen for a
		// result, which the next line reads.
		shadowOf(topic).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

		// write and send
		ShadowActivity.IntentForResult write = shadowOf(topic).getNextStartedActivityForResult();
		PublishBlueprintActivity publish = Robolectric.buildActivity(PublishBlueprintActivity.class, write.intent).setup().get();
		EditText words = (EditText) publish.findViewById(R.id.description_input);
		// Robolectric reports only the focus a test sets, so the description field is marked
		// focused before typing.
		shadowOf(publish).setCurrentFocus(words);
		words.setText("两张新图");
		publish.findViewById(R.id.right_text).performClick();
		// The writing screen finishes once the upload and post are done, and only then is the
		// store read.
		waitFor(publish::isFinishing);
		JsonObject post = post("两张新图");
		List<String> urls = new ArrayList<>();
		for (JsonElement picture : post.getAsJsonArray("productPictureList")) {
			String url = picture.getAsJsonObject().get("picUrl").getAsString();
			// Each picture URL must sit under the server root. Cutting off the root plus its slash
			// gives the key the store's files map uses; for example root + "/x.png" gives "x.png".
			assertTrue(url, url.startsWith(server.root() + "/"));
			assertNotNull(server.store().files.get(url.substring(server.root().length() + 1)));
			urls.add(url);
		}
		// There is one URL per picked picture.
		assertEquals(2, urls.size());

		// the topic lists it, and its pictures open the uploaded files
		shadowOf(topic).receiveResult(write.intent, Activity.RESULT_OK, null);
		RecyclerView postList = (RecyclerView) topic.findViewById(R.id.list_blueprints);
		// the topic's two posts and the new one, between the header and the footer
		waitFor(() -> postList.getAdapter().getItemCount() == 1 + 3 + 1);
		int at = position(postList, "两张新图");
		// The post's picture grid must be laid out before its first child exists to be clicked.
		RecyclerView pictures = (RecyclerView) row(postList, at).findViewById(R.id.product_grid);
		layout(pictures);
		pictures.getChildAt(0).findViewById(R.id.product_image).performClick();
		Intent gallery = shadowOf(topic).getNextStartedActivity();
		assertEquals(ProductGalleryActivity.class.getName(), gallery.getComponent().getClassName());
		List<String> shown = new ArrayList<>();
		for (Object picture : (List<?>) gallery.getSerializableExtra("list")) {
			shown.add(((Picture) picture).getPicUrl());
		}
		// The gallery must show the uploaded URLs in the same order as the stored post.
		assertEquals(urls, shown);

		// its owner deletes it from the detail's menu
		row(postList, at).findViewById(R.id.topic_action_bar).performClick();
		BlueprintDetailActivity detail = (BlueprintDetailActivity) next(topic, BlueprintDetailActivity.class);
		View more = detail.findViewById(R.id.more);
		// The menu button is tapped only once it becomes visible.
		waitFor(() -> more.getVisibility() == View.VISIBLE);
		more.performClick();
		// The latest dialog can still be an earlier one, so the wait also requires the one holding
		// the delete entry to be showing.
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.file_del) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.file_del).performClick();
		// The confirmation's button is found by its text, "确定".
		clickText(ShadowDialog.getLatestDialog(), "确定");
		waitFor(detail::isFinishing);
		assertEquals(22, shadowOf(detail).getResultCode());
		// The finishing detail returns result code 22, and the post is gone from the store.
		assertNull(server.store().product(post.get("spId").getAsInt()));
	}

	@Test
	public void aSecondLikeTakesTheFirstBack() {
		login();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlueprintDetailActivity.class).putExtra("id", 101);
		BlueprintDetailActivity detail = Robolectric.buildActivity(BlueprintDetailActivity.class, intent).setup().get();
		TextView count = (TextView) detail.findViewById(R.id.bottom_bar_support_count);
		// The visible menu button is the sign that the detail has loaded before the first tap.
		waitFor(() -> detail.findViewById(R.id.more).getVisibility() == View.VISIBLE);
		for (int i = 0; i < 2; i++) {
			String before = count.getText().toString();
			detail.findViewById(R.id.bottom_bar_support_icon).performClick();
			waitFor(() -> !before.equals(count.getText().toString()));
			// After each of the two taps, the shown count must have changed and must equal the
			// size of the stored post's supporters array.
			assertEquals(server.store().product(101).getAsJsonArray("supporters").size(), Integer.parseInt(count.getText().toString()));
		}
	}

	@Test
	public void aPostWithoutWordsIsNotSent() {
		login();
		ArrayList<String> picked = new ArrayList<>();
		// The path is passed along but never read here. The test is about the empty description.
		picked.add("/sdcard/a.png");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishBlueprintActivity.class)
				.putStringArrayListExtra("select_result", picked).putExtra("title", "晒晒厨房一角").putExtra("topicid", 2);
		PublishBlueprintActivity publish = Robolectric.buildActivity(PublishBlueprintActivity.class, intent).setup().get();
		shadowOf(publish).setCurrentFocus(publish.findViewById(R.id.description_input));
		int before = server.store().products.size();
		publish.findViewById(R.id.right_text).performClick();
		// The 300 ms idle gives a request, if one were sent, time to reach the server before the
		// product count is compared.
		idle(300);
		assertEquals(before, server.store().products.size());
		// The screen refuses with the publish_describe_failed text as a toast, and the store keeps
		// its product count.
		assertEquals(publish.getString(R.string.publish_describe_failed), toast());
	}

	/** A topic's post list as TopicList and Discover open it, once the server's answer is shown. */
	static BlueprintListActivity openTopic(int topicId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlueprintListActivity.class).putExtra("topicid", topicId);
		BlueprintListActivity topic = Robolectric.buildActivity(BlueprintListActivity.class, intent).setup().get();
		RecyclerView list = (RecyclerView) topic.findViewById(R.id.list_blueprints);
		// The list's adapter is set once the server's answer is shown, and that is what callers
		// rely on.
		waitFor(() -> list.getAdapter() != null);
		return topic;
	}

	JsonObject post(String describe) {
		// The store is locked while it is scanned, as code() in AppTest does.
		synchronized (server.store()) {
			for (JsonObject p : server.store().products) {
				if (describe.equals(p.get("describe").getAsString())) {
					return p;
				}
			}
		}
		// A missing post fails the test at once rather than returning null.
		throw new AssertionError("no post " + describe);
	}

	/** A small PNG file, as the camera or the album holds them. */
	static File image(String name) throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		// A 40 by 30 RGB image is written as PNG into the app's cache directory, so the file
		// exists and has a nonzero length for the size column.
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
		return file;
	}

	/** The album: MediaStore's images, as the picker's query reads them. */
	public static class FakeMedia extends ContentProvider {
		/**
		 * The field is static because Robolectric creates the provider itself, and the test sets
		 * the files beforehand.
		 */
		static File[] images;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The cursor takes the columns the caller asked for. MatrixCursor.addRow throws if the
			// six values below don't match the projection's column count, so the picker's
			// projection must name exactly six columns in this order.
			MatrixCursor cursor = new MatrixCursor(projection);
			for (int i = 0; i < images.length; i++) {
				// For image i the row is its path, its name, 1000 - i, the PNG type, its byte
				// length and the id i + 1. The first image gets 1000 and id 1, the second 999 and
				// id 2.
				cursor.addRow(new Object[] {images[i].getAbsolutePath(), images[i].getName(), 1000 - i, "image/png", images[i].length(), i + 1});
			}
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}

		/** Below target 30 the system scans a camera's file:// output first: the store answers with the file's URI. */
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}
	}
}
