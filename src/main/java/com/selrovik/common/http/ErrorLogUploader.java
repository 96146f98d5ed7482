/*
 * Uploads a locally stored error log file to a statistics endpoint. upload checks connectivity and
 * that the file exists, then reads the whole file into a string. It fills a fixed URL template
 * with app, device, version and channel values. It then hands that URL and a one-entry map holding
 * the log text to TaskUtil with a new ErrorLogUploadTask.
 */
package com.selrovik.common.http;

import android.content.Context;

import com.selrovik.common.util.FileUtil;
import com.selrovik.common.util.ManifestMetaDataUtil;
import com.selrovik.common.util.NetUtil;
import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.common.util.TaskUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class ErrorLogUploader {
    /**
     * upload fills each {name} placeholder with String.replace, which replaces every occurrence
     * and inserts the value as-is.
     */
    private static String URL_TEMPLATE =
            "http://stats.example/mobile/stat.php?"
            + "appid={appid}&appkey={appkey}&format=json&sessionid={sessionid}&vc={vc}&vn={vn}&loguid={loguid}&deviceid={deviceid}&channel={channel}&method={method}";

    private Context context;
    private String filePath;

    public ErrorLogUploader(Context context, String filePath) {
        this.context = context;
        this.filePath = filePath;
    }

    /**
     * Returns silently when there is no network or no file; an IOException thrown before the task
     * starts is printed, and nothing is sent or deleted.
     */
    public void upload(String uid, String appid, String appkey) {

        if (!NetUtil.enable(context)) {
            return;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }

        try {
            String logdata = FileUtil.getFileContent(filePath);

            String deviceId = PhoneInfoUtil.getDeviceId(context);
            String versionName = ManifestMetaDataUtil.getVersionName(context);
            String versionCode = Integer.toString(ManifestMetaDataUtil.getVersionCode(context));
            String channel = ManifestMetaDataUtil.getString(context, "UMENG_CHANNEL");
            // Every value must be non-null, because String.replace throws NullPointerException on
            // a null replacement and only IOException is caught; sessionid is the current time in
            // milliseconds.
            String url = URL_TEMPLATE.replace("{appid}", appid)
                    .replace("{appkey}", appkey)
                    .replace("{vc}", versionCode)
                    .replace("{vn}", versionName)
                    .replace("{channel}", channel)
                    .replace("{sessionid}", Long.toString(System.currentTimeMillis()))
                    .replace("{deviceid}", deviceId)
                    .replace("{loguid}", uid)
                    .replace("{method}", "err_log");

            HashMap<String, String> mUploadFileName = new HashMap<String, String>();
            mUploadFileName.put("err_log", logdata);

            TaskUtil.startTask(new ErrorLogUploadTask(this), url, mUploadFileName);

            // 提交上传任务后即删除本地日志文件
            FileUtil.delFile(filePath);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
