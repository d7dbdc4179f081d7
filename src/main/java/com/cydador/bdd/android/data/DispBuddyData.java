/*
 * Read-only view of a buddy for display code: identity and status, contact links, a photo URL in
 * five sizes, and country, currency and time zone. Because it extends Serializable, an
 * implementation can be serialized whole.
 */
package com.cydador.bdd.android.data;

import com.cydador.acc.android.data.CountryEnum;
import com.cydador.acc.android.data.CurrencyEnum;

import java.io.Serializable;
import java.util.List;

public interface DispBuddyData extends Serializable {

    //basic info
    boolean isStarred();

    boolean isNew();

    String getBuddyAlias();

    String getAccountTid();

    String getBuddyUserUid();

    /**
     * Returned as a primitive int, so an implementation must pick a value for an absent oid; the
     * BuddyEbo wrapper uses 0.
     */
    int getBuddyUserOid();

    String getUserDispName();

    int getBuddyOid();

    String getTid();

    String getDid();

    String getStatusText();

    List<String> getAppCodes();

    //basic links
    String getEmail();

    String getPhoneNumber();

    /**
     * Photo getters may return null when no photo is set, as the BuddyEbo wrapper does.
     */
    String getPhotoUrl();

    String getPhotoLargeUrl();

    String getPhotoMediumUrl();

    String getPhotoSmallUrl();

    String getPhotoTinyUrl();

    CountryEnum getCountry();

    CurrencyEnum getCurrency();

    String getTimeZone();
}
