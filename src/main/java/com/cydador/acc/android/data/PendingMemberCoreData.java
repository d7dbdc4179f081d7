/*
 * Serializable holder for pending group members: the list of members under review and two counts,
 * all starting null. The copy constructor shares the list with its source, and dbgstr builds the
 * debug text that toString returns.
 */
package com.cydador.acc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.List;

public abstract class PendingMemberCoreData extends AmaData implements Serializable{
    private static final long serialVersionUID = 1L;

    public List<GroupMemberData> underReview = null;
    public Integer inviteCount = null;
    public Integer underReviewCount = null;

    public PendingMemberCoreData(){
        super();
    }

    /**
     * Shallow copy: the underReview list object is shared, so adding to or clearing it through
     * either object changes both. A null argument throws NullPointerException.
     */
    public PendingMemberCoreData(PendingMemberCoreData pendingMemberCoreData) throws Exception {
        this.underReview = pendingMemberCoreData.underReview;
        this.inviteCount = pendingMemberCoreData.inviteCount;
        this.underReviewCount = pendingMemberCoreData.underReviewCount;
    }

    public String dbgstr(){
        StringBuilder builder = new StringBuilder();

        try{
            builder.append(this.getClass().getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            builder.append("[");
            builder.append("underReview=");
            // The list is appended through its toString; for a standard List this prints each
            // GroupMemberData in brackets.
            builder.append(this.underReview);
            builder.append(",");
            builder.append("inviteCount=");
            builder.append(this.inviteCount);
            builder.append(",");
            builder.append("underReviewCount=");
            builder.append(this.underReviewCount);
            builder.append("]");
        }
        catch (Exception e) {
            // Failures go to the Android debug log, tagged with the runtime class's simple name,
            // and the partial text is still returned.
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);    // NOI18N
        }

        return builder.toString();
    }

    @Override
    public String toString(){
        return dbgstr();
    }
}
