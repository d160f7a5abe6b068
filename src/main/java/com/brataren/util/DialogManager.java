package com.brataren.util;

import android.content.Context;
import me.a.a.a_2;

public class DialogManager {	
	
	public static DialogManager instance = null;

	public a_2 dialog;
	
	DialogCallback listener;
	
	/**
	 * Only dismiss() sets this to true. Both button listeners set it back to false.
	 */
	boolean dismissed = false;
	
	public DialogManager(Context context) {
		if (dialog == null) {
			dialog = new a_2(context);	
		}
	}
	
	/**
	 * Creates one shared manager lazily. The dialog is built with the first caller's context, and
	 * later contexts are ignored.
	 */
	public static DialogManager getInstance(Context context) {
		if (instance == null) {
			instance = new DialogManager(context);
		}
		return instance;
	}
	
	public void show(String title, String content, String conCaption, String canCaption) {
		dialog.a(title);
		dialog.b(content);
		dialog.a(conCaption, new DialogConfirmListener(this));
		dialog.b(canCaption, new DialogCancelListener(this));
	}
	
	public void dismiss() {
		if (dialog != null) {
			dialog.a();
			dismissed = true;
		}
	}
	
	public boolean isDismissed() {
		return dismissed;
	}

	public void setListener(DialogCallback listener) {
		this.listener = listener;
	}
	
}
