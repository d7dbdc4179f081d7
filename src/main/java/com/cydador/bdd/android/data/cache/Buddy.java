/*
 * ORMLite row in the "buddy" table holding one buddy's contact data. It implements DispBuddyData
 * for display, and its natural order sorts by display name. The photo getters read from the linked
 * UserExt row. When that link is null they return "" and ask CacheRevampUtil to fetch the user
 * again in the background. The deprecated photo columns are still written by BuddyCreator but are
 * not read by these getters. parse reads a list of buddies back from a Bundle.
 */
package com.cydador.bdd.android.data.cache;

import android.os.Bundle;

import com.cydador.acc.android.data.CountryEnum;
import com.cydador.acc.android.data.CurrencyEnum;
import com.cydador.bdd.android.data.DispBuddyData;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.ralvovo.ama.util.ComparisonUtils;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Buddies data uses for displaying. The data is retrieve from local db only.
 * the field to persist in db are annotated with name and type.
 *
 */

@DatabaseTable(tableName = Buddy.TABLE)
public class Buddy implements DispBuddyData, Comparable<Buddy> {
    /**
     * Bundle key under which parse expects the serialized buddy list.
     */
    public static final String KEY_LIST_DATA = "KEY_LIST_DATA";

    public static final String TABLE = "buddy";

    public static final String _ID = "_id";
    public static final String BUDDY_OID = "buddy_oid";
    public static final String BUDDY_USER_OID = "buddy_user_oid";
    public static final String BUDDY_USER_UID = "buddy_user_uid";
    public static final String TID = "tid";
    public static final String DID = "did";
    public static final String APP_CODES = "app_codes";
    public static final String IS_NEW = "is_new";
    public static final String STATUS_TEXT = "status_text";
    public static final String ALIAS = "alias";
    public static final String ACCOUNT_TID = "account_tid";
    public static final String DISPLAY_NAME = "display_name";
    public static final String EMAIL = "email";
    public static final String PHONE_NUMBER = "phone_number";
    public static final String STARRED = "starred";

    public static final String PHOTO_URL = "photo_url";
    public static final String PHOTO_LARGE_URL = "photo_large_url";
    public static final String PHOTO_MEDIUM_URL = "photo_medium_url";
    public static final String PHOTO_SMALL_URL = "photo_small_url";
    public static final String PHOTO_TINY_URL = "photo_tiny_url";

    public static final String STATUS = "status";
    public static final String COUNTRY = "country";
    public static final String CURRENCY = "currency";
    public static final String TIMEZONE = "timezone";
    public static final String LAST_UPDATED_TIME = "last_updated_time";
    public static final String USER_EXT_ID = "user_ext_id";

    /**
     * Generated id, assigned by the database on insert.
     */
    @DatabaseField(columnName = _ID, generatedId = true)
    public int rowId;

    /**
     * Declared non-null with an empty default, so rows always carry a tid string.
     */
    @DatabaseField(columnName = TID, defaultValue = "", canBeNull = false, index = true)
    public String tid = "";

    @DatabaseField(columnName = DID, canBeNull = false, index = true)
    public String did;

    @DatabaseField(columnName = IS_NEW)
    public boolean isNew;

    @DatabaseField(columnName = STATUS_TEXT)
    public String statusText;

    @DatabaseField(columnName = ALIAS)
    public String alias;

    @DatabaseField(columnName = ACCOUNT_TID)
    public String accountTid;

    @DatabaseField(columnName = DISPLAY_NAME)
    public String displayName;

    @DatabaseField(columnName = EMAIL)
    public String email;

    @DatabaseField(columnName = PHONE_NUMBER)
    public String phoneNumber;

    @Deprecated
    @DatabaseField(columnName = PHOTO_URL)
    public String photoUrl;

    @Deprecated
    @DatabaseField(columnName = PHOTO_LARGE_URL)
    public String photoLargeUrl;

    @Deprecated
    @DatabaseField(columnName = PHOTO_MEDIUM_URL)
    public String photoMediumUrl;

    @Deprecated
    @DatabaseField(columnName = PHOTO_SMALL_URL)
    public String photoSmallUrl;

    @Deprecated
    @DatabaseField(columnName = PHOTO_TINY_URL)
    public String photoTinyUrl;

    /**
     * Non-null and indexed; isNeedAlias decides from this value.
     */
    @DatabaseField(columnName = STATUS, canBeNull = false, index = true)
    public BuddyStatus status;

    @DatabaseField(columnName = COUNTRY)
    public CountryEnum country;

    @DatabaseField(columnName = CURRENCY)
    public CurrencyEnum currency;

    @DatabaseField(columnDefinition = TIMEZONE)
    public String timezone;

    @DatabaseField(columnName = STARRED, defaultValue = "false")
    public boolean starred = false;

    @Override
    public boolean isStarred() {
        return starred;
    }

