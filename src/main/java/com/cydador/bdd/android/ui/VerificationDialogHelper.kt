/*
 * Shows a dialog that asks the user to retype a freshly generated code. The dialog and all its
 * views are created lazily from one inflated layout, so nothing is built until
 * startVerificationDialog or dialog is first used. startVerificationDialog sets the title, buttons
 * and a new code, then shows the dialog. checkVerificationCode, which callers invoke separately,
 * either closes the dialog on a match or shows the hint and issues a new code.
 */
package com.cydador.bdd.android.ui

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.belvalia.bdd.R
import com.cydador.bdd.android.util.DialogHelper
import com.cydador.bdd.android.util.UiUtils
import com.cydador.bdd.android.util.VerificationCodeGenerator
import com.ralvovo.ama.data.DialogTypeEnum

open class VerificationDialogHelper(private val activity: Activity, private val buttonType: DialogTypeEnum.DialogType) {
    private val dialogHelper: DialogHelper<View> by lazy { DialogHelper<View>(activity, buttonType, contentView) }
    private val contentView: View by lazy { View.inflate(activity, R.layout.dialog_verification_code, null) }
    private val tvTitle: TextView by lazy { contentView.findViewById<View>(R.id.verification_code_title) as TextView }
    private val tvVerificationCode: TextView by lazy { contentView.findViewById<View>(R.id.verification_code_contents) as TextView }
    private val etInputCode: EditText by lazy { contentView.findViewById<View>(R.id.verification_code_input) as EditText }
    private val tvHint: TextView by lazy { contentView.findViewById<View>(R.id.verification_code_hint) as TextView }
    /**
     * Exact string comparison: extra spaces or a partial input fail.
     */
    private val hasPassedVerification = { etInputCode.text.toString() == tvVerificationCode.text.toString() }

    val dialog: DialogHelper<View>
        get() = dialogHelper

    private fun generateVerificationCode() {
        tvVerificationCode.text = VerificationCodeGenerator.generate(VERIFICATION_CODE_DIGIT)
    }

    private fun setupEditText() {
        etInputCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The hint turns INVISIBLE, keeping its layout space, as soon as any character is
                // typed.
                if (etInputCode.length() > 0) {
                    tvHint.visibility = View.INVISIBLE
                }
            }
        })

        // Focus and the soft keyboard go to the input so typing can start at once.
        etInputCode.requestFocus()
        UiUtils.showSoftKeyboard(activity, etInputCode)
    }

    fun checkVerificationCode(): Boolean {
        if (hasPassedVerification()) {
            tvHint.visibility = View.GONE
            dismiss()
            return true
        } else {
            tvHint.visibility = View.VISIBLE
            // Clearing the input fires afterTextChanged with length 0, so the hint just made
            // visible stays visible.
            etInputCode.setText("")
            generateVerificationCode()
            return false
        }
    }

    /**
     * Button texts and listeners are passed on as varargs in array order. The code is generated
     * before show, so the dialog opens with a code already in place.
     */
    fun startVerificationDialog(message: String?, buttonTexts: Array<CharSequence>, listeners: Array<View.OnClickListener>) {
        tvTitle.text = message

        dialogHelper.setButtonText(*buttonTexts)
        dialogHelper.setButtonListeners(*listeners)

        generateVerificationCode()
        setupEditText()

        dialogHelper.show()
    }

    fun dismiss() {
        dialogHelper.dismiss()
    }

    companion object {
        @Deprecated("")
        private const val VERIFICATION_CODE_DIGIT = 4
    }
}
