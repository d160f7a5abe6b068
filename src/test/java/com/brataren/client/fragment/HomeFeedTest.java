/*
 * Checks the home tab's recommendation feed, its banners and card links, the offline cache, the
 * subject list and the in-app web page against the stub server's store. Each home test builds the
 * launcher activity, finds HomeFragment with openHome, and waits on a child fragment's data and
 * loadState before reading views. Expected titles come from feedOf, which filters the store, and
 * titles, which slices that result. titlesOf turns what the app holds into plain strings for
 * comparison. The cache test stops the server only after a first screen has loaded, so there is
 * data to cache.
 */
package com.brataren.client.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.brataren.bean.Recommendation;
import com.brataren.client.AppTest;
import com.brataren.client.R;
import com.brataren.client.activity.ContentDetailActivity;
import com.brataren.client.activity.NewHomePageActivity;
import com.brataren.client.activity.OctoberBrandListActivity;
import com.brataren.client.activity.SubjectDetailActivity;
import com.brataren.client.activity.WebActivity;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import stub.server.Store;

/** J3 home recommendations, J4 curated subjects, and the in-app web page they open. */
public class HomeFeedTest extends AppTest {

	/** The home tab as the app opens it: the launcher's default tab. */
	private HomeFragment openHome(FragmentActivity host) {
		// The looper is not idled before this search, so the home tab must already be added when
		// setup() returns.
		for (Fragment f : host.getSupportFragmentManager().getFragments()) {
			if (f instanceof HomeFragment) {
				return (HomeFragment) f;
			}
		}
		throw new AssertionError("no home tab");
	}

	@Test
	public void feedShowsTheServersRecommendationsAndLoadsAPageOnScroll() {
		FragmentActivity host = Robolectric.buildActivity(NewHomePageActivity.class).setup().get();
		RecommendHomeFragment feed = openHome(host).recommendFragment;
		// Both conditions must hold: a non-null list shows that data arrived, and loadingSuccess
		// shows that the load finished.
		waitFor(() -> feed.recommendations != null && feed.loadState == LoadState.loadingSuccess);

		// the 12 fixed recommendations, then the newest 8 of the feed, under the server's banners
		List<String> titles = new ArrayList<>();
		for (Recommendation r : feed.recommendations) {
			titles.add(r.getTitle());
		}
		// 20 is 12 fixed entries plus 8 feed entries, so the feed part occupies indices 12 to 19.
		assertEquals(20, titles.size());
		assertEquals(titles(feedOf(server.store()), 0, 8), titles.subList(12, 20));
		assertEquals(3, feed.banners.size());
		RecyclerView list = (RecyclerView) feed.getView().findViewById(R.id.homeList);
		layout(list);
		// Position 0 is the banner row, so the first recommendation is the left card of row 1.
		TextView firstTitle = (TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_home_title_left);
		assertEquals(titles.get(0), firstTitle.getText().toString());

		// scrolling to the end asks for the next page, from where the first one stopped
		list.scrollToPosition(list.getAdapter().getItemCount() - 1);
		layout(list);
		// The wait needs more than 20 entries and a state other than loading, so the assertions
		// never run while a load is still in progress.
		waitFor(() -> feed.recommendations.size() > 20 && feed.loadState != LoadState.loading);
		assertEquals(40, feed.recommendations.size());
		// The second page continues at feed index 8 and brings 20 entries, so indices 20 to 39
		// match feed items 8 to 27. The fixed entries are not repeated.
		assertEquals(titles(feedOf(server.store()), 8, 28), titlesOf(feed.recommendations).subList(20, 40));
	}

