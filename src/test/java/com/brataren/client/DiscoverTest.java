/*
 * Drives the home activity to its third tab and checks the feed against the test server's store.
 * The header row must show the recommended topic's title and the first recommended question's
 * title. The list must hold 41 rows, and its first entry's text must match the server's first
 * product. Clicks on the header's cover image and its more-questions control must start the
 * expected activities. The list is looked up inside the wait, because the test cannot count on it
 * existing right after the click.
 */
package com.brataren.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brataren.client.activity.BlueprintListActivity;
import com.brataren.client.activity.NewHomePageActivity;
import com.brataren.client.activity.QuestListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J16: the Discover tab shows the community feed and opens topics and questions from it. */
public class DiscoverTest extends AppTest {

	@Test
	public void theFeedShowsTheServersEntries() {
		NewHomePageActivity home = Robolectric.buildActivity(NewHomePageActivity.class).setup().get();
		home.findViewById(R.id.radio_button3).performClick();
		RecyclerView[] list = {null};
		// The one-element array lets the lambda keep the view it found. The adapter check matters
		// because row() and getItemCount below read the feed's data through it.
		waitFor(() -> (list[0] = (RecyclerView) home.findViewById(R.id.list)) != null && list[0].getAdapter() != null);
		RecyclerView feed = list[0];

		// the header: the recommended topic and the two recommended questions
		View header = row(feed, 0);
		// The store keeps the recommended topic only as an id under recommendPic, and topic()
		// turns it into the topic object whose title the header must show.
		JsonObject recommended = server.store().topic(server.store().discovery.get("recommendPic").getAsInt());
		assertEquals(recommended.get("title").getAsString(), ((TextView) header.findViewById(R.id.text_time_topic)).getText().toString());
		JsonObject question = server.store().topic(server.store().discovery.getAsJsonArray("questions").get(0).getAsInt());
		assertEquals(question.get("title").getAsString(), ((TextView) header.findViewById(R.id.text_cut_quesition)).getText().toString());

		// then the first page (40) of posts and answers, in the server's order
		assertEquals(41, feed.getAdapter().getItemCount());
		// Row 0 is the header, so the first entry of the server's products(3, 4) list is expected
		// at row 1.
		assertEquals(server.store().products(3, 4).get(0).get("describe").getAsString(),
				((TextView) row(feed, 1).findViewById(R.id.show_content)).getText().toString());

		// Each click's started intent is read before the next click, so getNextStartedActivity
		// returns the one that click started.
		header.findViewById(R.id.image_cover).performClick();
		Intent banner = shadowOf(home).getNextStartedActivity();
		assertEquals(BlueprintListActivity.class.getName(), banner.getComponent().getClassName());
		// The banner's topic id travels as the topicid extra, and it must equal the store's banner
		// value.
		assertEquals(server.store().discovery.get("banner").getAsInt(), banner.getIntExtra("topicid", 0));
		header.findViewById(R.id.more_quesition).performClick();
		assertEquals(QuestListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
