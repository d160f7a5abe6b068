/*
 * Lets the user pick brands within one category and returns the picks to the caller. categoryId
 * and the caller's current picks come in through the intent, and requestBrands fetches the brand
 * list. handleData then builds the picked-brand grid, the letter index and the full brand list.
 * Both adapters are given selectedBrands and this activity as their BrandFilterListener.
 * onFilterChanged and the clear button update the picks and refresh both lists. Confirm returns
 * the picks under "choosebrandlist" with RESULT_OK, and cancel returns RESULT_CANCELED.
 */
package com.brataren.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brataren.bean.BrandFilter;
import com.brataren.client.R;
import com.brataren.client.adapter.BrandFilterAdapter;
import com.brataren.client.adapter.BrandFilterAdapter2;
import com.brataren.client.listener.BrandFilterListener;
import com.brataren.model.http.response.ResponseLetterBrandList;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.ToastUtils;
import com.brataren.widget.ColumnLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class BrandSelectionActivity extends JsonSwipeBackActivity implements OnClickListener, BrandFilterListener{
	
	private RecyclerView selectedList;
	private final int requestCode = 202;
	private int categoryId;
	private BrandFilterAdapter selectedAdapter;
	private LinearLayout indexBar;
	private TextView clearButton, confirmButton;
	private View cancelButton;
	/**
	 * brandFilters holds the server's brands. selectedBrands is the current pick list, shown in
	 * the top grid and passed back on confirm.
	 */
	private List<BrandFilter> brandFilters = new ArrayList<BrandFilter>();
	private ArrayList<BrandFilter> selectedBrands = new ArrayList<>();
	private ImageView moreIcon;
	ListView brandListView;
	BrandFilterAdapter2 filterAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brand_selection);
		readIntentExtras();
		initViews();
		requestBrands();
	}
	
	private void readIntentExtras() {
		Intent intent = getIntent();
		// The caller's picks arrive under "list" and may be null; then the picks start empty.
		categoryId = intent.getIntExtra("categoryId", -1);
		selectedBrands = (ArrayList<BrandFilter>) intent.getSerializableExtra("list");
		if (selectedBrands == null) {
			selectedBrands = new ArrayList<BrandFilter>();
		}
	}
	
	private void requestBrands(){
		// A second call while a request is pending sends nothing.
		if(loadState != LoadState.loading){
			ApiService.getInstance(this).getLetterBrandList(this.messageHandler, categoryId, requestCode);
			loadState = LoadState.loading;
		}
	}
	
	private void initViews(){
		clearButton = (TextView) findViewById(R.id.clearButton);
		confirmButton = (TextView) findViewById(R.id.confirmButton);
		cancelButton = findViewById(R.id.cancelButton);
		brandListView = (ListView) findViewById(R.id.brandListView);
		brandListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		indexBar = (LinearLayout) findViewById(R.id.indexLayout);
		moreIcon = (ImageView) findViewById(R.id.moreIcon);
		selectedList = (RecyclerView)findViewById(R.id.selectedList);
		// Picked brands are laid out in two columns.
		selectedList.setLayoutManager(new ColumnLayoutManager(this, 2));
		// Runs before any adapter exists, so the more icon already matches the picks passed in by
		// the caller.
		updateMoreIconVisibility();
		clearButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	@Override
	public void handleData(final Message msg) {
		super.handleData(msg);
		RequestHolder holder = (RequestHolder) msg.obj;
		int requestType = holder.requestType;
		Gson gson = new Gson();
		switch(requestType){
		case requestCode:
			ResponseLetterBrandList response = gson.fromJson(holder.response, ResponseLetterBrandList.class);
			// On status 0 the picked-brand grid is built even when the server list is empty; the
			// index bar and full list need at least one brand. With an empty or null list,
			// loadState stays loading.
			if(response.getStatus() == 0){
				brandFilters = response.getBrandFilterList();
				selectedAdapter = new BrandFilterAdapter(this, selectedBrands, this);
				selectedList.setAdapter(selectedAdapter);
				if(brandFilters!=null &&brandFilters.size()>0){
					// The letters field is filled before buildLetterIndex, which reads it.
					letters = extractLetters(brandFilters);
					buildLetterIndex();
					filterAdapter = new BrandFilterAdapter2(this, brandFilters, selectedBrands, this);
					brandListView.setAdapter(filterAdapter);
					loadState = LoadState.loadingSuccess;
				}
			}else{
				ToastUtils.showToast(this, response.getMessage());
				loadState = LoadState.loadingFailed;
			}
			break;
		}
	}
	
	public void updateMoreIconVisibility() {
		// The more icon appears only for more than six picks: 6 picks hide it and 7 show it.
		if(selectedBrands == null || selectedBrands.size() <= 6){
			moreIcon.setVisibility(View.GONE);
		}else{
			moreIcon.setVisibility(View.VISIBLE);
		}
	}
	
	List<String> letters = new ArrayList<String>();
	/**
	 * Returns distinct first words in the order they first appear. It also rewrites "other" to "#"
	 * on the BrandFilter objects themselves, before the list adapter is built from those same
	 * objects. Example: A, A, B, other gives A, B, #.
	 */
	private List<String> extractLetters(List<BrandFilter> brandFilters){
		List<String> letters = new ArrayList<String>();
		for(int i=0; i<brandFilters.size();i++){
			if("other".equals(brandFilters.get(i).getFirstword())){
				brandFilters.get(i).setFirstword("#");
			}
			if(letters.size() > 0){//过滤相同首字母
				if(!letters.contains(brandFilters.get(i).getFirstword())){
					letters.add(brandFilters.get(i).getFirstword());
				}
			} else {
				letters.add(brandFilters.get(i).getFirstword());
			}
		}
		return letters;
	}
	
	private void buildLetterIndex(){
		int color = getResources().getColor(R.color.letter_text);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		indexBar.bringToFront();
		// One label is added per letter. All labels share one LayoutParams with weight 1, so they
		// split the bar's length equally, and bringToFront keeps the bar drawn above its siblings.
		params.weight = 1f;
		for(int i=0; i<letters.size(); i++){
			TextView letterView = new TextView(this);
			letterView.setLayoutParams(params);
			letterView.setTextColor(color);
			letterView.setGravity(Gravity.CENTER);
			letterView.setText(letters.get(i));
			letterView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.letter_text_size));
			indexBar.addView(letterView);
		}
		// Touches on the bar go to BrandSelectionTouchListener, which is given this activity.
		indexBar.setOnTouchListener(new BrandSelectionTouchListener(this));
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onFilterChanged(ArrayList<BrandFilter> list) {
		// Takes the list reported through the listener as the new picks, then refreshes the icon
		// and both views. filterAdapter stays null until a non-empty brand list has loaded.
		selectedBrands = list;
		updateMoreIconVisibility();
		selectedAdapter.notifyDataSetChanged();
		if(filterAdapter!=null){
			filterAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.clearButton://清空
			// Clears the pick list in place. The adapters are null-checked because they exist only
			// after a successful response.
			selectedBrands.clear();
			updateMoreIconVisibility();
			if(selectedAdapter!=null){
				selectedAdapter.notifyDataSetChanged();
			}
			if(filterAdapter!=null){
				filterAdapter.notifyDataSetChanged();
			}
			break;
		case R.id.confirmButton://确定
			Intent intent = new Intent();
			// The ArrayList is sent back as a Serializable extra.
			intent.putExtra("choosebrandlist", selectedBrands);
			setResult(RESULT_OK, intent);
			back();
			break;
		case R.id.cancelButton:
			setResult(RESULT_CANCELED);
			back();
			break;
		default:
			break;
		}
	}
	
	private void back(){
		finish();
		// The previous screen fades in while this one slides out to the right.
		overridePendingTransition(android.R.anim.fade_in, R.anim.screen_slide_out_right);
	}
}
