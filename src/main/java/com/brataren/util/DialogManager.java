/*
 * Wraps one MaterialDialog as an app-wide singleton. Callers set the text and a DialogCallback,
 * then call show. The two button listeners report back through the package-visible showing and
 * listener fields.
 */
package com.brataren.util;

import android.content.Context;
import me.drakeet.materialdialog.MaterialDialog;

public class DialogManager {	
	
	public static DialogManager instance = null;

	public MaterialDialog dialog;
	
	DialogCallback listener;
	
	/**
	 * Only show() sets this to true. Both button listeners set it back to false.
	 */
	boolean showing = false;
	
	public DialogManager(Context context) {
		if (dialog == null) {
			dialog = new MaterialDialog(context);	
		}
	}
	
	/**
	 * Only the first call's context builds the dialog. Later calls return the same instance
	 * whatever context they pass.
	 */
	public static DialogManager getInstance(Context context) {
		if (instance == null) {
			instance = new DialogManager(context);
		}
		return instance;
	}
	
	public void setContent(String title, String content, String conCaption, String canCaption) {
		dialog.setTitle(title);
		dialog.setMessage(content);
		dialog.setPositiveButton(conCaption, new DialogConfirmListener(this));
		dialog.setNegativeButton(canCaption, new DialogCancelListener(this));
	}
	
	public void show() {
		if (dialog != null) {
			dialog.show();
			showing = true;
		}
	}
	
	public boolean isShowing() {
		return showing;
	}

	public void setListener(DialogCallback listener) {
		this.listener = listener;
	}
	
}
