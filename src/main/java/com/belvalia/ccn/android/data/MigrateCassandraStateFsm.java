/*
 * Defines the five states of a migration state machine and a nested Action enum, with conversions
 * between constants, integer codes, names and localized labels. Every constant is in allEnums in
 * declaration order, so value(), index() and the constructor index all agree, and getEnum(value())
 * returns the same constant. toString(Context) reads the label at that index from a string-array
 * resource.
 */
package com.belvalia.ccn.android.data;

import android.content.Context;

import com.belvalia.ccn.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * States of the Cassandra migration.
 */
public enum MigrateCassandraStateFsm
implements L10NEnum {

    /**
     * Declaration order sets the ordinals used by value(), above() and below(), so reordering or
     * inserting a constant renumbers stored codes and changes comparisons.
     */
    Init(0),
    Processing(1),
    Succeed(2),
    Failed(3),
    Ignored(4),
    ;

    public enum Action {
        Process,
        Success,
        Fail,
        Bypass,
        Ignore,
    }

    private static MigrateCassandraStateFsm[] allEnums = new MigrateCassandraStateFsm[] {
        Init,
        Processing,
        Succeed,
        Failed,
        Ignored,
    };
    private int index;

    private MigrateCassandraStateFsm(int index) {
        this.index = index;
    }

    public static MigrateCassandraStateFsm[] getAllEnums() {
        return allEnums;
    }

    public int value() {
        return ordinal();
    }

    /**
     * Codes outside 0 to 4 return null instead of throwing, so callers must check the result.
     */
    public static MigrateCassandraStateFsm getEnum(int value) {
        switch (value) {
        case 0:
            return Init;
        case 1:
            return Processing;
        case 2:
            return Succeed;
        case 3:
            return Failed;
        case 4:
            return Ignored;
        }

        return null;
    }

    /**
     * valueOf matches the exact constant name, such as "Failed"; an unknown name throws
     * IllegalArgumentException and null throws NullPointerException.
     */
    public static MigrateCassandraStateFsm getEnum(String value) {
        return valueOf(value);
    }

    public boolean above(MigrateCassandraStateFsm t) {
        return compareTo(t) > 0;
    }

    public boolean below(MigrateCassandraStateFsm t) {
        return compareTo(t) < 0;
    }

    // position of this constant in allEnums
    public int index() {
        for (int i=0; i<allEnums.length; i++) {
            if (allEnums[i].name().equals(name())) {
                return i;
            }
        }
        throw new RuntimeException( "can't find enum index..." );
    }

    @Override
    public String toString( Context context ) {
        try {
            String[] enumValues = context.getResources().getStringArray( R.array.ccn_migratecassandrastatefsm );
            // A resource array shorter than index falls back to the first label; any exception,
            // including an empty array or a missing resource, ends in the catch and yields an
            // empty string.
            return index < enumValues.length ? enumValues[index] : enumValues[0];
        } catch (Exception e) {
            return "";
        }
    }
}
