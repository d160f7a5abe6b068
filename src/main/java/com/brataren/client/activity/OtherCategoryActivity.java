/*
 * Loads the top-level categories into a RecyclerView, then loads the subcategories of the first
 * one and of any parent the user picks, and shows them in a fragment. Both requests go through
 * ApiService and come back in handleData, which tells them apart by request code. loadState is
 * shared by both request kinds and keeps a new request from starting while one is loading.
 * Subcategories that have children of their own get an ExpandableCategoryFragment, flat ones get a
 * CategoryGridFragment, and a parent with no subcategories opens CommonGridActivity directly.
 * showLoading and hideLoading bracket each round trip.
 */
package com.brataren.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.bean.Category;
import com.brataren.bean.SecondaryCategory;
import com.brataren.util.AnalyticsEvents;
import com.brataren.util.Logger;
import com.brataren.util.ToastUtils;
import com.brataren.client.R;
import com.brataren.client.a.CategoryAdapter;
import com.brataren.client.b.CategoryGridFragment;
import com.brataren.client.b.ExpandableCategoryFragment;
import com.brataren.client.b.PlaceholderFragment;
import com.brataren.client.c.CategoryClickListener;
import com.brataren.client.c.SecondaryCategoryClickListener;
import com.brataren.model.http.response.ResponseCategoryList;
import com.brataren.model.http.response.ResponseSecondaryCategory;
import com.brataren.widget.ItemDecorationBuilder;
import com.umeng.analytics.MobclickAgent;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OtherCategoryActivity extends BaseActivity implements CategoryClickListener,
		SecondaryCategoryClickListener {
	LinearLayout mainLayout;
	FrameLayout fragmentContainer;
	RecyclerView categoryRecycler;
	ImageView backButton;

	/**
	 * Top-level list from the last successful category response; entry 0 supplies the initial
	 * parentId and parentTitle.
	 */
	List<Category> categories;
	public List<SecondaryCategory> secondaryCategories;
	/**
	 * Both request codes are case labels in handleData, so they must stay constant expressions and
	 * differ from each other.
	 */
	private final int categoryRequestCode = 114;
	private final int secondaryRequestCode = 115;
	CategoryAdapter categoryAdapter;
	SmoothProgressBar progressBar;

	PlaceholderFragment placeholderFragment;
	CategoryGridFragment gridFragment;
	ExpandableCategoryFragment expandableFragment;

	/**
	 * Id and title of the parent whose subcategories were last requested. openCommonGrid sends
	 * them as the parent extras, so they also label grids opened from a subcategory click.
	 */
	int parentId;
	String parentTitle;
	/**
	 * Position of the last tapped parent, updated even when that tap's request is skipped because
	 * another load is running.
	 */
	int selectedIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_other_category);

		// Views must be found before requestCategories, since showLoading touches progressBar and
		// mainLayout.
		initViews();
		// 下载数据
		requestCategories();
	}

	void initViews() {
		fragmentContainer = (FrameLayout) findViewById(R.id.fragmentContainer);
		categoryRecycler = (RecyclerView) findViewById(R.id.list_category);
		categoryRecycler.setLayoutManager(new LinearLayoutManager(this));
		categoryRecycler.addItemDecoration(new ItemDecorationBuilder(this).build());

		backButton = (ImageView) findViewById(R.id.toolbar_layout);
		backButton.setOnClickListener(new BackClickListener(this));

		placeholderFragment = new PlaceholderFragment();

		progressBar = (SmoothProgressBar) findViewById(R.id.my_progress);
		mainLayout = (LinearLayout) findViewById(R.id.main);
	}

	void requestCategories() {
		// Skips a second request while one is loading. loadState is shared by both request
		// kinds.
		if (loadState != LoadState.loading) {
			// The response returns through messageHandler to handleData under categoryRequestCode.
			ApiService.getInstance(this).getFirstLevelCategory(messageHandler, categoryRequestCode);
			loadState = LoadState.loading;
			showLoading();
		}
	}

	@Override
	public void onParentCategorySelected(int position, int id, String text) {
		// selectedIndex and the analytics event are recorded even while a load is running, but
		// parentId and parentTitle below change only when the request is actually sent, so they
		// stay tied to the request in flight.
		selectedIndex = position;
		// 统计友盟
		Map parameters = new HashMap<String, Object>();
		parameters.put("parentIndex", id);
		parameters.put("title", text);
		MobclickAgent.onEvent(this.getApplicationContext(),
				AnalyticsEvents.categoryFirst, parameters);
		
		if (loadState != LoadState.loading) {
			parentId = id;
			parentTitle = text;
			ApiService.getInstance(this).getNextCategory(messageHandler, id,
					secondaryRequestCode);
			loadState = LoadState.loading;
			showLoading();
		}
	}

	/**
	 * Called only after the top-level list arrives. It does not call showLoading itself: the
	 * progress shown for the first request stays up until the subcategory response hides it.
	 */
	private void requestSecondaryCategories(int id) {
		if (loadState != LoadState.loading) {
			ApiService.getInstance(this).getNextCategory(messageHandler, id,
					secondaryRequestCode);
		}

		loadState = LoadState.loading;
	}

	@Override
	public void handleData(Message msg) {
		try {
			super.handleData(msg);
			RequestHolder rmsg = (RequestHolder) msg.obj;
			int requestCode = rmsg.requestType;
			Gson gson = new Gson();
			switch (requestCode) {
			case categoryRequestCode: {
				ResponseCategoryList response = gson.fromJson(rmsg.response,
						ResponseCategoryList.class);
				// A non-zero status or a missing list leaves the adapter unchanged and just ends
				// loading.
				if (response.getStatus() == 0
						&& response.getCategoryList() != null) {
					categories = response.getCategoryList();
					categoryAdapter = new CategoryAdapter(this, categories, this);
					categoryRecycler.setAdapter(categoryAdapter);
					loadState = LoadState.loadingSuccess;
					loadState = LoadState.loadingSuccess;
					// The first parent is preselected. An empty list makes get(0) throw, and the
					// catch below reports that as a load failure.
					parentId = categories.get(0).getCategoryId();
					parentTitle = categories.get(0).getName();
					// loadState was set to loadingSuccess just above, so this request is not
					// skipped by its own guard.
					requestSecondaryCategories(categories.get(0).getCategoryId());
				} else {
					loadState = LoadState.loadingSuccess;
					hideLoading();
				}
				break;
			}
			case secondaryRequestCode: {
				ResponseSecondaryCategory response = gson.fromJson(rmsg.response,
						ResponseSecondaryCategory.class);
				if (response.getStatus() == 0
						&& response.getCategoryList() != null) {
					secondaryCategories = response.getCategoryList();
					// A non-empty list gets a fragment. An empty one leaves nothing to show, so
					// the container is hidden and the parent opens in CommonGridActivity, passed
					// as both category and parent.
					if (secondaryCategories != null
							&& secondaryCategories.size() > 0) {
						fragmentContainer.setVisibility(View.VISIBLE);
						FragmentTransaction fm = getSupportFragmentManager().beginTransaction();

						// Example: entries A with an empty child list and B with children [x] give
						// true and the expandable view. If every child list is null or empty, the
						// flat grid is used.
						if (hasChildCategories(secondaryCategories)) {
							expandableFragment = new ExpandableCategoryFragment();
							fm.replace(R.id.fragmentContainer, expandableFragment);
						} else {
							gridFragment = new CategoryGridFragment();
							fm.replace(R.id.fragmentContainer, gridFragment);
						}
						fm.commit();
					} else {
						fragmentContainer.setVisibility(View.INVISIBLE);
						openCommonGrid(parentId, parentTitle);
					}
				}
				// Reached for any status, so a rejected subcategory response still ends loading.
				loadState = LoadState.loadingSuccess;
				hideLoading();
				break;
			}
			}
		} catch (Exception e) {
			// Any exception here ends up in this block, such as malformed JSON, a message object
			// that is not a RequestHolder, or the empty-list case above. It is logged, shown as
			// the error toast, and marks the load failed so a new request can start.
			Logger.error(e.getMessage());
			hideLoading();
			ToastUtils.showToast(OtherCategoryActivity.this, "网络错误");
			loadState = LoadState.loadingFailed;
		}
	}

	/**
	 * Returns true at the first entry whose child list is non-null and non-empty; an empty input
	 * gives false.
	 */
	private boolean hasChildCategories(List<SecondaryCategory> secondatyList) {
		boolean hasChildCategories = false;
		for (SecondaryCategory secondaryCategory : secondatyList) {
			List<Category> category = secondaryCategory.getChildList();
			if (category != null && category.size() > 0) {
				hasChildCategories = true;
				break;
			}
		}
		return hasChildCategories;
	}

	/**
	 * id and text describe the category to show, while the parent extras always come from the
	 * fields, not from the arguments.
	 */
	private void openCommonGrid(int id, String text) {
		Intent i = new Intent(this, CommonGridActivity.class);
		i.putExtra("categoryId", id);
		i.putExtra("categoryTitle", text);
		i.putExtra("parentId", parentId);
		i.putExtra("parentTitle", parentTitle);
		this.startActivity(i);
		this.overridePendingTransition(R.anim.push_left_in,
				android.R.anim.fade_out);
	}

	@Override
	public void onSubCategoryClick(int id, String text) {
		openCommonGrid(id, text);
	}

	/**
	 * overridePendingTransition comes after finish so the exit animation applies to this closing;
	 * enter animation 0 means none.
	 */
	final void back() {
		this.finish();
		this.overridePendingTransition(0, R.anim.push_right_out);
	}

	@Override
	public void onBackPressed() {
		back();
	}

	/**
	 * Besides the base handling, this only releases the loading UI; loadState is not changed here.
	 */
	@Override
	public void handleNetworkError(Message msg) {
		super.handleNetworkError(msg);
		hideLoading();
	}

	@Override
	public void handleFailure(Message msg) {
		super.handleFailure(msg);
		hideLoading();
	}

	/**
	 * Blocks mainLayout while a request is out; hideLoading reverses each of these three calls.
	 */
	private void showLoading() {
		progressBar.setVisibility(View.VISIBLE);
		mainLayout.setEnabled(false);
		mainLayout.setClickable(false);
	}

	private void hideLoading() {
		progressBar.setVisibility(View.GONE);
		mainLayout.setEnabled(true);
		mainLayout.setClickable(true);
	}
}
