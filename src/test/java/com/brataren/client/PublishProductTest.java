/*
 * Walks the product-publishing flow through its activities and checks what the server store holds
 * afterwards. It also covers refusing an untitled product, cropping an album cover, editing and
 * deleting one of user 1's products, and removing a tag with backspace. Activities are built by
 * hand: next() picks up the started screen, and giveBack hands a finished screen's result code and
 * intent to its parent in place of the platform's delivery. Before each test, a camera activity is
 * registered for the capture intent and the media provider is set up with no images. Taps go
 * through click, which waits out the double-tap guard.
 */
package com.brataren.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brataren.bean.TagItem;
import com.brataren.client.activity.CreateDescribetionActivity;
import com.brataren.client.activity.CreateLabelActivity;
import com.brataren.client.activity.CreateOfficialWebsiteActivity;
import com.brataren.client.activity.MultiImageSelectorActivity;
import com.brataren.client.activity.PerPublishHomePageActivity;
import com.brataren.client.activity.PerReleaseClassificationsActivity;
import com.brataren.client.activity.PerReleaseSecondClassificationsActivity;
import com.brataren.client.activity.PerReleaseThirdClassificationsActivity;
import com.brataren.client.activity.PhotoCutOutActivity;
import com.brataren.client.activity.ProductPictureActivity;
import com.brataren.client.activity.PublishSuccessActivity;
import com.brataren.client.activity.user.UserPublishActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/** J22: publish a product through the screens; J23: my published products, edited and deleted. */
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class PublishProductTest extends AppTest {

	@Before
	public void camera() {
		// a camera app that answers ACTION_IMAGE_CAPTURE
		ResolveInfo camera = new ResolveInfo();
		camera.activityInfo = new ActivityInfo();
		camera.activityInfo.packageName = "com.example.camera";
		camera.activityInfo.name = "com.example.camera.Capture";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
		// The media provider is reset to no images for each test. The album-cover test puts in its
		// single photo itself.
		BlueprintTest.FakeMedia.images = new File[0];
		Robolectric.setupContentProvider(BlueprintTest.FakeMedia.class, "media");
	}

	@Test
	public void aProductPublishedThroughTheScreensIsHeldByTheServerAndListed() throws Exception {
		login();
		UserPublishActivity mine = Robolectric.buildActivity(UserPublishActivity.class).setup().get();
		RecyclerView list = (RecyclerView) mine.findViewById(R.id.main_list);
		// Waiting for a first row means the list has loaded before the add button is tapped.
		waitFor(() -> list.getAdapter().getItemCount() > 0);
		click(mine.findViewById(R.id.right_image));

		// an upload category down to a leaf: 数码 > 手机 > 智能手机
		Activity first = next(mine, PerReleaseClassificationsActivity.class);
		GridView grid = (GridView) first.findViewById(R.id.category_gridview);
		waitFor(() -> grid.getAdapter().getCount() > 0);
		// GridView children exist only after layout, so layout runs before getChildAt(0).
		layout(grid);
		click(grid.getChildAt(0));
		Activity second = next(first, PerReleaseSecondClassificationsActivity.class);
		ListView seconds = (ListView) second.findViewById(R.id.first_level_listview);
		waitFor(() -> seconds.getAdapter().getCount() > 0);
		layout(seconds);
		// The first entry is taken at each level, which leads to the leaf whose categoryId of 111
		// is asserted below.
		seconds.getChildAt(0).performClick();
		Activity third = next(second, PerReleaseThirdClassificationsActivity.class);
		ListView thirds = (ListView) third.findViewById(R.id.first_level_listview);
		layout(thirds);
		thirds.getChildAt(0).performClick();
		Activity page = next(third, PerPublishHomePageActivity.class);

		pickCover(page);
		((EditText) page.findViewById(R.id.et_publish_new_title)).setText("橡木餐桌");
		click(page.findViewById(R.id.rl_publish_new_describe));
		Activity describe = next(page, CreateDescribetionActivity.class);
		((EditText) describe.findViewById(R.id.txt_create_descripetion)).setText("整块橡木，可坐六人");
		describe.findViewById(R.id.right_text).performClick();
		// The right_text click is what finishes the describe screen, and giveBack requires that
		// before it hands the result back.
		giveBack(page, describe);

		// two pictures from the picker, each uploaded, each given a description
		click(page.findViewById(R.id.rl_publish_new_picture));
		// The album choice starts the multi-image picker. The picker is not run: its result is
		// delivered directly with the two written photos under select_result.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_setup_choose).performClick();
		Intent picker = shadowOf(page).getNextStartedActivity();
		assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
		ArrayList<String> picked = new ArrayList<>(Arrays.asList(photo("table1", Color.RED), photo("table2", Color.BLUE)));
		shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
		Activity pictures = next(page, ProductPictureActivity.class);
		// true makes describePictures wait for each upload to finish before typing that picture's
		// description.
		describePictures(pictures, 2, true);
		giveBack(page, pictures);

		click(page.findViewById(R.id.rl_publish_new_label));
		Activity label = next(page, CreateLabelActivity.class);
		((EditText) label.findViewById(R.id.txt_create_label_input)).setText("北欧");
		label.findViewById(R.id.right_text).performClick();
		giveBack(page, label);

		click(page.findViewById(R.id.rl_publish_new_website));
		Activity website = next(page, CreateOfficialWebsiteActivity.class);
		((EditText) website.findViewById(R.id.name_edit)).setText("官网");
		((EditText) website.findViewById(R.id.url_edit)).setText("www.oak.example");
		website.findViewById(R.id.right_text).performClick();
		giveBack(page, website);

		click(page.findViewById(R.id.btn_publish_new_publish));
		waitFor(page::isFinishing);

		synchronized (server.store()) {
			// newest(1) returns user 1's first product in the store's list, which must be the one
			// just published.
			JsonObject product = newest(1);
			assertEquals("橡木餐桌", product.get("title").getAsString());
			assertEquals("整块橡木，可坐六人", product.get("describe").getAsString());
			assertEquals("北欧", product.get("label").getAsString());
			assertEquals(111, product.get("categoryId").getAsInt());
			// served checks that the cover URL names a file the test server holds, so the cover
			// was uploaded.
			assertTrue(served(product.get("focusImg").getAsString()));
			JsonArray pics = product.getAsJsonArray("productPictureList");
			assertEquals(2, pics.size());
			for (int i = 0; i < 2; i++) {
				assertEquals("图" + (i + 1), pics.get(i).getAsJsonObject().get("describe").getAsString());
				assertTrue(served(pics.get(i).getAsJsonObject().get("picUrl").getAsString()));
			}
			JsonObject site = product.getAsJsonArray("websites").get(0).getAsJsonObject();
			assertEquals("官网", site.get("webSiteName").getAsString());
			assertEquals("www.oak.example", site.get("webSiteUrl").getAsString());
		}

		// closing the success page sends the refresh my list waits for
		ActivityController<PublishSuccessActivity> success = Robolectric.buildActivity(PublishSuccessActivity.class,
				shadowOf(page).getNextStartedActivity()).setup();
		assertEquals("发布成功", text(success.get(), R.id.result_title));
		click(success.get().findViewById(R.id.done_button));
		// The lifecycle is run down to destroy, so whatever the page does on closing has happened
		// before the list is checked.
		success.pause().stop().destroy();
		// The new product must appear in the list's first row.
		waitFor(() -> list.getAdapter().getItemCount() > 0 && texts(row(list, 0)).contains("橡木餐桌"));
	}

	@Test
	public void aProductWithoutATitleIsRefused() throws Exception {
		login();
		Activity page = stationeryPage();
		pickCover(page);
		// The product count is taken before publishing. After idle(300) it must be unchanged.
		int before = server.store().products.size();
		click(page.findViewById(R.id.btn_publish_new_publish));
		// The refusal shows both an alert dialog with the title-length message and the title's
		// error marker.
		assertEquals("标题为2-50个字!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(View.VISIBLE, page.findViewById(R.id.view_publish_new_title_error).getVisibility());
		idle(300);
		assertEquals(before, server.store().products.size());
		assertFalse(page.isFinishing());
	}

	@Test
	public void aCoverFromTheAlbumIsOnePictureCropped() throws Exception {
		login();
		Activity page = stationeryPage();
		// With one photo in the media, the grid shows it after a camera cell, so its count is 2
		// and the photo sits at position 1.
		BlueprintTest.FakeMedia.images = new File[] {new File(photo("lamp_front", Color.YELLOW))};
		click(page.findViewById(R.id.rl_publish_new_no_cover));
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_setup_choose).performClick();
		Activity picker = next(page, MultiImageSelectorActivity.class);
		GridView grid = (GridView) picker.findViewById(R.id.grid);
		waitFor(() -> grid.getAdapter().getCount() == 2);
		layout(grid);
		// The item click below does not go through click(), so idle(510) clears the double-tap
		// guard here.
		idle(510);
		// a tap on the photo (after the camera cell) crops it
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Activity cut = next(picker, PhotoCutOutActivity.class);
		layout(cut.findViewById(R.id.id_clipImageLayout));
		cut.findViewById(R.id.finish).performClick();
		// Results are handed back innermost first: the crop goes to the picker, then the picker
		// goes to the page.
		giveBack(picker, cut);
		giveBack(page, picker);
		// A chosen cover shows the cover layout and hides the placeholder.
		assertEquals(View.VISIBLE, page.findViewById(R.id.ll_publish_new_cover).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.rl_publish_new_cover_placeholder).getVisibility());
	}

	@Test
	public void anEditChangesTheProductTheServerReturns() {
		login();
		UserPublishActivity mine = Robolectric.buildActivity(UserPublishActivity.class).setup().get();
		RecyclerView list = (RecyclerView) mine.findViewById(R.id.main_list);
		waitFor(() -> list.getAdapter().getItemCount() > 0);
		JsonObject product = newest(1);
		// In this dialog confirm_btn leads to the publish page for editing, whereas the delete
		// test takes cancel_btn.
		row(list, 0).findViewById(R.id.publish_item_action1).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
		Activity page = next(mine, PerPublishHomePageActivity.class);
		EditText title = (EditText) page.findViewById(R.id.et_publish_new_title);
		// The title field matching the held product marks that the page has loaded the product
		// from the server.
		waitFor(() -> product.get("title").getAsString().equals(title.getText().toString()));

		// its pictures have no descriptions yet, and the code wants one on each
		click(page.findViewById(R.id.rl_publish_new_picture));
		Activity pictures = next(page, ProductPictureActivity.class);
		// false skips the upload wait, because these pictures are already on the server.
		describePictures(pictures, product.getAsJsonArray("productPictureList").size(), false);
		giveBack(page, pictures);
		title.setText("Quartz 复古旗舰手机");
		click(page.findViewById(R.id.btn_publish_new_publish));
		waitFor(page::isFinishing);
		synchronized (server.store()) {
			// The edit keeps the product's spId, so the same held product must show the new title
			// and the first picture's description.
			JsonObject edited = server.store().product(product.get("spId").getAsInt());
			assertEquals("Quartz 复古旗舰手机", edited.get("title").getAsString());
			assertEquals("图1", edited.getAsJsonArray("productPictureList").get(0).getAsJsonObject().get("describe").getAsString());
		}
	}

	@Test
	public void aDeletedProductLeavesTheList() {
		login();
		JsonObject product = newest(1);
		synchronized (server.store()) {
			// two likes and no comment, so each count shows under its own icon
			product.add("supporters", new JsonArray());
			product.getAsJsonArray("supporters").add(2);
			product.getAsJsonArray("supporters").add(3);
			server.store().comments.removeIf(c -> c.get("spId").getAsInt() == product.get("spId").getAsInt());
		}
		UserPublishActivity mine = Robolectric.buildActivity(UserPublishActivity.class).setup().get();
		RecyclerView list = (RecyclerView) mine.findViewById(R.id.main_list);
		waitFor(() -> list.getAdapter().getItemCount() > 0);
		String title = product.get("title").getAsString();
		int count = list.getAdapter().getItemCount();
		assertTrue(texts(row(list, 0)).contains(title));
		assertEquals("2", ((TextView) row(list, 0).findViewById(R.id.publish_item_support_count)).getText().toString());
		assertEquals("0", ((TextView) row(list, 0).findViewById(R.id.publish_item_comment_count)).getText().toString());
		row(list, 0).findViewById(R.id.publish_item_action1).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
		// asked first, then deleted
		find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
		// The list must shrink by exactly one row, and the store must no longer hold the product.
		waitFor(() -> list.getAdapter().getItemCount() == count - 1);
		assertFalse(texts(row(list, 0)).contains(title));
		assertNull(server.store().product(product.get("spId").getAsInt()));
	}

	@Test
	public void twoBackspacesOnTheEmptyLabelInputRemoveTheLastTag() {
		login();
		Activity page = stationeryPage();
		click(page.findViewById(R.id.rl_publish_new_label));
		Activity label = next(page, CreateLabelActivity.class);
		EditText input = (EditText) label.findViewById(R.id.txt_create_label_input);
		// a separator ends each tag; the last one holds an x
		input.setText("北欧,");
		input.setText("box,");
		// Two DEL key events are sent to the input. Afterwards the result must hold only the first
		// tag.
		for (int i = 0; i < 2; i++) {
			input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
		}
		label.findViewById(R.id.right_text).performClick();
		// The tags come back as the tagList parcelable list in the screen's result intent.
		ArrayList<TagItem> tags = shadowOf(label).getResultIntent().getParcelableArrayListExtra("tagList");
		assertEquals(1, tags.size());
		assertEquals("北欧", tags.get(0).tagText);
	}

	/** The publish page of a product in 文具, as the category screens open it. */
	static Activity stationeryPage() {
		// The classname and categoryPParentId extras give the page a category without going
		// through the category screens.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PerPublishHomePageActivity.class)
				.putExtra("classname", "文具").putExtra("categoryPParentId", 30);
		return Robolectric.buildActivity(PerPublishHomePageActivity.class, intent).setup().get();
	}

	/** A cover as the user takes one: the camera writes a photo, PhotoCutOut crops it. */
	static void pickCover(Activity page) throws IOException {
		click(page.findViewById(R.id.rl_publish_new_no_cover));
		// The confirm choice is the camera: the page must start ACTION_IMAGE_CAPTURE with an
		// EXTRA_OUTPUT uri.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm_choose).performClick();
		Intent camera = shadowOf(page).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// A green image is written to the path the page asked for. RESULT_OK then comes back with
		// no data, as a camera writing to EXTRA_OUTPUT returns.
		write(new File(output.getPath()), Color.GREEN);
		shadowOf(page).receiveResult(camera, Activity.RESULT_OK, null);
		Activity cut = next(page, PhotoCutOutActivity.class);
		// The clip layout is laid out so it has a size when finish crops.
		layout(cut.findViewById(R.id.id_clipImageLayout));
		cut.findViewById(R.id.finish).performClick();
		giveBack(page, cut);
	}

	/** Waits for the pictures' uploads (when new), writes 图1, 图2... under them and goes back. */
	static void describePictures(Activity pictures, int count, boolean uploads) {
		RecyclerView list = (RecyclerView) pictures.findViewById(R.id.uploadlist);
		layout(list);
		for (int i = 0; i < count; i++) {
			int at = i;
			if (uploads) {
				// An upload is treated as done once that row's progress view is gone.
				waitFor(() -> row(list, at).findViewById(R.id.item_progress_product_picture).getVisibility() == View.GONE);
			}
			((EditText) row(list, i).findViewById(R.id.item_edit_product_picture_picture_description)).setText("图" + (i + 1));
		}
		// idle(300) lets the description edits settle before reload is pressed. Reload is what
		// ends the screen, as giveBack then requires.
		idle(300);
		pictures.findViewById(R.id.reload).performClick();
	}

	/** Hands what a finished screen returns to the screen that started it. */
	static void giveBack(Activity parent, Activity child) {
		assertTrue(child.isFinishing());
		// The child's starting intent is passed as the request, and Robolectric matches it with
		// what the parent started to find the request.
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	/** Waits out the app's 500 ms guard against double taps, then taps. */
	static void click(View view) {
		idle(510);
		// performClick returns false when no click listener ran, so a dead view fails the test.
		assertTrue(view.performClick());
	}

	static String photo(String name, int color) throws IOException {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
		write(file, color);
		return file.getPath();
	}

	static void write(File file, int color) throws IOException {
		// A 320x240 ARGB bitmap filled with one colour is written as PNG. The quality of 100 has
		// no effect on PNG output.
		Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** The newest product or video of a user the server holds. */
	JsonObject newest(int userId) {
		synchronized (server.store()) {
			// Returns the first product in products(0, 1) whose authorId matches, or null when
			// none does. Callers rely on that list's order to make the first match the newest.
			for (JsonObject p : server.store().products(0, 1)) {
				if (p.get("authorId").getAsInt() == userId) {
					return p;
				}
			}
		}
		return null;
	}

	/** Whether the URL is a file this server holds (an upload). */
	boolean served(String url) {
		// For a root R, the URL R/up/a.png counts as served when files holds the key up/a.png. The
		// +1 skips the slash after the root.
		return url.startsWith(server.root() + "/") && server.store().files.containsKey(url.substring(server.root().length() + 1));
	}
}
