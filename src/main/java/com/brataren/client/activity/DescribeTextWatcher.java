/*
 * Watches the description EditText of CreateDescribetionActivity, doing its work only in
 * afterTextChanged. After each change it copies the text into the activity's content field and
 * cuts it back when its byte length passes 10000. It then enables the title bar's right button.
 * Finally it enables or greys out the clear button depending on whether any text remains.
 */
package com.brataren.client.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.brataren.client.R;
import com.brataren.util.AppUtils;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;

//
// 文本变化监听
//
class DescribeTextWatcher implements TextWatcher {

	final CreateDescribetionActivity activity;

	DescribeTextWatcher(CreateDescribetionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable editable) {
		// 描述文字修改变量
		this.activity.content = editable.toString();

		// 如果字符串不为空且长度超过10000，截断到10000
		if (StringUtils.isNotEmpty(this.activity.content)
				&& AppUtils.getByteLength(this.activity.content) > 10000) {

			ToastUtils.showToast(this.activity, "描述为5000个字！");

			// Writing the shortened text back with setText runs this watcher again; the cursor is
			// then placed at the end of the new text.
			this.activity.content = AppUtils.truncateByWidth(
					this.activity.content, 0, 10000);

			this.activity.editText.setText(this.activity.content);
			this.activity.editText.setSelection(this.activity.content.length());

		}

		//
		// 更改标题栏按钮状态
		//

		this.activity.titleBar.getRightText().setEnabled(true);
		// The right button is enabled on every change, including one that leaves the text empty.
		this.activity.titleBar.getRightText().setTextColor(
				this.activity.getResources().getColor(
						R.color.main_middle_little_color));

		// 有文本内容
		if (!TextUtils.isEmpty(this.activity.content)) {

			this.activity.clearButton.setEnabled(true);
			this.activity.clearButton.setImageResource(R.mipmap.describe_cancle_icon);

		} else {

			this.activity.clearButton.setEnabled(false);
			this.activity.clearButton.setImageResource(R.mipmap.gray_cancle_icon);

		}

	}

}
