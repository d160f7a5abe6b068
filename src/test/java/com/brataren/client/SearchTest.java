/*
 * Runs the search screens in Robolectric against the AppTest server and the SearchHistory store. A
 * search action on NewSearchActivity saves the keyword and starts NewSearchResultActivity with it
 * as the keyword extra; the test builds that result screen from the captured intent and compares
 * its rows with the store's products filtered the same way. Other tests cover suggestions
 * following the typed text, a blank keyword that starts nothing, and clearing the saved history.
 */
package com.brataren.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.brataren.client.activity.NewSearchActivity;
import com.brataren.client.activity.NewSearchResultActivity;
import com.brataren.util.SearchHistory;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J6: search from NewSearch (hot words, history, suggestions) to the results of NewSearchResult. */
public class SearchTest extends AppTest {

	@Test
	public void aKeywordShowsTheMatchingProductsAndLandsInTheHistory() {
		Activity search = Robolectric.buildActivity(NewSearchActivity.class).setup().get();
		type(search, R.id.editText, "台灯");
		((EditText) search.findViewById(R.id.editText)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);

		// The history holds exactly the one keyword searched.
		assertEquals(Arrays.asList("台灯"), SearchHistory.getHistory());
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(NewSearchResultActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("台灯", opened.getStringExtra("keyword"));

		// The started intent is only recorded, so the result screen is built from it here.
		Activity results = Robolectric.buildActivity(NewSearchResultActivity.class, opened).setup().get();
		RecyclerView list = (RecyclerView) results.findViewById(R.id.list);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
		List<String> expected = new ArrayList<>();
		synchronized (server.store()) {
			// Expected titles, in store order: products(0, 1) with status 0 whose title, describe
			// and label joined contain the keyword; a product with 台灯 only in its label still
			// counts.
			for (JsonObject p : server.store().products(0, 1))
				if (p.get("status").getAsInt() == 0 && (p.get("title").getAsString() + p.get("describe").getAsString() + p.get("label").getAsString()).contains("台灯"))
					expected.add(p.get("title").getAsString());
		}
		// The adapter count must match all matches, but only the rows laid out are compared, as a
		// prefix of the expected list.
		assertEquals(expected.size(), list.getAdapter().getItemCount());
		List<String> shown = titles(list, R.id.title);
		assertFalse(shown.isEmpty());
		assertEquals(expected.subList(0, shown.size()), shown);

		// a finger on the suggestion list hides the search box's keyboard
		results.findViewById(R.id.suggestionList).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertFalse(shadowOf((InputMethodManager) results.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
	}

	@Test
	public void suggestionsFollowTheTypedText() {
		Activity search = Robolectric.buildActivity(NewSearchActivity.class).setup().get();
		RecyclerView list = (RecyclerView) search.findViewById(R.id.main_list);
		EditText box = (EditText) search.findViewById(R.id.editText);
		// Each wait needs every shown suggestion to contain the current text, so the Cob wait
		// cannot pass on rows still left from Aur.
		for (String typed : new String[] {"Aur", "Cob"}) {
			box.setText(typed);
			waitFor(() -> {
				List<String> shown = titles(list, R.id.item_item_choose_text);
				return !shown.isEmpty() && shown.stream().allMatch(t -> t.contains(typed));
			});
		}
		// After Cob the suggestions are exactly these two, in this order.
		assertEquals(Arrays.asList("Cobalt", "Cobalt 便携笔记本"), titles(list, R.id.item_item_choose_text));
	}

	@Test
	public void anEmptyKeywordIsNotSearched() {
		Activity search = Robolectric.buildActivity(NewSearchActivity.class).setup().get();
		// Only spaces, which count as an empty keyword.
		type(search, R.id.editText, "   ");
		((EditText) search.findViewById(R.id.editText)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);

		// Nothing is started, nothing is saved, and the search screen stays open.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertTrue(SearchHistory.getHistory().isEmpty());
		assertFalse(search.isFinishing());
	}

	@Test
	public void clearingEmptiesTheHistory() {
		// Saved oldest first; the wait below expects the newest, 夜灯, on top.
		SearchHistory.saveSearch("键盘");
		SearchHistory.saveSearch("夜灯");
		Activity search = Robolectric.buildActivity(NewSearchActivity.class).setup().get();
		RecyclerView list = (RecyclerView) search.findViewById(R.id.main_list);
		waitFor(() -> titles(list, R.id.search_keyword_text).equals(Arrays.asList("夜灯", "键盘")));

		list.findViewById(R.id.clear_icon).performClick();
		// Lays the list out again so the cleared rows are gone before titles are read.
		layout(list);

		assertTrue(SearchHistory.getHistory().isEmpty());
		assertTrue(titles(list, R.id.search_keyword_text).isEmpty());
	}
}