    @DatabaseField(columnName = BUDDY_OID, canBeNull = false)
    public long buddyOid = 0L;

    @DatabaseField(columnName = BUDDY_USER_OID, canBeNull = false, index = true)
    public long buddyUserOid = 0L;

    @DatabaseField(columnName = BUDDY_USER_UID, canBeNull = false, index = true)
    public String buddyUserUid = "";

    /**
     * The whole array is stored in one column as a serialized value; getAppCodes hands out a copy.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE, columnName = APP_CODES)
    public String[] appCodes = new String[]{};

    /**
     * Stored as the _id of a UserExt row; the photo getters depend on this link being set.
     */
    @DatabaseField(columnName = USER_EXT_ID, foreign = true, foreignColumnName = "_id")
    public UserExt userExt;

    @DatabaseField(columnName = LAST_UPDATED_TIME)
    public long lastUpdatedTime = 0;

    /**
     * Not annotated, so it is never persisted.
     */
    public UserExt userExtProfile;

    public String getUserDispName() {
        return displayName;
    }

    public int getBuddyOid() {
        return (int) buddyOid;
    }

    public int getBuddyUserOid() {
        return (int) buddyUserOid;
    }

    public String getBuddyUserUid() {
        return buddyUserUid;
    }

    public String getTid() {
        return tid;
    }

    public String getDid() {
        return did;
    }

    public List<String> getAppCodes() {
        // Arrays.asList is fixed-size, so it is copied into an ArrayList; callers can then add or
        // remove items without touching the stored array.
        return new ArrayList(Arrays.asList(appCodes));
    }

    public boolean isNew() {
        return isNew;
    }

    @Override
    public String getStatusText() {
        return statusText;
    }

    public String getBuddyAlias() {
        return alias;
    }

    public String getAccountTid() {
        return accountTid;

    }
    public String getEmail() {
        return email;
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public String getPhotoUrl() {
        // A null userExt gives "" and starts a background fetch; a null URL on the user gives ""
        // through nullToEmpty.
        if (userExt != null) {
            return StringUtil.nullToEmpty(userExt.photoUrloriginal);
        } else {
            fixUserInBg();
            return "";
        }
    }

    @Override
    public String getPhotoLargeUrl() {
        if (userExt != null) {
            return StringUtil.nullToEmpty(userExt.photoUrlLarge);
        } else {
            fixUserInBg();
            return "";
        }
    }

    @Override
    public String getPhotoMediumUrl() {
        if (userExt != null) {
            return StringUtil.nullToEmpty(userExt.photoUrlMedium);
        } else {
            fixUserInBg();
            return "";
        }
    }

    @Override
    public String getPhotoSmallUrl() {
        if (userExt != null) {
            return StringUtil.nullToEmpty(userExt.photoUrlSmall);
        } else {
            fixUserInBg();
            return "";
        }
    }

    @Override
    public String getPhotoTinyUrl() {
        if (userExt != null) {
            return StringUtil.nullToEmpty(userExt.photoUrlTiny);
        } else {
            fixUserInBg();
            return "";
        }
    }

    public String getPhotoUrl(String photoSize) {
        if (userExt != null) {
            // Size selection is left to UserExt.getUrl, and its result is returned without the
            // nullToEmpty step the other getters use.
            return userExt.getUrl(photoSize);
        } else {
            fixUserInBg();
            return "";
        }
    }

    @Override
    public CountryEnum getCountry() {
        return country;
    }

    @Override
    public CurrencyEnum getCurrency() {
        return currency;
    }

    @Override
    public String getTimeZone() {
        return timezone;
    }

    @Override
    public int compareTo(Buddy another) {
        // Orders buddies alphabetically by displayName, which drives sorted buddy lists.
        return ComparisonUtils.compareAlphabetically(displayName, another.displayName);
    }

    public boolean isNeedAlias() {
        // Only MyBuddy and Blocked buddies need an alias.
        return status == BuddyStatus.MyBuddy || status == BuddyStatus.Blocked;
    }
    
    public static List<Buddy> parse(Bundle bundle) {
        List<Buddy> list = new ArrayList<>();
        try {
            // A null bundle, a missing key or a value that is not a List all give an empty list,
            // never null.
            if (bundle != null) {
                // The cast is unchecked, so the list's element types are not verified here.
                list = (List<Buddy>) bundle.getSerializable(KEY_LIST_DATA);
                if (list == null) {
                    list = new ArrayList<>();
                }
            }
        } catch (ClassCastException e) {
            list = new ArrayList<>();
        }

        return list;
    }

    private void fixUserInBg() {
        try {
            // Nothing here assigns userExt on this object, so the getter that triggered the fetch
            // still returns "".
            CacheRevampUtil.INSTANCE.doSilent(() -> {
                return CacheRevampUtil.INSTANCE.forceRetrieveUser(buddyUserUid, did, "A1133");
            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
