// Stand-in for the Weibo SDK 3.x com.sina.weibo.sdk.constant.WBConstants, written from the app's calls: the share
// result codes, as compile-time constants with the SDK's values.
package com.sina.weibo.sdk.constant;

public class WBConstants {
    public interface ErrorCode {
        int ERR_OK = 0;
        int ERR_CANCEL = 1;
        int ERR_FAIL = 2;
    }
}
