/*
 * Fragment counterpart of the activity base. It forwards permission-request results and
 * settings-screen returns to a PermissionDelegate bound to this fragment, which calls back into
 * the empty PermissionCallback methods here for subclasses to override. Rationale checks then use
 * the fragment's own shouldShowRequestPermissionRationale.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.permission;

import android.content.Intent;
import android.os.Bundle;

import com.lanvonex.mobilebet.tianxiahui.controller.VersionAnalyticsFragment;

public class BasePermissionFragment extends VersionAnalyticsFragment implements PermissionCallback {

    private PermissionDelegate permissionDelegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delegate is created only here and used by both onRequestPermissionsResult and onActivityResult overrides below. If either of them
        // runs before onCreate, it throws NullPointerException.
        permissionDelegate = new PermissionDelegate(this, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Requests made with ActivityCompat on the activity, as checkAndRequestPermissions does,
        // arrive at the activity rather than here.
        permissionDelegate.handlePermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A settings return arrives here only when the dialog was shown with this fragment as
        // host, since AppSettingsClickListener then starts the screen through the fragment.
        permissionDelegate.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Empty defaults for subclasses; each result the delegate handles triggers exactly one of
     * these methods.
     */
    @Override
    public void onPermissionsResult(boolean successful, boolean shouldShowRequestPermissionRationale,
                                    String[] permissions) {

    }

    @Override
    public void onLocationPermissionResult(boolean successful, boolean showRationale) {

    }

    @Override
    public void onPhoneStatePermissionResult(boolean successful, boolean showRationale) {

    }

    @Override
    public void onSmsPermissionResult(boolean successful, boolean showRationale) {

    }

    @Override
    public void onContactsPermissionResult(boolean successful, boolean showRationale) {

    }

    @Override
    public void onRecordAudioPermissionResult(boolean successful, boolean showRationale) {

    }

    @Override
    public void onCameraPermissionResult(boolean successful, boolean showRationale) {

    }
}
