/*
 * Tests for the category screens and the product grid. The path runs from a first-level category
 * to a second-level one, and from there to the grid with its sort order, brand filter and search.
 * Expected titles come from the server's store, filtered to status 0, one category and optionally
 * one brand. Each list is compared as a prefix, because only attached rows can be read. openGrid
 * marks the search box as focused between create and start, and the search test relies on that
 * when it types. The brand filter test builds BrandSelectionActivity from the intent the grid
 * started for a result, and then returns its result intent to the grid.
 */
package com.brataren.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brataren.bean.BrandFilter;
import com.brataren.client.activity.BrandSelectionActivity;
import com.brataren.client.activity.CategoryActivity;
import com.brataren.client.activity.CategoryBrandActivity;
import com.brataren.client.activity.CommonGridActivity;
import com.brataren.client.activity.CommonSearchResultActivity;
import com.brataren.client.activity.NewHomePageActivity;
import com.brataren.client.activity.SecondaryCategoryActivity;
import com.brataren.client.activity.VideoDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** J7: first-level categories → next level → the product grid of a category, sorted and filtered by brand. */
public class CategoryTest extends AppTest {

	@Test
	public void firstLevelThenSecondLevelThenTheGridShowsThatCategorysProducts() {
		// the app opens this screen from the home page, which has made ApiService by then (the tab asks for it unattached)
		Robolectric.buildActivity(NewHomePageActivity.class).setup();
		// The category and brand screen is built after the home page.
		Activity home = Robolectric.buildActivity(CategoryBrandActivity.class).setup().get();
		ViewGroup firstLevel = (ViewGroup) home.findViewById(R.id.category_list);
		// Its first-level list has loaded once a row shows "家居".
		waitFor(() -> titles(firstLevel, R.id.category_name).contains("家居"));
		rowWithText(firstLevel, R.id.category_name, "家居").performClick();

		Intent second = nextStarted(SecondaryCategoryActivity.class);
		// "家居" starts the second level with category 20, and "厨房" then starts the grid with
		// category 21.
		assertEquals(20, second.getIntExtra("categoryId", 0));
		Activity secondary = Robolectric.buildActivity(SecondaryCategoryActivity.class, second).setup().get();
		ViewGroup secondLevel = (ViewGroup) secondary.findViewById(R.id.recycler_secondary_category);
		waitFor(() -> titles(secondLevel, R.id.category_subtitle).contains("厨房"));
		rowWithText(secondLevel, R.id.category_subtitle, "厨房").performClick();

		Intent grid = nextStarted(CommonGridActivity.class);
		assertEquals(21, grid.getIntExtra("categoryId", 0));
		Activity products = openGrid(grid);
		RecyclerView list = (RecyclerView) products.findViewById(R.id.common_grid_recycler_view);
		waitFor(() -> !titles(list, R.id.cat_title).isEmpty());
		List<String> expected = titlesOf(21, 0);
		// The adapter's count must equal the number of stored products, with no extra header or
		// footer row.
		assertEquals(expected.size(), list.getAdapter().getItemCount());
		assertEquals(expected.subList(0, titles(list, R.id.cat_title).size()), titles(list, R.id.cat_title));
	}

	@Test
	public void theCategoryScreenListsTheFirstLevel() {
		Activity page = Robolectric.buildActivity(CategoryActivity.class).setup().get();
		ViewGroup firstLevel = (ViewGroup) page.findViewById(R.id.category_primary_category);
		waitFor(() -> titles(firstLevel, R.id.category_name).contains("家居"));
	}

	@Test
	public void aSortOrderAndABrandFilterChangeWhatTheGridShows() {
		Activity grid = openGrid(new Intent(RuntimeEnvironment.getApplication(), CommonGridActivity.class)
				.putExtra("categoryId", 21).putExtra("categoryTitle", "厨房").putExtra("parentId", 20).putExtra("parentTitle", "家居"));
		RecyclerView list = (RecyclerView) grid.findViewById(R.id.common_grid_recycler_view);
		// The wait lasts until at least two products are shown, so the default order can be
		// checked.
		waitFor(() -> titles(list, R.id.cat_title).size() > 1);
		assertEquals("Halo 木质砧板", titles(list, R.id.cat_title).get(0));

		// the oldest product becomes the most viewed one: the overall order puts it first
		synchronized (server.store()) {
			// The store is changed under its lock. A high pv on product 4 is meant to move "Nimbus
			// 极简刀具套装" to the top of the overall order.
			server.store().product(4).addProperty("pv", 100000);
		}
		grid.findViewById(R.id.sort_overall_radio_button).performClick();
		// The overall sort asks the server again, and the wait lasts until Nimbus is first.
		waitFor(() -> titles(list, R.id.cat_title).indexOf("Nimbus 极简刀具套装") == 0);

		grid.findViewById(R.id.filter_last).performClick();
		// filter_last starts brand selection for a result, and the next line checks which screen
		// that is.
		ShadowActivity.IntentForResult pick = shadowOf(grid).getNextStartedActivityForResult();
		assertEquals(BrandSelectionActivity.class.getName(), pick.intent.getComponent().getClassName());
		Activity selection = Robolectric.buildActivity(BrandSelectionActivity.class, pick.intent).setup().get();
		ViewGroup brands = (ViewGroup) selection.findViewById(R.id.brandListView);
		waitFor(() -> titles(brands, R.id.item_title).contains("Halo"));
		// The click goes to the row's item_layout, not the row itself, and confirm then finishes
		// the screen with the chosen brands.
		rowWithText(brands, R.id.item_title, "Halo").findViewById(R.id.item_layout).performClick();
		selection.findViewById(R.id.confirmButton).performClick();
		assertTrue(selection.isFinishing());
		Intent chosen = shadowOf(selection).getResultIntent();
		// Halo is brand 34 in the store.
		assertEquals(34, ((List<BrandFilter>) chosen.getSerializableExtra("choosebrandlist")).get(0).getBrandId());

		shadowOf(grid).receiveResult(pick.intent, Activity.RESULT_OK, chosen);
		// With the filter on Halo, the grid shows two products: the stored brand-34 products of
		// category 21, and 1 as its brand count.
		waitFor(() -> list.getAdapter().getItemCount() == 2);
		assertEquals(titlesOf(21, 34), titles(list, R.id.cat_title));
		assertEquals("1", ((TextView) grid.findViewById(R.id.all_brand_count)).getText().toString());
	}

