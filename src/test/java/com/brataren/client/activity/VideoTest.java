/*
 * Covers the video tab, the video detail screen and the web video player, comparing what the views
 * show with server.store(). The first test follows one video through the whole tab. It loads the
 * first page of 20 and the second page, opens the video's detail screen and comes back, expecting
 * the play count to rise by one and the card to show it. The other tests log in for likes, build
 * the detail screen for product 4 directly, and give WebVideoActivity an mp4 address and a page
 * address. text reads a bound row, so callers lay out the list before calling it.
 */
package com.brataren.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import com.brataren.bean.Comment;
import com.brataren.client.AppTest;
import com.brataren.client.HomeItem;
import com.brataren.client.R;
import com.brataren.client.fragment.VideoListFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** J5: the video tab, a video's detail screen and the web video player. */
public class VideoTest extends AppTest {

	@Test
	public void tabListsVideosAndAVideoPlaysWithItsCommentsThenItsPlayCountIsUpdated() {
		NewHomePageActivity home = Robolectric.buildActivity(NewHomePageActivity.class).setup().get();
		// Clicking the second radio button switches to the video tab, and videoTab looks the
		// fragment up only after that.
		home.findViewById(R.id.radio_button1).performClick();
		RecyclerView list = (RecyclerView) videoTab(home).getView().findViewById(R.id.list_video);
		waitFor(() -> list.getAdapter().getItemCount() > 0);
		// The expected list holds style 1 products with status 0, in the store's order, which the
		// tab is expected to follow.
		List<JsonObject> videos = new ArrayList<>();
		for (JsonObject p : server.store().products(1)) {
			if (p.get("status").getAsInt() == 0) {
				videos.add(p);
			}
		}
		// The first page holds 20 rows, so the store needs more than 20 approved videos for the
		// scroll below to fetch more.
		assertEquals(20, list.getAdapter().getItemCount());
		layout(list);
		assertEquals(str(videos.get(0), "title"), text(list, 0, R.id.tv_video_des));

		// the oldest video, which has comments, comes with the second page
		list.scrollToPosition(19);
		layout(list);
		// Scrolling to position 19, the last row of the first page, triggers the next load. The
		// wait ends once the list holds as many rows as there are approved videos.
		waitFor(() -> list.getAdapter().getItemCount() == videos.size());
		int last = videos.size() - 1;
		JsonObject video = videos.get(last);
		int spId = video.get("spId").getAsInt();
		list.scrollToPosition(last);
		layout(list);
		// The play count is read before the detail screen opens, so the later check can expect
		// exactly one more.
		int pvShown = video.get("pv").getAsInt();
		assertEquals(pvShown + "次播放", text(list, last, R.id.play_count));
		list.findViewHolderForAdapterPosition(last).itemView.performClick();
		// The card starts the detail screen for a result, with request code 1002 and the product
		// id as id. The test then builds that screen itself from the captured intent.
		ShadowActivity.IntentForResult open = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(1002, open.requestCode);
		assertEquals(spId, open.intent.getIntExtra("id", 0));

		String url = server.root() + str(video.getAsJsonArray("productPictureList").get(0).getAsJsonObject(), "videoUrl");
		// Registering media info for this exact URL gives ShadowMediaPlayer a 60-second clip with
		// no preparation delay; without it the shadow player has no data for that source.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
		VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, open.intent).setup().get();
		waitFor(() -> detail.dataList != null);
		RecyclerView rows = (RecyclerView) detail.findViewById(R.id.comment_list);
		layout(rows);
		assertEquals(str(video, "title"), text(rows, 0, R.id.tv_video_title));
		// The detail's count is compared with the store's current value rather than with pvShown.
		assertEquals(String.valueOf(server.store().product(spId).get("pv").getAsInt()), text(rows, 0, R.id.play_count));
		List<String> comments = new ArrayList<>();
		for (HomeItem item : detail.dataList) {
			if (item.getType() == 4) {
				comments.add(item.getComment().getComment().getContent());
			}
		}
		List<String> expected = new ArrayList<>();
		for (JsonObject c : server.store().comments) {
			if (c.get("spId").getAsInt() == spId) {
				// Inserting at index 0 reverses the store's order. The count and containsAll
				// checks below ignore order, so the reversal matters only where an index is read.
				expected.add(0, str(c, "content"));
			}
		}
		assertEquals(expected.size(), comments.size());
		assertTrue(comments.containsAll(expected));
		// Comment rows are taken to be the last rows of dataList. For example, 10 rows with 3
		// comments put the first comment at position 7.
		int firstComment = detail.dataList.size() - comments.size();
		rows.scrollToPosition(firstComment);
		layout(rows);
		View comment = rows.findViewHolderForAdapterPosition(firstComment).itemView.findViewById(R.id.content);
		// a reply reads "回复@<its parent's author>:" then its text
		assertTrue(((TextView) comment.findViewById(R.id.expandable_text)).getText().toString().endsWith(comments.get(0)));
		// Playback is checked after the comments, once the shadow player reports playing, and the
		// URL it plays must be the one registered above.
		waitFor(() -> detail.videoView.isVideoPlaying());
		assertEquals(url, detail.videoUrl);

