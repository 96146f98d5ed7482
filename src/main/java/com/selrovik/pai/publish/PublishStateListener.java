/*
 * Receives publish state codes and upload progress percentages.
 */
package com.selrovik.pai.publish;

public interface PublishStateListener {

	public void onStateChanged(int state);

	public void onProgressChanged(int p);

}
