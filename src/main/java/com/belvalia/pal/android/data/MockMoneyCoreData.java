/*
 * Holds a money value in several parallel public forms: a decimal value, whole-unit and cent
 * counts, a currency code and a modified flag. Each field is set independently, and nothing here
 * keeps value, dollars and cents in step. The copy constructor takes each field from another
 * instance, and toString delegates to dbgstr.
 */
package com.belvalia.pal.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.math.BigDecimal;

public abstract class MockMoneyCoreData extends AmaData implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 金额 */
    public BigDecimal value = null;
    public Integer cents = null;
    public Integer dollars = null;
    public String currencyCode = null;
    /** 是否修改过 */
    public Boolean isModified = Boolean.FALSE;

    /**
     * Default constructor
     */
    public MockMoneyCoreData() {
    }
    
    /**
     * Copy constructor
     */
    public MockMoneyCoreData(MockMoneyCoreData d) throws Exception {
        // Copies references, so the BigDecimal and wrapper values are shared with d, and
        // isModified takes whatever d holds, including null.
        this.value = d.value;
        this.cents = d.cents;
        this.dollars = d.dollars;
        this.currencyCode = d.currencyCode;
        this.isModified = d.isModified;
    }

    /**
     * Display as string
     */
    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName())
                    .append('@')
                    .append(Integer.toHexString(System.identityHashCode(this)))
                    .append("[");
            sb.append("value=").append(this.value).append(",");
            sb.append("cents=").append(this.cents).append(",");
            sb.append("dollars=").append(this.dollars).append(",");
            sb.append("currencyCode=").append(this.currencyCode).append(",");
            sb.append("isModified=").append(this.isModified).append("]");
        } catch (Exception e) {
            // Failures are logged at debug level, and the partial string is still returned.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return this.dbgstr();
    }
}
