/*
 * Shows every brand in one list grouped under index letters, with a letter strip beside it.
 * onCreate builds the views and asks ApiService for the brand dictionary. The reply arrives in
 * onMessageUpdated, which flattens the groups into brandContents and the matching letters list,
 * then builds the strip and the list adapter from them. brandContents and letters are shared
 * state, filled only on that reply. The right-hand text closes the screen with RESULT_OK, while
 * back closes it without setting a result.
 */
package com.brataren.client.activity;

import android.os.Bundle;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brataren.bean.BrandHomeContent;
import com.brataren.bean.GroupEntries;
import com.brataren.client.R;
import com.brataren.client.adapter.BrandListAdapter;
import com.brataren.model.http.response.ResponseBrandDictionary;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BrandSortActivity extends BaseActivity2 implements View.OnClickListener {

	ListView listView;
	private List<BrandHomeContent> brandContents;
	BrandListAdapter adapter;
    private ImageView backButton;
    private TextView categoryTab;
    private LinearLayout tabContainer;
    private TextView titleView;
    /**
     * Request id echoed back in RequestHolder.requestType; onMessageUpdated switches on it to pick
     * the reply branch.
     */
    private final int dictionaryRequestId = 202;
    private List<GroupEntries.ALlBrandContent> groupEntries = new ArrayList<>();
    List<String> letters = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_brand_sort);

        initViews();
		loadDictionary();
	}
    private void loadDictionary(){
        // The guard keeps a second dictionary request from starting while one is still in flight.
        if (loadState != PageLoadState.loading) {
            ApiService.getInstance(this).getBrandDictionary(handler, dictionaryRequestId);
            loadState = PageLoadState.loading;
        }
    }
    private void initViews(){
        titleView = (TextView) findViewById(R.id.base_activity_title);
        titleView.setText("全部品牌");

        categoryTab = (TextView) findViewById(R.id.base_right_text);
		categoryTab.setTextColor(getResources().getColor(R.color.colorPrimary));
        categoryTab.setText("分类");
        backButton = (ImageView) findViewById(R.id.base_back_button);
		listView = (ListView) findViewById(R.id.brands_list);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);

		tabContainer = (LinearLayout) findViewById(R.id.sort_brand_tab);
        backButton.setOnClickListener(this);
        categoryTab.setOnClickListener(this);
    }

	@Override
	public void onMessageUpdated(Message message) {
		super.onMessageUpdated(message);

		RequestHolder holder = (RequestHolder)message.obj;
		int requestId = holder.requestType;
		Gson gson = new Gson();
		switch (requestId) {
			case dictionaryRequestId:
                ResponseBrandDictionary response = gson.fromJson(holder.response, ResponseBrandDictionary.class);
				// Status 0 is the success case and only then are groups read; a null or empty
				// group list leaves both the list and the letter strip unbuilt.
				if (response.getStatus() == 0) {
					groupEntries = response.getGroupEntries().getContent();
					if (groupEntries != null && groupEntries.size() > 0) {
						// buildLetters must run before the adapter is made, because it creates the
						// brandContents list the adapter receives.
						letters = buildLetters(groupEntries);
						buildLetterViews();
						adapter = new BrandListAdapter(this, brandContents);
						listView.setAdapter(adapter);
					}
				} else {
					ToastUtils.showToast(this, response.getMessage());
					loadState = PageLoadState.loadingFailed;
				}
				break;
		}

	}

	/**
	 * 获取最后的A-Z
	 */
	private List<String> buildLetters(List<GroupEntries.ALlBrandContent> entries) {
		// Walks the groups in order, turning the group value "other" into "#" and keeping the
		// first group for each other value; a repeated value is skipped along with its brands.
		// Example: groups A, other, B, A give letters [A, #, B] and brands of A, then other, then
		// B, with the second A group dropped.
		List<String> letters = new ArrayList<>();
		// Recreated on each dictionary reply; appendBrands adds to it, so it must exist before the
		// loop starts.
		brandContents = new ArrayList<>();
		for (int i = 0; i < entries.size(); i++) {
			List<BrandHomeContent> contents = entries.get(i).getResult().getContent();
			String field = entries.get(i).getGroupValue();
			if ("other".equals(field)) {
				letters.add("#");
				appendBrands(contents, "#");
			}
			// Once any letter is present, "other" is excluded here because the branch above
			// already handled it as "#".
			if (letters.size() > 0) {
				if (!letters.contains(field) && !"other".equals(field)) {
					letters.add(field);
					appendBrands(contents, field);
				}
			} else {
				letters.add(field);
				appendBrands(contents, field);
			}
		}
		return letters;
	}

    /**
     * 对循环过程中已有的进行拼接
     */
	public void appendBrands(List<BrandHomeContent> contents, String title){
		// Sets each brand's firstword to the section title, then appends it to brandContents,
		// keeping the order of the groups.
		for(int j = 0; j<contents.size() ; j++){
			BrandHomeContent content = contents.get(j);
			content.setFirstword(title);
			brandContents.add(content);
		}
	}

	private void buildLetterViews() {
		int color = getResources().getColor(R.color.brand_letter_index);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		// Raised above its siblings so the strip is drawn over the list.
		tabContainer.bringToFront();
		// One shared params object gives every letter weight 1, so the letters split the strip's
		// length equally.
		params.weight = 1;
		for (int i=0; i < letters.size(); i++) {
			TextView tv = new TextView(this);
			tv.setLayoutParams(params);
			tv.setTextColor(color);
			tv.setGravity(Gravity.CENTER);
			tv.setText(letters.get(i));
			// The size is applied in pixels, taken as-is from the dimension resource.
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.brand_tab_text_size));
			tabContainer.addView(tv);
		}
		// Touches on the strip go to a BrandSortTouchListener that is given this activity.
		tabContainer.setOnTouchListener(new BrandSortTouchListener(this));
	}

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_back_button:
				finishWithAnimation();
                break;
            case R.id.base_right_text:
				// RESULT_OK marks that the category text was tapped; back and the back button
				// leave no result set.
				setResult(RESULT_OK);
				finishWithAnimation();
                break;
			default:
        }
    }

	@Override
	public void onBackPressed() {
		finishWithAnimation();
	}

	public void finishWithAnimation() {
		finish();
		overridePendingTransition(android.R.anim.fade_in, R.anim.fade_out_slow);
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
