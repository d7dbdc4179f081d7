/*
 * Enumerates the client's detailed environment: web on PC, Android or iOS, the two native apps,
 * AutoBind, and the Mac and Windows systems. Unused_0 takes ordinal 0 so the real types start at
 * 1. Lookups by number or name return constants, allEnums fixes the eight selectable types, and
 * toString(Context) labels each one from a string-array resource using the constructor index.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * 用戶端更詳細的作業環境分類資訊
 */
public enum ClientDetailTypeEnum implements L10NEnum {
    Unused_0(0),
    /** Web端: 電腦版網頁 */
    PcWeb(1),
    /** Web端: 安卓版網頁 */
    AndroidWeb(2),
    /** Web端: iOS版網頁 */
    IosWeb(3),
    /** 安卓版 APP */
    Android(4),
    /** iOS版 APP */
    Ios(5),
    AutoBind(6),
    /** Mac作業環境 */
    Mac(7),
    /** Windows作業環境 */
    Windows(8);

    /**
     * Keeps declaration order without Unused_0, so each entry sits at its ordinal minus one; for
     * example, Mac is at 6.
     */
    private static ClientDetailTypeEnum[] allEnums = {
        PcWeb, AndroidWeb, IosWeb,
        Android, Ios,
        AutoBind,
        Mac, Windows,
    };

    public static ClientDetailTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] names = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++) {
            names[i] = allEnums[i].toString(context);
        }
        return names;
    }

    private int index;

    private ClientDetailTypeEnum(int index) {
        this.index = index;
    }

    /**
     * Matches the constructor index only because Unused_0 takes ordinal 0.
     */
    public int value() {
        return ordinal();
    }

    /**
     * 0 and any number past 8 return null, whereas getEnum(String) throws for an unknown name
     * through valueOf.
     */
    public static ClientDetailTypeEnum getEnum(int ordinal) {
        switch (ordinal) {
            case 1: return PcWeb;
            case 2: return AndroidWeb;
            case 3: return IosWeb;
            case 4: return Android;
            case 5: return Ios;
            case 6: return AutoBind;
            case 7: return Mac;
            case 8: return Windows;
            default: return null;
        }
    }

    public static ClientDetailTypeEnum getEnum(String enumName) {
        return valueOf(enumName);
    }

    /**
     * 用來做排序。 若回傳 true, this 比較大。
     */
    public boolean above(ClientDetailTypeEnum o) {
        // Compares by declaration order, so Windows is above Mac and PcWeb is below AndroidWeb.
        return compareTo(o) > 0;
    }

    /**
     * 用來做排序。 若回傳 true, this 比較小。
     */
    public boolean below(ClientDetailTypeEnum o) {
        return compareTo(o) < 0;
    }

    /**
     * Gives the position in allEnums, not the index field; for example, Android gives 3 but stores
     * 4, and Unused_0 throws.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; ++i) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try {
            String [] strs = context.getResources().getStringArray(R.array.bdd_clientdetailtypeenum);
            // Windows reads entry 8, so the array needs nine entries; a shorter array falls back
            // to entry 0.
            return (this.index < strs.length) ? strs[this.index] : strs[0];
        } catch (Exception ex) {
            return "";
        }
    }
}
