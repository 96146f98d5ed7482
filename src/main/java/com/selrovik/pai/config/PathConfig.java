/*
 * Builds fixed folder paths under the external storage root once, when the class loads. Because
 * these are static finals, the values do not change for the rest of the process.
 */
package com.selrovik.pai.config;

import android.os.Environment;

public class PathConfig {
    /**
     * Each path ends with "/", so a file name can be appended directly.
     */
    public static final String cameraDir = Environment.getExternalStorageDirectory() + "/DCIM/camera/"; // 相机图片目录
    public static final String haopaiDir = Environment.getExternalStorageDirectory() + "/selrovik/haopai/";
    public static final String uploadDir = Environment.getExternalStorageDirectory() + "/selrovik/haopai/upload/"; // 上传图片目录
    public static final String screenDir = Environment.getExternalStorageDirectory() + "/selrovik/haopai/screen/";
    public static final String logsDir = Environment.getExternalStorageDirectory() + "/selrovik/haopai/logs/"; // 日志文件目录
    public static final String crashLogsDir = Environment.getExternalStorageDirectory() + "/selrovik/haopai/crash_logs/"; // 错误日志文件目录

    // The same folders under the names other screens use, and the folder for downloaded apps.
    public static final String HAOPAI_DIR = haopaiDir;
    /**
     * imageDir and HAOPAI_DIR are the same string as haopaiDir, and logDir is the same as logsDir.
     */
    public static final String imageDir = haopaiDir;
    public static final String logDir = logsDir;
    /**
     * Built from haopaiDir rather than from the storage root.
     */
    public static final String appDir = haopaiDir + "app/";
}
