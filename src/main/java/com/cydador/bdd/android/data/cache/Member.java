/*
 * Maps one user's membership in one tenant to an ORMLite table row whose key is made from the
 * tenant id and the user id. Instances come from the no-arg constructor, which ORMLite uses when
 * loading rows, or from Builder. Photo lookups go through the linked UserExt rather than the
 * deprecated photo columns. When that link is missing, the getters return an empty result and
 * start a background refetch of the user through GroupDao and CacheRevampUtil. The comparators
 * order members by display name, optionally putting higher user types first.
 */
package com.cydador.bdd.android.data.cache;

import com.belvalia.bdd.api.android.data.TenantUserTypeEnum;
import com.google.common.collect.ComparisonChain;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.IMemberTypeSearchData;
import com.ralvovo.ama.data.Searchable;
import com.ralvovo.ama.util.AlphabeticalComparator;
import com.ralvovo.ama.util.ComparisonUtils;
import com.ralvovo.ama.util.StringFilter;
import com.ralvovo.ama.util.StringUtil;

import java.io.Serializable;
import java.util.Comparator;

@DatabaseTable(tableName=Member.TABLE)
public class Member implements Serializable, StringFilter.Filterable, Searchable, IMemberTypeSearchData{
    /**
     * Table and column names, shared by the annotations below and by any query that names these
     * columns.
     */
    public static final String TABLE = "member";
    public static final String _ID = "_id";
    public static final String UID = "uid";
    public static final String TID = "tid";
    public static final String USE_ALIAS = "useAlias";
    public static final String ALIAS = "alias";
    public static final String PHOTO_URL_ORIGINAL = "photo_url_original";
    public static final String PHOTO_URL_LARGE = "photo_url_large";
    public static final String PHOTO_URL_MEDIUM = "photo_url_medium";
    public static final String PHOTO_URL_SMALL = "photo_url_small";
    public static final String PHOTO_URL_TINY = "photo_url_tiny";
    public static final String LAST_UPDATED_TIME = "last_updated_time";
    public static final String DISPLAY_NAME = "display_name";

    public static final String USER_TYPE = "user_type";
    public static final String USER_OID = "user_oid";
    public static final String DELETED = "deleted";
    public static final String USER_EXT_ID = "user_ext_id";

    // 30 days
    public static final long TIMEOUT_THRESHOLD_IN_MS = 2592000000L;

    /**
     * Primary key in the form tid + "_" + uid; see generateID.
     */
    @DatabaseField(columnName = _ID, id = true, uniqueIndex = true)
    public String id;

    @DatabaseField(columnName = TID, index = true)
    public String tid;

    @DatabaseField(columnName = UID, index = true)
    public String uid;

    /** Does this member use alias */
    @DatabaseField(columnName = USE_ALIAS)
    public boolean useAlias = false;

    @DatabaseField(columnName = ALIAS)
    public String alias;

    /**
     * The photo getters read userExt, not these columns; these are only filled through Builder.
     */
    @DatabaseField(columnName = PHOTO_URL_ORIGINAL)
    @Deprecated
    public String originalPhotoUrl;

    @DatabaseField(columnName = PHOTO_URL_LARGE)
    @Deprecated
    public String largePhotoUrl;

    @DatabaseField(columnName = PHOTO_URL_MEDIUM)
    @Deprecated
    public String mediumPhotoUrl;

    @DatabaseField(columnName = PHOTO_URL_SMALL)
    @Deprecated
    public String smallPhotoUrl;

    @DatabaseField(columnName = PHOTO_URL_TINY)
    @Deprecated
    public String tinyPhotoUrl;

    /**
     * Epoch milliseconds of the last refresh; isTimeOut compares against it, and the default 0
     * makes a fresh instance count as timed out for any current time past 30 days after the epoch.
     */
    @DatabaseField(columnName = LAST_UPDATED_TIME)
    public long lastUpdatedTime = 0;

    @DatabaseField(columnName = DISPLAY_NAME)
    public String displayName;

    @DatabaseField(columnName = USER_TYPE)
    public TenantUserTypeEnum userType;

    @DatabaseField(columnName = USER_OID, index=true)
    public long userOid;

    @DatabaseField(columnName = DELETED)
    public boolean deleted = false;

