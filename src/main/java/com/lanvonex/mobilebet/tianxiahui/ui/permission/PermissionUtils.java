/*
 * Static helpers behind the permission flow: the request codes the delegate switches on, a shared
 * pending flag, grant and rationale checks, a denied-and-exit path, and a dialog that sends the
 * user to the app settings screen. checkAndRequestPermissions asks for whichever of storage, phone
 * state and camera are missing, under code 4. PermissionDelegate handles that result and clears
 * the flag. Settings returns from showPermissionDialog come back under codes 1000 to 1002.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog.Builder;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    /**
     * Each code selects one branch of PermissionDelegate.handlePermissionsResult; a new code needs
     * a matching case there, or its result is dropped.
     */
    protected static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 4;
    protected static final int REQUEST_ID_LOCATION_PERMISSION = 5;
    protected static final int REQUEST_ID_PHONE_STATE_PERMISSION = 7;
    protected static final int REQUEST_ID_SMS_PERMISSION = 8;
    protected static final int REQUEST_ID_CONTACTS_PERMISSION = 9;
    protected static final int REQUEST_ID_RECORD_AUDIO_PERMISSION = 10;
    protected static final int REQUEST_ID_CAMERA_PERMISSION = 11;

    /**
     * Process-wide: true from the moment checkAndRequestPermissions issues a request until a
     * delegate handles code 4. Calls made in between return false without issuing a second
     * request. The flag stays true if that result never reaches a delegate.
     */
    protected static boolean permissionRequestPending = false;

    /**
     * 拥有所有权限才返回true，否则请求授权
     *
     * @param activity 当前上下文
     * @return true 执行下一步操作，false 阻止进行下一步操作
     */
    public static boolean checkAndRequestPermissions(Activity activity) {
        // Example: storage is granted but phone state and camera are not. The list becomes
        // [READ_PHONE_STATE, CAMERA], one request is issued with code 4, and false is returned. A
        // second call before the result issues nothing and still returns false.
        int storagePermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission
                .WRITE_EXTERNAL_STORAGE);
        int phoneStatePermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission
                .READ_PHONE_STATE);
        int cameraPermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission
                .CAMERA);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (storagePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (phoneStatePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (listPermissionsNeeded.size() != 0) {
            if (!permissionRequestPending) {
                permissionRequestPending = true;
                // Requested through the activity, so the result arrives at the activity's
                // onRequestPermissionsResult, not at a fragment's.
                ActivityCompat.requestPermissions(activity,
                        listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                        REQUEST_ID_MULTIPLE_PERMISSIONS);
            }
            return false;
        }
        return true;
    }

    public static boolean hasAllPermissions(Context context) {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) ==
                PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermission(Context context, String permission) {
        return ActivityCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 是否应向用户说明请求该权限的理由。未授权且返回 false，通常意味着用户选择了不再提醒，不能继续请求权限了。
     *
     * @param host Fragment 或 Activity，其他对象返回 true
     */
    public static boolean canShowRationale(Object host, String permission) {
        // Fragment hosts use the fragment's own check; other objects get true, which the delegate
        // reads as still requestable.
        if (host instanceof Fragment) {
            return ((Fragment) host).shouldShowRequestPermissionRationale(permission);
        } else if (host instanceof Activity) {
            return ActivityCompat.shouldShowRequestPermissionRationale((Activity) host, permission);
        }
        return true;
    }

    /**
     * Shows a short toast, then calls finishAllActivities on the application singleton.
     */
    public static void showPermissionDeniedAndExit(Context context) {
        CustomToast.createLotteryToast(context, "权限不足，请稍后重试", Toast.LENGTH_SHORT).show();
        MobileBetApplication.getInstance().finishAllActivities();
    }

    /**
     * Does nothing unless host is an Activity or Fragment. With allPermissions true, each
     * permission adds a label, and the settings return comes back as 1000. Otherwise only
     * permissions[0] is examined: fine location gives 1001, contacts gives 1002, and anything else
     * gives 0 with only the closing line. permissions must be non-null, and non-empty in the
     * single case.
     */
    public static void showPermissionDialog(Object host, boolean allPermissions, String[] permissions,
                                            DialogInterface.OnClickListener onClick) {
        final int YOURAPPLICATION_REQUEST_ID = 1000;
        final int YOURAPPLICATION_LOCATION_REQUEST_ID = 1001;
        final int YOURAPPLICATION_CONTACTS_REQUEST_ID = 1002;

        //只处理 Fragment 或 Activity
        if (host instanceof Fragment || host instanceof Activity) {
            Builder builder;
            if (host instanceof Activity) {
                builder = new Builder((Activity) host, R.style.LightDialog);
            } else {
                builder = new Builder(((Fragment) host).getContext(), R.style.LightDialog);
            }
            StringBuilder stringBuilder = new StringBuilder();
            int requestCode = 0;

            if(allPermissions){
                requestCode = YOURAPPLICATION_REQUEST_ID;
                stringBuilder.append("应用需要被授予以下权限才能正常工作：\n");
                // Example: [WRITE_EXTERNAL_STORAGE, CAMERA] yields the header followed by two
                // labels on separate lines; permissions without a case add nothing.
                for (String permission : permissions) {
                    switch (permission) {
                        case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                            stringBuilder.append("\n 存储空间");
                            break;
                        case Manifest.permission.READ_PHONE_STATE:
                            stringBuilder.append("\n 电话");
                            break;
                        case Manifest.permission.SEND_SMS:
                            stringBuilder.append("\n 短信");
                            break;
                        case Manifest.permission.CAMERA:
                            stringBuilder.append("\n 相机");
                            break;
                    }
                }
            } else {
                switch (permissions[0]){
                    case Manifest.permission.ACCESS_FINE_LOCATION:
                        requestCode = YOURAPPLICATION_LOCATION_REQUEST_ID;
                        stringBuilder.append("您拒绝了应用的位置信息权限，没有该权限，应用无法根据您所处的地区为您提供有特色的精彩内容。");
                        break;
                    case Manifest.permission.READ_CONTACTS:
                        requestCode = YOURAPPLICATION_CONTACTS_REQUEST_ID;
                        stringBuilder.append("您拒绝了应用的通讯录权限，没有该权限，应用无法读取联系人。");
                        break;
                    default:
                        break;
                }
            }

            // Appended in every case, so the message always ends by pointing to the app's
            // permission settings.
            StringBuilder message = stringBuilder.append("\n\n请到应用信息—>权限中授予权限。");

            // The positive button opens settings for a result keyed by requestCode; the negative
            // button runs the caller's listener.
            builder.setPositiveButton(R.string.dialog_yes, new AppSettingsClickListener(host, requestCode));
            builder.setNegativeButton(R.string.dialog_no, onClick);
            builder.setMessage(message.toString());
            // Not cancelable, so the user can leave the dialog only through one of the two
            // buttons.
            builder.setCancelable(false);
            builder.create().show();
        }
    }
}
