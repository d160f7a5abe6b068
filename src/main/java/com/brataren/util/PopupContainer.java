/*
 * A full-screen PopupWindow whose content is an AnimatedPopupView, set up in initView with the
 * up-down animation style. It takes no focus and is not dismissed by outside touches. Clicks on
 * the content go to a ResetClickListener given this container.
 */
package com.brataren.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.brataren.client.R;

/**
 * Android Popup的容器控件，代替Popup原生内容
 *
 */
public class PopupContainer extends PopupWindow {
	
	public AnimatedPopupView contentView;
	
	private Activity activity;
	
	public PopupContainer(Activity activity) {
		this.activity = activity;
		initView();
	}
	
	public void initView() {
		contentView = new AnimatedPopupView(activity);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);  
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT); 
		setContentView(contentView);
		this.setAnimationStyle(R.style.PopupAnimationUpDown); //设置动画
		// Zero alpha in this ARGB value makes the background fully transparent.
		ColorDrawable dw = new ColorDrawable(0x000000); //实例化一个ColorDrawable颜色为透明  
		this.setBackgroundDrawable(dw); //设置弹出窗体的背景  
		this.setFocusable(false); //设置弹出窗体是否可获取焦点(会拦截事件)  
		this.setOutsideTouchable(false); //是否在空白地方(除容器组件外)触摸消失 
		
		contentView.setOnClickListener(new ResetClickListener(this));
	}

}