	@Test
	public void withTwoBannersTheNextPageShows() {
		synchronized (server.store()) {
			// The third banner is removed under the store's lock and before the activity is built,
			// so the first load returns two.
			server.store().home.getAsJsonArray("banners").remove(2);
		}
		FragmentActivity host = Robolectric.buildActivity(NewHomePageActivity.class).setup().get();
		RecommendHomeFragment feed = openHome(host).recommendFragment;
		waitFor(() -> feed.recommendations != null && feed.loadState == LoadState.loadingSuccess);
		assertEquals(2, feed.banners.size());
		RecyclerView list = (RecyclerView) feed.getView().findViewById(R.id.homeList);
		layout(list);
		ViewPager banner = (ViewPager) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.home_scrollTop_viewPager);
		// the pages on both sides of the second banner hold the first one
		int next = banner.getCurrentItem() + 1;
		// The pager moves one page forward without smooth scrolling and must stay there rather
		// than snap back.
		banner.setCurrentItem(next, false);
		assertEquals(next, banner.getCurrentItem());
	}

	@Test
	public void aCardOpensTheScreenItsTypeNames() {
		FragmentActivity host = Robolectric.buildActivity(NewHomePageActivity.class).setup().get();
		RecommendHomeFragment feed = openHome(host).recommendFragment;
		waitFor(() -> feed.recommendations != null && feed.loadState == LoadState.loadingSuccess);
		RecyclerView list = (RecyclerView) feed.getView().findViewById(R.id.homeList);
		layout(list);

		// row 1 holds the seed's first two fixed cards (a product, a brand), row 2 starts with a subject
		View row1 = list.findViewHolderForAdapterPosition(1).itemView;
		row1.findViewById(R.id.item_home_img_left).performClick();
		// getNextStartedActivity removes the intent it returns, so each click is followed by its
		// own read.
		Intent product = shadowOf(host).getNextStartedActivity();
		assertEquals(ContentDetailActivity.class.getName(), product.getComponent().getClassName());
		// The extra's name depends on the card type: a product passes its sourceId as id, a brand
		// as brandId, and a subject as subjectId.
		assertEquals(feed.recommendations.get(0).getSourceId(), product.getIntExtra("id", 0));

		row1.findViewById(R.id.item_home_img_right).performClick();
		Intent brand = shadowOf(host).getNextStartedActivity();
		assertEquals(OctoberBrandListActivity.class.getName(), brand.getComponent().getClassName());
		assertEquals(feed.recommendations.get(1).getSourceId(), brand.getIntExtra("brandId", 0));

		list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_home_img_left).performClick();
		Intent subject = shadowOf(host).getNextStartedActivity();
		assertEquals(SubjectDetailActivity.class.getName(), subject.getComponent().getClassName());
		assertEquals(feed.recommendations.get(2).getSourceId(), subject.getIntExtra("subjectId", 0));

		// the last fixed card is a subject with a web address: the address wins over the type
		list.scrollToPosition(7);
		layout(list);
		// Position 7 holds recommendation 11, which has its own single-image layout with
		// item_home_img. The started WebActivity must carry that recommendation's url.
		list.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.item_home_img).performClick();
		Intent web = shadowOf(host).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals(feed.recommendations.get(11).getUrl(), web.getStringExtra("url"));
	}

	@Test
	public void withTheServerGoneTheFeedShowsWhatItCached() {
		RecommendHomeFragment feed = openHome(Robolectric.buildActivity(NewHomePageActivity.class).setup().get()).recommendFragment;
		waitFor(() -> feed.recommendations != null && feed.loadState == LoadState.loadingSuccess);
		List<String> shown = titlesOf(feed.recommendations);

		// The first screen's successful load is what fills the cache. The second screen then ends
		// in networkError and must show the same titles in the same order.
		server.stop();
		RecommendHomeFragment offline = openHome(Robolectric.buildActivity(NewHomePageActivity.class).setup().get()).recommendFragment;
		waitFor(() -> offline.loadState == LoadState.networkError);
		assertEquals(shown, titlesOf(offline.recommendations));
	}

	@Test
	public void subjectListShowsSubjectsAndASubjectOpensItsProducts() {
		FragmentActivity host = Robolectric.buildActivity(NewHomePageActivity.class).setup().get();
		SubjectListFragment subjects = openHome(host).topicFragment;
		waitFor(() -> subjects.subjects != null && subjects.subjects.size() > 0);
		// The list holds 10 subjects, and the first one is matched to the store's first subject by
		// name.
		assertEquals(10, subjects.subjects.size());
		assertEquals(str(server.store().subjects.get(0), "name"), subjects.subjects.get(0).getName());

		RecyclerView list = (RecyclerView) subjects.getView().findViewById(R.id.subjectList);
		layout(list);
		list.findViewHolderForAdapterPosition(0).itemView.performClick();
		Intent open = shadowOf(host).getNextStartedActivity();
		assertEquals(SubjectDetailActivity.class.getName(), open.getComponent().getClassName());

		SubjectDetailActivity detail = Robolectric.buildActivity(SubjectDetailActivity.class, open).setup().get();
		RecyclerView products = (RecyclerView) detail.findViewById(R.id.recommend_recyclerView);
		waitFor(() -> products.getAdapter().getItemCount() > 0);
		JsonObject subject = server.store().subjects.get(0);
		// The detail shows one row per id in the subject's spIds, and its first row is the first
		// id's product.
		assertEquals(subject.getAsJsonArray("spIds").size(), products.getAdapter().getItemCount());
		assertEquals(str(subject, "describe"), ((TextView) detail.findViewById(R.id.subject_describe)).getText().toString());
		layout(products);
		int firstId = subject.getAsJsonArray("spIds").get(0).getAsInt();
		assertEquals(str(server.store().product(firstId), "title"),
				((TextView) products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_title)).getText().toString());
		// Tapping that row opens ContentDetailActivity with the same product id the row shows.
		products.findViewHolderForAdapterPosition(0).itemView.performClick();
		Intent product = shadowOf(detail).getNextStartedActivity();
		assertEquals(ContentDetailActivity.class.getName(), product.getComponent().getClassName());
		assertEquals(firstId, product.getIntExtra("id", 0));
	}

	@Test
	public void webPageLoadsItsAddressAndItsShareButtonOpensTheSheet() {
		String url = server.root() + "/page/subject-12.html";
		Intent intent = new Intent().putExtra("url", url).putExtra("title", "年度好物");
		WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
		// The WebView loads the given address with ?show=0 appended, and the header shows the
		// title extra.
		assertEquals(url + "?show=0", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
		assertEquals("年度好物", ((TextView) web.findViewById(R.id.title_title)).getText().toString());
		// a volume key leaves the page open
		web.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertFalse(web.isFinishing());

		web.findViewById(R.id.share_container).performClick();
		// Tapping the share container opens the bottom sheet at once, without idling the looper.
		assertTrue(((BottomSheetLayout) web.findViewById(R.id.bottom_sheet)).isSheetShowing());
	}

	/** The server's home feed (products and videos the public sees, newest first). */
	private static List<JsonObject> feedOf(Store store) {
		List<JsonObject> feed = new ArrayList<>();
		// The store's order from products(0, 1) is kept. With too few approved items, the subList
		// call in titles throws.
		for (JsonObject p : store.products(0, 1)) {
			if (p.get("status").getAsInt() == 0) {
				feed.add(p);
			}
		}
		return feed;
	}

	private static List<String> titles(List<JsonObject> items, int from, int to) {
		List<String> titles = new ArrayList<>();
		// subList excludes its end index, so titles(feed, 8, 28) returns 20 titles. It throws
		// IndexOutOfBoundsException if the feed has fewer than 28 items.
		for (JsonObject item : items.subList(from, to)) {
			titles.add(str(item, "title"));
		}
		return titles;
	}

	private static List<String> titlesOf(List<Recommendation> items) {
		// Only titles are compared, so the assertions do not depend on how Recommendation defines
		// equals.
		List<String> titles = new ArrayList<>();
		for (Recommendation r : items) {
			titles.add(r.getTitle());
		}
		return titles;
	}
}
