/*
 * Static helpers for text arguments: blanking the first entry of a string list, capitalizing a
 * leading letter, and two private checks, one on a tenant id and one on the type of a parameter
 * list's first entry.
 */
package com.cydador.bdd.android.util;

import com.ralvovo.ama.data.TextParamData;
import com.ralvovo.ama.data.TextParamTypeEnum;
import com.ralvovo.ama.util.CollectionUtil;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class Hack {

    /**
     * True only when the id equals one of the six listed values.
     */
    private static boolean pass(java.lang.Integer tenantId) {
        return tenantId.intValue() == 7723
                || tenantId.intValue() == 11507
                || tenantId.intValue() == 11512
                || tenantId.intValue() == 11652
                || tenantId.intValue() == 11651
                || tenantId.intValue() == 11906;
    }

    /**
     * An empty list gives false; otherwise the result is true when the first entry's type is
     * anything other than User.
     */
    private static boolean firstNotUser(List<TextParamData> params) {
        if (CollectionUtil.isEmpty(params)) {
            return false;
        }
        if (params.get(0).type != TextParamTypeEnum.User) {
            return true;
        }
        return false;
    }

    /**
     * Returns the argument list where the first element has been set to empty.
     */
    public static Object[] firstToEmpty(ArrayList<String> objects){
        if (CollectionUtil.isEmpty(objects)){
            return new Object[0];
        }
        // Writes into the caller's own list, so the caller also sees the blanked first entry after
        // the call.
        objects.set(0, "");
        return objects.toArray();
    }

    public static String firstToUpperCase(String noticeStr) {
        if (StringUtil.isEmpty(noticeStr)){
            return noticeStr;
        }

        // For example, "hello" becomes "Hello", while "9 lives" starts with a digit and comes back
        // unchanged.
        char[] chars = noticeStr.toCharArray();

        char firstChar = chars[0];
        if (Character.isLetter(firstChar)){
            chars[0] = Character.toUpperCase(firstChar);
        }

        return String.copyValueOf(chars);
    }
}
