/*
 * Keeps a picture row's description in step with the picker listener and caps its length. After
 * each edit the text is reported with the row's layout position. If AppUtils.getByteLength gives
 * more than 10000, a toast is shown, the text is cut with AppUtils.truncateByWidth and written
 * back with the cursor at the end.
 */
package com.brataren.client.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.brataren.util.AppUtils;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;

class DescriptionWatcher implements TextWatcher {
    final PictureItemHolder holder;
    final PicturePickerAdapter adapter;

    DescriptionWatcher(PictureItemHolder holder, PicturePickerAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String description = editable.toString();
        // The listener hears the full text before the cap is checked. The setText below makes this
        // method run again and report the shortened text, which stops there as long as the
        // shortened text is 10000 or less.
        holder.adapter.listener.onDescriptionChanged(description, holder.getLayoutPosition());
        if (StringUtils.isNotEmpty(description) && AppUtils.getByteLength(description) > 10000) {
            ToastUtils.showToast(holder.adapter.context, "图片描述为5000个字！");
            description = AppUtils.truncateByWidth(description, 0, 10000);
            holder.description.setText(description);
            // setText moves the cursor back to the start, so it is placed after the last
            // character.
            holder.description.setSelection(description.length());
        }

    }
}
