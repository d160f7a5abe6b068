// Stand-in for the Weibo SDK 3.x com.sina.weibo.sdk.auth.WeiboAuthListener, written from the app's calls: the three
// answers the app's listeners implement.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {
    void onComplete(Bundle values);

    void onWeiboException(WeiboException e);

    void onCancel();
}
