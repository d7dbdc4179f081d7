/*
 * Holds default time limits, each stored as a count of some unit in milliseconds, and converts a
 * limit to milliseconds by multiplying the count by that unit.
 */
package com.ralvovo.ama.data;

import java.util.concurrent.TimeUnit;

public enum TimeLimitType {

	Video(120),
	Audio(60),
	RemindTypingInterval(5),
	RemindTypingPeriod(5),
	TriggerRemindTypingInterval(10),
	ValidTypingInterval(5),
	/**
	 * Counts in days: 30 × 86,400,000 ms gives 2,592,000,000 ms, which is past the int range.
	 */
	ReSyncInterval(30, TimeUnit.DAYS.toMillis(1)),
	RecallTimeLimit(600);

	private int defaultTimeLimit;
    private long unit;

    private TimeLimitType(final int defaultTimeLimit) {
        this(defaultTimeLimit, TimeUnit.SECONDS.toMillis(1));
    }

    private TimeLimitType(final int defaultTimeLimit, final long unit) {
		this.defaultTimeLimit = defaultTimeLimit;
        this.unit = unit;
	}

    public int getDefaultTimeLimit() {
		return defaultTimeLimit;
	}

    public long getDefaultTimeLimitMilliSec() {
		// The int count is widened to long before multiplying by the long unit, so ReSyncInterval
		// cannot overflow; Video gives 120 × 1000 = 120,000 ms.
		return getDefaultTimeLimit() * unit;
	}

    public long getUnit() {
        return unit;
    }
}
