/*
 * Second clear button of the same shape, emptying the EditText it was built with on each click,
 * which also fires that field's TextWatchers.
 */
package com.brataren.client.activity;

import android.view.View;
import android.widget.EditText;

class WebsiteClearTextClickListenerTwo implements View.OnClickListener {

	final CreateOfficialWebsiteActivity activity;

	final EditText editText;

	WebsiteClearTextClickListenerTwo(CreateOfficialWebsiteActivity activity,
			EditText editText) {
		this.activity = activity;
		this.editText = editText;
	}

	@Override
	public void onClick(View view) {

		this.editText.setText("");
	}

}
