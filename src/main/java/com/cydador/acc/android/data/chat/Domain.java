/*
 * Stores one row of the domain table, holding plan state, creation permissions and photo URLs at
 * five sizes. Domains sort and filter by name. getUrl picks a photo URL from a size name, and
 * three predicates derive flags from the name display rule, the domain class and the email column.
 */
package com.cydador.acc.android.data.chat;

import com.belvalia.bdd.api.android.data.DomainClassEnum;
import com.belvalia.bdd.api.android.data.NameDispRuleEnum;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.ComparisonUtils;
import com.ralvovo.ama.util.StringFilter;
import com.ralvovo.ama.util.StringUtil;

import java.io.Serializable;

@DatabaseTable(tableName = Domain.TABLE)
@SuppressWarnings("UnusedDeclaration")
public class Domain implements Serializable, StringFilter.Filterable, Comparable<Domain> {
    public static final String TABLE = "domain";
    public static final String _ID = "_id";
    public static final String ACCOUNT_GROUP_TID = "account_group_tid";
    public static final String DOMAIN_ID = "domain_id";
    public static final String DOMAIN_TYPE = "domain_type";
    public static final String DOMAIN_EMAIL = "domain_email";
    public static final String DOMAIN_URL = "domain_url";
    public static final String DOMAIN_REQ_IID = "domain_req_iid";
    public static final String PLAN_END_DATE = "plan_end_date";
    public static final String NAME = "name";
    public static final String PHOTO_URL_ORIGINAL = "photo_url_original";
    public static final String PHOTO_URL_LARGE = "photo_url_large";
    public static final String PHOTO_URL_MEDIUM = "photo_url_medium";
    public static final String PHOTO_URL_SMALL = "photo_url_small";
    public static final String PHOTO_URL_TINY = "photo_url_tiny";
    public static final String DOMAIN_CLASS = "domain_class";
    public static final String DOMAIN_NAME_DISP_RULE = "name_Disp_Rule";
    public static final String PUBLIC_TENANT = "public_tenant";
    public static final String PLAN_LOCK_DATE = "plan_lock_date";
    public static final String PLAN_DISP_LOCK_DATE = "plan_disp_lock_date";
    public static final String PLAN_STATE = "plan_state";
    public static final String PLAN_TYPE = "plan_type";
    public static final String SUPPRESS_WARN_MEMBER = "suppress_warn_member";
    public static final String NOTIFICATION_COUNT = "notification_count";
    public static final String MEMBER_COOUNT = "member_count";
    public static final String ALLOW_CR_PRIVATE_GRP = "allow_cr_private_grp";
    public static final String ALLOW_CR_PUBLIC_GRP = "allow_cr_public_grp";
    public static final String SELF_GROUP_TID = "self_group_tid";
    public static final String ALREADY_PAID = "already_paid";

    /**
     * Primary key with a unique index. It is separate from domainId, which is an ordinary column.
     */
    @DatabaseField(columnName = _ID, id = true, uniqueIndex = true)
    public String id;

    @DatabaseField(columnName = ACCOUNT_GROUP_TID)
    public String accountGroupTid;

    @DatabaseField(columnName = DOMAIN_ID)
    public String domainId;

    @DatabaseField(columnName = DOMAIN_TYPE)
    public DomainType domainType;

    @DatabaseField(columnName = DOMAIN_REQ_IID)
    public String iid;

    @DatabaseField(columnName = DOMAIN_EMAIL)
    public String domainEmail;

    @DatabaseField(columnName = DOMAIN_URL)
    public String domainUrl;

    @DatabaseField(columnName = PLAN_END_DATE)
    public String planEndDate;

    @DatabaseField(columnName = NAME)
    public String name;

    @DatabaseField(columnName = PHOTO_URL_ORIGINAL)
    public String originalPhotoUrl;

    @DatabaseField(columnName = PHOTO_URL_LARGE)
    public String largePhotoUrl;

    @DatabaseField(columnName = PHOTO_URL_MEDIUM)
    public String mediumPhotoUrl;