    /**
     * Stored as a foreign key to the UserExt row's _id column. A null value sends the photo
     * getters into fixUserInBg.
     */
    @DatabaseField(columnName = USER_EXT_ID, foreign = true, foreignColumnName = "_id")
    public UserExt userExt;

    /**
     * Example: tid "t1" and uid "u9" give "t1_u9".
     */
    public static String generateID(String tid, String uid){
        return tid + "_" + uid;
    }

    @Deprecated
    public static String generateID(String tid, Long userOid){
        return tid + "_" + userOid;
    }

    public Member(){

    }

    /**
     * Copies every Builder field, so values not set on the builder keep the builder's defaults
     * (null, false or 0).
     */
    private Member(Builder builder){
        this.id = builder.id;
        this.tid = builder.tid;
        this.uid = builder.uid;
        this.useAlias = builder.useAlias;
        this.alias = builder.alias;
        this.originalPhotoUrl = builder.originalPhotoUrl;
        this.largePhotoUrl = builder.largePhotoUrl;
        this.mediumPhotoUrl = builder.mediumPhotoUrl;
        this.smallPhotoUrl = builder.smallPhotoUrl;
        this.tinyPhotoUrl = builder.tinyPhotoUrl;
        this.lastUpdatedTime = builder.lastUpdatedTime;
        this.displayName = builder.displayName;
        this.userType = builder.userType;
        this.userOid = builder.userOid;
        this.deleted = builder.deleted;
        this.userExt = builder.userExt;
    }

    /**
     * id is set only by withId, which derives it from its own arguments, so calling withTid and
     * withUid alone leaves id null.
     */
    public static class Builder{
        private String tid;
        private String uid;
        private String id;
        private boolean useAlias;
        private String alias;
        private String originalPhotoUrl;
        private String largePhotoUrl;
        private String mediumPhotoUrl;
        private String smallPhotoUrl;
        private String tinyPhotoUrl;
        private long lastUpdatedTime = 0;
        private String displayName;
        private TenantUserTypeEnum userType;
        private long userOid;
        private boolean deleted = false;
        private UserExt userExt;

        public Builder(){}

        public Builder withUserOid(long userOid){
            this.userOid = userOid;
            return this;
        }

        public Builder withDeleted(boolean deleted){
            this.deleted = deleted;
            return this;
        }

        public Builder withUserType(TenantUserTypeEnum type){
            this.userType = type;
            return this;
        }

        public Builder withDisplayName(String displayName){
            this.displayName = displayName;
            return this;
        }

        public Builder withLastUpdatedTime(long time){
            this.lastUpdatedTime = time;
            return this;
        }

        public Builder withTinyPhotoUrl(String url){
            this.tinyPhotoUrl = url;
            return this;
        }

        public Builder withSmallPhotoUrl(String url){
            this.smallPhotoUrl = url;
            return this;
        }

        public Builder withMediumPhotoUrl(String url){
            this.mediumPhotoUrl = url;
            return this;
        }

        public Builder withLargePhotoUrl(String url){
            this.largePhotoUrl = url;
            return this;
        }

        public Builder withOriginalPhotoUrl(String url){
            this.originalPhotoUrl = url;
            return this;
        }

        public Builder withAlias(String alias){
            this.alias = alias;
            return this;
        }

        public Builder withUseAlias(boolean useAlias){
            this.useAlias = useAlias;
            return this;
        }

        public Builder withUid(String uid){
            this.uid = uid;
            return this;
        }

        public Builder withTid(String tid){
            this.tid = tid;
            return this;
        }

        public Builder withId(String tid, String uid){
            id = generateID(tid, uid);
            return this;
        }

        public Builder withUserExt(UserExt userExt){
            this.userExt = userExt;
            return this;
        }

        /**
         * Each call returns a new Member, so one builder can produce several instances with the
         * same values.
         */
        public Member build(){
            Member member = new Member(this);
            return member;
        }

    }

    /**
     * Returns null whenever userExt is absent, after starting a refetch of the user.
     */
    public String getUrl(String size){
        if(userExt != null) {
            return userExt.getUrl(size);
        } else {
            fixUserInBg();
        }
        return null;
    }

