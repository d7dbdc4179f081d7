/*
 * Concrete, memberless subclass that makes InviteLinkTrackCoreEbo instantiable.
 */
package com.belvalia.bdd.api.android.data;

public class InviteLinkTrackEbo extends InviteLinkTrackCoreEbo {}
