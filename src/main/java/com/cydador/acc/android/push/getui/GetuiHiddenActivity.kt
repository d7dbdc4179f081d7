/*
 * A transient activity started by GetuiPushManager.init that calls finish() through threadUI right
 * after creation and again on every resume.
 */
package com.cydador.acc.android.push.getui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle

import androidx.fragment.app.FragmentActivity

import com.cydador.bdd.android.util.UiUtils
import com.ralvovo.ama.util.threadUI

class GetuiHiddenActivity: FragmentActivity() {

    companion object {
        fun start(context: Context) {
            // NEW_TASK allows starting it from a non-activity context such as the application
            // context, and NO_HISTORY keeps it out of the back stack once it leaves.
            context.startActivity(Intent(context, GetuiHiddenActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        UiUtils.setupRootViewToSendAssert(this)

        threadUI {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun onResume() {
        super.onResume()

        threadUI {
            finish()
        }
    }

}
