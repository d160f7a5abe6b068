// Stand-in for the Weibo SDK 3.x com.sina.weibo.sdk.api.WeiboMultiMessage, written from the app's calls: the text,
// image and web page parts of one post.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public WebpageObject mediaObject;
}
