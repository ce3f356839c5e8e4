package com.lanvonex.mobilebet.tianxiahui.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件校验：计算已下载安装包的 MD5，与服务器给出的值比较。
 */
public class FileHashUtils {

    /**
     * Returns the lowercase MD5 hex of the file's bytes, or null when the file cannot be read.
     */
    public static String getMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return NetworkUtil.md5Hex(out.toByteArray());
        } catch (IOException e) {
            return null;
        }
    }
}
