/*
 * Concrete, member-free subclass of the pending member holder.
 */
package com.cydador.acc.android.data;

public class PendingMemberData extends PendingMemberCoreData{
}
