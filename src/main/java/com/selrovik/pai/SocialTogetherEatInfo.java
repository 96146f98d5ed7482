package com.selrovik.pai;

import com.selrovik.pai.netdata.DatingInfo;

/**
 * An offer to eat together as the eating-together lists name it: the program's DatingInfo.
 */
public class SocialTogetherEatInfo extends DatingInfo {
}
