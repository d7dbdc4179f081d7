/*
 * Concrete empty subclass, making the abstract InviteCodeReqCoreQueryBean instantiable.
 */
package com.belvalia.bdd.api.android.data;

public class InviteCodeReqQueryBean extends InviteCodeReqCoreQueryBean {
}
