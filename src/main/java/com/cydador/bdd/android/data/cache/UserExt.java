/*
 * Caches one user's profile as a row of the user_ext table: display and team name, status text,
 * e-mail, a set of boolean flags, the photo URL in five sizes and the time the row was last
 * refreshed. Rows get a database-generated rowId, while the pair of uid and did must be unique.
 * isTimeOut compares the refresh time with a clock value from the caller to decide whether the row
 * is stale. getUrl picks one photo URL by size name, and the UserNameResource getters expose the
 * did, nickname and team name.
 */
package com.cydador.bdd.android.data.cache;

import com.belvalia.bdd.api.android.data.UserTypeEnum;
import com.cydador.bdd.android.util.DisplayName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.UserNameResource;

import java.io.Serializable;

@DatabaseTable(tableName = UserExt.TABLE)
public class UserExt implements Serializable,UserNameResource {

    /**
     * Thirty days in milliseconds, which is 2,592,000,000. The l suffixes make the product a long;
     * in int arithmetic it would exceed Integer.MAX_VALUE (2,147,483,647) and wrap around.
     */
    public static final long TIMEOUT_THRESHOLD_IN_MS = 30l * 24l * 60l * 60l * 1000l;
    public static final String TABLE = "user_ext";
    public static final String _ID = "_id";
    public static final String UID = "uid";
    public static final String DID = "did";
    public static final String USERDISPNAME = "user_disp_name";
    public static final String PHOTOURLORIGINAL = "photo_url_original";
    public static final String PHOTOURLLARGE = "photo_url_large";
    public static final String PHOTOURLMEDIUM = "photo_url_medium";
    public static final String PHOTOURLSMALL = "photo_url_small";
    public static final String PHOTOURLTINY = "photo_url_tiny";
    public static final String STATUSTEXT = "status_text";
    public static final String EMAIL = "email";
    public static final String USER_OID = "user_oid";
    public static final String USERIDSEARCHABLE = "user_id_searchable";
    public static final String ALLOWMACTCH = "allow_match";
    public static final String ALLOWEXPLORE = "allow_explore";
    public static final String ALLOWAUTOADD = "allow_auto_add";
    public static final String ALLOWCHATNOTIF = "allow_chat_notif";
    public static final String ALLOWNORMALNOTIF = "allow_normal_notif";
    public static final String PUBLICPHONE = "public_phone";
    public static final String PUBLICEMAIL = "public_email";

    public static final String LASTUPDATETIME = "last_update_time";
    private static final String U_INDEX_DID_UID = "U_INDEX_DID_UID";

    public static final String USERTEAMNAME = "user_team_name";
    public static final String USERTTYPE = "user_type";

    /**
     * Surrogate key assigned by the database on insert; apart from it, a row is identified by its
     * uid and did.
     */
    @DatabaseField(generatedId = true, columnName = _ID)
    public int rowId;

    /**
     * uid and did share the index name U_INDEX_DID_UID, so ORMLite builds one unique index over
     * both columns: a uid may appear under different dids, but each pair only once.
     */
    @DatabaseField(canBeNull = false, index = true, columnName = UID, uniqueIndexName = U_INDEX_DID_UID)
    public String uid;

    @DatabaseField(canBeNull = false, index = true, columnName = DID, uniqueIndexName = U_INDEX_DID_UID)
    public String did;

    @DatabaseField(columnName = USERDISPNAME)
    public String userDispName;

    @DatabaseField(columnName = STATUSTEXT)
    public String statusText;

    @DatabaseField(columnName = EMAIL)
    public String email;

    @DatabaseField(columnName = ALLOWMACTCH)
    public boolean allowMatch;

    @DatabaseField(columnName = ALLOWAUTOADD)
    public boolean allowAutoAdd;

    @DatabaseField(columnName = ALLOWEXPLORE)
    public boolean allowExplore;

    @DatabaseField(columnName = ALLOWNORMALNOTIF)
    public boolean allowNormalNotif;

    @DatabaseField(columnName = ALLOWCHATNOTIF)
    public boolean allowChatNotif;

    @DatabaseField(columnName = USERIDSEARCHABLE)
    public boolean userIdSearchable;

