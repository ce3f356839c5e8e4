/*
 * Handles the confirm button of the version-update dialog. It requires mounted external storage
 * and derives the APK file name from the last path segment of the download URI. It opens an
 * already downloaded copy only if that copy lies under the storage root and its MD5 matches the
 * server value; otherwise it starts ApkDownloadTask. In both of those cases it then dismisses and
 * clears the activity's updateDialog.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.ApkDownloadTask;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.UpdateInfo;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;
import com.lanvonex.mobilebet.tianxiahui.util.FileHashUtils;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;

class DownloadUpdateClickListener implements View.OnClickListener {
    final UserSettingActivity activity;
    final UpdateInfo updateInfo;

    DownloadUpdateClickListener(UserSettingActivity activity, UpdateInfo updateInfo) {
        this.activity = activity;
        this.updateInfo = updateInfo;
    }

    @Override
    public void onClick(View v) {
        //check SD card
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // Without mounted storage nothing is opened or downloaded, and the dialog stays open
            // because the early return skips the dismissal at the end.
            Toast toast = CustomToast.createLotteryToast(activity, "需要SD卡。", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }

        String uri = updateInfo.getDownloadUri();

        // Takes the text after the last slash and URL-decodes it, so a URI ending in /my%20app.apk
        // gives "my app.apk". A URI with no slash yields the whole string, because lastIndexOf
        // returns -1 and substring then starts at 0.
        String apkName = URLDecoder.decode(uri.substring(uri.lastIndexOf("/") + 1));

        File sdDir = Environment.getExternalStorageDirectory();
        File apkFile = new File(sdDir, apkName);

        // All three checks must pass to reuse the file. A name that resolves outside sdDir, a
        // missing file or an MD5 mismatch each lead to a fresh download of the same URI.
        if (isInsideDir(sdDir, apkFile)
                && apkFile.exists()
                && updateInfo.getApkMd5().equals(
                FileHashUtils.getMd5(apkFile))) {
            AppUtils.openFile(activity, apkFile);
        } else {
            ApkDownloadTask adt = new ApkDownloadTask(activity);
            adt.execute(uri);
        }

        if (activity.updateDialog != null) {
            activity.updateDialog.dismiss();
            activity.updateDialog = null;
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved first. The separator is
     * appended so that a sibling such as /sdcard2 does not count as inside /sdcard. An IOException
     * while resolving counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
