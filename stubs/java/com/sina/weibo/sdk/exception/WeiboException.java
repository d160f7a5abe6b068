// Stand-in for the Weibo SDK 3.x com.sina.weibo.sdk.exception.WeiboException, written from the app's calls: the
// unchecked exception type the app's listeners receive (the stand-ins never raise one).
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
}
