/*
 * Nine int ids for array resources fill 2131296256 (shareArray) through 2131296264 (hotCityIds)
 * with no gaps, and their numeric order differs from the alphabetical order of declaration.
 */
package com.selrovik.common.activity;

public final class R$array {
	public static final int atmosphere = 2131296259;
	public static final int cateArray = 2131296262;
	public static final int deliciousLevelArray = 2131296257;
	public static final int distanceArray = 2131296260;
	public static final int featureArray = 2131296258;
	public static final int hotCityIds = 2131296264;
	public static final int hotCityNames = 2131296263;
	public static final int priorityArray = 2131296261;
	public static final int shareArray = 2131296256;
}
