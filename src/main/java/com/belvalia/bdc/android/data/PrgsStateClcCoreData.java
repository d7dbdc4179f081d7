/*
 * Holds a progress-state record: a state value, a count, and lists of assignees, members and
 * state-change times. A copy constructor and dbgstr each go over the same five fields, so a field
 * missing from either is neither copied nor printed. toString goes through dbgstr.
 */
package com.belvalia.bdc.android.data;

public abstract class PrgsStateClcCoreData extends com.ralvovo.ama.data.AmaData implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
        public Integer stateValue = null;
        /**
         * Starts at 0 rather than null, unlike the other fields.
         */
        public Integer count = 0;
        public java.util.List<String> assigneeList = null;
        public java.util.List<String> memberList = null;
        public java.util.List<java.util.Date> stateChgTimeList = null;

        public PrgsStateClcCoreData() {
        }

    /**
     * This is a shallow copy: the three lists are shared with obj, so adding to one list shows in
     * both. A null obj throws NullPointerException.
     */
    public PrgsStateClcCoreData(PrgsStateClcCoreData obj) throws Exception {
    		stateValue = obj.stateValue;
    		count = obj.count;
    		assigneeList = obj.assigneeList;
    		memberList = obj.memberList;
    		stateChgTimeList = obj.stateChgTimeList;
    }

    public String dbgstr() {
        StringBuilder szBuf_ = new StringBuilder();
        try {
            szBuf_.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
                szBuf_.append("stateValue=");
                szBuf_.append(stateValue);
                szBuf_.append(",");
                szBuf_.append("count=");
                szBuf_.append(count);
                szBuf_.append(",");
                szBuf_.append("assigneeList=");
                szBuf_.append(assigneeList);
                szBuf_.append(",");
                szBuf_.append("memberList=");
                szBuf_.append(memberList);
                szBuf_.append(",");
                szBuf_.append("stateChgTimeList=");
                szBuf_.append(stateChgTimeList);
            szBuf_.append("]");
        } catch (Exception e) {
            // A failure is logged at debug level, and the partial text is returned.
            android.util.Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return szBuf_.toString();
    }
    public String toString() {
        return dbgstr();
    }

}
