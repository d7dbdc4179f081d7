/*
 * Describes a search over Brand records as plain public fields with no accessors, checks or query
 * logic of its own. Each searchable column appears as a triplet: a single value, a list of values
 * and a QueryOperEnum operator, all starting as null. Sorting uses the orderBy and ascendant
 * fields inherited from BaseQueryBean, which the constructor resets. The class is abstract with a
 * protected constructor, so instances come through a subclass such as BrandQueryBean.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

/**
 * Query bean of Brand
 */
public abstract class BrandCoreQueryBean extends BaseQueryBean {
    /**
     * Typed as BrandTypeEnum. BrandTypeEnum.getEnum(int) returns null for 0 and for any number
     * outside 1 to 3, and Unused_0 is left out of getAllEnums(), so lists built from that array
     * offer only BelvaLia, WorkDo and Both.
     */
    public BrandTypeEnum brandType = null;
    /**
     * Holds several brand types for one criterion; for example BelvaLia and Both would be two
     * entries here while brandType stays null.
     */
    public List<BrandTypeEnum> brandTypeValues = null;
    /**
     * Nothing in this class ties the operator to either the single value or the list, or checks
     * that the two agree; the same holds for every triplet below.
     */
    public QueryOperEnum brandTypeOper = null;

    /**
     * Starts the String-typed criteria; each repeats the same value, list and operator layout, so
     * a new column needs all three fields added together.
     */
    public String hostUrl = null;
    public List<String> hostUrlValues = null;
    public QueryOperEnum hostUrlOper = null;

    /**
     * The Cn variants are separate columns with their own triplets; filling hostUrl leaves
     * hostUrlCn untouched, and the same pairing holds for the portal URL and domain name.
     */
    public String hostUrlCn = null;
    public List<String> hostUrlCnValues = null;
    public QueryOperEnum hostUrlCnOper = null;

    public String portalUrl = null;
    public List<String> portalUrlValues = null;
    public QueryOperEnum portalUrlOper = null;

    public String portalUrlCn = null;
    public List<String> portalUrlCnValues = null;
    public QueryOperEnum portalUrlCnOper = null;

    public String domainName = null;
    public List<String> domainNameValues = null;
    public QueryOperEnum domainNameOper = null;

    public String domainNameCn = null;
    public List<String> domainNameCnValues = null;
    public QueryOperEnum domainNameCnOper = null;

    public String copyright = null;
    public List<String> copyrightValues = null;
    public QueryOperEnum copyrightOper = null;

    public String termOfUseUrl = null;
    public List<String> termOfUseUrlValues = null;
    public QueryOperEnum termOfUseUrlOper = null;

    public String privacyUrl = null;
    public List<String> privacyUrlValues = null;
    public QueryOperEnum privacyUrlOper = null;

    public String xmppNeName = null;
    public List<String> xmppNeNameValues = null;
    public QueryOperEnum xmppNeNameOper = null;

    public String xmppDomain = null;
    public List<String> xmppDomainValues = null;
    public QueryOperEnum xmppDomainOper = null;

    public String xmppSystemAccount = null;
    public List<String> xmppSystemAccountValues = null;
    public QueryOperEnum xmppSystemAccountOper = null;

    public String imHost = null;
    public List<String> imHostValues = null;
    public QueryOperEnum imHostOper = null;

    /**
     * Despite the plural name this is one String, so several addresses held in a single value are
     * matched as one text; the Values list holds several such strings.
     */
    public String imIpList = null;
    public List<String> imIpListValues = null;
    public QueryOperEnum imIpListOper = null;

    public String imWsHost = null;
    public List<String> imWsHostValues = null;
    public QueryOperEnum imWsHostOper = null;

    /**
     * Integer rather than int, so null can mean unset while 0 remains a real value to match; the
     * Values list is typed Integer to match.
     */
    public Integer imPort = null;
    public List<Integer> imPortValues = null;
    public QueryOperEnum imPortOper = null;

    /**
     * Integer like imPort, with its own operator, so both ports can be filtered independently.
     */
    public Integer imWsPort = null;
    public List<Integer> imWsPortValues = null;
    public QueryOperEnum imWsPortOper = null;

    public String iceHost = null;
    public List<String> iceHostValues = null;
    public QueryOperEnum iceHostOper = null;

