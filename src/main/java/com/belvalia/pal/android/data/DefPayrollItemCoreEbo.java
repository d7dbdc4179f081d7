/*
 * Holds one DefPayrollItem row as public fields. These cover a DefVarEnum, countries, a
 * DefAcctEnum account, a calculation string, first and last paycheck types, and display and
 * rounding settings. The account field uses the same enum that keys DefAccountingPk, and fKEbo can
 * carry the related DefAccountingEbo with fKAppId beside it. Column fields start null, fileInfoMap
 * starts as an empty HashMap, and toString covers the columns only.
 */
package com.belvalia.pal.android.data;

public abstract class DefPayrollItemCoreEbo extends com.ralvovo.ama.data.AmaEbo{
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(DefPayrollItemCoreEbo.class);

    public DefPayrollItemPk pk = null;

    public String tblName = "DefPayrollItem";

    public DefVarEnum defVar = null;
    public java.util.List<String> countries = null;
    public DefAcctEnum defAcct = null;
    public String calculation = null;
    /**
     * Both paycheck bounds use PaycheckTypeEnum, and no ordering between them is checked here.
     */
    public PaycheckTypeEnum firstPaycheck = null;
    public PaycheckTypeEnum lastPaycheck = null;
    /**
     * A boxed Boolean, so null is a third state distinct from false.
     */
    public Boolean hideZeroValue = null;
    /**
     * roundingMode and scale are stored side by side, but this class applies neither to any value.
     */
    public RoundingModeEnum roundingMode = null;
    public Integer scale = null;
    public CalculateForRefTableEnum calForRefTable = null;
    public Integer createOrder = null;
    public java.util.Date createTime = null;
    public java.util.Date updateTime = null;

    public java.util.Map<String, com.ralvovo.ama.data.UploadFileInfo> fileInfoMap = new java.util.HashMap<String, com.ralvovo.ama.data.UploadFileInfo>();
    /**
     * Null unless filled in, and nothing in this class compares it with defAcct.
     */
    public DefAccountingEbo fKEbo = null;
    public String fKAppId = null;

    public DefPayrollItemCoreEbo() {
    }

    /**
     * Emits the class name, identity hash and the thirteen column fields, skipping pk, tblName,
     * fileInfoMap, fKEbo and fKAppId. A failure partway through is logged, and the partial string
     * is returned.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        try {
            builder.append(this.getClass().getName());
            builder.append('@');
            builder.append( Integer.toHexString(System.identityHashCode(this)) );
            builder.append("[");

            builder.append("defVar=");
            builder.append(this.defVar);
            builder.append(",");
            builder.append("countries=");
            builder.append(this.countries);
            builder.append(",");
            builder.append("defAcct=");
            builder.append(this.defAcct);
            builder.append(",");
            builder.append("calculation=");
            builder.append(this.calculation);
            builder.append(",");
            builder.append("firstPaycheck=");
            builder.append(this.firstPaycheck);
            builder.append(",");
            builder.append("lastPaycheck=");
            builder.append(this.lastPaycheck);
            builder.append(",");
            builder.append("hideZeroValue=");
            builder.append(this.hideZeroValue);
            builder.append(",");
            builder.append("roundingMode=");
            builder.append(this.roundingMode);
            builder.append(",");
            builder.append("scale=");
            builder.append(this.scale);
            builder.append(",");
            builder.append("calForRefTable=");
            builder.append(this.calForRefTable);
            builder.append(",");
            builder.append("createOrder=");
            builder.append(this.createOrder);
            builder.append(",");
            builder.append("createTime=");
            builder.append(this.createTime);
            builder.append(",");
            builder.append("updateTime=");
            builder.append(this.updateTime);

            builder.append("]");
        } catch (Exception exp) {
            logger.warn("dbgstr failed", exp);
        }
        return builder.toString();
    }
}
