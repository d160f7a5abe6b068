/*
 * Exercises another user's profile page and the logged-in user's own lists against the stub
 * server. Each screen's contents are compared with what mine() filters out of server.store(). The
 * first two tests open a profile through openUser. The third logs in and sends a comment through
 * the send screen, then opens the comment, picture-post and answer lists in turn. Reads of the
 * store are made while holding its lock, so they do not interleave with the server's handling of
 * the app's requests.
 */
package com.brataren.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.brataren.client.activity.CommentSendActivity;
import com.brataren.client.activity.user.MyAnswerActivity;
import com.brataren.client.activity.user.MyBlueprintActivity;
import com.brataren.client.activity.user.MyCommentActivity;
import com.brataren.client.activity.user.OtherUserActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** J21: another user's page; J32: my comments, picture posts and answers. */
public class UserPagesTest extends AppTest {

	@Test
	public void anotherUsersPageShowsWhatTheyPublished() {
		OtherUserActivity page = openUser(2);
		RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_view);
		// More than one row is required because row 0 is the header spacer; a count of 1 means no
		// items have arrived yet.
		waitFor(() -> list.getAdapter().getItemCount() > 1);
		assertEquals("阿木", text(page, R.id.nick_name_view));
		List<JsonObject> published = mine(2, 0, 1);
		// The publish count shown is the total of user 2's approved items of styles 0 and 1, not
		// just the rows on the first page.
		assertEquals(String.valueOf(published.size()), text(page, R.id.publish_count));
		// row 0 is the space under the header; then the newest first
		assertTrue(texts(row(list, 1)).contains(published.get(0).get("title").getAsString()));

		// the picture tab lists their picture posts
		page.findViewById(R.id.next_result_layout).performClick();
		List<JsonObject> posts = mine(2, 3);
		// The wait is for an exact count, the posts plus the header row. Rows carried over from
		// the first tab would therefore keep it from passing.
		waitFor(() -> list.getAdapter().getItemCount() == posts.size() + 1);
		assertTrue(texts(row(list, 1)).contains(posts.get(0).get("describe").getAsString()));
	}

	@Test
	public void aLikeOnTheirPostReachesTheServer() {
		login();
		OtherUserActivity page = openUser(2);
		page.findViewById(R.id.next_result_layout).performClick();
		RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_view);
		waitFor(() -> list.getAdapter().getItemCount() > 1);
		JsonObject post = mine(2, 3).get(0);
		int likes = post.getAsJsonArray("supporters").size();
		row(list, 1).findViewById(R.id.like_layout).performClick();
		// The row counts as updated once its texts contain the old supporter count plus one, for
		// example 4 supporters shown as 5.
		waitFor(() -> texts(row(list, 1)).contains(String.valueOf(likes + 1)));
		synchronized (server.store()) {
			// The logged-in user's id, read through UserPrefs, must appear in the post's
			// supporters once the server has handled the like.
			assertTrue(post.getAsJsonArray("supporters").toString().contains(String.valueOf(UserPrefs.getUserId(page))));
		}
	}

	@Test
	public void myCommentsPostsAndAnswersListMine() {
		login();
		Intent write = new Intent(RuntimeEnvironment.getApplication(), CommentSendActivity.class).putExtra("spId", 3);
		CommentSendActivity send = Robolectric.buildActivity(CommentSendActivity.class, write).setup().get();
		EditText input = (EditText) send.findViewById(R.id.comment_input_edit);
		input.setText("我也想要一台");
		input.onEditorAction(EditorInfo.IME_ACTION_SEND);
		// The comment list is opened only after the send screen is finishing, so the list loads
		// after the comment was sent.
		waitFor(send::isFinishing);

		MyCommentActivity comments = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
		RecyclerView commentList = (RecyclerView) comments.findViewById(R.id.recyclerview);
		waitFor(() -> commentList.getAdapter().getItemCount() > 0);
		assertTrue(texts(row(commentList, 0)).contains("我也想要一台"));

		MyBlueprintActivity posts = Robolectric.buildActivity(MyBlueprintActivity.class).setup().get();
		RecyclerView postList = (RecyclerView) posts.findViewById(R.id.recyclerview);
		waitFor(() -> postList.getAdapter().getItemCount() > 0);
		// Only the first page is expected, capped at 10. With 14 matching posts the list should
		// hold 10; with 6 it should hold 6.
		assertEquals(Math.min(10, mine(1, 3).size()), postList.getAdapter().getItemCount());
		assertTrue(texts(row(postList, 0)).contains(mine(1, 3).get(0).get("describe").getAsString()));
		// a pull to refresh empties the list; a flick before the reply must not bind a row that is gone
		View refresh = posts.findViewById(R.id.refresh_layout);
		// Each pair is an action and a y coordinate: a press at 10, drags to 300 and 400, and a
		// release at 400. MotionEvent.obtain takes x as 10 and both times as 0.
		for (int[] touch : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
			refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, touch[0], 10, touch[1], 0));
		}
		// The scroll comes straight after the pull, before the refresh reply. The test passes only
		// if nothing throws and the list fills again.
		postList.scrollBy(0, 3000);
		waitFor(() -> postList.getAdapter().getItemCount() > 0);

		MyAnswerActivity answers = Robolectric.buildActivity(MyAnswerActivity.class).setup().get();
		RecyclerView answerList = (RecyclerView) answers.findViewById(R.id.recyclerview);
		waitFor(() -> answerList.getAdapter().getItemCount() > 0);
		// Answers are style 4 items, and the same cap of 10 rows applies.
		assertEquals(Math.min(10, mine(1, 4).size()), answerList.getAdapter().getItemCount());
	}

	/** Opens a user's page as a comment's or post's author link does. */
	static OtherUserActivity openUser(int userId) {
		// Passes the user id as id and a style extra of 1, then runs create, start and resume
		// through setup().
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherUserActivity.class).putExtra("id", userId).putExtra("style", 1);
		return Robolectric.buildActivity(OtherUserActivity.class, intent).setup().get();
	}

	/** A user's items of these styles that the server holds, approved, newest first. */
	List<JsonObject> mine(int userId, int... styles) {
		List<JsonObject> l = new ArrayList<>();
		// The filter runs under the store's lock, so the returned list is built from one
		// consistent view of the store. It is empty when the user has no matching item.
		synchronized (server.store()) {
			for (JsonObject p : server.store().products(styles)) {
				if (p.get("authorId").getAsInt() == userId && p.get("status").getAsInt() == 0) {
					l.add(p);
				}
			}
		}
		return l;
	}
}
