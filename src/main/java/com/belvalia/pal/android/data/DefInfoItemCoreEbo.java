/*
 * Holds one DefInfoItem row as public fields, pairing a DefVarEnum with country codes, an item
 * type and a BigDecimal default value. Column fields start null and fileInfoMap starts as an empty
 * HashMap. Instances come through DefInfoItemEbo, and toString renders the columns for debugging.
 */
package com.belvalia.pal.android.data;

public abstract class DefInfoItemCoreEbo extends com.ralvovo.ama.data.AmaEbo{
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(DefInfoItemCoreEbo.class);

    /**
     * Key object for the row. It holds its own DefVarEnum apart from defVar below, and nothing in
     * this class keeps the two in step.
     */
    public DefInfoItemPk pk = null;

    public String tblName = "DefInfoItem";

    public DefVarEnum defVar = null;
    public java.util.List<String> countries = null;
    public InfoItemTypeEnum infoItemType = null;
    public java.math.BigDecimal defValue = null;
    public Integer createOrder = null;
    public java.util.Date createTime = null;
    public java.util.Date updateTime = null;

    /**
     * Created per instance, so each entity has its own map.
     */
    public java.util.Map<String, com.ralvovo.ama.data.UploadFileInfo> fileInfoMap = new java.util.HashMap<String, com.ralvovo.ama.data.UploadFileInfo>();

    public DefInfoItemCoreEbo() {
    }

    /**
     * Lists the class name, identity hash and columns, omitting pk, tblName and fileInfoMap. An
     * exception while appending is logged, and the partial text is returned.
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
            builder.append("infoItemType=");
            builder.append(this.infoItemType);
            builder.append(",");
            builder.append("defValue=");
            builder.append(this.defValue);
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