	@Test
	public void aVideoFoundInACategoryOpensItsDetail() {
		Activity grid = openGrid(new Intent(RuntimeEnvironment.getApplication(), CommonGridActivity.class)
				.putExtra("categoryId", 21).putExtra("categoryTitle", "厨房").putExtra("parentId", 20).putExtra("parentTitle", "家居"));
		// type focuses the search box and marks it as the current focus before the search action
		// is sent.
		type(grid, R.id.comm_search_edit, "刀具");
		((EditText) grid.findViewById(R.id.comm_search_edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Activity results = Robolectric.buildActivity(CommonSearchResultActivity.class, nextStarted(CommonSearchResultActivity.class)).setup().get();
		RecyclerView list = (RecyclerView) results.findViewById(R.id.sr_recycler_view);
		waitFor(() -> list.getAdapter().getItemCount() > 0);
		// The first result row starts the video detail, and its id must name a stored product
		// whose title holds the search term.
		row(list, 0).performClick();
		int id = nextStarted(VideoDetailActivity.class).getIntExtra("id", 0);
		assertTrue(server.store().product(id).get("title").getAsString().contains("刀具"));
	}

	@Test
	public void aLetterInBrandSelectionShowsThatLettersBrands() {
		Activity selection = Robolectric.buildActivity(BrandSelectionActivity.class, new Intent(RuntimeEnvironment.getApplication(), BrandSelectionActivity.class)
				.putExtra("categoryId", 10).putExtra("list", new ArrayList<BrandFilter>())).setup().get();
		ListView brands = (ListView) selection.findViewById(R.id.brandListView);
		LinearLayout index = (LinearLayout) selection.findViewById(R.id.indexLayout);
		// The wait needs the index laid out, with children and a height, because the touch
		// position is computed from its height.
		waitFor(() -> index.getChildCount() > 0 && index.getHeight() > 0 && brands.getChildCount() > 0);
		assertEquals("A", titles(brands, R.id.title_layout).get(0));

		int m = 0;
		while (!((TextView) index.getChildAt(m)).getText().toString().equals("M"))
			m++;
		// The touch aims at the middle of the M cell. For example, with 26 letters over 520 pixels
		// and M at index 12, y = 12.5 × 520 / 26 = 250.
		float y = (m + 0.5f) * index.getHeight() / index.getChildCount();
		index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 4, y, 0));
		// After the jump, the list is laid out again so that its first child is the M group's
		// first row.
		layout(brands);

		View first = brands.getChildAt(0);
		assertEquals("M", ((TextView) first.findViewById(R.id.title_layout)).getText().toString());
		// The first visible row then heads the M group, and its brand name starts with M.
		assertTrue(((TextView) first.findViewById(R.id.item_title)).getText().toString().startsWith("M"));
	}

	/** The titles the server holds for a category's products (of one brand, unless 0), newest first. */
	private List<String> titlesOf(int categoryId, int brandId) {
		List<String> titles = new ArrayList<>();
		synchronized (server.store()) {
			// A brand of 0 means no brand filter, so every status-0 product of the category is
			// kept.
			for (JsonObject p : server.store().products(0, 1))
				if (p.get("status").getAsInt() == 0 && p.get("categoryId").getAsInt() == categoryId && (brandId == 0 || p.get("brandId").getAsInt() == brandId))
					titles.add(p.get("title").getAsString());
		}
		return titles;
	}

	/** Opens the grid with its search box focused, as on a phone (Robolectric reports only the focus a test sets). */
	private static Activity openGrid(Intent intent) {
		ActivityController<CommonGridActivity> grid = Robolectric.buildActivity(CommonGridActivity.class, intent).create();
		// The focus is set after create but before start and resume, so the screen already has it
		// when it becomes visible.
		shadowOf(grid.get()).setCurrentFocus(grid.get().findViewById(R.id.comm_search_edit));
		return grid.start().postCreate(null).resume().visible().get();
	}
}
