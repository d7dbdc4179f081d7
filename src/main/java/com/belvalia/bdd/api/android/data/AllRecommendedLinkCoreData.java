/*
 * Serializable bundle of recommended links plus four store and web URLs, with a shallow copy
 * constructor and a debug string that toString reuses.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.List;

public abstract class AllRecommendedLinkCoreData extends AmaData implements Serializable {

    private static final long serialVersionUID = 1L;

    // properties
    public List<RecommendedLinkEbo> recommendedLinks = null;
    public String facebookUrl = null;
    public String portalUrl = null;
    public String appStoreUrl = null;
    public String playStoreUrl = null;

    public AllRecommendedLinkCoreData() {
        super();
    }

    public AllRecommendedLinkCoreData(AllRecommendedLinkCoreData value) throws java.lang.Exception {
        super();
        // The list is shared, not copied, so adding or removing links through either object
        // changes both.
        this.recommendedLinks = value.recommendedLinks;
        this.facebookUrl = value.facebookUrl;
        this.portalUrl = value.portalUrl;
        this.appStoreUrl = value.appStoreUrl;
        this.playStoreUrl = value.playStoreUrl;
    }

    /**
     * @exclude
     */
    public String dbgstr() {
        // Output is
        // ClassName@hexIdentity[recommendedLinks=...,facebookUrl=...,portalUrl=...,appStoreUrl=...,playStoreUrl=...].
        // For standard list types each RecommendedLinkEbo shows through its own toString inside
        // brackets, and a null list prints "null".
        StringBuilder dbgsb = new StringBuilder();
        try {
            dbgsb.append(this.getClass().getName());
            dbgsb.append('@');
            dbgsb.append(Integer.toHexString(System.identityHashCode(this)));
            dbgsb.append("[");
            dbgsb.append("recommendedLinks=");
            dbgsb.append(recommendedLinks);
            dbgsb.append(",");
            dbgsb.append("facebookUrl=");
            dbgsb.append(facebookUrl);
            dbgsb.append(",");
            dbgsb.append("portalUrl=");
            dbgsb.append(portalUrl);
            dbgsb.append(",");
            dbgsb.append("appStoreUrl=");
            dbgsb.append(appStoreUrl);
            dbgsb.append(",");
            dbgsb.append("playStoreUrl=");
            dbgsb.append(playStoreUrl);
            dbgsb.append("]");
        } catch (Exception e) {
            // Failures are logged at debug level, and the partial text is still returned.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return dbgsb.toString();
    }

    @Override
    public String toString() {
        return this.dbgstr();
    }
}
