/*
 * Shows a dismissible dialog suggesting an app upgrade when the stored version status is Suggest
 * and the reminder interval has passed since the last reminder. check decides whether to prompt,
 * and showRemindUpgradeDialog builds the two-button dialog on the UI thread. Either button records
 * the reminder time, so the next prompt waits another full interval; the upgrade button also
 * starts UpgradeAppTask.
 */
package com.cydador.bdd.android.util

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.DeviceStatusEnum
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.data.DialogTypeEnum
import com.ralvovo.ama.util.PackageUtils
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.SkyMobileSetting_
import com.ralvovo.ama.util.UpgradeAppTask
import com.ralvovo.ama.util.UserDefaultPreference

class SuggestUpgradeReminder {

    companion object {
        /**
         * Kept in the companion and shared across activities, so a second check does not stack a
         * new dialog over one that is still showing.
         */
        var dialog: DialogHelper<TextView>? = null

        /**
         * One hour in milliseconds, used to scale the stored reminder interval, which counts
         * hours.
         */
        private val hour = 3600 * 1000L

        private val settings: SkyMobileSetting by lazy { SkyMobileSetting_.getInstance_(CoreApplication_.getInstance()) }

        @JvmStatic
        fun check(activity: Activity, serverVersion: String = UserDefaultPreference.getLatestAppVersion()) {
            var status = DeviceStatusEnum.getEnum(UserDefaultPreference.getAppVersionStatus())

            if (status == DeviceStatusEnum.Suggest) {
                // Example: with interval 24 and the last reminder at T, the dialog shows only once
                // the current time passes T + 86,400,000 ms. A zero interval prompts on every
                // check while the status is Suggest.
                if (UserDefaultPreference.getLastRemindUpgradeCheckedTime() + UserDefaultPreference.getRemindUpgradeInterval() * hour < System.currentTimeMillis()) {
                    showRemindUpgradeDialog(activity, serverVersion)
                }
            }
        }


        private fun showRemindUpgradeDialog(activity: Activity, serverVersion: String) {
            activity.runOnUiThread {
                // A new dialog is built only when none exists or the previous one has closed.
                if (dialog == null || dialog?.isShowing == false) {
                    // The message takes the server version first, then the installed version name.
                    val content = activity.getString(R.string.bdd_system_common_ppContent_suggestUpgrade, serverVersion, PackageUtils.getVersionName(activity))
                    dialog = DialogHelper.getMessageDialog(
                            activity,
                            DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message,
                            null,
                            content)

                    dialog?.setButtonText(
                            activity.getString(R.string.bdd_system_common_btn_remindMeLater),
                            activity.getString(R.string.bdd_system_common_btn_upgradeNow))

                    dialog?.setButtonListeners(
                            View.OnClickListener {
                                dialog?.dismiss()
                                // Remind me later still records the time, which restarts the
                                // interval.
                                UserDefaultPreference.updateLastRemindUpgradeCheckedTime()
                            },
                            View.OnClickListener {
                                dialog?.dismiss()
                                UserDefaultPreference.updateLastRemindUpgradeCheckedTime()
                                startUpgrade(activity)
                            })

                    dialog?.show()
                }
            }
        }

        /**
         * Internal, so other code in the module can start the upgrade without going through the
         * dialog.
         */
        internal fun startUpgrade(activity: Activity) {
            UpgradeAppTask(activity).execute()
        }
    }
}
