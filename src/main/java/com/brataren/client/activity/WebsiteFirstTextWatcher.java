/*
 * Watches a website name field in CreateOfficialWebsiteActivity. Each change first lets
 * limitNameLength check the field and update its error icon and error view. After the edit, the
 * row's name and url are saved through saveWebsite, at the row index held in the name field's tag.
 */
package com.brataren.client.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

class WebsiteFirstTextWatcher implements TextWatcher {

	final CreateOfficialWebsiteActivity activity;

	final EditText nameEdit;
	final ImageView errorIcon;
	final View errorView;
	final EditText urlEdit;

	WebsiteFirstTextWatcher(CreateOfficialWebsiteActivity activity,
			EditText nameEdit, ImageView errorIcon, View errorView,
			EditText urlEdit) {

		this.activity = activity;
		this.nameEdit = nameEdit;
		this.errorIcon = errorIcon;
		this.errorView = errorView;
		this.urlEdit = urlEdit;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		this.activity.limitNameLength(this.nameEdit, this.errorIcon, this.errorView);
	}

	@Override
	public void afterTextChanged(Editable text) {

		// The tag must be an Integer row index; a missing tag makes the unboxing throw
		// NullPointerException.
		int index = (Integer) this.nameEdit.getTag();
		this.activity.saveWebsite(index, this.nameEdit, this.urlEdit);
	}

}
