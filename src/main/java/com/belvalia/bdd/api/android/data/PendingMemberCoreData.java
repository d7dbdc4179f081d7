/*
 * Serializable data object carrying one nullable underReviewCount, with a copy constructor and a
 * debug string that toString returns.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

abstract public class PendingMemberCoreData extends AmaData implements Serializable {
    public PendingMemberCoreData() {
        super();
    }

    /**
     * Copies only underReviewCount; passing null throws NullPointerException.
     */
    public PendingMemberCoreData(PendingMemberCoreData pendingMemberCoreData) throws Exception {
        super();
        this.underReviewCount = pendingMemberCoreData.underReviewCount;
    }

    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
try {
        sb.append(getClass().getName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("underReviewCount="); sb.append(underReviewCount);
        sb.append("]");
}
catch (Exception e) {
    // Failures are logged through Android's Log at debug level, tagged with the runtime class's
    // simple name, and the partial text is returned.
    Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
}

        return sb.toString();
    }

    private static final long serialVersionUID = 1L;

    public Integer underReviewCount = null;

    @Override
    public String toString() {
        return dbgstr();
    }
}
