package com.brataren.util;

/**
 * 弹出窗口回调事件接口
 *
 */
public interface DialogCallback {
	/**
	 * 确认按钮处理
	 */
	void onConfirm();
}
