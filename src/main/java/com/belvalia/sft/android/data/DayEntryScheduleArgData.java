/*
 * Serializable argument holder with public fields for a shift type oid and a list of
 * MbrScheduleData, and a toString that prints both.
 */
package com.belvalia.sft.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Argument class for DayEntryService.schedule
 */
public class DayEntryScheduleArgData implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(DayEntryScheduleArgData.class);

    public Integer shiftTypeOid = null;
    public List<MbrScheduleData> scheduleDataList = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("shiftTypeOid=");
            sb.append(shiftTypeOid);
            sb.append(",");
            sb.append("scheduleDataList=");
            // Appends the list through its own toString, which calls each element's toString; a
            // null list prints as null.
            sb.append(scheduleDataList);
            sb.append("]");
        }
        catch (Exception e) {
            // If a failure occurs, for example an element's toString throwing, it is logged, and
            // the text built up to that point is still returned.
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }

}
