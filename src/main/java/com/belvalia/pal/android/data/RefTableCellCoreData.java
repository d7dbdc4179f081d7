/*
 * Serializable data for a reference table cell, made of a name and a list of detail rows. It has a
 * copy constructor, and toString returns the dbgstr debug text.
 */
package com.belvalia.pal.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.List;

public abstract class RefTableCellCoreData extends AmaData implements Serializable {
    private static final long serialVersionUID = 1L;
    public         String                    name                       = null;

    /**
     * List of reference table’s data list.
     */
    public         List<RefTableCellDetailData> value                      = null;

    public RefTableCellCoreData(){}

    /**
     * Copies references only, so both objects share the same value list and changes through one
     * show in the other. A null argument throws NullPointerException.
     */
    public RefTableCellCoreData(RefTableCellCoreData that) throws Exception {
        name = that.name;
        value = that.value;
    }

    /**
     * Prints the class name, identity hash, name and the list, with each element printed through
     * its own toString. A caught exception is logged through Log.d and the partial text is
     * returned.
     */
    public String dbgstr() {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            stringBuilder.append(getClass().getName());
            stringBuilder.append('@');
            stringBuilder.append(Integer.toHexString(System.identityHashCode(this)));
            stringBuilder.append("[");

           stringBuilder.append("name=");
           stringBuilder.append(name);
           stringBuilder.append(",");
           stringBuilder.append("value=");
           stringBuilder.append(value);

            stringBuilder.append("]");
        } catch (Exception e) {
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }

        return stringBuilder.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }
}
