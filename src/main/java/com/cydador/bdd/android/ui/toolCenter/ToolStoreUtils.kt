/*
 * Asks for confirmation before opening a tool: the message names the app, and confirming records
 * the service for the tid and app code, then starts the in-group screen on its Other tab.
 */
package com.cydador.bdd.android.ui.toolCenter

import android.app.Activity
import android.view.View

import com.belvalia.bdd.R
import com.cydador.acc.android.ui.ACCCustom702M1Activity
import com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity
import com.cydador.bdd.android.starter.Starter713
import com.cydador.bdd.android.util.DialogHelper
import com.cydador.bdd.android.util.DisplayNameRetriever
import com.ralvovo.ama.data.DialogTypeEnum

import kotlin.jvm.JvmStatic

object ToolStoreUtils {

    @JvmStatic
    fun showGoToAppDialog(activity: Activity?, tid: String, appCode: String) {
        // Does nothing when the activity is null, finishing or destroyed, so no dialog is shown on
        // a closing screen.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val appName = DisplayNameRetriever.obtainAppNameFromAppCode(appCode)
            val messageDialog = DialogHelper.getMessageDialog(activity, DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, activity.getString(R.string.bdd_765m_1_ppContent_enterTool, appName))
            // The first button only dismisses; the second saves the current service and launches
            // the screen before dismissing.
            messageDialog.setButtonListeners(View.OnClickListener { messageDialog.dismiss() }, View.OnClickListener {
                ACCCustom702M1Activity.saveCurSvc(tid, appCode)
                Starter713.startBDD713M1(activity, tid, BDD713M1InGroupFrameActivity.Tab.Other, appCode, false)
                messageDialog.dismiss()
            })
            messageDialog.show()
        }
    }

}
