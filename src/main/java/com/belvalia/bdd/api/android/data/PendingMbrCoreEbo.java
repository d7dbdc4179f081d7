/*
 * Holds one pending-member record as public, nullable fields on top of AmaEbo, plus a debug
 * toString that lists its values. The identifiers (dataOid, reqOid, domainReqOid, uid, did),
 * contact details, match type, error code and message, the PendingMemberStateFsm state and two
 * timestamps all start as null; only tblName and fileInfoMap get starting values. The class is
 * abstract, and PendingMbrEbo is the concrete form.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract public class PendingMbrCoreEbo extends AmaEbo {

    static private final Logger logger =  LoggerFactory.getLogger(PendingMbrCoreEbo.class);

    public PendingMbrPk pk = null;
    public String tblName = "PendingMbr";
    public Integer dataOid = null;
    public Integer reqOid = null;
    public Integer domainReqOid = null;
    public String uid = null;
    public String did = null;
    public String userDispName = null;
    public Phone phoneNumber = null;
    public Email email = null;
    public MatchTypeEnum matchType = null;
    public String errorCode = null;
    public String errorMsg = null;
    public PendingMemberStateFsm reqState = null;
    public Date createTime = null;
    public Date stateChgTime = null;

    /**
     * Starts as an empty HashMap, so entries can be put without a null check; keys are strings
     * mapped to UploadFileInfo.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            // pk, tblName and fileInfoMap are not printed. Every other field goes through its own
            // toString, so Phone, Email, the enums and Date each print in their own format and a
            // null prints as "null".
            sb.append(getClass().getName());sb.append('@');sb.append(Integer.toHexString(System.identityHashCode(this))); sb.append("[");
            sb.append("dataOid="); sb.append( dataOid); sb.append(",");
            sb.append("reqOid="); sb.append( reqOid); sb.append(",");
            sb.append("domainReqOid="); sb.append( domainReqOid); sb.append(",");
            sb.append("uid="); sb.append( uid); sb.append(",");
            sb.append("did="); sb.append( did); sb.append(",");
            sb.append("userDispName="); sb.append( userDispName); sb.append(",");
            sb.append("phoneNumber="); sb.append( phoneNumber); sb.append(",");
            sb.append("email="); sb.append( email); sb.append(",");
            sb.append("matchType="); sb.append( matchType); sb.append(",");
            sb.append("errorCode="); sb.append( errorCode); sb.append(",");
            sb.append("errorMsg="); sb.append( errorMsg); sb.append(",");
            sb.append("reqState="); sb.append( reqState); sb.append(",");
            sb.append("createTime="); sb.append( createTime); sb.append(",");
            sb.append("stateChgTime="); sb.append( stateChgTime); sb.append("]");
        } catch (Exception e) {
            // A failing append is logged at warn level and the partial text built up to that field
            // is returned; the exception does not reach the caller.
            logger.warn("dbgstr failed", e);
        }

        return sb.toString();
    }
}
