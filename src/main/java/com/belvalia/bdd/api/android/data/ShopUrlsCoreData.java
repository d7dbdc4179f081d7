/*
 * Serializable AmaData holding two string lists, shopUrlKeys and shopUrls; toString returns the
 * debug string from dbgstr.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.List;

abstract public class ShopUrlsCoreData extends AmaData implements Serializable {
    private static final long serialVersionUID = 1L;
    public List<String> shopUrlKeys = null;
    public List<String> shopUrls = null;
    public ShopUrlsCoreData() {
    }
    /**
     * Shares both list instances with other rather than copying their elements. A null other
     * throws NullPointerException.
     */
    public ShopUrlsCoreData(ShopUrlsCoreData other) throws Exception {
        this.shopUrlKeys = other.shopUrlKeys;
        this.shopUrls = other.shopUrls;
    }
    /**
     * Prints each list through List.toString, and a null list as "null". On an exception it logs
     * at debug level and returns the partial text.
     */
    public String dbgstr() {
        StringBuilder $ = new StringBuilder();
        try {
            $.append(getClass().getName());
            $.append('@');
            $.append(Integer.toHexString(System.identityHashCode(this)));
            $.append("[");
            $.append("shopUrlKeys=");
            $.append(this.shopUrlKeys);
            $.append(",");
            $.append("shopUrls=");
            $.append(this.shopUrls);
            $.append("]");
        } catch (Exception e) {
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return $.toString();
    }
    @Override
    public String toString() {
        return dbgstr();
    }
}
