/*
 * Plain serializable holder of three email lists and a map from MemberReqStateFsm to lists of
 * MemberReqEbo, each with a getter and setter. Unlike the neighbouring data classes it does not
 * extend AmaData, and toString builds its text directly.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class InviteResultData implements Serializable {

    private static final long serialVersionUID = 1L;
    private List<String> existingEmailList = null;
    private List<String> blockedEmailList = null;
    private List<String> processingEmailList = null;
    /**
     * All four fields start null and the setters store the given reference, so getters return the
     * caller's own collections or null.
     */
    private Map<MemberReqStateFsm, List<MemberReqEbo>> memberReqMap = null;

    public List<String> getExistingEmailList() {
        return existingEmailList;
    }

    public void setExistingEmailList(List<String> existingEmailList) {
        this.existingEmailList = existingEmailList;
    }

    public void setBlockedEmailList(List<String> blockedEmailList) {
        this.blockedEmailList = blockedEmailList;
    }

    public void setProcessingEmailList(List<String> processingEmailList) {
        this.processingEmailList = processingEmailList;
    }

    public List<String> getBlockedEmailList() {
        return this.blockedEmailList;
    }

    public List<String> getProcessingEmailList() {
        return this.processingEmailList;
    }

    public Map<MemberReqStateFsm, List<MemberReqEbo>> getMemberReqMap() {
        return memberReqMap;
    }

    public void setMemberReqMap(Map<MemberReqStateFsm, List<MemberReqEbo>> memberReqMap) {
        this.memberReqMap = memberReqMap;
    }

    @Override
    public String toString() {
        // Unset fields print as null, e.g. a new instance gives InviteResultData
        // [existingEmailList=null, ..., memberReqMap=null].
        return "InviteResultData [existingEmailList=" + existingEmailList
                + ", blockedEmailList=" + blockedEmailList + ", processingEmailList="
                + processingEmailList + ", memberReqMap=" + memberReqMap + "]";
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

}
