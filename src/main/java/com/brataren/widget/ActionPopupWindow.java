package com.brataren.widget;

import android.content.Context;
import android.view.View;

import com.milelia.list.OnItemClickCallback;
import com.milelia.list.PopupHelper;

import java.util.Arrays;

/**
 * The long-press menus: a PopupHelper with fixed item lists. The callback gets the anchor, the position
 * given to show, the tapped view and the item index (0 = copy or save, 1 = report).
 */
public class ActionPopupWindow extends PopupHelper {

    public void setOnItemClickCallback(OnItemClickCallback callback) {
        setListener(callback);
    }

    /** Copy only. */
    public void show(Context context, View anchor, int position, float x, float y) {
        show(context, anchor, position, Arrays.asList("复制"), x, y);
    }

    public void showCopyMenu(Context context, View anchor, int position, float x, float y) {
        show(context, anchor, position, x, y);
    }

    /** Copy, report. */
    public void showCopyReportMenu(Context context, View anchor, int position, float x, float y) {
        show(context, anchor, position, Arrays.asList("复制", "举报"), x, y);
    }

    public void showTextMenu(Context context, View anchor, int position, float x, float y) {
        showCopyReportMenu(context, anchor, position, x, y);
    }

    /** Save, report. */
    public void showSaveReportMenu(Context context, View anchor, int position, float x, float y) {
        show(context, anchor, position, Arrays.asList("保存", "举报"), x, y);
    }

    public void showImageMenu(Context context, View anchor, int position, float x, float y) {
        showSaveReportMenu(context, anchor, position, x, y);
    }
}
