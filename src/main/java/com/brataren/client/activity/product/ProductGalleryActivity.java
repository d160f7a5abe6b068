/*
 * Full-screen image gallery for a list of pictures passed in the intent, paged with a
 * HackyViewPager and a numbered indicator, starting at a given position. Finishing goes through
 * finishWithResult, which returns the current page when the caller asked for it. While registered
 * on the default EventBus, each ImageEvent opens ReportActivity for that image's id. Users who are
 * not logged in are sent to login first, and the report opens after a successful login.
 */
package com.brataren.client.activity.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.brataren.bean.Picture;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.client.activity.BlueprintDetailActivity;
import com.brataren.client.activity.user.LoginActivity;
import com.brataren.client.adapter.PictureFragmentAdapter;
import com.brataren.event.ImageEvent;
import com.brataren.util.ToastUtils;
import com.brataren.widget.HackyViewPager;
import com.brataren.widget.NumberPagerIndicator;
import de.greenrobot.event.EventBus;

import java.util.List;

public class ProductGalleryActivity extends AppCompatActivity {

    HackyViewPager viewPager;
    List<Picture> pictures;
    NumberPagerIndicator pageIndicator;
    PictureFragmentAdapter adapter;
    int startPosition;
    int productId;
    /**
     * Caller code read from the from extra. Only the value 1 makes finishWithResult return the
     * current page.
     */
    private int from = 0;
    boolean showFlag = false;
    /**
     * Last ImageEvent received, kept so that onActivityResult can open the report for it after
     * login.
     */
    ImageEvent boundEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature and full-screen flags are set before super.onCreate and
        // setContentView, because window features can't be requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_gallery);
        // Paired with the unregister(this) call in onDestroy.
        EventBus.getDefault().register(this);
        pictures = (List<Picture>) getIntent().getSerializableExtra("list");
        startPosition = getIntent().getIntExtra("position", 0);
        showFlag = getIntent().getBooleanExtra("show", false);
        productId = getIntent().getIntExtra("id", 0);
        from = getIntent().getIntExtra("from", 0);
        // With a missing or empty list, the screen closes before the pager and indicator are set up.
        if (pictures == null || pictures.size() == 0) {
            ToastUtils.showToast(ProductGalleryActivity.this, "图片读取失败!");
            finishWithResult();
            return;
        }
        viewPager = (HackyViewPager) findViewById(R.id.product_gallery);
        adapter = new PictureFragmentAdapter(getSupportFragmentManager(), pictures, showFlag, true, productId);
        viewPager.setAdapter(adapter);

        pageIndicator = (NumberPagerIndicator) findViewById(R.id.number_indicator);
        pageIndicator.setViewPager(viewPager);

        // The indicator counts from one while the pager counts from zero, so a start position of 2
        // shows page 3.
        pageIndicator.setCurrentPage(startPosition + 1);
        viewPager.setCurrentItem(startPosition);


        viewPager.addOnPageChangeListener(new GalleryPageChangeListener(this));

    }

    public void finishWithResult() {
        // Only a caller that passed from=1 gets a result, and it carries the current page counted
        // from one (the start position when no pager was set up).
        if (from == 1) {
            Intent intent = new Intent(this, BlueprintDetailActivity.class);
            intent.putExtra("currentpage", viewPager == null ? startPosition + 1 : viewPager.getCurrentItem() + 1);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
        // Runs after finish to replace the default exit animation with the zoom-out.
        overridePendingTransition(R.anim.hold_still, R.anim.gallery_zoom_out);
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    public void setSwipeEnabled(boolean enabled) {
        // Relies on viewPager, which onCreate assigns only when the picture list is non-empty.
        viewPager.setLocked(!enabled);
    }

    /**
     * EventBus calls this on the main thread for each posted ImageEvent while the activity is
     * registered. The report opens with type 1 and the event's id.
     */
    public void onEventMainThread(ImageEvent event) {
        boundEvent = event;
        if (UserPrefs.isLoggedIn(this)) {
            event.getUrl();
            long id = event.getId();
            Intent intent = new Intent(this, ReportActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("type", 1);
            startActivity(intent);
        } else {
            // Request code 101 ties the login result back to onActivityResult.
            startActivityForResult(new Intent(this, LoginActivity.class), 101);
            overridePendingTransition(R.anim.screen_slide_in_right, android.R.anim.fade_out);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            boundEvent.getUrl();
            long id = boundEvent.getId();
            // After login, the report opens only when productId is 0 or differs from the logged-in
            // user's id.
            if (productId == 0 || productId != UserPrefs.getUserId(this)) {
                Intent intent = new Intent(this, ReportActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
