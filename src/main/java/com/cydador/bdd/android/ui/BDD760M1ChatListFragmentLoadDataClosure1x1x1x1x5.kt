package com.cydador.bdd.android.ui

internal class BDD760M1ChatListFragmentLoadDataClosure1x1x1x1x5(

    private val fragment: BDD760M1ChatListFragment
) : () -> Unit {
    override fun invoke() {

        // Failure path: stop the spinner and end refresh without touching the list.
        fragment.stopLoadingEffect()
        fragment.refreshFinished()
    }
}
