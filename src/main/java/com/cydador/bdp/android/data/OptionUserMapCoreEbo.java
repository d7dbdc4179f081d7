/*
 * Holds one OptionUserMap record, which ties a poll, an option and a user, as public mutable
 * fields. These cover ten column values, account and tenant-member references for both the
 * creating user and the mapped user, an upload-file map, and optionEbo and pollEbo slots with
 * matching app-id strings. Instances come from the concrete OptionUserMapEbo subclass. PollCoreEbo
 * can hold a list of these objects while each one can point back through pollEbo, so the two types
 * form a two-way object graph.
 */
package com.cydador.bdp.android.data;

import com.ralvovo.ama.data.AmaEbo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class OptionUserMapCoreEbo extends AmaEbo {

    private final static Logger logger = LoggerFactory.getLogger(OptionUserMapCoreEbo.class);

    public com.cydador.bdp.android.data.OptionUserMapPk pk = null;

    public String tblName = "OptionUserMap";

    //@@column

    public java.lang.Integer mapOid = null;

    public java.lang.Integer pollOid = null;

    public java.lang.Integer optionOid = null;

    public java.lang.Integer userOid = null;

    public java.lang.String uid = null;

    public java.util.Date voteTime = null;

    public java.lang.Integer createUserOid = null;

    public java.util.Date createTime = null;

    public java.lang.String userNickName = null;

    public com.cydador.bdp.android.data.MemberTypeEnum pollMemberType = null;

    ////@@eref

    /** Account (ref) */
    public com.ralvovo.ama.data.Account createUserEbo;

    /** TenantMember (ref) */
    public com.ralvovo.ama.data.TenantMember createUserMemberEbo;

    /** Account (ref) */
    public com.ralvovo.ama.data.Account userEbo;

    /** TenantMember (ref) */
    public com.ralvovo.ama.data.TenantMember userMemberEbo;

    //@@fsref

    public java.util.Map<java.lang.String, com.ralvovo.ama.data.UploadFileInfo> fileInfoMap = new java.util.HashMap<java.lang.String, com.ralvovo.ama.data.UploadFileInfo>();

    //@@fbref

    /** Option (fb) */
    public com.cydador.bdp.android.data.OptionEbo optionEbo = null;

    /**
     * optionAppId and pollAppId are plain strings kept apart from optionEbo and pollEbo. The shown
     * code never copies values between them, so callers must set each one.
     */
    public java.lang.String optionAppId = null;

    /** Poll (fb) (ref) */
    public com.cydador.bdp.android.data.PollEbo pollEbo = null;

    public java.lang.String pollAppId = null;

    //@@redundantDefine
    /** Account (ref) Ref key */
    public java.lang.String createUserUid;

    /** Account (ref) Ref key */
    public java.lang.String userUid;


    /**
     * Prints only the ten column fields in declaration order, for example
     * ...OptionUserMapEbo@1b6d3586[mapOid=3,pollOid=1,...,pollMemberType=null]. The pollEbo and
     * optionEbo references are left out, and PollCoreEbo's toString likewise skips its
     * optionUserMapList. If both sides printed their links, the calls would recurse until a
     * StackOverflowError, which is an Error that the catch (Exception) below does not intercept.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        try {
            builder.append(getClass().getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));    // identity hash code
            builder.append("[");

            builder.append("mapOid=");
            builder.append(mapOid);
            builder.append(",");

            builder.append("pollOid=");
            builder.append(pollOid);
            builder.append(",");

            builder.append("optionOid=");
            builder.append(optionOid);
            builder.append(",");

            builder.append("userOid=");
            builder.append(userOid);
            builder.append(",");

            builder.append("uid=");
            builder.append(uid);
            builder.append(",");

            builder.append("voteTime=");
            builder.append(voteTime);
            builder.append(",");

            builder.append("createUserOid=");
            builder.append(createUserOid);
            builder.append(",");

            builder.append("createTime=");
            builder.append(createTime);
            builder.append(",");

            builder.append("userNickName=");
            builder.append(userNickName);
            builder.append(",");

            builder.append("pollMemberType=");
            builder.append(pollMemberType);

            builder.append("]");
        } catch(Exception e) {
            logger.warn("dbgstr failed", e);
        }

        return builder.toString();
    }
}
