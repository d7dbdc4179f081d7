package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Count of one kind of punch result (type) for a day, as shown by the group summary pages; key
 * identifies the row and hrsEmployeeList holds the employees it counts.
 */
public abstract class GroupSummaryCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(GroupSummaryCoreEbo.class);

    public String key = null;

    public GroupSummaryTypeEnum type = null;

    /**
     * Number of punches of this type.
     */
    public Integer value = null;

    public CalDate punchDay = null;

    public CalDate reqDay = null;

    /**
     * Employees counted in value, shown by the Grid124M10 and Grid144M10 child pages.
     */
    public List<HrsEmployeeEbo> hrsEmployeeList = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("key=").append(key).append(",");
            sb.append("type=").append(type).append(",");
            sb.append("value=").append(value).append(",");
            sb.append("punchDay=").append(punchDay).append(",");
            sb.append("reqDay=").append(reqDay);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
