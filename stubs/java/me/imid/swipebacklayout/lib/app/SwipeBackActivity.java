// Stand-in for ikew0ng's SwipeBackLayout library, me.imid.swipebacklayout.lib.app.SwipeBackActivity, written from the
// app's calls: an AppCompatActivity (the app's subclasses use its action bar) whose content is wrapped in a
// SwipeBackLayout by a SwipeBackActivityHelper, so a swipe from the left edge finishes it.
package me.imid.swipebacklayout.lib.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public class SwipeBackActivity extends AppCompatActivity {
    private SwipeBackActivityHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new SwipeBackActivityHelper(this);
        helper.onActivityCreate();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        helper.onPostCreate();
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return helper.getSwipeBackLayout();
    }
}
