/*
 * Concrete, memberless subclass that makes InviteLinkTrackCoreQueryBean instantiable.
 */
package com.belvalia.bdd.api.android.data;

public class InviteLinkTrackQueryBean extends InviteLinkTrackCoreQueryBean {}
