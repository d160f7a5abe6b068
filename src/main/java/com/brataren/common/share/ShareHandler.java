/*
 * Single share call that every share target built by ShareFactory implements.
 */
package com.brataren.common.share;

/**
 * 分享处理类
 */
public interface ShareHandler {

	public void share (String title, String desc, String imagePath, String url);
	
}
