// Stand-in for the QQ open SDK's com.tencent.tauth.IUiListener, written from the app's calls: the three answers the app's listeners implement.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
