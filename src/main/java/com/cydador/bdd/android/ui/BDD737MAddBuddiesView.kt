/*
 * Contract for a row that accepts a listener and binds data through a proxy.
 */
package com.cydador.bdd.android.ui

public interface BDD737MAddBuddiesView{
    public fun setListener(listener: BDD737M1AddBuddiesAdapter.Listener)
    public fun update(proxy: BDD737MAddBuddiesProxy, data: BDD737MAddBuddiesData)
}