    @DatabaseField(columnName = PUBLICEMAIL)
    public boolean publicEmail;

    @DatabaseField(columnName = PUBLICPHONE)
    public boolean publicPhone;

    /**
     * Uses the same clock and unit as the currentTime passed to isTimeOut. With the default of 0,
     * a row that was never stamped counts as stale once currentTime passes the threshold.
     */
    @DatabaseField(columnName = LASTUPDATETIME)
    public long lastUpdatedTime = 0;

    @DatabaseField(columnName = USER_OID, canBeNull = false, index = true)
    public long userOid;

    @DatabaseField(columnName = USERTEAMNAME)
    public String userTeamName;

    /**
     * Defaults to User, but a creator that passes a null type overwrites this with null.
     */
    @DatabaseField(columnName = USERTTYPE)
    public UserTypeEnum userType = UserTypeEnum.User;

    @DatabaseField(columnName = PHOTOURLORIGINAL)
    public String photoUrloriginal; // original

    @DatabaseField(columnName = PHOTOURLLARGE)
    public String photoUrlLarge;

    @DatabaseField(columnName = PHOTOURLMEDIUM)
    public String photoUrlMedium;

    @DatabaseField(columnName = PHOTOURLSMALL)
    public String photoUrlSmall;

    @DatabaseField(columnName = PHOTOURLTINY)
    public String photoUrlTiny;

    public UserExt() {

    }

    @Override
    public String toString() {
        return "UserExt{" + "rowId=" + rowId + ", uid='" + uid + '\'' + ", userOid=" + userOid + ", did='" + did + '\'' + ", userDispName=" + userDispName + ", statusText='" + statusText + "', email=" + email + "', userOid=" + userOid + "', lastUpdatedTime=" + lastUpdatedTime + "', allowMatch=" + allowMatch + "', allowExplore=" + allowExplore + "', publicEmail=" + publicEmail + "', publicPhone=" + publicPhone + "', allowAutoAdd=" + allowAutoAdd + "', allowNormalNotif=" + allowNormalNotif + "', allowchatnotif=" + allowChatNotif + "', userIdSearchable=" + userIdSearchable + "', photoUrlLarge=" + photoUrlLarge + "', photoUrlMedium=" + photoUrlMedium + "', photourloriginal=" + photoUrloriginal + "', photoUrlSmall=" + photoUrlSmall + "', photoUrlTiny=" + photoUrlTiny + "', userType=" + userType + "', userTeamName=" + userTeamName + '\'' + '}';
    }

    /**
     * Stale only when strictly more than the threshold has passed. With lastUpdatedTime 1,000 and
     * currentTime 2,592,001,000, the difference equals the threshold and the result is false; one
     * more millisecond makes it true. A currentTime earlier than lastUpdatedTime gives a negative
     * difference and false.
     */
    public boolean isTimeOut(long currentTime) {
        if ((currentTime - lastUpdatedTime) > TIMEOUT_THRESHOLD_IN_MS) { // time out
            return true;
        } else {
            return false;
        }
    }

    /**
     * Matches size against the enum constant names exactly and case-sensitively, so "Large"
     * returns photoUrlLarge, while "large", null or any unknown name returns null. A matching size
     * still returns null if that URL was never set.
     */
    public String getUrl(String size){
        if(ImageSizeEnum.Original.name().equals(size)){
            return this.photoUrloriginal;
        }
        if(ImageSizeEnum.Large.name().equals(size)){
            return this.photoUrlLarge;
        }
        if(ImageSizeEnum.Medium.name().equals(size)){
            return this.photoUrlMedium;
        }
        if(ImageSizeEnum.Small.name().equals(size)){
            return this.photoUrlSmall;
        }
        if(ImageSizeEnum.Tiny.name().equals(size)){
            return this.photoUrlTiny;
        }
        return null;
    }

    /**
     * start implementing UserNameResource method
     */
    @Override
    public String getRscDid(){
        return did;
    }

    @Override
    public String getRscUserNickName(){
        return userDispName;
    }

    @Override
    public String getRscUserTeamName(){
        return userTeamName;
    }
    // others
    public String computeDisplayName() {
        // Delegates entirely to DisplayName.compute, passing this object.
        return DisplayName.compute(this);
    }
}
