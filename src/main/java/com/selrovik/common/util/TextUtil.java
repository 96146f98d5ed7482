/*
 * Scales a font size linearly with the longer screen side, 5 units per 320 pixels, never below 15.
 */
package com.selrovik.common.util;

public class TextUtil {

    public static int adjustFontSize(int screenWidth, int screenHeight) {
        screenWidth = (screenWidth > screenHeight) ? screenWidth : screenHeight;
        // Example: 1080 by 1920 gives 5 * 1920 / 320 = 30, while 320 by 480 gives 7 and is raised
        // to 15.
        int rate = (int) (5.0f * screenWidth / 320); // 320是分辨率
        return (rate < 15) ? 15 : rate; // 这里就是最小的字体大小了
    }

}
