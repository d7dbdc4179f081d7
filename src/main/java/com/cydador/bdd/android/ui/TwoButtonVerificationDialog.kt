/*
 * Base class for a two-button verification dialog, a cancel button and a bold red confirm button.
 * A subclass supplies the message, the confirm label and the action. start builds both labels,
 * passes them with their listeners to startVerificationDialog, and runs doConfirmAction only after
 * checkVerificationCode passes.
 */
package com.cydador.bdd.android.ui

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.belvalia.bdd.R
import com.cydador.bdd.android.util.UiUtils
import com.ralvovo.ama.data.DialogTypeEnum
import com.ralvovo.ama.util.disableInAShortTime

abstract class TwoButtonVerificationDialog(val activity: FragmentActivity) :
				VerificationDialogHelper(activity, DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message) {
		fun start() {
				val content = getContentMessage()
				val ok = getConfirmText()
				val spannableStringBuilder = SpannableStringBuilder(ok)
				val fcsRed = ForegroundColorSpan(ContextCompat.getColor(activity, R.color.edittext_color_delete_group))
				val stb = StyleSpan(Typeface.BOLD)
				// Both spans cover the whole confirm label, so its full text is red and bold.
				spannableStringBuilder.setSpan(fcsRed, 0, ok.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
				spannableStringBuilder.setSpan(stb, 0, ok.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
				val ctx = activity.getString(R.string.bdd_system_common_btn_cancel)
				// Labels and listeners pair by index: cancel first, confirm second.
				startVerificationDialog(content, arrayOf<CharSequence>(ctx, spannableStringBuilder),
						arrayOf<View.OnClickListener>(
								View.OnClickListener { v ->
										dismiss()
										// Cancel closes the dialog and also hides the soft
										// keyboard.
										UiUtils.hiddenKeyboard(activity)
								},
								View.OnClickListener listener@{ v ->
										v.disableInAShortTime()
										// A failed check leaves the dialog open and skips the
										// action; disableInAShortTime runs first to limit repeated
										// taps.
										val checkCodeVa = checkVerificationCode()
										if (!checkCodeVa) {
												return@listener
										}
										// The confirm path does not call dismiss here, so closing
										// the dialog is left to the subclass's action.
										doConfirmAction()
								}
						)
				)
		}

		abstract fun getContentMessage():String

		abstract fun getConfirmText():String

		abstract fun doConfirmAction()
}
