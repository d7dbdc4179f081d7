/*
 * Lists fifty-five kinds of information page or link after a zero placeholder, converts integer
 * codes to constants, and gives each constant a localized label from a string-array resource.
 * Codes run 1 to 55 in declaration order, so value() returning ordinal() matches the codes that
 * getEnum(int) switches on. allEnums repeats every constant except the placeholder in code order,
 * and serves as the shared list, the source for the localized names and the basis for index(). A
 * new constant has to be added in four places to stay consistent: the declarations with the next
 * code, allEnums, the getEnum switch, and the resource array at its code position.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum InfoTypeEnum implements L10NEnum {
Unused_0(0), // The placeholder for integer enum value = 0.
InfoTestimony(1), // 證言專區
HrsImport(2), // 員工匯入
InfoResourceCenter(3), // 資源中心
InfoTerms(4), // 服務條款
InfoFAQ(5), // 常見問題
InfoPrivacy(6), // 隱私權政策
InfoJoinWorkplace(7), // 連結職場
InfoToolBox(8), // 應用工具
NtsMore(9), // 職場通知
BdtMore(10), // 任務
EvtMore(11), // 行事曆
BdpMore(12), // 萬用廣場
BdaMore(13), // 相簿
FmsMore(14), // 附件
HrsCreateDept(15), // 建立部門
OrgCreateDept(16), // 建立部門
InfoMyAccount(17), // 個人帳號
InfoToolIntro(18), // 應用工具說明
InfoToolBoxWorkplace(19), // 應用工具 工作場所
InfoToolBoxCommunity(20), // 應用工具 社群
InfoToolBoxGroup(21), // 應用工具 群組
InfoToolBoxBuddy(22), // 應用工具 Buddy
DocsQuickStartIntro(23), // 快速上手說明
DocsQuickStartBasic(24), // 基本操作
DocsQuickStartSettings(25), // 環境設定
DocsQuickStartBasicTool(26), // 基礎應用工具設定
DocsQuickStartAdvancedTool(27), // 進階應用工具設定
DocsUserGuideHrs(28), // 人員
DocsUserGuideOrg(29), // 組織+職務
DocsUserGuideCcn(30), // 連結社群
DocsUserGuideLve(31), // 請假管理
DocsUserGuideLvs(32), // 簽核代理
DocsUserGuideSft(33), // 排班管理
DocsUserGuideOts(34), // 加班管理
DocsUserGuideErs(35), // 離職管理
DocsUserGuideRfa(36), // 疑難輔助平台
DocsUserGuideRms(37), // 資料庫
DocsUserGuideCrm(38), // CRM教學
DocsUserGuideFck(39), // 差勤打卡
DocsUserGuideFpk(40), // 定位
DocsUserGuideGbs(41), // 商品進銷存
DocsUserGuideBdb(42), // 賞賞
InfoJoinCommunity(43), // 加入社群
InfoQuickStart(44), // 快速上手
InfoIcalSubscribe(45), // 小日曆
InfoBlog(46), // 最新消息
InfoNotifSetting(47), // 通知選項設定
LnkMore(48), // 連結更多
BbsMore(49), // 公告
InfoDomainSetup(50), // 功能列表
DocsUserGuidePal(51), // 疑難輔助平台
InfoDomainNetwork(52), // 連結網域
InfoPrivateSpace(53), // 工作空間
DocsUserGuideCkn(54), // 知識庫
DocsUserGuideBts(55); // 能量橙

    /**
     * Code given in the constructor, identical to the ordinal for every constant;
     * toString(Context) uses it directly as the array position.
     */
    private int index;

    private InfoTypeEnum(int index) {
        this.index = index;
    }
   
    /**
     * Position here is code minus one, because the placeholder is missing: InfoTestimony sits at 0
     * and DocsUserGuideBts at 54. Reordering this array changes the result of index() and the
     * order of getAllEnumLocalizedName, but not the labels.
     */
    private static InfoTypeEnum allEnums[] = 
    {
        InfoTestimony,
        HrsImport,
        InfoResourceCenter,
        InfoTerms,
        InfoFAQ,
        InfoPrivacy,
        InfoJoinWorkplace,
        InfoToolBox,
        NtsMore,
        BdtMore,
        EvtMore,
        BdpMore,
        BdaMore,
        FmsMore,
        HrsCreateDept,
        OrgCreateDept,
        InfoMyAccount,
        InfoToolIntro,
        InfoToolBoxWorkplace,
        InfoToolBoxCommunity,
        InfoToolBoxGroup,
        InfoToolBoxBuddy,
        DocsQuickStartIntro,
        DocsQuickStartBasic,
        DocsQuickStartSettings,
        DocsQuickStartBasicTool,
        DocsQuickStartAdvancedTool,
        DocsUserGuideHrs,
        DocsUserGuideOrg,
        DocsUserGuideCcn,
        DocsUserGuideLve,
        DocsUserGuideLvs,
        DocsUserGuideSft,
        DocsUserGuideOts,
        DocsUserGuideErs,
        DocsUserGuideRfa,
        DocsUserGuideRms,
        DocsUserGuideCrm,
        DocsUserGuideFck,
        DocsUserGuideFpk,
        DocsUserGuideGbs,
        DocsUserGuideBdb,
        InfoJoinCommunity,
        InfoQuickStart,
        InfoIcalSubscribe,
        InfoBlog,
        InfoNotifSetting,
        LnkMore,
        BbsMore,
        InfoDomainSetup,
        DocsUserGuidePal,
        InfoDomainNetwork,
        InfoPrivateSpace,
        DocsUserGuideCkn,
        DocsUserGuideBts
    };

    /**
     * The caller receives this same static array, not a copy.
     */
    public static InfoTypeEnum[] getAllEnums() {
        return allEnums;
    }

    /**
     * Produces 55 labels in allEnums order; a constant whose label lookup fails contributes an
     * empty string instead of a gap.
     */
    public static String[] getAllEnumLocalizedName(Context ctx) {
        String list[] = new String[allEnums.length];

        for (int i = 0; i < allEnums.length; i++) {
            list[i] = allEnums[i].toString(ctx);
        }

        return list;
    }

    /**
     * Equals the constructor code only while the declarations stay in code order with no gaps, as
     * they are now.
     */
    public int value() {
        return ordinal();
    }

    /**
     * Explicit switch rather than an array lookup, so only the listed codes resolve: 45 gives
     * InfoIcalSubscribe, while 0, 56 or any negative value reaches the null return below.
     */
    public static InfoTypeEnum getEnum(int idx) {
        switch (idx) {
            case 1: return InfoTestimony;
            case 2: return HrsImport;
            case 3: return InfoResourceCenter;
            case 4: return InfoTerms;
            case 5: return InfoFAQ;
            case 6: return InfoPrivacy;
            case 7: return InfoJoinWorkplace;
            case 8: return InfoToolBox;
            case 9: return NtsMore;
            case 10: return BdtMore;
            case 11: return EvtMore;
            case 12: return BdpMore;
            case 13: return BdaMore;
            case 14: return FmsMore;
            case 15: return HrsCreateDept;
            case 16: return OrgCreateDept;
            case 17: return InfoMyAccount;
            case 18: return InfoToolIntro;
            case 19: return InfoToolBoxWorkplace;
            case 20: return InfoToolBoxCommunity;
            case 21: return InfoToolBoxGroup;
            case 22: return InfoToolBoxBuddy;
            case 23: return DocsQuickStartIntro;
            case 24: return DocsQuickStartBasic;
            case 25: return DocsQuickStartSettings;
            case 26: return DocsQuickStartBasicTool;
            case 27: return DocsQuickStartAdvancedTool;
            case 28: return DocsUserGuideHrs;
            case 29: return DocsUserGuideOrg;
            case 30: return DocsUserGuideCcn;
            case 31: return DocsUserGuideLve;
            case 32: return DocsUserGuideLvs;
            case 33: return DocsUserGuideSft;
            case 34: return DocsUserGuideOts;
            case 35: return DocsUserGuideErs;
            case 36: return DocsUserGuideRfa;
            case 37: return DocsUserGuideRms;
            case 38: return DocsUserGuideCrm;
            case 39: return DocsUserGuideFck;
            case 40: return DocsUserGuideFpk;
            case 41: return DocsUserGuideGbs;
            case 42: return DocsUserGuideBdb;
            case 43: return InfoJoinCommunity;
            case 44: return InfoQuickStart;
            case 45: return InfoIcalSubscribe;
            case 46: return InfoBlog;
            case 47: return InfoNotifSetting;
            case 48: return LnkMore;
            case 49: return BbsMore;
            case 50: return InfoDomainSetup;
            case 51: return DocsUserGuidePal;
            case 52: return InfoDomainNetwork;
            case 53: return InfoPrivateSpace;
            case 54: return DocsUserGuideCkn;
            case 55: return DocsUserGuideBts;
        }

        return null;
    }

    /**
     * Delegates to Enum.valueOf, which accepts only exact constant names, so "InfoFAQ" works and
     * "infofaq" throws IllegalArgumentException; null throws NullPointerException.
     */
    public static InfoTypeEnum getEnum(String value) {
        return InfoTypeEnum.valueOf(value);
    }

    /**
     * Order follows declaration, so BbsMore (49) is above LnkMore (48); comparing with null throws
     * NullPointerException.
     */
    public boolean above(InfoTypeEnum l) {
        if (this.compareTo(l) > 0) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * True only when this constant is declared earlier than l; equal constants give false.
     */
    public boolean below(InfoTypeEnum l) {
        if (this.compareTo(l) < 0) {
            return true;
        }
        else {
            return false;
        }
    }

    // position of this constant within allEnums
    public int index() {
        // Compares names instead of identity, with the same result because enum names are unique.
        // InfoBlog, code 46, gives 45; Unused_0 falls through to the exception.
        for (int i=0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }

        throw new java.lang.RuntimeException("can't find enum index...");
    }

    /**
     * Resolves the label by code, so InfoBlog reads element 46 of the array.
     */
    public String toString(Context ctx) {
        try {
            Resources res = ctx.getResources();
            String[] clsName = res.getStringArray(R.array.bdd_infotypeenum);

            if (index < clsName.length) {
                return clsName[index];
            }
            else {
                // An array with fewer entries than the code falls back to its first label, so the
                // result is never null.
                return clsName[0]; // 不要回傳 null
            }
        }
        catch(Exception e) {
            // Any exception, including a missing resource, a null context or an empty array, gives
            // an empty string.
            return "";
        }
    }



}
