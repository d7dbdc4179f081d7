/*
 * Loads sky user info for one tid and service on a background thread and reports progress back
 * through threadUI to the callback. The shared loadingSvc key list keeps a second load of the same
 * tid-service pair from starting while one is running.
 */
package com.cydador.acc.android.ui.widget

import android.view.View
import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.util.bgSilent
import com.ralvovo.ama.util.synchronized
import com.ralvovo.ama.util.threadUI

public class SkyUserInfoLoader(val callback:SkyUserInfoLoaderCallback) {

    private val app: CoreApplication by lazy { CoreApplication_.getInstance() }

    /**
     * Holds "tid-service" keys of loads in flight; every access is wrapped in synchronized.
     */
    val loadingSvc = arrayListOf<String>()

    fun load(handlerView: View, tid: String, currentSvc: String, appCode: String?) {
        handlerView.post {
            doLoad(tid, currentSvc, appCode)
        }
    }

    private fun doLoad(tid: String, currentSvc: String, appCode: String?) {
        val key = "$tid-$currentSvc"
        // Quick check before going to the background; the block below checks again because another
        // load may claim the key in between.
        if (loadingSvc.synchronized { loadingSvc.contains(key) }) {
            return
        }

        bgSilent {
            // claim the key; stop if another load already holds it
            if (loadingSvc.synchronized {
                val r = loadingSvc.contains(key)
                if (!r) {
                    loadingSvc.add(key)
                }
                r
            }) {
                return@bgSilent
            }

            threadUI { callback.startLoading() }

            // An appCode of "ccn" selects the mobile variant.
            val result = (if (appCode == "ccn")
                app.generalRsc.getSkyUserInfoForMobile(currentSvc, Ids().tid(tid))
            else
                app.generalRsc.getSkyUserInfo(currentSvc, Ids().tid(tid)))
            // The key is freed before the callbacks run; a failure only stops loading and reports
            // no error.
            loadingSvc.synchronized { loadingSvc.remove(key)}
            if (result.isSuccess) {
                threadUI {
                    callback.onSuccess(result.entity)
                    callback.stopLoading()
                }
            }else {
                threadUI {
                    callback.stopLoading()
                }
            }
        }
    }

}
