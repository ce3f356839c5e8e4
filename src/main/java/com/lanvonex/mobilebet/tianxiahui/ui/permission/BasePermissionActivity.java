/*
 * Activity base that hands runtime-permission results, and returns from the app settings screen,
 * to a PermissionDelegate. The delegate turns them into the typed PermissionCallback calls, which
 * this class implements as no-ops. Subclasses override only the callbacks they need. The delegate
 * must exist before either result override runs, and both onCreate overloads build it.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.permission;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.app.AppCompatActivity;

public class BasePermissionActivity extends AppCompatActivity implements PermissionCallback {

    private PermissionDelegate permissionDelegate;

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        permissionDelegate = new PermissionDelegate(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionDelegate = new PermissionDelegate(this, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The delegate switches on the PermissionUtils request codes; any other code ends without
        // a callback.
        permissionDelegate.handlePermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns from the settings screen reach here when the dialog's host was this activity,
        // because AppSettingsClickListener then starts the screen through it.
        permissionDelegate.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Empty defaults: successful reports the grant, and the second flag is true when a denied
     * permission can no longer be requested.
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
