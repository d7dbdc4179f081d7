/*
 * Classifies three-letter app codes: appCodeToEnum turns a code into an AppCodeTypeEnum, isCoreApp
 * and isEmbeddedApp sort codes into two groups from that result, and codeToString looks up a
 * localized name for a code. The only state is CoreAppEnum's fixed code table; no other method
 * here reads it.
 */
package com.cydador.bdd.android.util;

import android.content.Context;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.AppCodeTypeEnum;

public class AppServiceUtil
{
    /**
     * Holds the eight codes that isCoreApp treats as core; isCoreApp works from appCodeToEnum and
     * does not read this enum.
     */
    public enum CoreAppEnum
    {
          NTS("nts")
        , BDT("bdt")
        , BDP("bdp")
        , EVT("evt")
        , BDA("bda")
        , FMS("fms")
        , LNK("lnk")
        , BBS("bbs")
        ;

        private final String code;

        CoreAppEnum(String code)
        {
            this.code = code;
        }

        public String getCode()
        {
            return code;
        }
    }

    public static boolean isCoreApp(String appCode)
    {
        // A null or unrecognised code gives a null type, which counts as not core.
        AppCodeTypeEnum aType = appCodeToEnum(appCode);
        if(aType == null) 
            return false;

        switch(aType)
        {
            // "bdb" and "sft" are recognised codes but are not core, so both count as embedded.
            case Bill:
            case Shift:
                return false;

            case Album :
            case Event :
            case Note  :
            case Poll  :
            case Todo  :
            case File  :
            case Link  :
            case Bulletin:
                return true;

            default:
                return false;
        }
    }

    /**
     * Plain negation, so null and unknown codes count as embedded; for example "xyz" gives null,
     * so isCoreApp is false and this returns true.
     */
    public static boolean isEmbeddedApp(String appCode)
    {
        return !isCoreApp(appCode);
    }

    /**
     * Maps ten known codes and returns null for null or any other string; the match is exact and
     * case-sensitive.
     */
    public static AppCodeTypeEnum appCodeToEnum(String appCode)
    {
        if(appCode == null)
            return null;

        switch(appCode)
        {
            case "bda" : return AppCodeTypeEnum.Album;
            case "evt" : return AppCodeTypeEnum.Event;
            case "nts" : return AppCodeTypeEnum.Note;
            case "bdp" : return AppCodeTypeEnum.Poll;
            case "bdt" : return AppCodeTypeEnum.Todo;
            case "fms" : return AppCodeTypeEnum.File;
            case "lnk" : return AppCodeTypeEnum.Link;
            case "bbs" : return AppCodeTypeEnum.Bulletin;
            case "bdb" : return AppCodeTypeEnum.Bill;
            case "sft" : return AppCodeTypeEnum.Shift;
            default: return null;
        }
    }

    /**
     * Only the eight core codes have a name; "bdb", "sft", unknown codes and a null context or
     * code all return null.
     */
    public static String codeToString(Context context, String code)
    {
        if(code == null || context == null)
            return null;

        switch(code)
        {
            case "bda" : return context.getString(R.string.bdd_system_common_svcName_sAlbum);
            case "evt" : return context.getString(R.string.bdd_system_common_svcName_sEvent);
            case "nts" : return context.getString(R.string.bdd_system_common_svcName_sNote);
            case "bdp" : return context.getString(R.string.bdd_system_common_svcName_sPoll);
            case "bdt" : return context.getString(R.string.bdd_system_common_svcName_sTask);
            case "fms" : return context.getString(R.string.bdd_system_common_svcName_sFile);
            case "lnk" : return context.getString(R.string.bdd_system_common_svcName_sLink);
            case "bbs" : return context.getString(R.string.bdd_system_common_svcName_sBulletin);
            default: return null;
        }
    }
}
