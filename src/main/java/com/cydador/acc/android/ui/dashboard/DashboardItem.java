package com.cydador.acc.android.ui.dashboard;

public interface DashboardItem {

    public Type getItemType();

    /**
     * Constant names matter: toString lowercases them, so for example HRS prints as "hrs", and
     * renaming a constant changes that text.
     */
    public enum Type {
        WALL,
        TASK,
        EVENT,
        POLL,
        APPROVALS,
        LVE,//overview
        LVS,//leave overview
        CCN,//contract renew menu
        CALENDAR,
        ORG,//my organizations
        HRS,//hr related setting
        PAL,
        CKN,//Check in setting
        SFT,//调班
        OTS,//超时申报
        ERS,//员工关系
        RMS,
        CRM,
        FCK,
        FPK,
        GBS,
        BDB,
        POT,//超时申报
        SMN,//排班
        TRN,
        BPM,
        WORKFLOW,
        RFA,
        DEFAULT;

        /**
         * @return the enum name in small case
         */
        @Override
        public String toString() {
            // Locale-default lowercasing, so the result can differ under some locales.
            return super.toString().toLowerCase();
        }
    }
}
