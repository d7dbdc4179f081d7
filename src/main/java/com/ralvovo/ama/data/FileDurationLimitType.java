/*
 * Each constant carries a fixed duration limit, set in its constructor and read through
 * getDurationLimit.
 */
package com.ralvovo.ama.data;

public enum FileDurationLimitType {
    Video(120),
    Audio(60);

    private int durationLimit;

    FileDurationLimitType(int durationLimit) {
        this.durationLimit = durationLimit;
    }

    public int getDurationLimit() {
        return durationLimit;
    }
}
