/*
 * Carries a serializable set of statistics counts, daily, weekly, monthly and total, plus an array
 * of batch keys, with a toString that prints the four counts and omits the keys.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InfoUrlUpdateStatsArgData implements Serializable {
    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private final static long  serialVersionUID             = 1L;

    private final static Logger logger                       = LoggerFactory.getLogger(InfoUrlUpdateStatsArgData.class);

    /**
     * No initializer, so it stays null until assigned; toString does not print it.
     */
    public Integer[]      batchKeyItems;

    /**
     * Each count is a nullable Integer left null until set and printed as null in toString.
     */
    public Integer        dailyCount                         = null;

    public Integer        weeklyCount                        = null;

    public Integer        monthlyCount                       = null;

    public Integer        totalCount                         = null;

    /**
     * A simple dbg str, used in logger.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();

        try {
            builder.append(getClass().getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            builder.append("[");

            builder.append("dailyCount=");
            builder.append(dailyCount);
            builder.append(",");

            builder.append("weeklyCount=");
            builder.append(weeklyCount);
            builder.append(",");

            builder.append("monthlyCount=");
            builder.append(monthlyCount);
            builder.append(",");

            builder.append("totalCount=");
            builder.append(totalCount);

            builder.append("]");
        } catch (Exception e) {
            // On failure the partial text built so far is returned.
            logger.warn("toString() failed", e);
        }

        return builder.toString();
    }

}
