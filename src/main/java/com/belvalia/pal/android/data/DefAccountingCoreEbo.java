/*
 * Holds one DefAccounting row as public fields, together with a nested list of DefPayrollItemEbo
 * entries and a map of upload file info keyed by string. Every column field starts null and
 * fileInfoMap starts as an empty HashMap, while defPayrollItemList has no initializer. The class
 * is abstract, so instances come through DefAccountingEbo, and toString renders the columns for
 * debugging.
 */
package com.belvalia.pal.android.data;

public abstract class DefAccountingCoreEbo extends com.ralvovo.ama.data.AmaEbo{
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(DefAccountingCoreEbo.class);

    public DefAccountingPk pk = null;

    /**
     * The table name is carried per instance and is not part of toString.
     */
    public String tblName = "DefAccounting";

    public DefAcctEnum defAcct = null;
    public java.util.List<String> countries = null;
    public IncomeCategoryEnum incomeCategory = null;
    public Boolean taxable = null;
    public IncomeClassEnum incomeClass = null;
    public Integer createOrder = null;
    public java.util.Date createTime = null;
    public java.util.Date updateTime = null;

    /**
     * Stays null until assigned. The DefPayrollItemEbo entries have their own defAcct field, which
     * uses the same enum as this row's key.
     */
    public java.util.List<DefPayrollItemEbo> defPayrollItemList;
    public java.util.Map<String, com.ralvovo.ama.data.UploadFileInfo> fileInfoMap = new java.util.HashMap<String, com.ralvovo.ama.data.UploadFileInfo>();

    public DefAccountingCoreEbo() {
    }

    /**
     * Prints the class name, identity hash and column fields in order, leaving out pk, tblName,
     * fileInfoMap and the payroll list. An exception while appending is logged, and the partial
     * text is still returned.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        try {
            builder.append(this.getClass().getName());
            builder.append('@');
            builder.append( Integer.toHexString(System.identityHashCode(this)) );
            builder.append("[");

            builder.append("defAcct=");
            builder.append(this.defAcct);
            builder.append(",");
            builder.append("countries=");
            builder.append(this.countries);
            builder.append(",");
            builder.append("incomeCategory=");
            builder.append(this.incomeCategory);
            builder.append(",");
            builder.append("taxable=");
            builder.append(this.taxable);
            builder.append(",");
            builder.append("incomeClass=");
            builder.append(this.incomeClass);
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
