/*
 * A clickable span for the agreement text on the registration screen. It draws in main_red without
 * an underline, and a tap opens AgreementWebActivity on the agreement page with a slide-in
 * animation.
 */
package com.brataren.client.activity.user;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.brataren.client.AppConfig;
import com.brataren.client.R;

class RegisterAgreementSpan extends ClickableSpan {
    final RegisterActivity activity;

    RegisterAgreementSpan(RegisterActivity activity) {
        this.activity = activity;
    }

    //设置textPaint的各种属性。 以控制ClickSpan文字的显示样式，
    //如：颜色、字体、样式。
    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // The super call applies the default link colour and underline; these two lines override
        // both.
        textPaint.setUnderlineText(false);
        textPaint.setColor(activity.context.getResources().getColor(R.color.main_red));
    }

    //响应点击事件具体实现
    @Override
    public void onClick(View view) {
        //点击触发打开webview。
        Intent intent = new Intent(activity.context, AgreementWebActivity.class);
        // The url extra is AppConfig.getServerRoot() joined directly to a fixed page path, so the
        // root must end with a path separator.
        intent.putExtra("url", AppConfig.getServerRoot() + "jsp/fuwuxieyi.html");
        // The title extra is fixed text meaning "agreement".
        intent.putExtra("title", "协议");
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_from_top, android.R.anim.fade_out);
    }
}
