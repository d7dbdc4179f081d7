package com.belvalia.bdd.api.android.data;

/** Domain object for 'ClientErrorStats' (customized class for client) 
 *
 */
public class ClientErrorStatsEbo extends ClientErrorStatsCoreEbo {
}
