/*
 * Concrete entity type for InviteCodeReqBak records, adding nothing to its abstract base.
 */
package com.belvalia.bdd.api.android.data;

public class InviteCodeReqBakEbo extends InviteCodeReqBakCoreEbo {

}
