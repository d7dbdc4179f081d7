/*
 * Concrete empty subclass, making InviteLinkInfoCoreData objects creatable.
 */
package com.belvalia.bdd.api.android.data;

public class InviteLinkInfoData extends InviteLinkInfoCoreData {
}
