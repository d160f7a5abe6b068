/*
 * Opens a profile page for the product's user, choosing the activity from the user's role string
 * and passing the user id. A role that is not numeric, or a number other than the two handled,
 * makes the click do nothing.
 */
package com.brataren.client.adapter;

import android.content.Intent;
import android.view.View;

import com.brataren.client.R;
import com.brataren.client.activity.ContentDetailActivity;
import com.brataren.client.activity.MerchantHomeActivity;
import com.brataren.client.activity.user.OtherUserActivity;
import com.brataren.util.StringUtils;

class UserRoleClickListener implements View.OnClickListener {
    final ProductDetailAdapter2 adapter;

    UserRoleClickListener(ProductDetailAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int userId = this.adapter.product.getUser().getUserId();
        String role = this.adapter.product.getUser().getRole();
        // This check comes before parseInt, which throws on text that is not a number.
        if(StringUtils.isNumeric(role)) {
            // role 3 opens a user page, role 2 a merchant page
            if(Integer.parseInt(role) == 3) {
                // Both branches cast the context to ContentDetailActivity for the slide-in
                // transition, so the adapter's context must be that activity.
                Intent intent = new Intent(this.adapter.context, OtherUserActivity.class);
                intent.putExtra("id", userId);
                intent.putExtra("style", 1);
                this.adapter.context.startActivity(intent);
                ((ContentDetailActivity)this.adapter.context).overridePendingTransition(R.anim.screen_slide_in_right, android.R.anim.fade_out);
            } else if(Integer.parseInt(role) == 2) {
                Intent merchantIntent = new Intent(this.adapter.context, MerchantHomeActivity.class);
                merchantIntent.putExtra("merchantId", userId);
                this.adapter.context.startActivity(merchantIntent);
                ((ContentDetailActivity)this.adapter.context).overridePendingTransition(R.anim.screen_slide_in_right, android.R.anim.fade_out);
            }
        }
    }
}