    /**
     * Strictly greater than 30 days in milliseconds. With lastUpdatedTime 0, a currentTime of
     * 2592000000 gives false and 2592000001 gives true.
     */
    public boolean isTimeOut(long currentTime){
        return (currentTime - lastUpdatedTime) > TIMEOUT_THRESHOLD_IN_MS;
    }

    /**
     * NAME_SORT sorts names in alphabetical order, like NAME_USER_TYPE_SORT; a null member is
     * treated as having a null name.
     */
    public static enum MemberComparator implements Comparator<Member> {
        NAME_SORT {
            @Override
            public int compare(Member memberA, Member memberB) {
                // Null members compare like members whose displayName is null; how null names
                // order is up to ComparisonUtils.compareAlphabetically.
                String usernameB = memberB == null ? null : memberB.displayName;
                String usernameA = memberA == null ? null : memberA.displayName;
                return ComparisonUtils.compareAlphabetically(usernameA, usernameB);
            }
        },
        // Higher user type value first, then alphabetical by display name
        NAME_USER_TYPE_SORT {
            @Override
            public int compare(Member userA, Member userB) {
                // Both members and their userType must be non-null, since userType.value() is
                // called on each. Example: values 3 and 1 put the value-3 member first, and equal
                // values fall through to the name comparison.
                return ComparisonChain.start()
                        .compare(userB.userType.value(), userA.userType.value())
                        .compare(userA.displayName, userB.displayName, AlphabeticalComparator.getInstance())
                        .result();
            }
        };
    }

    /**
     * Keyed by uid alone, so members of different tenants with the same uid share a key.
     */
    @Override
    public String getKey() {
        return uid;
    }

    @Override
    public String toString() {
        return "Member [id=" + id +
                ", tid=" + tid +
                ", uid=" + uid +
                ", useAlias=" + useAlias +
                ", alias=" + alias +
                ", originalPhotoUrl=" + originalPhotoUrl +
                ", largePhotoUrl=" + largePhotoUrl +
                ", mediumPhotoUrl=" + mediumPhotoUrl +
                ", smallPhotoUrl=" + smallPhotoUrl +
                ", tinyPhotoUrl=" + tinyPhotoUrl +
                ", lastUpdatedTime=" + lastUpdatedTime +
                ", displayUserName=" + displayName +
                ", userOid=" + userOid +
                ", deleted=" + deleted +
                "]";
    }

    /**
     * A null displayName is filtered as the fixed text "Empty name".
     */
    @Override
    public String getFilterableString() {
        return displayName != null ? displayName : "Empty name";
    }

    @Override
    public String getDisplayUid() {
        return uid;
    }

    /**
     * Boxes the primitive userOid, so the result is never null.
     */
    @Override
    public Long getDisplayOid() {
        return userOid;
    }

    @Override
    public String getUserName() {
        return displayName;
    }

    @Override
    public String getTeamName() {
        return displayName;
    }

    @Override
    public String getPhotoUrl() {
        return getDisplayPhotoUrl();
    }

    @Override
    public String getDisplayUserName() {
        return displayName;
    }

    @Override
    public void setDisplayUserName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Returns "" rather than null both when userExt is missing and when its original photo URL is
     * null, and the missing case also starts a refetch.
     */
    @Override
    public String getDisplayPhotoUrl() {
        if(userExt != null) {
            return StringUtil.nullToEmpty(userExt.photoUrloriginal);
        } else {
            fixUserInBg();
        }
        return "";
    }

    @Override
    public void setDisplayPhotoUrl(String displayPhotoUrl) {
            
    }

    /**
     * Finds this member's Group by tid to get the group's did, then asks CacheRevampUtil to
     * force-retrieve the user by uid inside doSilent.
     */
    private void fixUserInBg(){
        // Any Throwable raised in this block, such as a failed lookup, is printed and not
        // rethrown, so the photo getters return their empty result either way.
        try {
            GroupDao groupDao = GroupDao_.getInstance_(CoreApplication_.getInstance());
            Group group = groupDao.queryForId(tid);
            CacheRevampUtil.INSTANCE.doSilent(() -> {
                return CacheRevampUtil.INSTANCE.forceRetrieveUser(uid, group.did, "A1132");
            });
        } catch (Throwable t){
            t.printStackTrace();
        }
    }

    /**
     * Requires a non-null userType, which is dereferenced here.
     */
    @Override
    public int getTenantUserType() {
        return userType.value();
    }
}
