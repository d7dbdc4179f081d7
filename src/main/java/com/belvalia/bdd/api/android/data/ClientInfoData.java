package com.belvalia.bdd.api.android.data;

/** Data for 'ClientInfo'. 
 *
 */
public class ClientInfoData extends ClientInfoCoreData {
}
