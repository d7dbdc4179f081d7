/*
 * Serializable info item holding an id, name, type, decimal value and modified/deleted flags. It
 * has a copy constructor, and its debug string also serves as toString.
 */
package com.belvalia.pal.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.math.BigDecimal;

public abstract class AdvancedInfoItemCoreData extends AmaData implements Serializable {

    private static final long serialVersionUID = 1L;

    public Integer infoItemOid = null;
    public String infoItemName = null;
    public InfoItemTypeEnum infoItemType = null;
    public BigDecimal value = null;
    /**
     * Both flags start as FALSE rather than null, so a new item reads as unmodified and not
     * deleted.
     */
    public Boolean isModified = Boolean.FALSE;
    public Boolean isDeleted = Boolean.FALSE;

    public AdvancedInfoItemCoreData() {
    }

    /**
     * Copies every field except infoItemOid, which stays null in the new object. The BigDecimal
     * and enum are shared with the source, and a null source throws NullPointerException.
     */
    public AdvancedInfoItemCoreData(AdvancedInfoItemCoreData that) throws Exception {
        this.infoItemName = that.infoItemName;
        this.infoItemType = that.infoItemType;
        this.value = that.value;
        this.isModified = that.isModified;
        this.isDeleted = that.isDeleted;
    }

    /**
     * Prints each field in declaration order, for example
     * "...AdvancedInfoItemData@1b6d3586[infoItemOid=3,...,isDeleted=false]". On failure it logs at
     * debug level and returns what was built.
     */
    public String dbgstr() {
        final StringBuilder dbgSb = new StringBuilder();
        try {
            dbgSb.append(this.getClass().getName());
            dbgSb.append('@');
            dbgSb.append(Integer.toHexString(System.identityHashCode(this)));
            dbgSb.append("[");
            dbgSb.append("infoItemOid=").append(this.infoItemOid).append(",");
            dbgSb.append("infoItemName=").append(this.infoItemName).append(",");
            dbgSb.append("infoItemType=").append(this.infoItemType).append(",");
            dbgSb.append("value=").append(this.value).append(",");
            dbgSb.append("isModified=").append(this.isModified).append(",");
            dbgSb.append("isDeleted=").append(this.isDeleted);
            dbgSb.append("]");
        } catch(Exception ex) {
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", ex);
        }
        return dbgSb.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }
}
