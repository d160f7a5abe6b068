// Stand-in for the QQ open SDK's com.tencent.tauth.UiError, written from the app's calls: the three fields the app reads.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;
}
