/*
 * Serializable argument holder for a CalDate start and end pair and a list of employee ids, all
 * public and initially null. Its toString prints these three fields after the class name and
 * identity hash.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayrollListEmpProfilesArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(PayrollListEmpProfilesArgData.class);

    public CalDate startDate = null;

    public CalDate endDate = null;

    public List<Integer> empOids = null;

    /**
     * Fields appear as startDate, endDate, empOids, separated by commas. The list prints through
     * its own toString, and null values print as null. Failures are logged as warnings rather than
     * thrown, and batchKeyItems is omitted.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        try {
            builder.append(getClass().getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            builder.append("[");
            builder.append("startDate=");
            builder.append(startDate);
            builder.append(",");
            builder.append("endDate=");
            builder.append(endDate);
            builder.append(",");
            builder.append("empOids=");
            builder.append(empOids);
            builder.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return builder.toString();
    }

    public Integer[] batchKeyItems;


}
