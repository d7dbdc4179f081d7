/*
 * When loading fails, stops the fragment's loading effect and marks its refresh as finished.
 */
package com.cydador.bdd.android.ui

internal class BDD760M1ChatListFragmentLoadFailedAction(

    private val fragment: BDD760M1ChatListFragment
) : () -> Unit {
    override fun invoke() {

        fragment.stopLoadingEffect()
        fragment.refreshFinished()
    }
}
