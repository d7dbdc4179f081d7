/*
 * Each call re-runs the helper's check of the verification code entered in the dialog and returns
 * its answer.
 */
package com.cydador.bdd.android.ui.userInfoView

import com.cydador.bdd.android.ui.VerificationDialogHelper

internal class BDD855MemberViewActionHandlerVerificationCodePredicate(private val helper: VerificationDialogHelper): () -> Boolean {

    override fun invoke(): Boolean {
        return helper.checkVerificationCode()
    }
}
