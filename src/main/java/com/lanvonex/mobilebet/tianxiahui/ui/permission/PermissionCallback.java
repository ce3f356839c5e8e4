package com.lanvonex.mobilebet.tianxiahui.ui.permission;

/**
 * 权限处理回调接口
 */
public interface PermissionCallback {

    /**
     * 处理所有权限请求的回调
     *
     * @param successful                         权限请求是否成功
     * @param shouldShowRequestPermissionRationale 权限请求没有成功的时候，用户是否点击了「不再提醒」选项
     * @param permissions                        没有获得授权的权限
     */
    void onPermissionsResult(boolean successful, boolean shouldShowRequestPermissionRationale,
                                    String[] permissions);

    /**
     * 位置权限
     */
     void onLocationPermissionResult(boolean successful, boolean showRationale);

    /**
     * 电话状态权限
     */
     void onPhoneStatePermissionResult(boolean successful, boolean showRationale);

    /**
     * 短信权限
     */
     void onSmsPermissionResult(boolean successful, boolean showRationale);

    /**
     * 联系人权限
     */
     void onContactsPermissionResult(boolean successful, boolean showRationale);

    /**
     * 录音权限
     */
     void onRecordAudioPermissionResult(boolean successful, boolean showRationale);

    /**
     * 相机权限
     */
     void onCameraPermissionResult(boolean successful, boolean showRationale);

}
