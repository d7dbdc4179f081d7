/*
 * Holds one day shift's partial state in public fields: its shift, time range and colour, the
 * assigned members, and like and comment counters. Instances are filled field by field or cloned
 * with the copy constructor. toString returns dbgstr, which writes out every field for logging.
 */
package com.belvalia.sft.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.HhmmRg;
import com.ralvovo.ama.data.RgbColor;

import java.io.Serializable;
import java.util.List;

/**
 * The POJO of DayShift for Partial Response
 * @schema-type Data
 */
@SuppressWarnings({ "serial" })
public abstract class DayShiftPartialCoreData extends AmaData implements Serializable {
    private static final long serialVersionUID = 1;

    /** DayShift ID */
    public  Integer dayShiftOid = null;

    /** Shift ID */
    public  Integer shiftOid = null;

    public  String  shiftName = null;

    public  HhmmRg  range = null;

    public  RgbColor    color = null;

    public  String  itemId = null;

    public  Integer memberCnt = null;

    public  List<String> memberUidList = null;

    // The three flags start as FALSE and the two counters start at 0; every other field starts
    // null.
    public  Boolean deleted = Boolean.FALSE;

    public  Boolean isLike = Boolean.FALSE;

    public  Integer likeCnt = 0;

    public  Boolean isComment = Boolean.FALSE;

    public  Integer commentCnt = 0;


    public DayShiftPartialCoreData() {
    }

    /**
     * Copy constructor
     */
    public DayShiftPartialCoreData(DayShiftPartialCoreData src) throws Exception {
        // Copies references, not contents, so the new object shares the same HhmmRg, RgbColor and
        // member UID list as src, and a change to that list through either object shows in both. A
        // null src throws NullPointerException on this first read.
        dayShiftOid = src.dayShiftOid;
        shiftOid = src.shiftOid;
        shiftName = src.shiftName;
        range = src.range;
        color = src.color;
        itemId = src.itemId;
        memberCnt = src.memberCnt;
        memberUidList = src.memberUidList;
        deleted = src.deleted;
        isLike = src.isLike;
        likeCnt = src.likeCnt;
        isComment = src.isComment;
        commentCnt = src.commentCnt;

    }

    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            // Produces text such as DayShiftPartialData@<identity hash in
            // hex>[dayShiftOid=7,shiftOid=null,...,commentCnt=0], and null fields print as the
            // word null.
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
                        sb.append("dayShiftOid=").append(dayShiftOid).append(",");
                        sb.append("shiftOid=").append(shiftOid).append(",");
                        sb.append("shiftName=").append(shiftName).append(",");
                        sb.append("range=").append(range).append(",");
                        sb.append("color=").append(color).append(",");
                        sb.append("itemId=").append(itemId).append(",");
                        sb.append("memberCnt=").append(memberCnt).append(",");
                        sb.append("memberUidList=").append(memberUidList).append(",");
                        sb.append("deleted=").append(deleted).append(",");
                        sb.append("isLike=").append(isLike).append(",");
                        sb.append("likeCnt=").append(likeCnt).append(",");
                        sb.append("isComment=").append(isComment).append(",");
                        sb.append("commentCnt=").append(commentCnt).append("]");
        }
        catch (Exception ex) {
            // If appending throws, for instance in a field's own toString, the exception is logged
            // at debug level and the text built so far is still returned.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", ex);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }
}
