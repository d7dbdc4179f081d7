/*
 * Holds one Poll record as public mutable fields. These include column values such as subject,
 * timing, status, file sets, flags and counters, plus account and tenant-member references for the
 * creating and updating users, an upload-file map, and child lists of OptionEbo and
 * OptionUserMapEbo. The class is abstract and adds only toString, which renders every column field
 * but none of the references or child lists. Nothing here fills or checks these fields, so they
 * hold whatever the code that builds the object assigns.
 */
package com.cydador.bdp.android.data;

import com.ralvovo.ama.data.AmaEbo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class PollCoreEbo extends AmaEbo {

    private final static Logger logger = LoggerFactory.getLogger(PollCoreEbo.class);

    /**
     * Starts null and is not printed by toString. It is kept apart from pollOid, so setting one
     * does not update the other.
     */
    public com.cydador.bdp.android.data.PollPk pk = null;

    /**
     * Per-instance field initialised to the table name rather than a static constant, so each
     * object can reassign it on its own.
     */
    public String tblName = "Poll";

    //@@column

    public Integer pollOid = null;

    /**
     * Like every column field here, this is a boxed type, so null marks an unset value distinct
     * from 0, and toString prints it as null.
     */
    public Integer version = null;

    public String subject = null;

    public String content = null;

    /**
     * geoPoint and geoPlace are set separately, so either may be null while the other is filled.
     */
    public com.ralvovo.ama.data.GeoPoint geoPoint = null;

    public String geoPlace = null;

    /**
     * The three T3FileSet fields hold separate file sets, and toString prints each through
     * T3FileSet's own toString.
     */
    public com.ralvovo.ama.data.T3FileSet previewUrlFiles = null;

    public com.ralvovo.ama.data.T3FileSet attFiles = null;

    public com.ralvovo.ama.data.T3FileSet images = null;

    /**
     * The Boolean flags have three states: null when unset, otherwise true or false. Unboxing one
     * while it is still null, as in an if or with !, throws NullPointerException.
     */
    public Boolean multiChoice = null;

    public Boolean secret = null;

    public Boolean revotable = null;

    public Boolean blackbox = null;

    public Boolean allowAddOption = null;

    /**
     * startTime, closeTime and pinTime are independent Date values. This class enforces no
     * ordering, so a closeTime before startTime is not rejected.
     */
    public java.util.Date startTime = null;

    public java.util.Date closeTime = null;

    public java.util.Date pinTime = null;

    /**
     * Starts null rather than holding a default PollStatusEnum constant, so code reading status
     * must handle the unset case.
     */
    public com.cydador.bdp.android.data.PollStatusEnum status = null;

    public java.lang.Integer createUserOid = null;

    public java.lang.Integer updateUserOid = null;

    public java.util.Date createTime = null;

    public java.util.Date updateTime = null;

    public java.util.Date lastUpdateTime = null;

    /**
     * endMemberCnt and endVoterCnt are separate from memberCnt and voterCnt further down, and this
     * class does not derive either pair from the other.
     */
    public java.lang.Integer endMemberCnt = null;

    public java.lang.Integer endVoterCnt = null;

    public com.cydador.bdp.android.data.TenantTypeEnum tenantType = null;

    public String itemId = null;

    public Integer itemSeq = null;

    public com.cydador.bdp.android.data.MemberTypeEnum memberType = null;

    public com.cydador.bdp.android.data.PollFilterEnum filter = null;

    public java.lang.Integer voterCnt = null;

    public java.lang.Integer previewUrlFileCnt = null;

    public java.lang.Integer imageCnt = null;

    public Boolean emptyContent = null;

    public java.lang.Boolean memberVoted = null;

    /**
     * myVoted and myVoidVoted are independent Boolean fields, and nothing here stops both from
     * being true at once.
     */
    public java.lang.Boolean myVoted = null;

    public java.lang.Boolean myVoidVoted = null;

    public Boolean enableAddOptionUI = null;

    public Boolean restart = null;

    /**
     * Defaults to null rather than an empty list, so callers must create the list before adding
     * entries. toString prints it in List form, for example [a, b].
     */
    public java.util.List<java.lang.String> memberList = null;

    public Boolean passNotice = null;

    public String helpUrl = null;

    public java.lang.String activityUuid = null;

    public java.lang.String activityContent = null;

    public java.lang.String tid = null;

    public java.lang.String tenantName = null;

    public java.lang.Integer commentCnt = null;

    public java.lang.Boolean isLike = null;

    public java.lang.Boolean isComment = null;

    public java.lang.Integer likeCnt = null;

    public java.lang.Boolean isRead = null;

    public java.lang.Integer readCnt = null;

    public java.lang.Integer memberCnt = null;

    /**
     * previewUrls is a plain string list kept apart from the previewUrlFiles set and
     * previewUrlFileCnt. Nothing here keeps the three consistent.
     */
    public java.util.List<String> previewUrls = null;

    public java.lang.String highlight = null;

    public java.lang.Integer myPrgsStateValue = null;

    /**
     * Elements are PrgsStateClcData objects from another package, and toString prints the list by
     * calling each element's toString.
     */
    public java.util.List<com.belvalia.bdc.android.data.PrgsStateClcData> prgsStateClcList = null;

    public java.lang.Integer voteCnt = null;

    public java.lang.Integer notVoteCnt = null;

    ////@@eref

    /** Account (ref) */
    public com.ralvovo.ama.data.Account createUserEbo;

    /** Account (ref) */
    public com.ralvovo.ama.data.Account updateUserEbo;

    /** TenantMember (ref) */
    public com.ralvovo.ama.data.TenantMember createUserMemberEbo;

    /** TenantMember (ref) */
    public com.ralvovo.ama.data.TenantMember updateUserMemberEbo;

    //@@fsref

    public java.util.Map<java.lang.String, com.ralvovo.ama.data.UploadFileInfo> fileInfoMap = new java.util.HashMap<java.lang.String, com.ralvovo.ama.data.UploadFileInfo>();

    //@@fbref

    /** Option (fb) */
    public java.util.List<OptionEbo> optionList = null;

    /** OptionUserMap (fb) */
    public java.util.List<OptionUserMapEbo> optionUserMapList = null;

    //@@redundantDefine
    /** Account (ref) Ref key */
    public java.lang.String createUserUid;

    /** Account (ref) Ref key */
    public java.lang.String updateUserUid;


    /**
     * Output is the runtime class name, '@', the identity hash in hex, then every column field
     * from pollOid to notVoteCnt in declaration order as comma-separated name=value pairs. For
     * example: ...PollEbo@1b6d3586[pollOid=12,version=3,subject=null,...,notVoteCnt=null]. Because
     * the identity hash ignores any overridden hashCode, two polls with equal fields still print
     * different hex.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        try {
            builder.append(getClass().getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));    // identity hash code
            builder.append("[");

            builder.append("pollOid=");
            builder.append(pollOid);
            builder.append(",");

            builder.append("version=");
            builder.append(version);
            builder.append(",");

            builder.append("subject=");
            builder.append(subject);
            builder.append(",");

            builder.append("content=");
            builder.append(content);
            builder.append(",");

            builder.append("geoPoint=");
            builder.append(geoPoint);
            builder.append(",");

            builder.append("geoPlace=");
            builder.append(geoPlace);
            builder.append(",");

            builder.append("previewUrlFiles=");
            builder.append(previewUrlFiles);
            builder.append(",");

            builder.append("attFiles=");
            builder.append(attFiles);
            builder.append(",");

            builder.append("images=");
            builder.append(images);
            builder.append(",");

            builder.append("multiChoice=");
            builder.append(multiChoice);
            builder.append(",");

            builder.append("secret=");
            builder.append(secret);
            builder.append(",");

            builder.append("revotable=");
            builder.append(revotable);
            builder.append(",");

            builder.append("blackbox=");
            builder.append(blackbox);
            builder.append(",");

            builder.append("allowAddOption=");
            builder.append(allowAddOption);
            builder.append(",");

            builder.append("startTime=");
            builder.append(startTime);
            builder.append(",");

            builder.append("closeTime=");
            builder.append(closeTime);
            builder.append(",");

            builder.append("pinTime=");
            builder.append(pinTime);
            builder.append(",");

            builder.append("status=");
            builder.append(status);
            builder.append(",");

            builder.append("createUserOid=");
            builder.append(createUserOid);
            builder.append(",");

            builder.append("updateUserOid=");
            builder.append(updateUserOid);
            builder.append(",");

            builder.append("createTime=");
            builder.append(createTime);
            builder.append(",");

            builder.append("updateTime=");
            builder.append(updateTime);
            builder.append(",");

            builder.append("lastUpdateTime=");
            builder.append(lastUpdateTime);
            builder.append(",");

            builder.append("endMemberCnt=");
            builder.append(endMemberCnt);
            builder.append(",");

            builder.append("endVoterCnt=");
            builder.append(endVoterCnt);
            builder.append(",");

            builder.append("tenantType=");
            builder.append(tenantType);
            builder.append(",");

            builder.append("itemId=");
            builder.append(itemId);
            builder.append(",");

            builder.append("itemSeq=");
            builder.append(itemSeq);
            builder.append(",");

            builder.append("memberType=");
            builder.append(memberType);
            builder.append(",");

            builder.append("filter=");
            builder.append(filter);
            builder.append(",");

            builder.append("voterCnt=");
            builder.append(voterCnt);
            builder.append(",");

            builder.append("previewUrlFileCnt=");
            builder.append(previewUrlFileCnt);
            builder.append(",");

            builder.append("imageCnt=");
            builder.append(imageCnt);
            builder.append(",");

            builder.append("emptyContent=");
            builder.append(emptyContent);
            builder.append(",");

            builder.append("memberVoted=");
            builder.append(memberVoted);
            builder.append(",");

            builder.append("myVoted=");
            builder.append(myVoted);
            builder.append(",");

            builder.append("myVoidVoted=");
            builder.append(myVoidVoted);
            builder.append(",");

            builder.append("enableAddOptionUI=");
            builder.append(enableAddOptionUI);
            builder.append(",");

            builder.append("restart=");
            builder.append(restart);
            builder.append(",");

            builder.append("memberList=");
            builder.append(memberList);
            builder.append(",");

            builder.append("passNotice=");
            builder.append(passNotice);
            builder.append(",");

            builder.append("helpUrl=");
            builder.append(helpUrl);
            builder.append(",");

            builder.append("activityUuid=");
            builder.append(activityUuid);
            builder.append(",");

            builder.append("activityContent=");
            builder.append(activityContent);
            builder.append(",");

            builder.append("tid=");
            builder.append(tid);
            builder.append(",");

            builder.append("tenantName=");
            builder.append(tenantName);
            builder.append(",");

            builder.append("commentCnt=");
            builder.append(commentCnt);
            builder.append(",");

            builder.append("isLike=");
            builder.append(isLike);
            builder.append(",");

            builder.append("isComment=");
            builder.append(isComment);
            builder.append(",");

            builder.append("likeCnt=");
            builder.append(likeCnt);
            builder.append(",");

            builder.append("isRead=");
            builder.append(isRead);
            builder.append(",");

            builder.append("readCnt=");
            builder.append(readCnt);
            builder.append(",");

            builder.append("memberCnt=");
            builder.append(memberCnt);
            builder.append(",");

            builder.append("previewUrls=");
            builder.append(previewUrls);
            builder.append(",");

            builder.append("highlight=");
            builder.append(highlight);
            builder.append(",");

            builder.append("myPrgsStateValue=");
            builder.append(myPrgsStateValue);
            builder.append(",");

            builder.append("prgsStateClcList=");
            builder.append(prgsStateClcList);
            builder.append(",");

            builder.append("voteCnt=");
            builder.append(voteCnt);
            builder.append(",");

            // The last pair has no trailing comma, so the closing bracket follows directly. A
            // field appended after this one needs a comma added before its name.
            builder.append("notVoteCnt=");
            builder.append(notVoteCnt);

            // The bracket closes after the column fields only, so pk, tblName, references, uids,
            // fileInfoMap and both child lists stay out. Printing optionUserMapList while
            // OptionUserMapCoreEbo printed pollEbo would recurse until a StackOverflowError, which
            // catch (Exception) does not intercept.
            builder.append("]");
        } catch(Exception e) {
            // An exception raised while building, for instance from a nested object's toString, is
            // logged at warn with its stack trace. The text gathered so far is then returned
            // without its closing bracket.
            logger.warn("dbgstr failed", e);
        }

        return builder.toString();
    }
}
