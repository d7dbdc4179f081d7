/*
 * Integer priority levels for jobs; a larger value ranks higher, and rescheduleJob keeps the
 * largest.
 */
package com.cydador.bdd.android.job;

public interface JobPriority {
    public static final int MAX = Integer.MAX_VALUE;
    public static final int Higher = 999;
    public static final int High = 99;
    public static final int Medium = 50;
    public static final int LOW = 1;
}