    /**
     * Another Integer criterion; like imPort, leaving it null is distinct from matching port 0.
     */
    public Integer icePort = null;
    public List<Integer> icePortValues = null;
    public QueryOperEnum icePortOper = null;

    public String iceUser = null;
    public List<String> iceUserValues = null;
    public QueryOperEnum iceUserOper = null;

    public String icePass = null;
    public List<String> icePassValues = null;
    public QueryOperEnum icePassOper = null;

    public String signUpUrl = null;
    public List<String> signUpUrlValues = null;
    public QueryOperEnum signUpUrlOper = null;

    public String permissionUrl = null;
    public List<String> permissionUrlValues = null;
    public QueryOperEnum permissionUrlOper = null;

    public String activateUrl = null;
    public List<String> activateUrlValues = null;
    public QueryOperEnum activateUrlOper = null;

    public String resetPwdUrl = null;
    public List<String> resetPwdUrlValues = null;
    public QueryOperEnum resetPwdUrlOper = null;

    /**
     * The client id, secret and redirect URL criteria for each sign-in provider are independent
     * triplets; setting one does not constrain the others.
     */
    public String fbClientId = null;
    public List<String> fbClientIdValues = null;
    public QueryOperEnum fbClientIdOper = null;

    public String fbClientSecret = null;
    public List<String> fbClientSecretValues = null;
    public QueryOperEnum fbClientSecretOper = null;

    public String fbRedirectUrl = null;
    public List<String> fbRedirectUrlValues = null;
    public QueryOperEnum fbRedirectUrlOper = null;

    public String googleClientId = null;
    public List<String> googleClientIdValues = null;
    public QueryOperEnum googleClientIdOper = null;

    public String googleIosClientId = null;
    public List<String> googleIosClientIdValues = null;
    public QueryOperEnum googleIosClientIdOper = null;

    public String googleClientSecret = null;
    public List<String> googleClientSecretValues = null;
    public QueryOperEnum googleClientSecretOper = null;

    public String googleRedirectUrl = null;
    public List<String> googleRedirectUrlValues = null;
    public QueryOperEnum googleRedirectUrlOper = null;

    public String wxClientId = null;
    public List<String> wxClientIdValues = null;
    public QueryOperEnum wxClientIdOper = null;

    public String wxClientSecret = null;
    public List<String> wxClientSecretValues = null;
    public QueryOperEnum wxClientSecretOper = null;

    public String wxRedirectUrl = null;
    public List<String> wxRedirectUrlValues = null;
    public QueryOperEnum wxRedirectUrlOper = null;

    public String wxMpClientId = null;
    public List<String> wxMpClientIdValues = null;
    public QueryOperEnum wxMpClientIdOper = null;

    public String wxMpClientSecret = null;
    public List<String> wxMpClientSecretValues = null;
    public QueryOperEnum wxMpClientSecretOper = null;

    public String appleClientId = null;
    public List<String> appleClientIdValues = null;
    public QueryOperEnum appleClientIdOper = null;

    public String appleClientSecret = null;
    public List<String> appleClientSecretValues = null;
    public QueryOperEnum appleClientSecretOper = null;

    public String appleRedirectUrl = null;
    public List<String> appleRedirectUrlValues = null;
    public QueryOperEnum appleRedirectUrlOper = null;

    public String awsAccessKey = null;
    public List<String> awsAccessKeyValues = null;
    public QueryOperEnum awsAccessKeyOper = null;

    public String awsSecretKey = null;
    public List<String> awsSecretKeyValues = null;
    public QueryOperEnum awsSecretKeyOper = null;

    public String confirmEmailUrl = null;
    public List<String> confirmEmailUrlValues = null;
    public QueryOperEnum confirmEmailUrlOper = null;

    public String confirmBindEmailUrl = null;
    public List<String> confirmBindEmailUrlValues = null;
    public QueryOperEnum confirmBindEmailUrlOper = null;

    public String supportEmail = null;
    public List<String> supportEmailValues = null;
    public QueryOperEnum supportEmailOper = null;

    public String smtpFromAddr = null;
    public List<String> smtpFromAddrValues = null;
    public QueryOperEnum smtpFromAddrOper = null;

