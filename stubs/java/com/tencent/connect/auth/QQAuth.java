// Stand-in for the QQ open SDK's com.tencent.connect.auth.QQAuth, written from the app's calls: the app only creates
// one and keeps it; it holds nothing and does nothing.
package com.tencent.connect.auth;

import android.content.Context;

public class QQAuth {
    public static QQAuth createInstance(String appId, Context context) {
        return new QQAuth();
    }
}
