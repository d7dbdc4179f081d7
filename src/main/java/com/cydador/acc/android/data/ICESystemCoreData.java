/*
 * Holds connection settings as public fields (host, port, credentials, timeouts, retry limits and
 * adminHost), with a copy constructor and a debug string that toString returns. The no-argument
 * constructor keeps the field defaults, while the copy constructor overwrites every field from the
 * source, nulls included.
 */
package com.cydador.acc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class ICESystemCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;

	public String host = null;

    public Integer port = null;

    public String username = null;

    public String password = null;

    /**
     * These four numeric fields start at 60, 60, 3 and 10; the other fields start null.
     */
    public Integer connTimeout = 60;

    public Integer respTimeout = 60;

    public Integer retryMax = 3;

    public Integer retryTimeout = 10;

    public String adminHost = null;

    public ICESystemCoreData() {
    }
    
    /**
     * Each field is assigned by reference; a null source throws NullPointerException at the first
     * read.
     */
    public ICESystemCoreData(ICESystemCoreData data) throws Exception {
        this.host = data.host;
        this.port = data.port;
        this.username = data.username;
        this.password = data.password;
        this.connTimeout = data.connTimeout;
        this.respTimeout = data.respTimeout;
        this.retryMax = data.retryMax;
        this.retryTimeout = data.retryTimeout;
        this.adminHost = data.adminHost;
    }
    
    public String dbgstr() {
        StringBuilder result = new StringBuilder();
        try {
            result.append(this.getClass().getName());
            // The identity hash, not hashCode(), tags the instance, so two instances with equal
            // fields still print differently.
            result.append('@').append(Integer.toHexString(System
                    .identityHashCode(this)));
            result.append("[");
                    result.append("host").append("=").append(this.host).append(",");
                    result.append("port").append("=").append(this.port).append(",");
                    result.append("username").append("=").append(this.username).append(",");
                    // The password is masked, and toString() passes this string on.
                    result.append("password").append("=").append(this.password == null ? null : "****").append(",");
                    result.append("connTimeout").append("=").append(this.connTimeout).append(",");
                    result.append("respTimeout").append("=").append(this.respTimeout).append(",");
                    result.append("retryMax").append("=").append(this.retryMax).append(",");
                    result.append("retryTimeout").append("=").append(this.retryTimeout).append(",");
                    result.append("adminHost").append("=").append(this.adminHost);
            result.append("]");
        } catch (Exception e) {
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return result.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }

}
