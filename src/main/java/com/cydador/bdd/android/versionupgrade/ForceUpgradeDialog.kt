/*
 * Shows a dialog telling the user the installed version is too old, offering to exit or update.
 * show first checks a weakly held earlier dialog and returns while that one is still showing, so
 * repeated calls do not stack dialogs; the weak reference avoids keeping the dialog alive after it
 * is gone. The message includes the server's minimum version when one is stored. exitApp finishes
 * the top activity with its affinity and falls back to killing the process when no activity exists
 * or finishing throws.
 */
package com.cydador.bdd.android.versionupgrade

import android.content.Context
import android.os.Process
import com.belvalia.bdd.R
import com.cydador.bdd.android.util.DialogHelper
import com.ralvovo.ama.data.DialogTypeEnum
import com.ralvovo.ama.util.ActivityStackHolder
import com.ralvovo.ama.util.CurrentStatePreference
import com.ralvovo.ama.util.PackageUtils
import com.ralvovo.ama.util.warn
import java.lang.ref.WeakReference
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import android.widget.TextView

object ForceUpgradeDialog {

    private var dialogRef: WeakReference<DialogHelper<TextView>>? = null
    private val logger : Logger by lazy { LoggerFactory.getLogger(ForceUpgradeDialog::class.java) }

    @JvmStatic
    fun show() {
        dialogRef?.get()?.let {
            if (it.isShowing) {
                return
            }
        }

        // Without an activity there is nowhere to attach the dialog, so the call does nothing and
        // a later call may show it.
        val activity = ActivityStackHolder.getTopAvailableActivity() ?: return
        val ctx: Context = activity
        val currentAppVersion = PackageUtils.getVersionName(ctx)
        val serverSupportedMinVersion = CurrentStatePreference.getPrefServerVersion()
        // An empty stored server version selects the generic too-old text; otherwise both versions
        // are formatted into the force-upgrade text.
        val message = if (serverSupportedMinVersion.isEmpty()) {
            activity.getString(R.string.bdd_sys_app_version_too_old, currentAppVersion)
        } else {
            activity.getString(R.string.bdd_system_common_ppContent_forceUpgrade, currentAppVersion, serverSupportedMinVersion)
        }

        val dialog = DialogHelper.getMessageDialog(ctx, DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, message)
        // Button texts pair with listeners by position: the first exits, the second starts the
        // update.
        dialog.setButtonText(*intArrayOf(R.string.ama_exit_app, R.string.update_now))
        dialog.setButtonListeners({
            dialog.dismiss()
            exitApp()
        }, {
            dialog.dismiss()
            VersionUpgradeUtil.updateAsync()
        })
        // Both flags are off so neither back nor an outside tap can dismiss it; the user must
        // choose a button.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()

        // Kept after show so the next call to show sees isShowing and returns early.
        dialogRef = WeakReference(dialog)
    }

    private fun exitApp() {
        val activity = ActivityStackHolder.getTopAvailableActivity()
        if(activity!=null){
            try {
                activity.finishAffinity()
                // Returning here skips killProcess once finishing succeeded.
                return
            }catch (e:Exception){
                logger.warn(e)
            }
        }

        Process.killProcess(Process.myPid())
    }
}
