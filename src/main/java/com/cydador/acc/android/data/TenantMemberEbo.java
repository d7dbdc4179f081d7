/*
 * A concrete subclass with no members of its own; it makes the abstract tenant-member entity
 * instantiable.
 */
package com.cydador.acc.android.data;

public class TenantMemberEbo extends TenantMemberCoreEbo {

}
