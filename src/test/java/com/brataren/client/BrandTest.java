/*
 * Tests for the brand screens. Each test opens an activity against the test server and compares
 * its visible rows with lists built from the server's store. titles idles the main looper for 50
 * ms before reading, so the waits that call it also let replies land. The store's products are
 * filtered to status 0 and one brand, in the order products(0, 1) returns them. productTitle
 * returns an empty string while a list is still short, so a waitFor condition can be checked again
 * and again without throwing.
 */
package com.brataren.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brataren.client.activity.AboutBrandActivity;
import com.brataren.client.activity.CategoryBrandActivity;
import com.brataren.client.activity.MerchantHomeActivity;
import com.brataren.client.activity.NewHomePageActivity;
import com.brataren.client.activity.NewSearchResultActivity;
import com.brataren.client.activity.OctoberBrandListActivity;
import com.brataren.client.activity.BrandSortActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J8: the brand tab, the A-Z brand list, a brand's page, a merchant's page and the brand intro. */
public class BrandTest extends AppTest {

	@Test
	public void aBrandOnTheBrandTabOpensItsPageWithItsProducts() {
		// the app opens this screen from the home page, which has made ApiService by then (the tab asks for it unattached)
		Robolectric.buildActivity(NewHomePageActivity.class).setup();
		// The home page is built first, then the category and brand screen.
		Activity home = Robolectric.buildActivity(CategoryBrandActivity.class).setup().get();
		((TabLayout) home.findViewById(R.id.base_tab_layout)).getTabAt(1).select();
		ViewGroup brands = (ViewGroup) home.findViewById(R.id.brand_home_recyclerview);
		// Selecting tab 1 loads the brand list, and the wait lasts until a row shows "Aurora".
		waitFor(() -> titles(brands, R.id.name).contains("Aurora"));
		rowWithText(brands, R.id.name, "Aurora").performClick();

		Intent page = nextStarted(OctoberBrandListActivity.class);
		// Aurora's row starts the brand page for brand 1.
		assertEquals(1, page.getIntExtra("brandId", 0));
		Activity brand = Robolectric.buildActivity(OctoberBrandListActivity.class, page).setup().get();
		RecyclerView list = (RecyclerView) brand.findViewById(R.id.merchant_recyclerview);
		waitFor(() -> !titles(list, R.id.mmia_title_id).isEmpty());
		List<String> expected = productsOf(1);
		// The list holds at most 20 products plus one more row. For example, 5 stored products
		// give 6 items, and 30 give 21.
		assertEquals(Math.min(20, expected.size()) + 1, list.getAdapter().getItemCount());
		List<String> shown = titles(list, R.id.mmia_title_id);
		// Only the rows attached so far are compared, as a prefix of the expected order.
		assertEquals(expected.subList(0, shown.size()), shown);
		assertEquals("Aurora", ((TextView) brand.findViewById(R.id.title_text)).getText().toString());
	}

	@Test
	public void theAToZListGroupsBrandsByLetter() {
		Activity sort = Robolectric.buildActivity(BrandSortActivity.class).setup().get();
		ListView list = (ListView) sort.findViewById(R.id.brands_list);
		ViewGroup letters = (ViewGroup) sort.findViewById(R.id.sort_brand_tab);
		waitFor(() -> list.getChildCount() > 2);
		List<String> shownLetters = new ArrayList<>();
		for (int i = 0; i < letters.getChildCount(); i++)
			shownLetters.add(((TextView) letters.getChildAt(i)).getText().toString());
		// The letter strip always shows all 26 letters, whichever brands exist.
		assertEquals("ABCDEFGHIJKLMNOPQRSTUVWXYZ", String.join("", shownLetters));
		// a letter heads the first brand of its group only
		assertEquals(Arrays.asList("Aurora", "Atlas", "Birch"), titles(list, R.id.title).subList(0, 3));
		// titles keeps only shown views. Atlas's hidden letter is left out, so the first two
		// letters are A and B, heading Aurora and Birch.
		assertEquals(Arrays.asList("A", "B"), titles(list, R.id.firstword).subList(0, 2));
	}

