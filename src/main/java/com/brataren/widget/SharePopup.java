package com.brataren.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The share panel of a content page, shown at the bottom of the screen: one row of share targets,
 * whose list position goes to the listener (0 WeChat friends, 1 QQ, 2 Weibo, 3 WeChat Moments), and a
 * cancel button. A touch outside closes it too.
 */
public class SharePopup extends PopupWindow {

    public SharePopup(Activity activity, AdapterView.OnItemClickListener listener) {
        this(activity, listener, new String[]{"微信好友", "QQ", "新浪微博", "微信朋友圈"});
    }

    SharePopup(Activity activity, AdapterView.OnItemClickListener listener, String[] targets) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        GridView grid = new GridView(activity);
        grid.setNumColumns(targets.length);
        grid.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, targets));
        grid.setOnItemClickListener(listener);
        panel.addView(grid);
        TextView cancel = (TextView) View.inflate(activity, android.R.layout.simple_list_item_1, null);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        panel.addView(cancel);
        setContentView(panel);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }
}
