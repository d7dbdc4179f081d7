/*
 * Holds one member settlement line: a name, a money amount and an income category, all public and
 * null until set. Reads through getAmount hand back a new Money, and writes through setAmount
 * store the argument's getValue() result. The copy constructor and dbgstr use the field directly,
 * and toString delegates to dbgstr.
 */
package com.belvalia.pal.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.Money;

import java.io.Serializable;

public abstract class MemberSettleItemCoreData extends AmaData implements Serializable {
    private static final long serialVersionUID = 1L;

    public String itemName = null;
    public Money amount = null;
    public IncomeCategoryEnum type = null;

    /**
     * Default constructor
     */
    public MemberSettleItemCoreData() {
    }
    
    /**
     * Copy constructor
     */
    public MemberSettleItemCoreData(MemberSettleItemCoreData d) throws Exception {
        // Assigns the same references as d, so the copy and d share one Money object; a null d
        // throws NullPointerException.
        this.itemName = d.itemName;
        this.amount = d.amount;
        this.type = d.type;
    }

    /** 排除税 */
    public Money getAmount() {
        // Null stays null; otherwise the caller gets a new Money built from the stored one, never
        // the field itself.
        if (this.amount == null) {
            return null;
        }
        return new Money(this.amount);
    }

    /** 排除税 */
    public void setAmount(Money amount) {
        if (amount == null) {
            this.amount = null;
        } else {
            // Stores what getValue() returns, not the argument object.
            this.amount = amount.getValue();
        }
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
            sb.append("itemName=").append(this.itemName).append(",");
            sb.append("amount=").append(this.amount).append(",");
            sb.append("type=").append(this.type).append("]");
        } catch (Exception e) {
            // On failure, logs at debug level and returns the partial text built so far.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return this.dbgstr();
    }
}
