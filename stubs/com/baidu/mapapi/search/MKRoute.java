// Stand-in for the Baidu map search SDK's MKRoute: the steps of one route.
package com.baidu.mapapi.search;

public class MKRoute {
	private final MKStep[] steps;

	MKRoute(MKStep[] steps) {
		this.steps = steps;
	}

	public int getNumSteps() {
		return steps.length;
	}

	public MKStep getStep(int index) {
		return steps[index];
	}
}
