/*
 * Opens CategoryBrandActivity from the home fragment's activity with a bottom-in, fade-out
 * transition; the fragment must be attached, since getActivity is used unchecked.
 */
package com.brataren.client.fragment;

import android.content.Intent;
import android.view.View;

import com.brataren.client.R;
import com.brataren.client.activity.CategoryBrandActivity;

class CategoryClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    CategoryClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(homeFragment.getActivity(), CategoryBrandActivity.class);
        homeFragment.getActivity().startActivity(intent);
        homeFragment.getActivity().overridePendingTransition(R.anim.bottom_in, android.R.anim.fade_out);
    }
}
