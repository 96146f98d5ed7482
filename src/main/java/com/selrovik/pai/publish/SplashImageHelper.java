/*
 * Builds splash image cache paths and asks the server for the current splash image.
 * requestSplashImage sends the channel and a screen code only when the user config says an update
 * is due. SplashResponseHandler then reads the reply and starts the download, which saves to
 * getCachePath.
 */
package com.selrovik.pai.publish;

import com.selrovik.common.util.Md5Util;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.pai.PaiApp;
import com.selrovik.pai.config.PathConfig;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SplashImageHelper {

    public static String getCachePath(String imgUrl) {
        String dir = PathConfig.screenDir;
        File file = new File(dir);
        if(!file.exists()) {
            file.mkdirs();
        }
        // The file name is Md5Util's encoding of the URL, so the same URL gives the same path on
        // every call. The directory is created first if needed.
        return dir + Md5Util.md5Encode(imgUrl);
    }

    public static void requestSplashImage() {
        if (!PaiApp.userConfig.shouldUpdateSplash()) return;
        // Screen code by size: width 240 gives 1, 320 gives 2, 480x854 gives 4, 640 gives 5 and
        // 720 gives 6. Anything else, including 480 with a height other than 854, keeps 3.
        String screen = "3";
        if (PaiApp.userConfig.getScreenWidth() == 240) {
            screen = "1";
        } else if (PaiApp.userConfig.getScreenWidth() == 320) {
            screen = "2";
        } else if (PaiApp.userConfig.getScreenWidth() == 480) {
            if (PaiApp.userConfig.getScreenHeight() == 800) {
                screen = "3";
            } else if (PaiApp.userConfig.getScreenHeight() == 854) {
                screen = "4";
            }
        } else if (PaiApp.userConfig.getScreenWidth() == 640) {
            screen = "5";
        } else if (PaiApp.userConfig.getScreenWidth() == 720) {
            screen = "6";
        }
        String url = PaiApp.buildApiUrl("AppScreen.getImage");
        Map<String,String> para = new HashMap<String,String>();
        para.put("channel", PaiApp.channelName);
        para.put("screen",screen );
        TaskUtil.startTask(new SplashResponseHandler(), url,para);
    }
}
