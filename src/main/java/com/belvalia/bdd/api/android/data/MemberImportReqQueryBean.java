/*
 * Concrete query bean for member import requests, keeping base defaults.
 */
package com.belvalia.bdd.api.android.data;

@SuppressWarnings("unused")
public class MemberImportReqQueryBean extends MemberImportReqCoreQueryBean {
}
