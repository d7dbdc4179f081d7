/*
 * After the star is toggled, rebuilds the buddy group settings view.
 */
package com.cydador.bdd.android.ui.userInfoView

internal class BDD855MemberViewDialogStarToggledCallback(private val dialog: BDD855MemberViewDialog): () -> Unit {

    override fun invoke() {
        dialog.initBuddyGroupSettingsView()
    }
}
