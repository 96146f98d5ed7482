/*
 * Timer job that asks the service to pull notices only within the configured hours.
 */
package com.selrovik.pai.services;

import android.os.Message;

import com.selrovik.common.util.DateUtil;
import com.selrovik.pai.PaiApp;

import java.util.Date;
import java.util.TimerTask;

class PullTimerTask extends TimerTask
{
    final PullMessageService service;
    
    PullTimerTask(final PullMessageService service) {
        super();
        this.service = service;
    }
    
    @Override
    public void run() {
        final int integer = Integer.parseInt(DateUtil.format(new Date(), "HH"));
        // The start hour is excluded and the end hour is included. With start 8 and end 22, hours
        // 9 through 22 post a message and hour 8 does not.
        if (integer > PaiApp.userConfig.getPullStartHour() && integer <= PaiApp.userConfig.getPullEndHour()) {
            this.service.messageHandler.sendMessage(new Message());
        }
    }
}
