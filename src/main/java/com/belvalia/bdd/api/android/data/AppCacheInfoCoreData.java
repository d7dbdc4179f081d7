/*
 * Holds the cached description of one app: its code, display name, photo and SVG icon, per-locale
 * names, app type, the apps it needs and the apps that need it, and its lifecycle state. The copy
 * constructor copies all nine fields. dbgstr prints every field except photo, and toString
 * delegates to dbgstr for logging.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.T3File;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public abstract class AppCacheInfoCoreData extends AmaData implements Serializable {

    private static final long serialVersionUID = 1L;

    public String dispName = null;
    public T3File photo = null;
    public String appCode = null;

    // for L10N
    public Map<com.ralvovo.ama.data.LocaleEnum, String> localeMap = null;
    public SkyAppTypeEnum type = null;
    public List<String> needApps = null;
    public List<String> neededByApps = null;
    public T3File svgIcon = null;
    public AppStateFsm appState = null;


    public AppCacheInfoCoreData() {
    }

    /**
     * Shallow copy: the lists, the locale map and the file objects are shared with org, so a list
     * changed through either instance changes for both. A null org throws NullPointerException at
     * the first read.
     */
    public AppCacheInfoCoreData(AppCacheInfoCoreData org) throws Exception {
        this.appCode = org.appCode;
        this.dispName = org.dispName;
        this.photo = org.photo;
        this.localeMap = org.localeMap;
        this.type = org.type;
        this.needApps = org.needApps;
        this.neededByApps = org.neededByApps;
        this.svgIcon = org.svgIcon;
        this.appState = org.appState;
    }

    /**
     * Builds ClassName@hexIdentityHash[field=value,...] from the identity hash, so two instances
     * with equal fields still print differently. Null fields print as "null". On an exception it
     * logs at debug level and returns the text built so far.
     */
    public String dbgstr() {
        StringBuilder dbgScd = new StringBuilder();
        try {
            dbgScd.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            dbgScd.append("[");
            dbgScd.append("appCode").append("=").append(this.appCode).append(",");
            dbgScd.append("dispName").append("=").append(this.dispName).append(",");
            dbgScd.append("localeMap").append("=").append(this.localeMap).append(",");
            dbgScd.append("type").append("=").append(this.type).append(",");
            dbgScd.append("needApps").append("=").append(this.needApps).append(",");
            dbgScd.append("neededByApps").append("=").append(this.neededByApps).append(",");
            dbgScd.append("svgIcon").append("=").append(this.svgIcon).append(",");
            dbgScd.append("appState").append("=").append(this.appState);
            dbgScd.append("]");
        } catch (Exception e) {
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return dbgScd.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }
}
