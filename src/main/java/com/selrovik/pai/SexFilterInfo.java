package com.selrovik.pai;

/**
 * One row of the sex filter: id is the value sent as "sex" (-1 both, 0 women, 1 men) and name the
 * text shown.
 */
public class SexFilterInfo {
	public int id;
	public String name;

	public SexFilterInfo(int id, String name) {
		this.id = id;
		this.name = name;
	}
}
