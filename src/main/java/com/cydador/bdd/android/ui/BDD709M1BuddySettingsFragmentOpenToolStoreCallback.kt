/*
 * Opens the tool store screen for the buddy's group from group data that may arrive first from the
 * cache and then from the server; whichever arrives first wins. A server failure with one
 * particular error code is reported together with the request and fragment state.
 */
package com.cydador.bdd.android.ui

import androidx.fragment.app.FragmentActivity

import com.belvalia.bdd.api.android.data.TenantExtGetGroupComprehensiveDataByTidArgData
import com.cydador.acc.android.data.MobDispGroupData
import com.cydador.acc.android.ui.Starter
import com.cydador.bdd.android.data.DispBuddyData
import com.cydador.bdd.android.data.DispGroupDataCreator
import com.cydador.bdd.android.service.AssertReportService
import com.cydador.bdd.android.util.UserType
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.http.CacheFirstApiCallback
import com.ralvovo.ama.util.JsonUtil

class BDD709M1BuddySettingsFragmentOpenToolStoreCallback internal constructor(private val fragment: BDD709M1BuddySettingsFragment, private val argData: TenantExtGetGroupComprehensiveDataByTidArgData, activity: FragmentActivity) : CacheFirstApiCallback<MobDispGroupData>(activity) {

    /**
     * Guards against opening the screen twice when both the cached and the server result reach
     * startToolManagement.
     */
    var isToolManagementStarted = false
    override fun onCacheFound(result: RestResult<MobDispGroupData>) {
        // A failed cached result is ignored; the network result can still start the screen.
        if (result.isSuccess) {
            startToolManagement(result.entity)
        }
    }

    override fun onSuccess(result: RestResult<MobDispGroupData>) {
        startToolManagement(result.entity)
    }

    private fun startToolManagement(ebo: MobDispGroupData) {
        // Locking on the fragment turns the check and set of the flag into one step for callers
        // that lock the same fragment.
        synchronized(fragment) {
            if (!isToolManagementStarted) {
                isToolManagementStarted = true
                val dispGroupData = DispGroupDataCreator.create(ebo)

                Starter.startBDD765MToolStoreFragment(fragment.activity, dispGroupData, fragment.displayBuddyData.tid, UserType.identifyOwnerAdmin(dispGroupData.groupUserType))
            }
        }
    }

    override fun onFailed(result: RestResult<MobDispGroupData>?) {
        if (4936 == result!!.restException.errorCode) {
            // Insertion-ordered, so the report lists the fields in the order they are written
            // below.
            val map = LinkedHashMap<String, String?>()
            map["argData"] = JsonUtil<TenantExtGetGroupComprehensiveDataByTidArgData>().writeJson(argData)
            map["displayBuddyData"] = JsonUtil<DispBuddyData>().writeJson(fragment.displayBuddyData)
            map["uid"] = fragment.uid
            map["did"] = fragment.did
            map["currentTid"] = fragment.setting.currentTid
            AssertReportService.report(fragment.requireActivity(), Exception("get group comprehensive data by tid, tid is null or empty"), "555", map)
        }
    }
}
