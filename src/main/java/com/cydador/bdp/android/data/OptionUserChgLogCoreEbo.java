/*
 * Holds one OptionUserChgLog record as public mutable fields: six column values, the table name, a
 * primary-key object, account and tenant-member references for the creating user, and an
 * upload-file map. The class is abstract, so instances come from the concrete OptionUserChgLogEbo
 * subclass, and it adds only a logging-oriented toString.
 */
package com.cydador.bdp.android.data;

import com.ralvovo.ama.data.AmaEbo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class OptionUserChgLogCoreEbo extends AmaEbo {

    private final static Logger logger = LoggerFactory.getLogger(OptionUserChgLogCoreEbo.class);

    public com.cydador.bdp.android.data.OptionUserChgLogPk pk = null;

    /**
     * Per-instance field rather than a static constant, so each object carries its own copy of the
     * table name and can reassign it.
     */
    public String tblName = "OptionUserChgLog";

    //@@column

    public java.lang.Integer logOid = null;

    public java.util.Date logTime = null;

    public java.lang.Integer pollOid = null;

    public java.lang.Integer optionOid = null;

    public java.lang.Integer createUserOid = null;

    public com.cydador.bdp.android.data.ChangeTypeEnum type = null;

    ////@@eref

    /** Account (ref) */
    public com.ralvovo.ama.data.Account createUserEbo;

    /** TenantMember (ref) */
    public com.ralvovo.ama.data.TenantMember createUserMemberEbo;

    //@@fsref

    public java.util.Map<java.lang.String, com.ralvovo.ama.data.UploadFileInfo> fileInfoMap = new java.util.HashMap<java.lang.String, com.ralvovo.ama.data.UploadFileInfo>();

    //@@fbref

    //@@redundantDefine
    /** Account (ref) Ref key */
    public java.lang.String createUserUid;

    /**
     * Prints the runtime class name (the subclass, not this Core class), '@', the identity hash in
     * hex, then the six column fields in declaration order. For example, logOid 7 with all else
     * unset gives
     * ...OptionUserChgLogEbo@1b6d3586[logOid=7,logTime=null,pollOid=null,optionOid=null,createUserOid=null,type=null].
     * The identity hash ignores any overridden hashCode.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        try {
            builder.append(getClass().getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));    // identity hash code
            builder.append("[");

            builder.append("logOid=");
            builder.append(logOid);
            builder.append(",");

            builder.append("logTime=");
            builder.append(logTime);
            builder.append(",");

            builder.append("pollOid=");
            builder.append(pollOid);
            builder.append(",");

            builder.append("optionOid=");
            builder.append(optionOid);
            builder.append(",");

            builder.append("createUserOid=");
            builder.append(createUserOid);
            builder.append(",");

            builder.append("type=");
            builder.append(type);

            builder.append("]");
        } catch(Exception e) {
            // An exception while appending, such as one from a field's own toString, is logged
            // with its stack trace, and the partial text built so far is still returned.
            logger.warn("dbgstr failed", e);
        }

        return builder.toString();
    }
}
