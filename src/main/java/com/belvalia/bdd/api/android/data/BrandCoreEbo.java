/*
 * Holds one Brand configuration record as public, mutable fields: hosts, ports, URLs, client ids
 * and secrets, mail settings and display text. Every field is null by default except tblName,
 * which starts as "Brand", and fileInfoMap, which starts as an empty map. toString is the class's
 * only behavior. It dumps the scalar and list fields in a fixed order and shows eight credential
 * fields as **** or null. It logs rather than throws when a nested value fails to print. pk,
 * tblName, fileInfoMap and domainList are left out of the dump.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Brand的EBO物件
 */
public abstract class BrandCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(BrandCoreEbo.class);

    /**
     * A BrandPk key object that toString never prints.
     */
    public BrandPk pk = null;

    /**
     * This is a per-instance field that is non-final; each new instance starts with "Brand", and
     * callers can overwrite it.
     */
    public String tblName = "Brand";

    public BrandTypeEnum brandType = null;

    /**
     * hostUrl, portalUrl and domainName each have a separate Cn twin. This class gives the pairs
     * no fallback between them.
     */
    public String hostUrl = null;

    public String hostUrlCn = null;

    public String portalUrl = null;

    public String portalUrlCn = null;

    public String domainName = null;

    public String domainNameCn = null;

    public String copyright = null;

    public String termOfUseUrl = null;

    public String privacyUrl = null;

    public String xmppNeName = null;

    public String xmppDomain = null;

    public String xmppSystemAccount = null;

    public String imHost = null;

    /**
     * The list fields are imIpList, shopUrlKeys, shopUrls and domainList. All start null, so
     * callers must check for null before iterating.
     */
    public List<String> imIpList = null;

    public String imWsHost = null;

    /**
     * Ports are Integer, not int, so an unset port stays null and prints as null rather than 0.
     */
    public Integer imPort = null;

    public Integer imWsPort = null;

    public String iceHost = null;

    public Integer icePort = null;

    public String iceUser = null;

    public String icePass = null;

    public String signUpUrl = null;

    public String permissionUrl = null;

    public String activateUrl = null;

    public String resetPwdUrl = null;

    public String fbClientId = null;

    public String fbClientSecret = null;

    public String fbRedirectUrl = null;

    public String googleClientId = null;

    public String googleIosClientId = null;

    public String googleClientSecret = null;

    public String googleRedirectUrl = null;

    public String wxClientId = null;

    public String wxClientSecret = null;

    public String wxRedirectUrl = null;

    public String wxMpClientId = null;

    public String wxMpClientSecret = null;

    public String appleClientId = null;

    public String appleClientSecret = null;

    public String appleRedirectUrl = null;

    public String awsAccessKey = null;

    public String awsSecretKey = null;

    public String confirmEmailUrl = null;

    public String confirmBindEmailUrl = null;

    public String supportEmail = null;

    public String smtpFromAddr = null;

    public String smtpFromName = null;

    public String androidStoreUrl = null;

    public String iosStoreUrl = null;

    public String directDownloadUrl = null;

    public String toolHelpUrl = null;

    /**
     * This is a Boolean wrapper, so besides true and false it can be null when never set.
     * Auto-unboxing a null value throws NullPointerException.
     */
    public Boolean googleAnalytEnable = null;

    public String googleAnalytKey = null;

    public String conferenceDomain = null;

    public String conferenceSubject = null;

    public String conferenceSecret = null;

    /**
     * This is an Integer wrapper that stays null until set, so unboxing it while unset throws
     * NullPointerException.
     */
    public Integer conferenceTokenExp = null;

    public String conferenceAudience = null;

    public String conferenceIssuer = null;

    public String adminHost = null;

    public Boolean shopEnable = null;

    /**
     * shopUrlKeys and shopUrls are separate lists, and nothing in this class ties their lengths or
     * order together.
     */
    public List<String> shopUrlKeys = null;

    public List<String> shopUrls = null;

    public String cnGatewayHost = null;

    public String baiduMapToken = null;

    public String brandName = null;

    public String systemTitle = null;

    public String systemDescription = null;

    public String systemKeyword = null;

    /**
     * Created eagerly, with one map per instance, so entries can be added without a null check;
     * toString does not print it.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * Has no initializer, so it stays null until assigned; it holds DomainEbo objects and is not
     * printed by toString.
     */
    public List<DomainEbo> domainList;

    /**
     * Dumps every scalar and list field in declaration order, with secret values masked. The identity hash makes instances
     * with equal content print differently.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        try {
            // getName gives the fully qualified class name, whereas BotRegPk.toString uses the
            // simple name.
            sb.append(getClass().getName());
            sb.append('@').append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            // Every field follows the same pattern: name=, then the value through
            // StringBuilder.append(Object), then a comma, with a null value printed as null.
            sb.append("brandType="); sb.append(this.brandType); sb.append(",");
            sb.append("hostUrl="); sb.append(this.hostUrl); sb.append(",");
            sb.append("hostUrlCn="); sb.append(this.hostUrlCn); sb.append(",");
            sb.append("portalUrl="); sb.append(this.portalUrl); sb.append(",");
            sb.append("portalUrlCn="); sb.append(this.portalUrlCn); sb.append(",");
            sb.append("domainName="); sb.append(this.domainName); sb.append(",");
            sb.append("domainNameCn="); sb.append(this.domainNameCn); sb.append(",");
            sb.append("copyright="); sb.append(this.copyright); sb.append(",");
            sb.append("termOfUseUrl="); sb.append(this.termOfUseUrl); sb.append(",");
            sb.append("privacyUrl="); sb.append(this.privacyUrl); sb.append(",");
            sb.append("xmppNeName="); sb.append(this.xmppNeName); sb.append(",");
            sb.append("xmppDomain="); sb.append(this.xmppDomain); sb.append(",");
            sb.append("xmppSystemAccount="); sb.append(this.xmppSystemAccount); sb.append(",");
            sb.append("imHost="); sb.append(this.imHost); sb.append(",");
            // Lists print through List.toString, for example [a, b], or as null when unset.
            sb.append("imIpList="); sb.append(this.imIpList); sb.append(",");
            sb.append("imWsHost="); sb.append(this.imWsHost); sb.append(",");
            sb.append("imPort="); sb.append(this.imPort); sb.append(",");
            sb.append("imWsPort="); sb.append(this.imWsPort); sb.append(",");
            sb.append("iceHost="); sb.append(this.iceHost); sb.append(",");
            sb.append("icePort="); sb.append(this.icePort); sb.append(",");
            sb.append("iceUser="); sb.append(this.iceUser); sb.append(",");
            // The conditional has type String, so a null password appends the text null and a set
            // password appends ****. The dump therefore shows only whether icePass is set.
            sb.append("icePass="); sb.append(this.icePass == null ? null : "****"); sb.append(",");
            sb.append("signUpUrl="); sb.append(this.signUpUrl); sb.append(",");
            sb.append("permissionUrl="); sb.append(this.permissionUrl); sb.append(",");
            sb.append("activateUrl="); sb.append(this.activateUrl); sb.append(",");
            sb.append("resetPwdUrl="); sb.append(this.resetPwdUrl); sb.append(",");
            sb.append("fbClientId="); sb.append(this.fbClientId); sb.append(",");
            // Masked the same way as icePass, while fbClientId and fbRedirectUrl on either side
            // print in full.
            sb.append("fbClientSecret="); sb.append(this.fbClientSecret == null ? null : "****"); sb.append(",");
            sb.append("fbRedirectUrl="); sb.append(this.fbRedirectUrl); sb.append(",");
            sb.append("googleClientId="); sb.append(this.googleClientId); sb.append(",");
            sb.append("googleIosClientId="); sb.append(this.googleIosClientId); sb.append(",");
            sb.append("googleClientSecret="); sb.append(this.googleClientSecret == null ? null : "****"); sb.append(",");
            sb.append("googleRedirectUrl="); sb.append(this.googleRedirectUrl); sb.append(",");
            sb.append("wxClientId="); sb.append(this.wxClientId); sb.append(",");
            sb.append("wxClientSecret="); sb.append(this.wxClientSecret == null ? null : "****"); sb.append(",");
            sb.append("wxRedirectUrl="); sb.append(this.wxRedirectUrl); sb.append(",");
            sb.append("wxMpClientId="); sb.append(this.wxMpClientId); sb.append(",");
            sb.append("wxMpClientSecret="); sb.append(this.wxMpClientSecret == null ? null : "****"); sb.append(",");
            sb.append("appleClientId="); sb.append(this.appleClientId); sb.append(",");
            sb.append("appleClientSecret="); sb.append(this.appleClientSecret == null ? null : "****"); sb.append(",");
            sb.append("appleRedirectUrl="); sb.append(this.appleRedirectUrl); sb.append(",");
            // Of the AWS pair, only awsSecretKey on the next line goes through the mask.
            sb.append("awsAccessKey="); sb.append(this.awsAccessKey); sb.append(",");
            sb.append("awsSecretKey="); sb.append(this.awsSecretKey == null ? null : "****"); sb.append(",");
            sb.append("confirmEmailUrl="); sb.append(this.confirmEmailUrl); sb.append(",");
            sb.append("confirmBindEmailUrl="); sb.append(this.confirmBindEmailUrl); sb.append(",");
            sb.append("supportEmail="); sb.append(this.supportEmail); sb.append(",");
            sb.append("smtpFromAddr="); sb.append(this.smtpFromAddr); sb.append(",");
            sb.append("smtpFromName="); sb.append(this.smtpFromName); sb.append(",");
            sb.append("androidStoreUrl="); sb.append(this.androidStoreUrl); sb.append(",");
            sb.append("iosStoreUrl="); sb.append(this.iosStoreUrl); sb.append(",");
            sb.append("directDownloadUrl="); sb.append(this.directDownloadUrl); sb.append(",");
            sb.append("toolHelpUrl="); sb.append(this.toolHelpUrl); sb.append(",");
            // A Boolean prints as true, false or null.
            sb.append("googleAnalytEnable="); sb.append(this.googleAnalytEnable); sb.append(",");
            sb.append("googleAnalytKey="); sb.append(this.googleAnalytKey); sb.append(",");
            sb.append("conferenceDomain="); sb.append(this.conferenceDomain); sb.append(",");
            sb.append("conferenceSubject="); sb.append(this.conferenceSubject); sb.append(",");
            // conferenceSecret is the last masked field; conferenceTokenExp after it prints as a
            // plain number or null.
            sb.append("conferenceSecret="); sb.append(this.conferenceSecret == null ? null : "****"); sb.append(",");
            sb.append("conferenceTokenExp="); sb.append(this.conferenceTokenExp); sb.append(",");
            sb.append("conferenceAudience="); sb.append(this.conferenceAudience); sb.append(",");
            sb.append("conferenceIssuer="); sb.append(this.conferenceIssuer); sb.append(",");
            sb.append("adminHost="); sb.append(this.adminHost); sb.append(",");
            sb.append("shopEnable="); sb.append(this.shopEnable); sb.append(",");
            sb.append("shopUrlKeys="); sb.append(this.shopUrlKeys); sb.append(",");
            sb.append("shopUrls="); sb.append(this.shopUrls); sb.append(",");
            sb.append("cnGatewayHost="); sb.append(this.cnGatewayHost); sb.append(",");
            sb.append("baiduMapToken="); sb.append(this.baiduMapToken); sb.append(",");
            sb.append("brandName="); sb.append(this.brandName); sb.append(",");
            sb.append("systemTitle="); sb.append(this.systemTitle); sb.append(",");
            sb.append("systemDescription="); sb.append(this.systemDescription); sb.append(",");
            // The last field gets no comma, then the closing bracket, which gives
            // ...[brandType=X,...,systemKeyword=Y].
            sb.append("systemKeyword="); sb.append(this.systemKeyword);            sb.append("]");
        } catch (Exception e) {
            // If a nested toString fails, for example on brandType or a list element, the dump
            // stops there. The text so far is still returned without the closing bracket, and the
            // stack trace goes to the warning log.
            logger.warn("dbgstr failed", e);
        }

        return sb.toString();
    }
}
