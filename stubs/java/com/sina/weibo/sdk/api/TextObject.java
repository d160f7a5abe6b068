// Stand-in for the Weibo SDK 3.x com.sina.weibo.sdk.api.TextObject, written from the app's calls: the post's text.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
