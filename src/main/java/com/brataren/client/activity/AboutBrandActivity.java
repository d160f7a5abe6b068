/*
 * Shows a brand's detail screen built from a Brand and an optional recommendation list, both
 * passed in the launching Intent. onCreate registers with the EventBus, reads the extras, then
 * initViews inflates a header (title, description, publishing user and time) and a footer
 * (website, addresses, labels, up to three recommendations). It attaches both to a ListView whose
 * body lists the brand's pictures through PictureAdapter. The header and footer builders read
 * brand directly, so the extras must be read first. Copy and report ActionEvents arrive through
 * onEventMainThread, and onDestroy unregisters from the bus.
 */
package com.brataren.client.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brataren.bean.Address;
import com.brataren.bean.Brand;
import com.brataren.bean.Picture;
import com.brataren.bean.RelativeRecommendation;
import com.brataren.bean.User;
import com.brataren.client.R;
import com.brataren.client.activity.product.ReportActivity;
import com.brataren.client.adapter.PictureAdapter;
import com.brataren.event.ActionEvent;
import com.brataren.event.ActionType;
import com.brataren.net.ImageLoaderManager;
import com.brataren.util.AnalyticsEvents;
import com.brataren.util.AppUtils;
import com.brataren.util.Logger;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.wefika.flowlayout.FlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AboutBrandActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout websiteLayout;
    private ListView listView;
    private View headerView;
    private View footerView;

    private List<Picture> pictures;

    /**
     * Read from the "brand" extra; buildHeader, buildFooter and bindData all dereference it, so it
     * must be set before initViews runs.
     */
    Brand brand;
    private PictureAdapter pictureAdapter;
    TextView descriptionText;

    private TextView titleText;
    private ImageView backButton;
    private TextView brandNameText;
    private TextView websiteText;
    private FlowLayout labelLayout;
    private LinearLayout addressLayout;
    private View addressItem;
    private ImageView headerImage;
    private ImageView recommendImage1, recommendImage2, recommendImage3;
    private TextView recommendTitle1, recommendTitle2, recommendTitle3;
    private LinearLayout recommendHeader, recommendFooter;
    private RelativeLayout recommendItem3;
    private LinearLayout recommendItem2;
    /**
     * Read from the "mRecommendList" extra; when it is null or empty, buildFooter hides the whole
     * recommendation block.
     */
    ArrayList<RelativeRecommendation> recommendations;
    /**
     * Handles returned by ImageLoaderManager.loadImage for each recommendation slot, passed back
     * to it on the next load of the same slot.
     */
    private com.android.volley.toolbox.ImageLoader.ImageContainer recommendRequest1, recommendRequest2, recommendRequest3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_brand);
        // Registration is what lets onEventMainThread receive ActionEvents; it is paired with the
        // unregister in onDestroy.
        de.greenrobot.event.EventBus.getDefault().register(this);
        // Runs before initViews because the header and footer builders read brand and
        // recommendations.
        readIntentExtras();
        initViews();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            brand = (Brand) intent.getSerializableExtra("brand");
        }

        recommendations = (ArrayList<RelativeRecommendation>) intent.getSerializableExtra("mRecommendList");


    }

    private void initViews() {

        LayoutInflater inflater = LayoutInflater.from(this);

        buildHeader(inflater);


        buildFooter(inflater);

        titleText = (TextView) findViewById(R.id.tv_nav_title_name);
        titleText.setText("关于品牌");
        backButton = (ImageView) findViewById(R.id.im_nav_title_back);

        listView = (ListView) findViewById(R.id.listView);
        // Header and footer are added here, before bindData calls setAdapter; older Android
        // versions of ListView reject addHeaderView once an adapter is set.
        listView.addHeaderView(headerView);
        listView.addFooterView(footerView);

        bindData();

        bindListeners();
    }

    /**
     * Inflates the header only once, guarded by headerView == null. The merchant row is hidden
     * when the brand has no user; otherwise it shows the nickname and an avatar loaded by Glide,
     * with a default head image on error.
     */
    void buildHeader(LayoutInflater inflater) {
        if (headerView == null) {
            headerView = inflater.inflate(R.layout.view_aboutbrand_header, null);

            descriptionText = (TextView) headerView.findViewById(R.id.description_text);
            brandNameText = (TextView) headerView.findViewById(R.id.brand_name_text);

            LinearLayout merchant = (LinearLayout) headerView.findViewById(R.id.merchant_layout);
            ImageView avatar = (ImageView) headerView.findViewById(R.id.avatar_image);
            TextView nameText = (TextView) headerView.findViewById(R.id.name_text);
            TextView timeText = (TextView) headerView.findViewById(R.id.time_text);
            User user = brand.getUser();
            if (user == null) {
                merchant.setVisibility(View.GONE);
            } else {
                merchant.setVisibility(View.VISIBLE);
                nameText.setText(user.getNickName());
                final String avatarUrl = user.getHeadPicture();
                Glide.with(this).load(avatarUrl).crossFade().error(R.mipmap.head_pic_default).into(avatar);
            }
            // Formats the creation time as yyyy-MM-dd HH:mm. Any exception from getCreateTime or
            // formatting is swallowed, and the time text keeps its layout default.
            try {
                timeText.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(
                        brand
                                .getCreateTime())));
            } catch (Exception e) {
            }
            // Measures the time label at its natural width so the nickname can be capped to what
            // remains: screen width minus 85dp minus that width. Example: on a 1080px screen at
            // density 3 with a 300px time label, 85dp is 255px, so the name gets at most 1080 -
            // 255 - 300 = 525px.
            timeText.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int textwid = timeText.getMeasuredWidth();
            nameText.setMaxWidth(getWindowManager().getDefaultDisplay().getWidth() - dpToPx(this, 85) - textwid);
            merchant.setOnClickListener(new MerchantClickListener(this));
        }
    }

    /**
     * Inflates the footer only once. It fills, in order, the website row, one row per address, the
     * label chips and the recommendation block. The label and address sections start GONE and
     * become visible only when there is data for them.
     */
    void buildFooter(LayoutInflater inflater) {
        if (footerView == null) {
            footerView = inflater.inflate(R.layout.view_aboutbrand_footer, null);

            headerImage = (ImageView) footerView.findViewById(R.id.header_image);
            websiteLayout = (RelativeLayout) footerView.findViewById(R.id.website_layout);
            websiteText = (TextView) footerView.findViewById(R.id.website_text);
            labelLayout = (FlowLayout) footerView.findViewById(R.id.label_layout);
            labelLayout.setVisibility(View.GONE);
            websiteLayout.setOnClickListener(this);
            addressLayout = (LinearLayout) footerView.findViewById(R.id.address_layout);
            addressLayout.setVisibility(View.GONE);
            List<Address> address = brand.getAddress();
            if (address != null && address.size() > 0) {
                addressLayout.setVisibility(View.VISIBLE);
                // Each address gets its own inflated row. Only the first row keeps its top
                // section, and only the last gets a 10dp bottom spacer. Example: with 3 addresses,
                // rows 1 and 2 hide layout_top, and row 2 gets the 10dp spacer height.
                for (int i = 0; i <address.size(); i++) {
                    addressItem = inflater.inflate(R.layout.view_item_contentdetail_address, null);
                    TextView layoutTop = (TextView) addressItem.findViewById(R.id.layout_top);
                    TextView addressText = (TextView) addressItem.findViewById(R.id.address_text);
                    ImageView layoutBottom = (ImageView) addressItem.findViewById(R.id.layout_bottom);
                    TextView phoneText = (TextView) addressItem.findViewById(R.id.phone_text);
                    LinearLayout phoneLayout = (LinearLayout) addressItem.findViewById(R.id.phone_layout);
                    // The listener is given this row's phoneText, so each row's tap refers to its
                    // own number.
                    phoneLayout.setOnClickListener(new AboutBrandPhoneClickListener(this,phoneText));
                    if (i != 0) {
                        layoutTop.setVisibility(View.GONE);
                    }
                    if (i == address.size()-1) {
                        int i1 = dpToPx(this,10);
                        layoutBottom.getLayoutParams().height=i1;
                    }
                    addressText.setText(address.get(i).getName());
                    // The phone row is hidden when the phone is empty or equals the literal
                    // "undifined"; otherwise the number is shown.
                    if (StringUtils.isEmpty(address.get(i).getPhone())) {
                        phoneLayout.setVisibility(View.GONE);
                    } else {
                        if (address.get(i).getPhone().equals("undifined")) {
                            phoneLayout.setVisibility(View.GONE);
                        } else {
                            phoneText.setText(address.get(i).getPhone());
                        }
                    }
                    addressLayout.addView(addressItem);
                }
            }


            String text = brand.getLabel();
            if (!TextUtils.isEmpty(text)) {
                // Splits on both the full-width and the ASCII comma, so "A，B,C" yields three
                // chips.
                String[] labelStrings = text.split("[，,]");
                labelLayout.setVisibility(View.VISIBLE);
                for (String label : labelStrings) {
                    addLabel(labelLayout, label);
                }
            }
            recommendImage1 = (ImageView) footerView.findViewById(R.id.recommend_image_1);
            recommendTitle1 = (TextView) footerView.findViewById(R.id.recommend_title_1);
            recommendImage2 = (ImageView) footerView.findViewById(R.id.recommend_image_2);
            recommendTitle2 = (TextView) footerView.findViewById(R.id.recommend_title_2);
            recommendImage3 = (ImageView) footerView.findViewById(R.id.recommend_image_3);
            recommendTitle3 = (TextView) footerView.findViewById(R.id.recommend_title_3);
            recommendItem2 = (LinearLayout) footerView.findViewById(R.id.recommendItem2);
            recommendItem3 = (RelativeLayout) footerView.findViewById(R.id.recommendItem3);
            recommendHeader = (LinearLayout) footerView.findViewById(R.id.recommend_header);
            recommendFooter = (LinearLayout) footerView.findViewById(R.id.recommend_footer);
            // A null or empty list hides the recommendation header and footer. Instead, the label
            // layout gets a 15dp bottom margin by changing its existing LayoutParams in place.
            if (recommendations != null) {
                if (recommendations.size() > 0) {
                    bindRecommendations(recommendations);
                } else {
                    recommendHeader.setVisibility(View.GONE);
                    recommendFooter.setVisibility(View.GONE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) labelLayout.getLayoutParams();
                    layoutParams.bottomMargin = dpToPx(this, 15);
                }
            } else {
                recommendHeader.setVisibility(View.GONE);
                recommendFooter.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) labelLayout.getLayoutParams();
                layoutParams.bottomMargin = dpToPx(this, 15);
            }

            // These listeners are attached however many recommendations were bound.
            recommendImage1.setOnClickListener(new AboutBrandClickListener(this));
            recommendImage2.setOnClickListener(new FirstRelatedRecommendListener(this));
            recommendImage3.setOnClickListener(new SecondRelatedRecommendListener(this));
        }
    }

    /**
     * Inflates one chip with attachToRoot false, so it picks up the FlowLayout's parameters, then
     * adds it. The label text is also stored as the view's tag.
     */
    private void addLabel(FlowLayout layout, String item) {
        LayoutInflater inflater = LayoutInflater.from(this);
        TextView label = (TextView) inflater.inflate(R.layout.view_relative_tag_item, layout, false);
        label.setText(item);
        label.setTag(item);
        label.setOnClickListener(new AboutBrandItemClickListener(this));
        layout.addView(label);
    }

    /**
     * Fills up to three slots. The container is the screen width minus the padding on both sides,
     * and its height is half that width. Slot 1 loads at half width by full height; slots 2 and 3
     * load at half width by half height. Example: a 1080px screen with 30px padding gives a 1020
     * by 510 container, so slot 1 is 510x510 and slots 2 and 3 are 510x255.
     */
    private void bindRecommendations(ArrayList<RelativeRecommendation> recommendations) {

        int len = recommendations == null ? 0 : recommendations.size();
        Resources res = getResources();
        int mContainerWidth = AppUtils.getScreenRect(this).width() - res.getDimensionPixelSize(R.dimen.about_brand_padding) * 2;
        int mContainerHeight = mContainerWidth / 2;


        if (len > 0) {
            RelativeRecommendation r = recommendations.get(0);
            recommendTitle1.setText(r.getTitle());
            recommendRequest1 = ImageLoaderManager.getInstance(this).loadImage(recommendRequest1, r.getPictureUrl(), recommendImage1, mContainerWidth / 2, mContainerHeight, R.color.default_image_bg);
        }
        if (len > 1) {
            RelativeRecommendation r = recommendations.get(1);
            recommendTitle2.setText(r.getTitle());
            recommendRequest2 = ImageLoaderManager.getInstance(this).loadImage(recommendRequest2, r.getPictureUrl(), recommendImage2, mContainerWidth / 2, mContainerHeight / 2, R.color.default_image_bg);
        }
        if (len > 2) {
            RelativeRecommendation r = recommendations.get(2);
            recommendTitle3.setText(r.getTitle());
            recommendRequest3 = ImageLoaderManager.getInstance(this).loadImage(recommendRequest3, r.getPictureUrl(), recommendImage3, mContainerWidth / 2, mContainerHeight / 2, R.color.default_image_bg);
        }

        // One recommendation hides recommendItem2, and two hide recommendItem3. With three or
        // more, nothing is hidden, and entries past the third are ignored.
        if (len == 1) {
            recommendItem2.setVisibility(View.GONE);
        }
        if (len == 2) {
            recommendItem3.setVisibility(View.GONE);
        }

        // Sets the footer's height to mContainerHeight by changing its current LayoutParams object
        // in place.
        ViewGroup.LayoutParams params = recommendFooter.getLayoutParams();
        params.height = mContainerHeight;
    }

    /**
     * Picks the destination from the recommendation type, passing getSourceId each time: 0 opens
     * ContentDetailActivity under "id", 1 opens OctoberBrandListActivity under "brandId", 2 opens
     * SubjectDetailActivity under "subjectId". For any other type, intent stays null when
     * startActivity is reached.
     */
    void openRecommendation(RelativeRecommendation recommendation) {
        Intent intent = null;
        switch (recommendation.getType()) {
            case 0:
                intent = new Intent(this, ContentDetailActivity.class);
                intent.putExtra("id", recommendation.getSourceId());
                break;
            case 1:
                intent = new Intent(this, OctoberBrandListActivity.class);
                intent.putExtra("brandId", recommendation.getSourceId());
                break;
            case 2:
                intent = new Intent(this, SubjectDetailActivity.class);
                intent.putExtra("subjectId", recommendation.getSourceId());
                break;
        }
        startActivity(intent);
        overridePendingTransition(R.anim.screen_slide_in_right, android.R.anim.fade_out);
    }

    private void bindData() {
        // The description has trailing newlines trimmed, then is converted by AppUtils.toHalfWidth
        // before display.
        descriptionText.setText(AppUtils.toHalfWidth(trimTrailingNewlines(brand.getDescribe())));
        brandNameText.setText(brand.getTitle());

        if (!TextUtils.isEmpty(brand.getOfficalWebsite())) {
            websiteLayout.setVisibility(View.VISIBLE);
            // The row shows the brand name and the website URL separated by four spaces.
            websiteText.setText(brand.getName() + "    " + brand
                    .getOfficalWebsite());
        } else {
            websiteLayout.setVisibility(View.GONE);
        }

        // A null picture list is replaced by an empty one, so the adapter always gets a list and
        // the header and footer still appear around an empty body.
        pictures = brand.getBrandPictureList();
        if (pictures == null) {
            pictures = new ArrayList<Picture>();
        }

        pictureAdapter = new PictureAdapter(this, pictures);
        listView.setAdapter(pictureAdapter);
    }

    /**
     * The back button goes through this activity's onClick. The title and description each get
     * their own touch and long-click listener classes, built with this activity.
     */
    private void bindListeners() {
        backButton.setOnClickListener(this);
        brandNameText.setOnTouchListener(new AboutBrandTouchListener(this));
        descriptionText.setOnTouchListener(new AboutBrandTouchPositionListener(this));
        descriptionText.setOnLongClickListener(new AboutBrandLongClickListener2(this));
        brandNameText.setOnLongClickListener(new AboutBrandLongClickListener(this));
    }

    /**
     * Handles the back button and the website row. A website tap first logs an analytics event
     * carrying the brand name under "title", then opens the official website URL.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_nav_title_back:
                goBack();
                break;
            case R.id.website_layout:
                Map<String,String> map=new HashMap<String, String>();
                map.put("title",brand.getName());
                MobclickAgent.onEvent(getApplicationContext(), AnalyticsEvents.brandIntroductionDetailUrl,map);
                ToastUtils.openUrl(this, brand.getOfficalWebsite());
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread for each posted ActionEvent. A copy event puts the event text on the
     * clipboard and shows a toast. A report event opens ReportActivity with the event id and type
     * 1. Other types are only logged.
     */
    public void onEventMainThread(ActionEvent event) {

        Logger.debug("spid:" + event.getSpId() + ",type:" + event.getType().toString() + ",text:" + event.getText() + ",url:" + event.getUrl());
        ActionType type = event.getType();
        String text = event.getText();
        event.getUrl();
        event.getSpId();

        if (type == ActionType.copy) {
            AppUtils.copyToClipboard(getApplicationContext(), text);
            ToastUtils.showToast(getApplicationContext(), "复制成功");
        }

        if (type == ActionType.report) {
            Intent intent = new Intent(this, ReportActivity.class);

            intent.putExtra("id", event.getId());
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }


    @Override
    protected void onDestroy() {
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    private void goBack() {
        finish();
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_right);
    }

    /**
     * Converts dp to pixels, rounding half up. Example: 10dp at density 2.625 gives 26.25 + 0.5 =
     * 26.75, cast down to 26.
     */
    public int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    float downX;
    float downY;

    /**
     * Returns an empty string for null; otherwise returns the trimmed string with trailing newline
     * characters stripped.
     */
    public String trimTrailingNewlines(String string) {
        String s = "";

        if (string != null) {
            s = string.trim();

            int len = s.length();
            for (int i = len - 1; i >= 0; i--) {
                if (s.charAt(i) == '\n')
                    s = s.substring(0, i).trim();
                else
                    break;
            }
        }
        return s;
    }

}
