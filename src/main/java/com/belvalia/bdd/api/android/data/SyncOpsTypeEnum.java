/*
 * Defines seventeen sync operation types plus the placeholder Unused_0, each holding a numeric
 * index equal to its declaration position, with helpers to convert and display them. getEnum(int)
 * and value() translate between numbers and constants. index() gives a position in allEnums, which
 * leaves out Unused_0, so list position i matches value i+1. toString(Context) looks up a
 * localized label in the bdd_syncopstypeenum string array by the numeric index, and
 * getAllEnumLocalizedName collects those labels in allEnums order.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum SyncOpsTypeEnum implements L10NEnum {
    /**
     * Numbered 0 but missing from allEnums and from getEnum(int), so no numeric lookup returns it,
     * and its index() call throws.
     */
    Unused_0                                                                                     (0),
    BuddyToEjd                                                                                   (1),

    GroupUserToEjd                                                                               (2),
    
    UserMucOptsToEjd                                                                             (3),

    GroupUserFromAcc                                                                             (4),
    
    UserFromAcc                                                                                  (5),
    
    SelfTenant                                                                              (6),
    
    AccountTenant                                                                               (7),
    UserMuteToEjd                                                                               (8),

    UserDomainSpec                                                                              (9),

    AddToBizGroup                                                                               (10),

    EjdRoomInfo                                                                                 (11),

    EjdGroupDid                                                                                 (12),
    
    UserFromAccAttr                                                                             (13),

    JoinSuperDomain                                                                             (14),

    EjdGroupName                                                                                (15),
    
    EjdGroupDidRoomInfo                                                                         (16),
    
    DoID                                                                                       (17),

    ;
    /**
     * Lists every constant except Unused_0 in value order; index() and getAllEnumLocalizedName
     * both depend on this order.
     */
    private static SyncOpsTypeEnum[] allEnums = {
            BuddyToEjd,
            GroupUserToEjd,
            UserMucOptsToEjd,
            GroupUserFromAcc,
            UserFromAcc,
            SelfTenant,
            AccountTenant,
            UserMuteToEjd,
            UserDomainSpec,
            AddToBizGroup,
            EjdRoomInfo,
            EjdGroupDid,
            UserFromAccAttr,
            JoinSuperDomain,
            EjdGroupName,
            EjdGroupDidRoomInfo,
            DoID,
    };

    /**
     * Position of this constant's label in the string-array resource; it equals ordinal() only
     * while constants stay declared in numeric order.
     */
    private int index;

    private SyncOpsTypeEnum(int index) {
        this.index = index;
    }

    /**
     * Returns the shared array itself, the same one that index() searches, rather than a copy.
     */
    public static SyncOpsTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] ret = new String[allEnums.length];

        for (int i = 0; i < allEnums.length; i++) {
            ret[i] = allEnums[i].toString(context);
        }

        return ret;
    }

    /**
     * Uses declaration order, not the index field, so reordering constants would change the
     * returned numbers while the labels stayed put.
     */
    public int value() {
        return ordinal();
    }

    /**
     * Any value outside 1 to 17, including 0, yields null, so callers must handle a missing type.
     */
    public static SyncOpsTypeEnum getEnum(int value) {
        switch (value) {
            case 1:
                return BuddyToEjd;
            case 2:
                return GroupUserToEjd;
            case 3:
                return UserMucOptsToEjd;
            case 4:
                return GroupUserFromAcc;
            case 5:
                return UserFromAcc;
            case 6:
                return SelfTenant;
            case 7:
                return AccountTenant;
            case 8:
                return UserMuteToEjd;
            case 9:
                return UserDomainSpec;
            case 10:
                return AddToBizGroup;
            case 11:
                return EjdRoomInfo;
            case 12:
                return EjdGroupDid;
            case 13:
                return UserFromAccAttr;
            case 14:
                return JoinSuperDomain;
            case 15:
                return EjdGroupName;
            case 16:
                return EjdGroupDidRoomInfo;
            case 17:
                return DoID;
        }

        return null;
    }

    /**
     * Matches the exact constant name through valueOf, which throws IllegalArgumentException for
     * an unknown name instead of returning null.
     */
    public static SyncOpsTypeEnum getEnum(String value) {
        return valueOf(value);
    }

    /**
     * Compares declaration order, so EjdGroupName.above(UserFromAcc) is true because 15 comes
     * after 5.
     */
    public boolean above(SyncOpsTypeEnum value) {
        return compareTo(value) > 0;
    }

    public boolean below(SyncOpsTypeEnum value) {
        return compareTo(value) < 0;
    }

    /**
     * Linear search by name over allEnums: BuddyToEjd gives 0, DoID gives 16, and Unused_0 reaches
     * the throw.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }

        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try {
            String[] array = context.getResources().getStringArray(R.array.bdd_syncopstypeenum);

            // DoID has index 17, so a resource array of only ten entries falls back to array[0];
            // an empty array makes that fallback throw, and the catch returns an empty string.
            if (index < array.length) {
                return array[index];
            } else {
                return array[0]; // return default
            }
        } catch(Exception e) {
            return ""; // when exception, return empty string
        }
    }
}
