/*
 * control() reports whether it was called again within periodTime milliseconds of the previous
 * call. Each call, throttled or not, restarts the period; the first call returns false for any
 * periodTime up to the current clock time.
 */
package com.ralvovo.ama.util;

public class FlowController {
	private long lastTimes = -1;
	
	private long periodTime;
	
	public FlowController (long periodTime) {
		this.periodTime = periodTime; 
	}
	
	public boolean control() {
		long now = System.currentTimeMillis();
		boolean control = now - lastTimes < periodTime;
		lastTimes = now;
		return control;
	}
}
