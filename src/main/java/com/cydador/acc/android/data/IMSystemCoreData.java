/*
 * Holds connection settings as public fields: credentials, domain, host and port pairs, the string
 * list ipList, timeouts, heartbeat, retry and delay limits, and cnGatewayHost. A copy constructor
 * duplicates another instance field by field, and dbgstr, which toString returns, renders every
 * field with the password masked.
 */
package com.cydador.acc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.List;

public abstract class IMSystemCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;

	public String username = null;

    public String password = null;

    public String domain = null;

    public Integer port = null;

    public String wsHost = null;

    public Integer wsPort = null;

    public String host = null;

    /**
     * Shared, not copied, by the copy constructor, and printed through the list's own toString in
     * dbgstr.
     */
    public List<String> ipList = null;

    /**
     * Numeric defaults: three timeouts of 60, heartbeatInterval 300, retryMax 3, retryTimeout 10
     * and maxDelay 600; all other fields start null.
     */
    public Integer connTimeout = 60;

    public Integer respTimeout = 60;

    public Integer echoTimeout = 60;

    public Integer heartbeatInterval = 300;

    public Integer retryMax = 3;

    public Integer retryTimeout = 10;

    public Integer maxDelay = 600;

    public String cnGatewayHost = null;

    public IMSystemCoreData() {
    }
    
    /**
     * Assigns each of the sixteen fields from the source; ipList ends up as the same list object
     * in both instances, so changes to it show in each, and a null source throws
     * NullPointerException.
     */
    public IMSystemCoreData(IMSystemCoreData data) throws Exception {
        this.username = data.username;
        this.password = data.password;
        this.domain = data.domain;
        this.port = data.port;
        this.wsHost = data.wsHost;
        this.wsPort = data.wsPort;
        this.host = data.host;
        this.ipList = data.ipList;
        this.connTimeout = data.connTimeout;
        this.respTimeout = data.respTimeout;
        this.echoTimeout = data.echoTimeout;
        this.heartbeatInterval = data.heartbeatInterval;
        this.retryMax = data.retryMax;
        this.retryTimeout = data.retryTimeout;
        this.maxDelay = data.maxDelay;
        this.cnGatewayHost = data.cnGatewayHost;
    }
    
    public String dbgstr() {
        StringBuilder result = new StringBuilder();
        try {
            result.append(this.getClass().getName());
            // A fresh instance prints the class name, @, a hex hash, then
            // [username=null,password=null,domain=null,...,connTimeout=60,...,cnGatewayHost=null].
            result.append('@').append(Integer.toHexString(System
                    .identityHashCode(this)));
            result.append("[");
                    result.append("username").append("=").append(this.username).append(",");
                    // the password is masked, this string ends up in debug logs
                    result.append("password").append("=").append(this.password != null ? "****" : null).append(",");
                    result.append("domain").append("=").append(this.domain).append(",");
                    result.append("port").append("=").append(this.port).append(",");
                    result.append("wsHost").append("=").append(this.wsHost).append(",");
                    result.append("wsPort").append("=").append(this.wsPort).append(",");
                    result.append("host").append("=").append(this.host).append(",");
                    result.append("ipList").append("=").append(this.ipList).append(",");
                    result.append("connTimeout").append("=").append(this.connTimeout).append(",");
                    result.append("respTimeout").append("=").append(this.respTimeout).append(",");
                    result.append("echoTimeout").append("=").append(this.echoTimeout).append(",");
                    result.append("heartbeatInterval").append("=").append(this.heartbeatInterval).append(",");
                    result.append("retryMax").append("=").append(this.retryMax).append(",");
                    result.append("retryTimeout").append("=").append(this.retryTimeout).append(",");
                    result.append("maxDelay").append("=").append(this.maxDelay).append(",");
                    result.append("cnGatewayHost").append("=").append(this.cnGatewayHost);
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
