/*
 * OK handler of the rationale dialog from ImageSelectFragment.requestPermission; it requests the
 * stored permission with the stored code, so the result returns to the fragment's
 * onRequestPermissionsResult.
 */
package com.brataren.client.fragment;

import android.content.DialogInterface;

class PermissionRationaleListener implements DialogInterface.OnClickListener {
    final ImageSelectFragment fragment;
    final String permission;
    final int requestCode;

    PermissionRationaleListener(ImageSelectFragment fragment, String permission, int requestCode) {
        this.fragment = fragment;
        this.permission = permission;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.requestPermissions(new String[]{permission},
                requestCode);
    }

}
