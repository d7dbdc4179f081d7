package com.belvalia.bdd.api.android.data;

/** QueryBean ClientErrorStats (common). 
 *
 */
public class ClientErrorStatsQueryBean extends ClientErrorStatsCoreQueryBean {
}
