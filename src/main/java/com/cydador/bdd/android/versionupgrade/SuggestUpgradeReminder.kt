/*
 * Shows a "suggest upgrade" reminder dialog when the stored app version status is Suggest and the
 * remind interval has passed since the last reminder. check reads the status and timestamps from
 * UserDefaultPreference, then showRemindUpgradeDialog builds a two-button dialog on the UI thread.
 * Both buttons record the reminder time, and the second one also starts an async upgrade. The
 * dialog is kept in a shared companion field, so a call made while it is still showing does
 * nothing.
 */
package com.cydador.bdd.android.versionupgrade

import android.app.Activity
import android.view.View
import android.widget.TextView

import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.DeviceStatusEnum
import com.cydador.bdd.android.util.DialogHelper
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.data.DialogTypeEnum
import com.ralvovo.ama.util.PackageUtils
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.SkyMobileSetting_
import com.ralvovo.ama.util.UserDefaultPreference

class SuggestUpgradeReminder {
    companion object {
        /**
         * Milliseconds in one hour, used to turn the stored interval (treated as hours) into the
         * same unit as currentTimeMillis.
         */
        private const val hour = 60 * 60 * 1000L
        private val settings: SkyMobileSetting by lazy { SkyMobileSetting_.getInstance_(CoreApplication_.getInstance()) }
        /**
         * Shared by all activities; replaced on each new dialog and read by the showing guard and
         * both button listeners.
         */
        private var dialog: DialogHelper<TextView>? = null

        @JvmStatic
        fun check(activity: Activity, serverVersion: String = UserDefaultPreference.getLatestAppVersion()) {
            //check suggest update
            if (DeviceStatusEnum.getEnum(UserDefaultPreference.getAppVersionStatus()) == DeviceStatusEnum.Suggest) {
                //check timing
                val now = System.currentTimeMillis()
                val lastSuggestRemainTime = UserDefaultPreference.getLastRemindUpgradeCheckedTime()
                val interval = UserDefaultPreference.getRemindUpgradeInterval()
                // Example: last reminder at T with an interval of 24 shows the dialog only once
                // now is past T + 86,400,000 ms; exactly equal does not show it.
                if (lastSuggestRemainTime + (interval * hour) < now) {
                    showRemindUpgradeDialog(activity, serverVersion)
                }
            }
        }

        private fun showRemindUpgradeDialog(activity: Activity, serverVersion: String) {
            activity.runOnUiThread(Runnable {
                // Stops a second dialog from stacking on top of one that is still open when check
                // runs again.
                if (dialog?.isShowing ?: false) return@Runnable
                // Format arguments in order: the server version, then the installed version name.
                val content = activity.getString(R.string.bdd_system_common_ppContent_suggestUpgrade, serverVersion, PackageUtils.getVersionName(activity))
                dialog = DialogHelper.getMessageDialog(activity, DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, content)
                dialog?.apply {
                    // Text order matches the listener order below: first "remind later", second
                    // "upgrade now".
                    setButtonText(*arrayOf(activity.getString(R.string.bdd_system_common_btn_remindMeLater), activity.getString(R.string.bdd_system_common_btn_upgradeNow)))
                    setButtonListeners(
                        View.OnClickListener {
                            dialog?.dismiss()
                            // Saving the time restarts the interval, so check stays silent until
                            // it passes again.
                            UserDefaultPreference.updateLastRemindUpgradeCheckedTime()
                        },
                        View.OnClickListener {
                            dialog?.dismiss()
                            UserDefaultPreference.updateLastRemindUpgradeCheckedTime()
                            startUpgrade(activity)
                        })
                }

                dialog?.show()
            })
        }

        private fun startUpgrade(activity: Activity) {
            VersionUpgradeUtil.updateAsync()
        }
    }
}
