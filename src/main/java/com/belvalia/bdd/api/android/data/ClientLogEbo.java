package com.belvalia.bdd.api.android.data;

/** Domain object for 'ClientLog' (customized class for client) 
 *
 */
public class ClientLogEbo extends ClientLogCoreEbo {
}
