/*
 * Declares no members; every field and method comes from DomainReqLogCoreEbo.
 */
package com.belvalia.bdd.api.android.data;

public class DomainReqLogEbo extends DomainReqLogCoreEbo {
}
