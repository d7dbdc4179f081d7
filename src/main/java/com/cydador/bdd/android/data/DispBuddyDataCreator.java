/*
 * Adapts a BuddyEbo to DispBuddyData so that display code reads a single interface. create returns
 * null for a null ebo and otherwise wraps that same instance without copying it. The wrapper turns
 * null Boolean and Integer fields into false and 0, and falls back from buddyUserUid to buddyUid.
 * It reads photo URLs from the nested userPhoto and converts country and currency to this
 * package's enums by constant name.
 */
package com.cydador.bdd.android.data;

import com.belvalia.bdd.api.android.data.BuddyEbo;
import com.cydador.acc.android.data.CountryEnum;
import com.cydador.acc.android.data.CurrencyEnum;
import com.ralvovo.ama.util.StringUtil;

import java.util.List;

public class DispBuddyDataCreator {
    /**
     * The wrapper's constructor is private and is only called from here, so every wrapper holds a
     * non-null ebo.
     */
    public static DispBuddyData create(BuddyEbo ebo) {
        if (ebo == null) {
            return null;
        }
        return new BuddyEboWrapper(ebo);
    }

    public static class BuddyEboWrapper implements DispBuddyData {
        /**
         * Never reassigned and shared with the caller of create, so later changes to the ebo show
         * through every getter.
         */
        private BuddyEbo data;

        private BuddyEboWrapper(BuddyEbo data) {
            this.data = data;
        }

        @Override
        public boolean isStarred() {
            // Unboxing a null Boolean would throw NullPointerException, so a null starred flag is
            // read as false.
            return data.starred == null ? false : data.starred;
        }

        @Override
        public String getUserDispName() {
            return data.userDispName;
        }

        @Override
        public int getBuddyOid() {
            // A null oid maps to 0, e.g. buddyOid null gives 0 and 42 gives 42, so callers cannot
            // tell a missing oid from 0.
            return data.buddyOid == null ? 0 : data.buddyOid;
        }

        @Override
        public int getBuddyUserOid() {
            return data.buddyUserOid == null ? 0 : data.buddyUserOid;
        }

        @Override
        public String getBuddyUserUid() {
            // Prefers buddyUserUid and falls back to buddyUid. For example, if StringUtil.isEmpty
            // reports buddyUserUid empty and buddyUid is "b1", the result is "b1".
            if (!StringUtil.isEmpty(data.buddyUserUid)) {
                return data.buddyUserUid;
            } else if (!StringUtil.isEmpty(data.buddyUid)) {
                return data.buddyUid;
            }
            // When both ids are empty this returns null, so callers can detect absence by a
            // null check.
            return null;
        }

        @Override
        public String getTid() {
            return data.tid;
        }

        @Override
        public String getDid() {
            return data.did;
        }

        @Override
        public List<String> getAppCodes() {
            return data.appCodeList;
        }

        @Override
        public boolean isNew() {
            return data.isNew == null ? false : data.isNew;
        }

        @Override
        public String getStatusText() {
            return data.statusText;
        }

        @Override
        public String getBuddyAlias() {
            // The only string getter here that passes its value through StringUtil.nullToEmpty;
            // the others return the raw field.
            return StringUtil.nullToEmpty(data.buddyAlias);
        }

        @Override
        public String getAccountTid() {
            return data.accountTid;
        }

        @Override
        public String getEmail() {
            return data.email;
        }

        @Override
        public String getPhoneNumber() {
            return data.phoneNumber;
        }

        @Override
        public String getPhotoUrl() {
            // Returns null when userPhoto is null. The ebo check always passes because create
            // never wraps null, so only userPhoto decides the result. The four sized getters below
            // follow the same pattern.
            String photoUrl = null;
            BuddyEbo ebo = data;
            if (ebo != null) {
                if (data.userPhoto != null) {
                    photoUrl = data.userPhoto.url;
                }
            }
            return photoUrl;
        }

        @Override
        public String getPhotoLargeUrl() {
            String photoUrl = null;
            BuddyEbo ebo = data;
            if (ebo != null) {
                if (data.userPhoto != null) {
                    photoUrl = data.userPhoto.getLargeUrl();
                }
            }
            return photoUrl;
        }

        @Override
        public String getPhotoMediumUrl() {
            String photoUrl = null;
            BuddyEbo ebo = data;
            if (ebo != null) {
                if (data.userPhoto != null) {
                    photoUrl = data.userPhoto.getMediumUrl();
                }
            }
            return photoUrl;
        }

        @Override
        public String getPhotoSmallUrl() {
            String photoUrl = null;
            BuddyEbo ebo = data;
            if (ebo != null) {
                if (data.userPhoto != null) {
                    photoUrl = data.userPhoto.getSmallUrl();
                }
            }
            return photoUrl;
        }

        @Override
        public String getPhotoTinyUrl() {
            String photoUrl = null;
            BuddyEbo ebo = data;
            if (ebo != null) {
                if (data.userPhoto != null) {
                    photoUrl = data.userPhoto.getTinyUrl();
                }
            }
            return photoUrl;
        }

        @Override
        public CountryEnum getCountry() {
            CountryEnum country = null;
            BuddyEbo ebo = data;
            if (ebo != null) {
                if (data.country != null) {
                    // Converts between two enum types by constant name. Enum.valueOf throws
                    // IllegalArgumentException if CountryEnum has no constant with the source
                    // name; a null source country gives null.
                    country = CountryEnum.valueOf(data.country.name());
                }
            }
            return country;
        }

        @Override
        public CurrencyEnum getCurrency() {
            CurrencyEnum currency = null;
            BuddyEbo ebo = data;
            if (ebo != null) {
                if (data.currency != null) {
                    // Same name-based conversion as getCountry: an unmatched name throws
                    // IllegalArgumentException, and a null currency gives null.
                    currency = CurrencyEnum.valueOf(data.currency.name());
                }
            }
            return currency;
        }

        @Override
        public String getTimeZone() {
            return data.timeZone;
        }
    }
}
