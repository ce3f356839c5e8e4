/*
 * Handles the download button on the update dialog. When external storage is mounted, it opens an
 * already-downloaded APK if its MD5 matches the fragment's update info; otherwise it starts a
 * download task. It then closes the update dialog.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.loginFragment;

import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.ApkDownloadTask;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;
import com.lanvonex.mobilebet.tianxiahui.util.FileHashUtils;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;

class ApkDownloadClickListener implements View.OnClickListener {
    final LoginNormalFragment fragment;

    ApkDownloadClickListener(LoginNormalFragment loginNormalFragment) {
        fragment = loginNormalFragment;
    }

    @Override
    public void onClick(View v) {
        // 查看SD卡是否存在
        String sdState = android.os.Environment.getExternalStorageState();
        // Without mounted external storage only a toast is shown, the dialog stays open and
        // nothing is downloaded.
        if (!sdState.equals(android.os.Environment.MEDIA_MOUNTED)) { // 如果SD卡不在，提示
            // 显示提示信息
            Toast toast = CustomToast.createLotteryToast(fragment.getActivity(), "需要SD卡。", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            String pathUrl = fragment.updateInfo.getDownloadUri();
            // The file name is the URL-decoded last path segment, so a URI ending in /app%20v2.apk
            // gives app v2.apk.
            String fileName = URLDecoder.decode(pathUrl.substring(pathUrl.lastIndexOf("/") + 1));
            File baseDir = android.os.Environment.getExternalStorageDirectory();
            sdState = baseDir + File.separator + fileName;
            File file = new File(sdState);
            boolean exist = false;
            // The file is reused only if its canonical path stays under the storage root and it is
            // a regular file, so a decoded name such as ../x is never opened.
            if (isInsideDir(baseDir, file) && file.isFile()) {
                if (fragment.updateInfo.getApkMd5().equals(FileHashUtils.getMd5(file))) {
                    exist = true;
                }
            }
            if (exist) {
                AppUtils.openFile(fragment.getActivity(), file);
            } else {
                ApkDownloadTask downLoadAPKTask = new ApkDownloadTask(fragment.getActivity());
                downLoadAPKTask.execute(pathUrl);
            }
            // The dialog is dismissed whether the APK was opened or a download was started.
            if (fragment.updateDialog != null) {
                fragment.updateDialog.dismiss();
                fragment.updateDialog = null;
            }
        }
    }

    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String path = file.getCanonicalPath();
            // The separator is appended so that /sdcard2/a.apk does not count as inside /sdcard.
            // An IOException while resolving counts as outside.
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
