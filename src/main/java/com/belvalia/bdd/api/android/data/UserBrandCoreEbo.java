/*
 * Models one UserBrand row as an AmaEbo. It covers the account uid, brand and campaign fields,
 * last request times for each platform, search and privacy flags, invitation details, profile
 * text, an ecToken and a chatWindow choice, plus a UserBrandPk key. Every column field starts
 * null, so null means not set rather than false or zero. tblName and fileInfoMap are the only
 * fields given a value at construction. toString renders the columns in declaration order for
 * logs.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.data.Url;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract, so instances come from subclasses such as UserBrandEbo, which adds nothing.
 */
public abstract class UserBrandCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(UserBrandCoreEbo.class);

    /**
     * The no-argument constructor does no work; every default comes from the field initializers.
     */
    public UserBrandCoreEbo() {
    }

    /**
     * Key object for the row, left null here; nothing in this class fills it in or reads it.
     */
    public UserBrandPk pk = null;

    /**
     * Holds the table name as instance data, so every object starts with UserBrand and a caller
     * may overwrite it.
     */
    public String tblName = "UserBrand";

    /**
     * 帳號
     */
    public String uid = null;

    /**
     * 品牌管理類別
     */
    public BrandTypeEnum brandType = null;

    /**
     * 推廣活動識別碼
     */
    public String campaignId = null;

    /**
     * Create time
     */
    public Date createTime = null;

    /**
     * update time
     */
    public Date updateTime = null;

    /**
     * 上一次登入時間
     */
    public Date lastReqTime = null;

    /**
     * Android app上次登入時間
     */
    public Date lastAndroidReqTime = null;

    /**
     * iOS app上次登入時間
     */
    public Date lastIosReqTime = null;

    /**
     * 網頁上次登入時間
     */
    public Date lastWebReqTime = null;

    /**
     * 上一次登入uemp.did
     */
    public String lastDid = null;

    /**
     * 每日活動提醒
     */
    public Boolean dailyRemind = null;

    /**
     * 每日活動提醒時間
     */
    public Hhmm dailyRemindTime = null;

    /**
     * 是否允許第三方透過電子郵件搜尋
     */
    public Boolean matchByEmail = null;

    /**
     * 是否允許第三方透過手機號碼搜尋
     */
    public Boolean matchByMobile = null;

    /**
     * 是否允許透過DO-ID搜尋
     */
    public Boolean doIdSearchable = null;

    /**
     * 是否允許透過姓名搜尋
     */
    public Boolean nameSearchable = null;

    /**
     * 是否公開電子郵件
     */
    public Boolean publicEmail = null;

    /**
     * 是否公開手機號碼
     */
    public Boolean publicPhone = null;

    /**
     * 是否加入演示公司
     */
    public Boolean joinDemoDomain = null;

    /**
     * 加入公司數
     */
    public Integer joinDomainCnt = null;

    /**
     * 邀請管道
     */
    public InviteChannelEnum inviteChannel = null;

    /**
     * 邀請TID
     */
    public String inviteTid = null;

    /**
     * 邀請者UID
     */
    public String inviterUid = null;

    /**
     * 邀請者更新時間
     */
    public Date inviterUpdateTime = null;

    /**
     * 統計數據最後更新時間
     */
    public Date lastStatUpdTime = null;

    /**
     * 加入公司要求OID
     */
    public Integer memberReqOid = null;

    /**
     * 被邀請者連結
     */
    public Url inviteUrl = null;

    /**
     * 真實資訊
     */
    public RealTypeEnum realType = null;

    /**
     * 認證識別類型
     */
    public AcquiredTypeEnum acquiredType = null;

    /**
     * 個人簡介
     */
    public String aboutMe = null;

    /**
     * Professional
     */
    public String professional = null;

    /**
     * Company
     */
    public String company = null;

    /**
     * Position
     */
    public String position = null;

    /**
     * 是否公開「個人朋友圈」訊息
     */
    public Boolean publicMoment = null;

    /**
     * EC token
     */
    public java.lang.Long ecToken = null;

    /**
     * 聊天視窗
     */
    public ChatWindowEnum chatWindow = null;

    /**
     * Map to keep track of file that need to be uploaded
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();


    /**
     * Walks the 36 column fields from uid to chatWindow in declaration order. pk, tblName and
     * fileInfoMap are not printed.
     */
    @Override
    public String toString() {
        StringBuilder buff = new StringBuilder();
        // Everything from here to the closing bracket sits in one try block, so an exception from
        // any append ends the output at that point.
        try {
            buff.append(getClass().getName());
            buff.append('@');
            // Gives the same identity-hash prefix that Object.toString would, whatever hashCode
            // override AmaEbo or a subclass defines.
            buff.append(Integer.toHexString(System.identityHashCode(this)));
            buff.append("[");
            // Each pair is written as name=value followed by a comma, except the last.
            // StringBuilder.append(Object) writes null as the text null, so an unset field still
            // shows its name.
            buff.append("uid=");
            buff.append(this.uid);
            buff.append(",");
            buff.append("brandType=");
            buff.append(this.brandType);
            buff.append(",");
            buff.append("campaignId=");
            buff.append(this.campaignId);
            buff.append(",");
            buff.append("createTime=");
            buff.append(this.createTime);
            buff.append(",");
            buff.append("updateTime=");
            buff.append(this.updateTime);
            buff.append(",");
            buff.append("lastReqTime=");
            buff.append(this.lastReqTime);
            buff.append(",");
            buff.append("lastAndroidReqTime=");
            buff.append(this.lastAndroidReqTime);
            buff.append(",");
            buff.append("lastIosReqTime=");
            buff.append(this.lastIosReqTime);
            buff.append(",");
            buff.append("lastWebReqTime=");
            buff.append(this.lastWebReqTime);
            buff.append(",");
            buff.append("lastDid=");
            buff.append(this.lastDid);
            buff.append(",");
            buff.append("dailyRemind=");
            buff.append(this.dailyRemind);
            buff.append(",");
            // dailyRemindTime, inviteUrl and the enum fields print through their own toString, so
            // their text takes whatever format those types define.
            buff.append("dailyRemindTime=");
            buff.append(this.dailyRemindTime);
            buff.append(",");
            buff.append("matchByEmail=");
            buff.append(this.matchByEmail);
            buff.append(",");
            buff.append("matchByMobile=");
            buff.append(this.matchByMobile);
            buff.append(",");
            buff.append("doIdSearchable=");
            buff.append(this.doIdSearchable);
            buff.append(",");
            buff.append("nameSearchable=");
            buff.append(this.nameSearchable);
            buff.append(",");
            buff.append("publicEmail=");
            buff.append(this.publicEmail);
            buff.append(",");
            buff.append("publicPhone=");
            buff.append(this.publicPhone);
            buff.append(",");
            buff.append("joinDemoDomain=");
            buff.append(this.joinDemoDomain);
            buff.append(",");
            buff.append("joinDomainCnt=");
            buff.append(this.joinDomainCnt);
            buff.append(",");
            buff.append("inviteChannel=");
            buff.append(this.inviteChannel);
            buff.append(",");
            buff.append("inviteTid=");
            buff.append(this.inviteTid);
            buff.append(",");
            buff.append("inviterUid=");
            buff.append(this.inviterUid);
            buff.append(",");
            buff.append("inviterUpdateTime=");
            buff.append(this.inviterUpdateTime);
            buff.append(",");
            buff.append("lastStatUpdTime=");
            buff.append(this.lastStatUpdTime);
            buff.append(",");
            buff.append("memberReqOid=");
            buff.append(this.memberReqOid);
            buff.append(",");
            buff.append("inviteUrl=");
            buff.append(this.inviteUrl);
            buff.append(",");
            buff.append("realType=");
            buff.append(this.realType);
            buff.append(",");
            buff.append("acquiredType=");
            buff.append(this.acquiredType);
            buff.append(",");
            buff.append("aboutMe=");
            buff.append(this.aboutMe);
            buff.append(",");
            buff.append("professional=");
            buff.append(this.professional);
            buff.append(",");
            buff.append("company=");
            buff.append(this.company);
            buff.append(",");
            buff.append("position=");
            buff.append(this.position);
            buff.append(",");
            buff.append("publicMoment=");
            buff.append(this.publicMoment);
            buff.append(",");
            // ecToken is a Long and appends as its decimal value; for example, 42 prints as
            // ecToken=42.
            buff.append("ecToken=");
            buff.append(this.ecToken);
            buff.append(",");
            // chatWindow is the last pair, so no comma follows it before the closing bracket.
            buff.append("chatWindow=");
            buff.append(this.chatWindow);
            buff.append("]");
        } catch (Exception e) {
            // Logged with the message dbgstr failed and the stack trace attached; the method still
            // returns the text it has built.
            logger.warn("dbgstr failed", e);
        }

        // Returns the full text, or a truncated prefix if an append threw; it never returns null.
        return buff.toString();
    }
}
