/*
 * Binder returned from PullMessageService.onBind, holding a reference to that service.
 */
package com.selrovik.pai.services;

import android.os.Binder;

public class PullBinder extends Binder
{
    final PullMessageService service;
    
    public PullBinder(final PullMessageService service) {
        super();
        this.service = service;
    }
}
