/*
 * Lists a brand's official websites passed in by the launching screen. initViews reads a
 * serializable list under "websiteslist" from the intent, drops its first element, and hands the
 * rest to a WebSiteAdapter in a vertical RecyclerView. The back button only finishes the activity.
 */
package com.brataren.client.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brataren.client.R;
import com.brataren.client.adapter.WebSiteAdapter;

import java.util.ArrayList;
import java.util.List;

public class BrandWebSiteActivity extends JsonSwipeBackActivity implements View.OnClickListener{
    private Handler handler = messageHandler;
    private TextView titleView;
    private ImageView backButton;
    private Context context;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private WebSiteAdapter adapter;
    private Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_website);

        initViews();
    }

    public void initViews(){
        context = this;
        titleView = (TextView) findViewById(R.id.base_sub_activity_title);
        backButton = (ImageView) findViewById(R.id.base_sub_activity_back_button);
        backButton.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.activity_brand_website_content);
        titleView.setText("品牌官网");
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        intent = getIntent();
        // Null when the launching intent carries no such extra.
        List websitesList =(List) intent.getSerializableExtra("websiteslist");


        // Entry 0 is skipped, so the list is shown only with at least two entries; with one entry
        // or none, the RecyclerView gets no adapter. Example: three entries show entries 1 and 2.
        if(websitesList!=null&&websitesList.size()>1){
            List list = new ArrayList<>();
            for(int i =1;i<websitesList.size();i++){
                list.add(websitesList.get(i));
            }
            adapter = new WebSiteAdapter(context,list);
            recyclerView.setAdapter(adapter);

        }

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.base_sub_activity_back_button:
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void handleData(Message message) {
        super.handleData(message);
    }
}
