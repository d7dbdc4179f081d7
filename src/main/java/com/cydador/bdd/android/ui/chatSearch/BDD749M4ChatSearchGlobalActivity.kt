/*
 * Opens the shared chat search screen for one did and reruns a global search for that did each
 * time the keyword changes.
 */
package com.cydador.bdd.android.ui.chatSearch

import android.app.Activity
import kotlin.jvm.JvmStatic
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.Extra

@EActivity(resName = "bdd_749m_4_activity_chat_search_room")
open class BDD749M4ChatSearchGlobalActivity : BDD749M4ChatSearchBaseActivity() {

    @Extra
    lateinit var did: String

    override fun onKeywordChanged(keyword: String) {
        super.onKeywordChanged(keyword)
        viewModel.searchGlobally(did, keyword)
    }

    companion object {
        @JvmStatic
        fun startChatSearchGlobal(activity: Activity, did: String) {
            BDD749M4ChatSearchGlobalActivity_.intent(activity).did(did).start()
        }
    }
}
