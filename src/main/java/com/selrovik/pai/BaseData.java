package com.selrovik.pai;

/**
 * What every answer carries: its error id, 0 when the server accepted the request.
 */
public class BaseData {
	private int eid;

	public int getEid() {
		return eid;
	}

	public void setEid(int eid) {
		this.eid = eid;
	}
}