    @DatabaseField(columnName = PHOTO_URL_SMALL)
    public String smallPhotoUrl;

    @DatabaseField(columnName = PHOTO_URL_TINY)
    public String tinyPhotoUrl;

    /**
     * Rows without a class load as Normal, so isOfficialDomain returns false for them.
     */
    @DatabaseField(columnName = DOMAIN_CLASS, defaultValue = "Normal")
    public DomainClassEnum domainClass;

    /**
     * Kept as a raw int and compared with a NameDispRuleEnum value in isTeamNameEnabled.
     */
    @DatabaseField(columnName = DOMAIN_NAME_DISP_RULE)
    public int nameDispRule;

    @DatabaseField(columnName = PUBLIC_TENANT)
    public boolean publicTenant;

    @DatabaseField(columnName = PLAN_LOCK_DATE)
    public String planLockDate;

    @DatabaseField(columnName = PLAN_DISP_LOCK_DATE)
    public String planDispLockDate;

    @DatabaseField(columnName = PLAN_STATE)
    public int planState;

    @DatabaseField(columnName = PLAN_TYPE)
    public int planType;

    @DatabaseField(columnName = SUPPRESS_WARN_MEMBER)
    public boolean suppressWarnMember;

    @DatabaseField(columnName = NOTIFICATION_COUNT)
    public int notificationCount;

    /**
     * A boxed Integer, so an absent count stays null instead of becoming 0.
     */
    @DatabaseField(columnName = MEMBER_COOUNT)
    @Deprecated
    public Integer memberCnt;

    @DatabaseField(columnName = ALLOW_CR_PRIVATE_GRP)
    public boolean allowCrPrivateGrp;

    @DatabaseField(columnName = ALLOW_CR_PUBLIC_GRP)
    public boolean allowCrPublicGrp;

    @DatabaseField(columnName = SELF_GROUP_TID)
    public String selfGroupTid;

    @DatabaseField(columnName = ALREADY_PAID)
    public boolean alreadyPaid;

    public int compareTo(Domain other)
    {
        // Orders by name alone, through ComparisonUtils.compareAlphabetically, with no tiebreak on
        // other fields.
        return ComparisonUtils.compareAlphabetically(this.name, other.name);
    }

    public String getFilterableString() {
        // Substitutes the literal "Empty name" so filtering never receives null. Such a domain
        // then matches searches for that text.
        return name != null ? name : "Empty name";
    }

    public String getUrl(String imageSizeEnum) {
        // Matches the argument against ImageSizeEnum constant names using case-sensitive equals.
        // "Medium" returns mediumPhotoUrl, while "medium", an unknown name or null returns null.
        // Because equals is called on the constant, a null argument does not throw.
        if (ImageSizeEnum.Original.name().equals(imageSizeEnum))
            return this.originalPhotoUrl;
        else if (ImageSizeEnum.Large.name().equals(imageSizeEnum))
            return this.largePhotoUrl;
        else if (ImageSizeEnum.Medium.name().equals(imageSizeEnum))
            return this.mediumPhotoUrl;
        else if (ImageSizeEnum.Small.name().equals(imageSizeEnum))
            return this.smallPhotoUrl;
        else if (ImageSizeEnum.Tiny.name().equals(imageSizeEnum))
            return this.tinyPhotoUrl;
        else
            return null;
    }

    public boolean isTeamNameEnabled() {
        // True only when the stored int equals the value of UserTeamName. Any other stored rule
        // gives false.
        return this.nameDispRule == NameDispRuleEnum.UserTeamName.value();
    }

    public boolean isOfficialDomain() {
        // Enums are compared by identity, so a null domainClass simply gives false.
        return this.domainClass == DomainClassEnum.Brand;
    }

    public boolean isUnbindingDomain() {
        // A domain counts as unbound when its email is empty as judged by StringUtil.isEmpty,
        // whatever its other fields hold.
        return StringUtil.isEmpty(domainEmail);
    }
}
