/*
 * Home-key callback that PullMessageService attaches to its SystemDialogWatcher. A press stops the
 * application's location client if it is running, and a release does nothing.
 */
package com.selrovik.pai.services;

import com.selrovik.common.log.Logger;
import com.selrovik.pai.PaiApp;

class HomeKeyHandler implements HomeKeyListener
{
    final PullMessageService service;
    
    HomeKeyHandler(final PullMessageService service) {
        super();
        this.service = service;
    }
    
    @Override
    public void onHomePressed() {
        if (((PaiApp)this.service.getApplication()).locationClient.isStarted()) {
            Logger.debug("onHomeKeyPressed onHomeKeyPressed start");
            ((PaiApp)this.service.getApplication()).locationClient.stop();
        }
    }
    
    @Override
    public void onHomeReleased() {
    }
}
