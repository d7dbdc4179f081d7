/*
 * Global chat search screen variant whose static launcher starts it with a did value, and whose
 * post search opens the post search screen with isFromMoment set to true.
 */
package com.cydador.bdd.android.ui.chatSearch

import android.app.Activity

import com.cydador.bdd.android.ui.BDD749M1PostSearchActivityNew_

open class BDD749M4WorkDoBrandChatSearchGlobalActivity : BDD749M4ChatSearchGlobalActivity() {

    companion object {
        @JvmStatic
        fun startChatSearchGlobal(activity: Activity, did: String) {
            BDD749M4WorkDoBrandChatSearchGlobalActivity_.intent(activity)
                    .did(did)
                    .start()
        }
    }

    /**
     * Held as a property, so this lambda replaces the inherited one wherever the parent invokes
     * it.
     */
    override val onPostSearchClicked: (String) -> Unit = { keyword: String ->
        BDD749M1PostSearchActivityNew_.intent(this)
                .keyword(keyword)
                .isFromMoment(true)
                .start();
    }
}
