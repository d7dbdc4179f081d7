/*
 * Concrete empty subclass, making the abstract InviteCodeReqCoreEbo record instantiable.
 */
package com.belvalia.bdd.api.android.data;

public class InviteCodeReqEbo extends InviteCodeReqCoreEbo {
}
