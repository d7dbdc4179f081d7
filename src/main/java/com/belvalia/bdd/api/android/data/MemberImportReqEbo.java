/*
 * Concrete member import request type adding nothing to its base.
 */
package com.belvalia.bdd.api.android.data;

@SuppressWarnings("unused")
public class MemberImportReqEbo extends MemberImportReqCoreEbo {
}
