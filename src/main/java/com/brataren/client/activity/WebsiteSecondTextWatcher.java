/*
 * Watches a website url field in CreateOfficialWebsiteActivity, the counterpart of the name
 * watcher. Each change runs limitUrlLength on the field with its error icon and error view. After
 * the edit, the row's name and url are saved through saveWebsite.
 */
package com.brataren.client.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

class WebsiteSecondTextWatcher implements TextWatcher {

	final CreateOfficialWebsiteActivity activity;

	final EditText urlEdit;
	final ImageView errorIcon;
	final View errorView;
	final EditText nameEdit;

	WebsiteSecondTextWatcher(CreateOfficialWebsiteActivity activity, EditText urlEdit,
			ImageView errorIcon, View errorView, EditText nameEdit) {
		this.activity = activity;
		this.urlEdit = urlEdit;
		this.errorIcon = errorIcon;
		this.errorView = errorView;
		this.nameEdit = nameEdit;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		this.activity.limitUrlLength(this.urlEdit, this.errorIcon, this.errorView);
	}

	@Override
	public void afterTextChanged(Editable text) {

		// The row index is read from the url field's tag, so a missing tag makes the Integer
		// unboxing throw NullPointerException.
		int index = (Integer) this.urlEdit.getTag();
		this.activity.saveWebsite(index, this.nameEdit, this.urlEdit);
	}

}
