/*
 * Turns permission outcomes into PermissionCallback calls for one Activity or support Fragment
 * host. handlePermissionsResult maps the request codes from PermissionUtils to a callback method,
 * judging each permission by its current grant state and by whether the host may still show a
 * rationale. handleActivityResult re-checks grants after the user returns from the settings screen
 * opened with codes 1000 to 1002. Both do nothing while context is null, and each matched code
 * produces exactly one callback.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class PermissionDelegate {
    /**
     * Kept as Object so canShowRationale can choose between the Fragment and the Activity
     * rationale check.
     */
    private Object host;
    private Context context;
    private PermissionCallback callback;

    /**
     * Any host other than an Activity or Fragment leaves context null, which turns both handlers
     * into no-ops.
     */
    protected PermissionDelegate(Object host, PermissionCallback callback) {
        this.host = host;
        if (host instanceof Activity) {
            context = (Activity) host;
        } else if (host instanceof Fragment) {
            // This context is kept for the delegate's lifetime. If getContext() gives null here, both
            // handlers do nothing, even later on.
            context = ((Fragment) host).getContext();
        }
        this.callback = callback;
    }

    /**
     * For single-permission codes the decision comes from the live grant state read through
     * hasPermission. An unknown code matches no case and produces no callback.
     */
    protected void handlePermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (context != null) {
            switch (requestCode) {
                case PermissionUtils.REQUEST_ID_MULTIPLE_PERMISSIONS: {
                    // Clears the flag set by checkAndRequestPermissions so a later call there can
                    // issue a new request; this happens for this code whatever the outcome.
                    PermissionUtils.permissionRequestPending = false;
                    // Success is judged on the fixed trio of storage, phone state and camera, not
                    // on the requested array.
                    if (!PermissionUtils.hasAllPermissions(context)) { //没有得到全部授权
                        /**检查没有得到授权的权限，以及是否还有机会去请求授权
                         */
                        List<String> listOfDeniedPermissions = null; //没有被授权的权限
                        boolean shouldShowRequestPermissionRationale = false; //是否有被禁止权限
                        // Example: the user grants storage, denies phone state with
                        // don't-ask-again, and denies camera normally. Both denied ones are
                        // listed, phone state's false rationale sets the flag, and the result is
                        // onPermissionsResult(false, true, [READ_PHONE_STATE, CAMERA]).
                        for (String permission : permissions) {
                            if (!PermissionUtils.hasPermission(context, permission)) {
                                if (listOfDeniedPermissions == null) {
                                    listOfDeniedPermissions = new ArrayList<>();
                                }
                                listOfDeniedPermissions.add(permission);
                                // A denied permission the host may no longer explain is treated as
                                // permanently denied; one such permission is enough to set the
                                // flag.
                                if (!PermissionUtils.canShowRationale(host, permission)) { //没有机会继续请求授权
                                    shouldShowRequestPermissionRationale = true;
                                }
                            }
                        }
                        // The list is non-null here because the flag is set only after an entry
                        // has been added to it.
                        if (shouldShowRequestPermissionRationale) {
                            callback.onPermissionsResult(false, true,
                                    listOfDeniedPermissions.toArray(new String[listOfDeniedPermissions
                                            .size()]));
                        } else {
                            // Denied but still requestable: no list is passed, so the callback
                            // cannot tell which permissions were refused.
                            callback.onPermissionsResult(false, false, null);
                        }

                    } else {
                        callback.onPermissionsResult(true, false, null);
                    }
                }
                break;
                // Each single-permission case below follows one pattern. Granted gives (true,
                // false), denied with no rationale allowed gives (false, true), and denied but
                // still askable gives (false, false). The second flag is therefore true only when
                // the app can no longer request the permission.
                case PermissionUtils.REQUEST_ID_LOCATION_PERMISSION:
                    if (!PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        //判断是否还有机会权限
                        if (!PermissionUtils.canShowRationale(host, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            //没有机会显示授权窗口
                            callback.onLocationPermissionResult(false, true);
                        } else {
                            //有机会显示窗口
                            callback.onLocationPermissionResult(false, false);
                        }
                    } else { //已经得到授权
                        callback.onLocationPermissionResult(true, false);
                    }
                    break;

                case PermissionUtils.REQUEST_ID_PHONE_STATE_PERMISSION:
                    if (!PermissionUtils.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                        //判断是否还有机会权限
                        if (!PermissionUtils.canShowRationale(host, Manifest.permission.READ_PHONE_STATE)) {
                            //没有机会显示授权窗口
                            callback.onPhoneStatePermissionResult(false, true);
                        } else {
                            //有机会显示窗口
                            callback.onPhoneStatePermissionResult(false, false);
                        }
                    } else { //已经得到授权
                        callback.onPhoneStatePermissionResult(true, false);
                    }
                    break;

                case PermissionUtils.REQUEST_ID_SMS_PERMISSION:
                    if (!PermissionUtils.hasPermission(context, Manifest.permission.RECEIVE_SMS)) {
                        //判断是否还有机会权限
                        if (!PermissionUtils.canShowRationale(host, Manifest.permission.RECEIVE_SMS)) {
                            //没有机会显示授权窗口
                            callback.onSmsPermissionResult(false, true);
                        } else {
                            //有机会显示窗口
                            callback.onSmsPermissionResult(false, false);
                        }
                    } else { //已经得到授权
                        callback.onSmsPermissionResult(true, false);
                    }
                    break;

                case PermissionUtils.REQUEST_ID_CONTACTS_PERMISSION:
                    if (!PermissionUtils.hasPermission(context, Manifest.permission.READ_CONTACTS)) {
                        //判断是否还有机会权限
                        if (!PermissionUtils.canShowRationale(host, Manifest.permission.READ_CONTACTS)) {
                            //没有机会显示授权窗口
                            callback.onContactsPermissionResult(false, true);
                        } else {
                            //有机会显示窗口
                            callback.onContactsPermissionResult(false, false);
                        }
                    } else { //已经得到授权
                        callback.onContactsPermissionResult(true, false);
                    }
                    break;

                case PermissionUtils.REQUEST_ID_RECORD_AUDIO_PERMISSION:
                    if (!PermissionUtils.hasPermission(context, Manifest.permission.RECORD_AUDIO)) {
                        //判断是否还有机会权限
                        if (!PermissionUtils.canShowRationale(host, Manifest.permission.RECORD_AUDIO)) {
                            //没有机会显示授权窗口
                            callback.onRecordAudioPermissionResult(false, true);
                        } else {
                            //有机会显示窗口
                            callback.onRecordAudioPermissionResult(false, false);
                        }
                    } else { //已经得到授权
                        callback.onRecordAudioPermissionResult(true, false);
                    }
                    break;

                case PermissionUtils.REQUEST_ID_CAMERA_PERMISSION:
                    if (!PermissionUtils.hasPermission(context, Manifest.permission.CAMERA)) {
                        //判断是否还有机会权限
                        if (!PermissionUtils.canShowRationale(host, Manifest.permission.CAMERA)) {
                            //没有机会显示授权窗口
                            callback.onCameraPermissionResult(false, true);
                        } else {
                            //有机会显示窗口
                            callback.onCameraPermissionResult(false, false);
                        }
                    } else { //已经得到授权
                        callback.onCameraPermissionResult(true, false);
                    }
                    break;
            }
        }
    }

    /**
     * The codes match those showPermissionDialog hands to AppSettingsClickListener. resultCode and
     * data are not consulted; the grant state is read again instead, and the second flag is false
     * in every branch.
     */
    protected void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (context != null) {
            //从应用设置页返回后重新检查授权
            if(requestCode == 1000){
                if(PermissionUtils.hasAllPermissions(context)){
                    callback.onPermissionsResult(true,false,null);
                } else {
                    callback.onPermissionsResult(false,false,null);
                }
            } else if(requestCode == 1001){
                if (PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    callback.onLocationPermissionResult(true,false);
                } else {
                    callback.onLocationPermissionResult(false,false);
                }
            } else if(requestCode == 1002){
                if (PermissionUtils.hasPermission(context, Manifest.permission.READ_CONTACTS)) {
                    callback.onContactsPermissionResult(true,false);
                } else {
                    callback.onContactsPermissionResult(false,false);
                }
            }
        }
    }
}
