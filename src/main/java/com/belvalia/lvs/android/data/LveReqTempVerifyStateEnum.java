/*
 * Verification states as an enum whose constants carry a position into a localized string array.
 * getEnum(int) and value() convert to and from stored integers, and toString(Context) looks up
 * display names in Android resources. allEnums, without Unused_0, backs getAllEnums,
 * getAllEnumLocalizedName and index().
 */
package com.belvalia.lvs.android.data;

import android.content.Context;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * LveReqTempVerifyStateEnum: 事由核准狀態
 */
public enum LveReqTempVerifyStateEnum implements L10NEnum {
    Unused_0(0),
    unVerify(1), // ;未驗證
    verifySuccess(2), // ;驗證成功
    verifyFail(3); // ;驗證失敗
    /**
     * Constructor argument, equal to the ordinal for each constant here, used only as the position
     * in the resource array.
     */
    private int index = 0;

    private LveReqTempVerifyStateEnum(int index) {
        this.index = index;
    }
    
    private static LveReqTempVerifyStateEnum[] allEnums = { unVerify,
verifySuccess,
verifyFail
};

    public static LveReqTempVerifyStateEnum[] getAllEnums() {
        // Returns the shared static array itself, so writing into the result changes it for every
        // caller.
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context){
        String[] result = new String[allEnums.length];
        for(int i=0; i<allEnums.length; i++){
            result[i] = allEnums[i].toString(context);
        }
        return result;
    }
    
    public int value() {
        return ordinal();
    }

    /**
     * 1 to 3 map to unVerify, verifySuccess and verifyFail; 0 and any other value return null,
     * although getEnum("Unused_0") still resolves.
     */
    public static LveReqTempVerifyStateEnum getEnum(int v) {
        switch (v) {
        case 1: return unVerify;

        case 2: return verifySuccess;

        case 3: return verifyFail;
        }
        return null;
    }

    public static LveReqTempVerifyStateEnum getEnum(String v) {
        return LveReqTempVerifyStateEnum.valueOf(v);
    }

    public boolean above(LveReqTempVerifyStateEnum anotherEnum) {
        return this.compareTo(anotherEnum) > 0;
    }

    public boolean below(LveReqTempVerifyStateEnum anotherEnum) {
        return this.compareTo(anotherEnum) < 0;
    }
    
    /**
     * Linear search over allEnums by name: verifyFail gives 2, and Unused_0 is absent and reaches
     * the throw.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(name())) {
                return i;
            }
        }
        // It's not possible
        throw new RuntimeException("can't find enum index...");
    }

    /**
     * get L10N string
     * @param context
     * @return
     */
    @Override
public String toString(Context context) {
    try{
        String[] l10nsArray = context.getResources().getStringArray(R.array.lvs_lvereqtempverifystateenum);

        if (index < l10nsArray.length) {
            return l10nsArray[index];
        } else {
            return l10nsArray[0];
        }
    }catch(Exception ex){
        return "";
    }
}
}
