/*
 * Shows a third level of publish categories that the previous page passes in through the intent,
 * so this page sends no request. onCreate builds the overlay and toolbar and hides the overlay.
 * showChildCategories then reads the title, source, parent ids and the serialized child list, and
 * appends that list to the adapter. When a screen started with request code 100 returns success,
 * the success is relayed back and this screen closes.
 */
package com.brataren.client.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.brataren.client.R;
import com.brataren.bean.Category;
import com.brataren.util.OverlayPanel;
import com.brataren.util.ToolbarHolder;

import java.util.List;

/**
 * 发布类型三级页
 */
public class PerReleaseThirdClassificationsActivity extends JsonSwipeBackActivity implements View.OnClickListener{

	private OverlayPanel loadingDialog;
	private ToolbarHolder titleBar;
	
	private ThirdCategoryAdapter adapter;
	
	private ListView listView;
	
	Context context;
	
	String publishClassName;
	
	String fromSource;
	
	int grandParentId,parentId;
	
	public final int requestCode = 100;
	
	private List<Category> childList; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_per_release_classifications_first);
		context = this;
		loadingDialog = new OverlayPanel(this);
		titleBar = new ToolbarHolder(this, this);

		// No network load happens on this page, so the overlay is hidden straight away.
		loadingDialog.hide();
		showChildCategories();
	}

	private void showChildCategories(){
		
		String className = getIntent().getStringExtra("classname");
		publishClassName = getIntent().getStringExtra("publish_classname");
		fromSource = this.getIntent().getStringExtra("from");
		
		// Concatenating with an empty string turns a missing classname into the text null.
		titleBar.setTitle(""+className);

		// An unchecked cast of the serialized extra, so the caller must put a List of Category
		// under childlist.
		childList = (List<Category>) getIntent().getSerializableExtra("childlist");
		// Both parent ids default to 0 when their extras are absent.
		grandParentId = getIntent().getIntExtra("categoryPParentId", 0);
		parentId = getIntent().getIntExtra("categoryParentId", 0); 		
	
		listView = (ListView)findViewById(R.id.first_level_listview);
		adapter = new ThirdCategoryAdapter(this);
		listView.setAdapter(adapter);
		
		adapter.appendItems(childList);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.left_image:
			this.finish();
			overridePendingTransition(android.R.anim.fade_in, R.anim.slide_x_out_to_left);
			break;
		}
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if(resultCode == RESULT_OK ){
			switch(requestCode){
			case 100:
				// Passes the success back so the page that opened this one can close too.
				this.setResult(RESULT_OK);
				this.finish();
				break;
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		finishWithFade();
	}

	private void finishWithFade(){
		this.finish();
		
		overridePendingTransition(android.R.anim.fade_in, R.anim.slide_x_out_to_left);	
	}
}
