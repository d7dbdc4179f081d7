package com.belvalia.bdd.api.android.data;

/** QueryBean ClientLog (common). 
 *
 */
public class ClientLogQueryBean extends ClientLogCoreQueryBean {
}
