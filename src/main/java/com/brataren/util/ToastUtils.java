package com.brataren.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import com.brataren.client.R;

public class ToastUtils {
    private static Toast toast = null;

    public static void showToast(Context activity, int resid) {
        View toastRoot = LayoutInflater.from(activity.getApplicationContext()).inflate(
                R.layout.view_toast_bg, null);
        TextView mTextView = (TextView) toastRoot.findViewById(R.id.tost_tv);
        // Only the first call creates the Toast with the application context, and later calls
        // reuse that instance.
        if (toast == null) {
            toast = new Toast(activity.getApplicationContext());
            mTextView.setText(activity.getText(resid));
            toast.setView(toastRoot);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        } else {
            // This branch repeats the steps above; the two differ only in whether the Toast is
            // constructed.
            mTextView.setText(activity.getText(resid));
            toast.setView(toastRoot);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        }
    }

    public static void showToast(Context activity, String resString) {
        View toastRoot = LayoutInflater.from(activity.getApplicationContext()).inflate(
                R.layout.view_toast_bg, null);
        TextView mTextView = (TextView) toastRoot.findViewById(R.id.tost_tv);
        if (toast == null) {
            toast = new Toast(activity.getApplicationContext());
            mTextView.setText(resString);
            toast.setView(toastRoot);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } else {
            // Same reuse as in the resource-id form, but with the short duration.
            mTextView.setText(resString);
            toast.setView(toastRoot);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    public static void openUrl(Context context, String url){
        // 添加http头
        if (!url.contains("http")) {
            url = "http://" + url;
        }
        // encode
        char[] str = url.toCharArray();
        StringBuffer s = new StringBuffer();
        for (char c : str) {
            // Space, plus, slash, question mark, percent, hash, ampersand, equals and colon pass
            // unchanged. Any other character goes through URLEncoder as UTF-8, so letters and
            // digits stay the same while "é" becomes "%C3%A9". Because percent is kept, an already
            // encoded "%20" passes through untouched.
            if ("+ /?%#&=:".indexOf(c) < 0) {
                try {
                    s.append(URLEncoder.encode(String.valueOf(c), "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }else {
                s.append(c);
            }
        }
        Intent intent= new Intent();
        // This string is the value of Intent.ACTION_VIEW.
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(s.toString());
        intent.setData(content_url);
        context.startActivity(intent);
    }
}