    public String smtpFromName = null;
    public List<String> smtpFromNameValues = null;
    public QueryOperEnum smtpFromNameOper = null;

    public String androidStoreUrl = null;
    public List<String> androidStoreUrlValues = null;
    public QueryOperEnum androidStoreUrlOper = null;

    public String iosStoreUrl = null;
    public List<String> iosStoreUrlValues = null;
    public QueryOperEnum iosStoreUrlOper = null;

    public String directDownloadUrl = null;
    public List<String> directDownloadUrlValues = null;
    public QueryOperEnum directDownloadUrlOper = null;

    public String toolHelpUrl = null;
    public List<String> toolHelpUrlValues = null;
    public QueryOperEnum toolHelpUrlOper = null;

    /**
     * Boolean wrapper, so the criterion has three states: null, true and false; the Values list
     * can hold both true and false together.
     */
    public Boolean googleAnalytEnable = null;
    public List<Boolean> googleAnalytEnableValues = null;
    public QueryOperEnum googleAnalytEnableOper = null;

    public String googleAnalytKey = null;
    public List<String> googleAnalytKeyValues = null;
    public QueryOperEnum googleAnalytKeyOper = null;

    public String conferenceDomain = null;
    public List<String> conferenceDomainValues = null;
    public QueryOperEnum conferenceDomainOper = null;

    public String conferenceSubject = null;
    public List<String> conferenceSubjectValues = null;
    public QueryOperEnum conferenceSubjectOper = null;

    public String conferenceSecret = null;
    public List<String> conferenceSecretValues = null;
    public QueryOperEnum conferenceSecretOper = null;

    /**
     * Integer criterion; a null value is distinct from matching 0.
     */
    public Integer conferenceTokenExp = null;
    public List<Integer> conferenceTokenExpValues = null;
    public QueryOperEnum conferenceTokenExpOper = null;

    public String conferenceAudience = null;
    public List<String> conferenceAudienceValues = null;
    public QueryOperEnum conferenceAudienceOper = null;

    public String conferenceIssuer = null;
    public List<String> conferenceIssuerValues = null;
    public QueryOperEnum conferenceIssuerOper = null;

    public String adminHost = null;
    public List<String> adminHostValues = null;
    public QueryOperEnum adminHostOper = null;

    /**
     * Boolean wrapper like googleAnalytEnable, with null kept apart from false.
     */
    public Boolean shopEnable = null;
    public List<Boolean> shopEnableValues = null;
    public QueryOperEnum shopEnableOper = null;

    /**
     * Both shopUrlKeys and shopUrls are single Strings, so any list they hold is compared as one
     * piece of text.
     */
    public String shopUrlKeys = null;
    public List<String> shopUrlKeysValues = null;
    public QueryOperEnum shopUrlKeysOper = null;

    public String shopUrls = null;
    public List<String> shopUrlsValues = null;
    public QueryOperEnum shopUrlsOper = null;

    public String cnGatewayHost = null;
    public List<String> cnGatewayHostValues = null;
    public QueryOperEnum cnGatewayHostOper = null;

    public String baiduMapToken = null;
    public List<String> baiduMapTokenValues = null;
    public QueryOperEnum baiduMapTokenOper = null;

    /**
     * brandName through systemKeyword share names with columns of BrandL10NCoreEbo, which adds a
     * locale; here they are filtered per brand record only.
     */
    public String brandName = null;
    public List<String> brandNameValues = null;
    public QueryOperEnum brandNameOper = null;

    public String systemTitle = null;
    public List<String> systemTitleValues = null;
    public QueryOperEnum systemTitleOper = null;

    public String systemDescription = null;
    public List<String> systemDescriptionValues = null;
    public QueryOperEnum systemDescriptionOper = null;

    public String systemKeyword = null;
    public List<String> systemKeywordValues = null;
    public QueryOperEnum systemKeywordOper = null;

    /**
     * Protected on an abstract class, so only subclasses such as BrandQueryBean create instances,
     * and each starts with every criterion null.
     */
    protected BrandCoreQueryBean() {
        // orderBy is set to an empty string here; a caller overwrites it to sort by a particular
        // field.
        orderBy = "";
        // Results start in ascending order until a caller flips this flag.
        ascendant = true;
    }

}
