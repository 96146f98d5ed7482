/*
 * Gives integer ids for array resources under the 0x7f09 prefix; the nine fields take entry
 * indexes 0x0 to 0x8 once each, though not in the order they are listed.
 */
package com.selrovik.pai;

public final class R$array {
	public static final int atmosphere=0x7f090003;
	public static final int cateArray=0x7f090006;
	public static final int deliciousLevelArray=0x7f090001;
	public static final int distanceArray=0x7f090004;
	public static final int featureArray=0x7f090002;
	public static final int hotCityIds=0x7f090008;
	public static final int hotCityNames=0x7f090007;
	public static final int priorityArray=0x7f090005;
	public static final int shareArray=0x7f090000;
}