		// back on the list, the card shows the play count the server now holds
		detail.onBackPressed();
		assertTrue(detail.isFinishing());
		// Robolectric does not deliver the detail's result to the home screen by itself, so the
		// same intent is handed back with RESULT_OK.
		shadowOf(home).receiveResult(open.intent, Activity.RESULT_OK, null);
		int pv = server.store().product(spId).get("pv").getAsInt();
		assertEquals(pvShown + 1, pv);
		// The list is laid out again in each poll, so the text is read from the card as rebound
		// after the result, not from the earlier view.
		waitFor(() -> {
			layout(list);
			return (pv + "次播放").equals(text(list, last, R.id.play_count));
		});
	}

	@Test
	public void likeThenUnlikeShowTheCountTheServerHolds() {
		login();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("id", 4);
		VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
		waitFor(() -> detail.dataList != null);
		TextView count = (TextView) detail.findViewById(R.id.tv_support_count);
		// Two rounds: a like and then an unlike. Each waits for the shown count to change, then
		// matches it to the size of the store's supporters array.
		for (int i = 0; i < 2; i++) {
			String before = count.getText().toString();
			detail.findViewById(R.id.tv_support_layout).performClick();
			waitFor(() -> !before.equals(count.getText().toString()));
			assertEquals(server.store().product(4).getAsJsonArray("supporters").size(), Integer.parseInt(count.getText().toString()));
		}

		// a tap on a comment's text supports it, and a second tap takes the support back
		int at = detail.dataList.size() - 1;
		Comment comment = detail.dataList.get(at).getComment();
		RecyclerView rows = (RecyclerView) detail.findViewById(R.id.comment_list);
		// support is the expected state after each tap, 1 and then 0, and also the expected size
		// of the comment's supporters array on the server.
		for (int support : new int[] {1, 0}) {
			rows.scrollToPosition(at);
			layout(rows);
			rows.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.content).findViewById(R.id.expandable_text).performClick();
			waitFor(() -> comment.getComment().getIsSupport() == support);
			assertEquals(support, server.store().comment(comment.getComment().getCommentId()).getAsJsonArray("supporters").size());
		}
	}

	@Test
	public void theGuideShowsOnTheFirstVisitOnly() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("id", 4);
		VideoDetailActivity first = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
		// Both screens are built in the same test, so whatever records the first visit is still in
		// place when the second is built.
		assertEquals(View.VISIBLE, first.guideOverlay.getVisibility());
		VideoDetailActivity second = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
		assertEquals(View.GONE, second.guideOverlay.getVisibility());
	}

	@Test
	public void webVideoPlaysAnMp4InTheVideoViewAndAnythingElseInTheWebView() {
		String mp4 = server.root() + "/video/p4.mp4";
		Activity player = Robolectric.buildActivity(WebVideoActivity.class, new Intent().putExtra("url", mp4)).setup().get();
		// For an mp4 address the VideoView is shown and the WebView is gone; the shadow records
		// the URI the VideoView was given.
		assertEquals(View.VISIBLE, player.findViewById(R.id.videoview).getVisibility());
		assertEquals(View.GONE, player.findViewById(R.id.webview).getVisibility());
		assertEquals(mp4, shadowOf((VideoView) player.findViewById(R.id.videoview)).getVideoURIString());

		String page = server.root() + "/page/brand.html";
		Activity web = Robolectric.buildActivity(WebVideoActivity.class, new Intent().putExtra("url", page)).setup().get();
		assertEquals(View.GONE, web.findViewById(R.id.videoview).getVisibility());
		// For a page address the VideoView is gone, and the WebView's shadow records the last URL
		// loaded.
		assertEquals(page, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	private static VideoListFragment videoTab(NewHomePageActivity home) {
		// Idling the main looper first lets pending work from the tab click run before the
		// fragment list is read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		for (Fragment f : home.getSupportFragmentManager().getFragments()) {
			if (f instanceof VideoListFragment) {
				return (VideoListFragment) f;
			}
		}
		// A missing tab fails the test with an AssertionError instead of returning null.
		throw new AssertionError("no video tab");
	}

	private static String text(RecyclerView list, int position, int id) {
		// The row at position must be bound; otherwise findViewHolderForAdapterPosition returns
		// null and this line throws NullPointerException.
		return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
	}
}
