/*
 * Scrolls the chat list to its last item; with an empty list the position passed is -1.
 */
package com.selrovik.pai;

class MsgScrollRunnable implements Runnable {
	
	final MsgSendCallback owner;
	
	MsgScrollRunnable(MsgSendCallback owner){
		this.owner = owner;
	}
	
	public void run() {
		owner.owner.activity.listView.setSelection(owner.owner.activity.messages.size()-1);
	}

}
