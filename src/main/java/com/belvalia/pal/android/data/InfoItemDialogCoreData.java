/*
 * Holds the name, type and default value edited in an info-item dialog. It has a copying
 * constructor and a debug string, and toString returns that string.
 */
package com.belvalia.pal.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.math.BigDecimal;

public abstract class InfoItemDialogCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;
	public String infoItemName = null;
	public InfoItemTypeEnum infoItemType = null;
	public BigDecimal defValue = null;
	
	public InfoItemDialogCoreData() {
	    super();
	}
	
	/**
	 * Copies references only, so the copy shares src's BigDecimal and enum instances, which are
	 * both immutable. A null src throws NullPointerException at the first field read.
	 */
	public InfoItemDialogCoreData(InfoItemDialogCoreData src) throws Exception {
	    super();
		this.infoItemName = src.infoItemName;
		this.infoItemType = src.infoItemType;
		this.defValue = src.defValue;
	}

	public String dbgstr() {
        StringBuilder sb = new StringBuilder();

        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("infoItemName=").append(infoItemName).append(",");
            sb.append("infoItemType=").append(infoItemType).append(",");
            sb.append("defValue=").append(defValue).append("]");
        } catch(Exception ex) {
            // A failure is logged at debug level, and the partial text built so far is returned.
            Log.d(getClass().getSimpleName(), "dbgstr failed!", ex);
        }

        return sb.toString();
	}
	
    @Override
	public String toString() {
        return dbgstr();
	}
}
