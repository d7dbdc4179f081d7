package com.cydador.acc.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * The languages a user, a session or a localized row can have, named like Locale.toString() (the
 * same set as com.ralvovo.ama.data.LocaleEnum). The names travel in the JSON of the account
 * service, so they must not be renamed.
 */
public enum LocaleEnum implements L10NEnum {

    en,
    zh_TW,
    zh_CN;

    private static LocaleEnum[] allEnums = {en, zh_TW, zh_CN};

    /**
     * Read through reflection by the generated pages to fill the menu of a LocaleEnum field.
     */
    public static LocaleEnum[] getAllEnums() {
        return allEnums;
    }

    /**
     * The display name from the string array acc_localeenum, whose entries follow the declaration
     * order; an empty string when the resource is missing.
     */
    public String toString(Context context) {
        try {
            Resources res = context.getResources();
            String[] resultArray = res.getStringArray(R.array.acc_localeenum);
            if (ordinal() < resultArray.length)
                return resultArray[ordinal()];
            else
                return resultArray[0];
        } catch (Exception e) {
            // missing resources yield an empty name
        }
        return "";
    }
}
