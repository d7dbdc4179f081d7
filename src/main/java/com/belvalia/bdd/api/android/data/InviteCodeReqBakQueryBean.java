/*
 * Concrete criteria bean whose implicit public constructor keeps the base reqOid-descending
 * default.
 */
package com.belvalia.bdd.api.android.data;

public class InviteCodeReqBakQueryBean extends InviteCodeReqBakCoreQueryBean {
}
