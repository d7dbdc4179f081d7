/*
 * Serializable change-log entry holding an id, an effective date, a list of info items, a log time
 * and the updating user's name. It has a copy constructor, a date getter that returns a new
 * CalDate, and a debug string that also serves as toString.
 */
package com.belvalia.pal.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public abstract class AdvancedEmpChangeLogCoreData extends AmaData implements Serializable {

    private static final long serialVersionUID = 1L;

    public Integer logOid = null;
    public CalDate effectDate = null;
    public List<AdvancedInfoItemData> infoItems = null;
    public Date logTime = null;
    public String updateUserName = null;

    public AdvancedEmpChangeLogCoreData() {
    }

    /**
     * Shallow copy: the infoItems list, the logTime Date and the effectDate object are shared with
     * the source, so changes made through one show in the other. A null source throws
     * NullPointerException.
     */
    public AdvancedEmpChangeLogCoreData(AdvancedEmpChangeLogCoreData that) throws Exception {
        this.logOid = that.logOid;
        this.effectDate = that.effectDate;
        this.infoItems = that.infoItems;
        this.logTime = that.logTime;
        this.updateUserName = that.updateUserName;
    }

    public CalDate getEffectDate() {
        // Returns null for an unset date, otherwise a new CalDate built from the stored one rather
        // than the stored instance itself.
        if (this.effectDate == null) return null;
        return new CalDate(this.effectDate);
    }

    /**
     * infoItems is shown through the list's toString, which prints each item's dbgstr. If building
     * the text throws, it is logged at debug level and the partial text is returned.
     */
    public String dbgstr() {
        final StringBuilder dbgSb = new StringBuilder();
        try {
            dbgSb.append(this.getClass().getName());
            dbgSb.append('@');
            dbgSb.append(Integer.toHexString(System.identityHashCode(this)));
            dbgSb.append("[");
            dbgSb.append("logOid=").append(this.logOid).append(",");
            dbgSb.append("effectDate=").append(this.effectDate).append(",");
            dbgSb.append("infoItems=").append(this.infoItems).append(",");
            dbgSb.append("logTime=").append(this.logTime).append(",");
            dbgSb.append("updateUserName=").append(this.updateUserName);
            dbgSb.append("]");
        } catch(Exception ex) {
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", ex);
        }
        return dbgSb.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }
}