	@Test
	public void aMerchantPageSortsItsProducts() {
		Activity merchant = Robolectric.buildActivity(MerchantHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), MerchantHomeActivity.class)
				.putExtra("merchantId", 3).putExtra("brandId", 1)).setup().get();
		ListView list = (ListView) merchant.findViewById(R.id.zoomListView);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
		List<String> newestFirst = productsOf(1);
		// The merchant page first lists brand 1's products in the store's order.
		assertEquals(newestFirst.get(0), productTitle(list.getAdapter(), 0));

		list.findViewById(R.id.follow_text).performClick();
		// After the tap on follow_text, the order must reverse: the wait lasts until the last
		// expected product comes first, and the next line checks that the second-last comes
		// second.
		waitFor(() -> productTitle(list.getAdapter(), 0).equals(newestFirst.get(newestFirst.size() - 1)));
		assertEquals(newestFirst.get(newestFirst.size() - 2), productTitle(list.getAdapter(), 1));
	}

	@Test
	@Config(qualifiers = "h2000dp")
	public void theIntroShowsTheBrandsAddressesAndATagOpensASearchForIt() {
		Activity brand = Robolectric.buildActivity(OctoberBrandListActivity.class, new Intent(RuntimeEnvironment.getApplication(), OctoberBrandListActivity.class)
				.putExtra("brandId", 2).putExtra("merchantId", 4)).setup().get();
		RecyclerView list = (RecyclerView) brand.findViewById(R.id.merchant_recyclerview);
		// The about button sits in a row of the recycler and is clicked only once that row exists.
		waitFor(() -> list.findViewById(R.id.about_brand_button) != null);
		list.findViewById(R.id.about_brand_button).performClick();

		Activity about = Robolectric.buildActivity(AboutBrandActivity.class, nextStarted(AboutBrandActivity.class)).setup().get();
		ViewGroup addresses = (ViewGroup) about.findViewById(R.id.address_layout);
		// titles reads the address and phone views inside the address layout, and brand 2 has
		// exactly one of each.
		assertEquals(Arrays.asList("Birch 旗舰店"), titles(addresses, R.id.address_text));
		assertEquals(Arrays.asList("400-800-0002"), titles(addresses, R.id.phone_text));

		ViewGroup tags = (ViewGroup) about.findViewById(R.id.label_layout);
		assertEquals("品质", ((TextView) tags.getChildAt(1)).getText().toString());
		// The tag at index 1 is clicked, and the started search carries the tag's text as its
		// keyword.
		tags.getChildAt(1).performClick();
		Intent search = nextStarted(NewSearchResultActivity.class);
		assertEquals("品质", search.getStringExtra("keyword"));
		// Starting the search leaves the intro open.
		assertFalse(about.isFinishing());
	}

	/** The title of the n-th product row of a merchant page (after the zoom header and the brand row). */
	private static String productTitle(ListAdapter adapter, int n) {
		// The merchant list's first two items are the zoom header and the brand row, so product n
		// is item n + 2. For n = 0 the list needs at least 3 items, and item 2 is read.
		return adapter.getCount() > n + 2 ? ((BrandProductItem) adapter.getItem(n + 2)).getProduct().getTitle() : "";
	}

	/** The titles of a brand's products the server shows, newest first. */
	private List<String> productsOf(int brandId) {
		List<String> titles = new ArrayList<>();
		// The lock keeps the store from changing while it is scanned.
		synchronized (server.store()) {
			for (JsonObject p : server.store().products(0, 1))
				if (p.get("status").getAsInt() == 0 && p.get("brandId").getAsInt() == brandId)
					titles.add(p.get("title").getAsString());
		}
		return titles;
	}
}
