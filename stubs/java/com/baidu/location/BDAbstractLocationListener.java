/*
 * Stand-in for BDAbstractLocationListener of the Baidu location SDK (not served here): told each
 * location result and, optionally, diagnostic messages.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);

    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
