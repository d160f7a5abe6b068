/*
 * Opens MerchantHomeActivity for the brand shown in AboutBrandActivity and passes the brand
 * owner's user id as the merchantId extra; owner.brand and its user must be set before any click.
 */
package com.brataren.client.activity;

import android.content.Intent;
import android.view.View;

class MerchantClickListener implements View.OnClickListener{
	final AboutBrandActivity owner;
	
	MerchantClickListener(AboutBrandActivity owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		Intent it = new Intent(owner,MerchantHomeActivity.class);
		it.putExtra("merchantId", owner.brand.getUser().getUserId());
		owner.startActivity(it);
	}
}
