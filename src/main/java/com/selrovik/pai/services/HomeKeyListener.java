/*
 * Callbacks for home key press and release, used by SystemDialogWatcher.
 */
package com.selrovik.pai.services;

public interface HomeKeyListener
{
    void onHomePressed();
    
    void onHomeReleased();
}
