/*
 * Downloads the file at a URL passed to execute into the external storage root on a worker thread,
 * then reports the outcome and opens the saved file. doInBackground takes the file name from the
 * URL's last path segment and calls downloadToStorage. That method streams the response body to
 * disk and posts numeric progress codes to a DownloadHandler. The handler reads the shared
 * totalSizeMb, currentBytes and progressDialog fields to update the dialog that onPreExecute
 * creates. onPostExecute receives the saved file name, or null on the failures handled here, and
 * showResult uses it to choose the toast and whether to open the file.
 */
package com.lanvonex.mobilebet.tianxiahui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.controller.ToastHandler;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;

public class ApkDownloadTask extends AsyncTask<String, Void, String> {
    int totalSizeMb;
    /**
     * Static, so every task instance shares it; it holds the bytes written so far, which
     * DownloadHandler turns into a percentage.
     */
    static int currentBytes;
    private Context context;
    ProgressDialog progressDialog;

    /**
     * Handler's no-argument constructor binds to the looper of the thread that constructs this
     * task, so progress messages sent from the worker thread are handled on that thread.
     */
    Handler progressHandler = new DownloadHandler(this);

    private String downloadToStorage(String path, String filename) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
        conn.setRequestProperty("Cookie", AppUtils.defaultSpeedCdnTag(""));
        try {
            totalSizeMb = conn.getContentLength();
            // Integer division to whole megabytes: a 5,242,880-byte body gives 5, while an unknown
            // length of -1 or any body under 1 MB gives 0, which makes DownloadHandler skip
            // progress updates.
            totalSizeMb = totalSizeMb / 1024 / 1024;

            InputStream is = conn.getInputStream();

            int responseCode = conn.getResponseCode();

            // Any status other than 200 returns null; the finally block still disconnects.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    File dir = Environment.getExternalStorageDirectory();
                    File file = new File(dir, filename);

                    if (file.exists()) {
                        Log.i("tag", "The file has already exists.");
                    }

                    try {
                        // Opening the stream truncates an existing file of the same name, so the
                        // exists check above only logs.
                        FileOutputStream fos = new FileOutputStream(file);
                        //把数据存入路径+文件名
                        byte[] bs = new byte[2048];
                        int len;
                        int bytesRead = 0;
                        while ((len = is.read(bs)) > 0) {
                            fos.write(bs, 0, len);
                            bytesRead += len;

                            // Set before each message so the handler reads the latest count; code
                            // 1 is a progress tick, 2 is completion and 3 is a write failure.
                            currentBytes = bytesRead;
                            sendProgressMessage(1);
                        }
                        sendProgressMessage(2);
                        fos.flush();
                        fos.close();
                    } catch (FileNotFoundException e) {
                        sendProgressMessage(3);
                        e.printStackTrace();
                        // A null name tells showResult that the download failed.
                        filename = null;
                    } catch (IOException e) {
                        sendProgressMessage(3);
                        e.printStackTrace();
                        filename = null;
                    }

                } else {
                    // This runs off the main thread, so the main-thread ToastHandler shows the notice.
                    ToastHandler.getInstance().obtainMessage(30, R.string.not_sd_card_notice, 0).sendToTarget();
                    filename = null;
                }
            } else {
                return null;
            }
            is.close();
        } finally {
            conn.disconnect();
        }
        return filename;
    }

    private void sendProgressMessage(int what) {
        Message m = new Message();
        m.what = what;
        progressHandler.sendMessage(m);
    }

    @Override
    protected String doInBackground(String... params) {
        String path = params[0];
        // The name is the URL-decoded text after the last slash, e.g. ".../app%20v2.apk" gives
        // "app v2.apk".
        String filename = URLDecoder.decode(path.substring(path.lastIndexOf("/") + 1));
        try {
            filename = downloadToStorage(path, filename);
        } catch (IOException e) {
            e.printStackTrace();
            filename = null;
        }
        return filename;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();

    }

    @Override
    protected void onPostExecute(String result) {
        showResult(result);
    }

    protected void showResult(String result) {
        super.onPostExecute(result);

        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        // A null result shows a connection-error toast; otherwise a saved-to-phone toast is shown
        // and the file is opened.
        if (result == null) {
            Toast toast = CustomToast.createLotteryToast(this.context, "连接错误！请稍后再试！", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            Toast toast = CustomToast.createLotteryToast(this.context, "已保存到手机。", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

            // Rebuilds the path the same way downloadToStorage did, from the storage root and the
            // returned name.
            File dir = Environment.getExternalStorageDirectory();
            File file = new File(dir, result);

            AppUtils.openFile(this.context, file);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = DialogUtils.createUpdatingProgress(this.context);
    }

    @Override
    protected void onProgressUpdate(Void... progress) {
        handleProgress(progress);
    }

    protected void handleProgress(Void... progress) {
        super.onProgressUpdate(progress);
    }

    public ApkDownloadTask(Context context) {
        super();
        this.context = context;
    }
}
