/*
 * Holds ten strings describing an API call: client address, request URI, server, country, device
 * OS, app version, tenant, did, user agent and session. It can be built empty or copied field by
 * field from another instance, and toString delegates to dbgstr for a bracketed dump of every
 * field. Being abstract, it is used through subclasses such as ApiInfoData.
 */
package com.belvalia.bdc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class ApiInfoCoreData extends AmaData implements Serializable {
    private static final long serialVersionUID = 1L;
    
    public String clientIp = null;
    public String requestUri = null;
    public String serverName = null;
    public String country = null;
    public String deviceOs = null;
    public String appVersion = null;
    public String tenantId = null;
    public String did = null;
    public String userAgent = null;
    public String sessionId = null;


    public ApiInfoCoreData() {
        super();
    }

    /**
     * Copies the ten field references one by one from rhs; a null rhs throws NullPointerException
     * on the first read.
     */
    public ApiInfoCoreData(ApiInfoCoreData rhs) throws Exception {
        super();
        
        this.clientIp = rhs.clientIp;
        this.requestUri = rhs.requestUri;
        this.serverName = rhs.serverName;
        this.country = rhs.country;
        this.deviceOs = rhs.deviceOs;
        this.appVersion = rhs.appVersion;
        this.tenantId = rhs.tenantId;
        this.did = rhs.did;
        this.userAgent = rhs.userAgent;
        this.sessionId = rhs.sessionId;

    }

    
    /**
     * Uses getClass().getName(), so a subclass instance prints its own class name, followed by the
     * identity hash in hex and all ten fields in declaration order.
     */
    public String dbgstr() {
        StringBuilder buffer = new StringBuilder();
        
        try {
            buffer.append(getClass().getName());
            buffer.append('@');
            buffer.append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("[");
            
            buffer.append("clientIp=");
            buffer.append(clientIp);
            buffer.append(",");
            buffer.append("requestUri=");
            buffer.append(requestUri);
            buffer.append(",");
            buffer.append("serverName=");
            buffer.append(serverName);
            buffer.append(",");
            buffer.append("country=");
            buffer.append(country);
            buffer.append(",");
            buffer.append("deviceOs=");
            buffer.append(deviceOs);
            buffer.append(",");
            buffer.append("appVersion=");
            buffer.append(appVersion);
            buffer.append(",");
            buffer.append("tenantId=");
            buffer.append(tenantId);
            buffer.append(",");
            buffer.append("did=");
            buffer.append(did);
            buffer.append(",");
            buffer.append("userAgent=");
            buffer.append(userAgent);
            buffer.append(",");
            buffer.append("sessionId=");
            buffer.append(sessionId);

        
            buffer.append("]");
        }
        catch (Exception e) {
            // A failure is logged at debug level under the runtime class's simple name, and the
            // partial text is still returned.
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }
        
        return buffer.toString();
    }

    /**
     * Routes through dbgstr so that string concatenation and logging show the same format.
     */
    @Override
    public String toString() {
        String value = dbgstr();
        return value;
    }
}
