/*
 * Describes the domain setup web page. The base path and title come from InfoDomainSetup, and the
 * page shows a cancel icon. Closing the page starts the remind-to-invite screen for the domain.
 */
package com.cydador.bdd.android.ui

import android.content.Context
import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.InfoTypeEnum
import com.cydador.acc.android.ui.Starter
import com.cydador.bdd.android.util.Utils
import com.ralvovo.ama.CoreApplication_
import com.solrotor.abs.android.AbsCoreDataPoint

public class BDD753M2CreateDomainWebViewData: WebViewFragment.BaseWebViewData{
    companion object{
        private const val serialVersionUID: Long = 1
    }
    private val did: String

    public constructor(did: String): super(){
        this.did = did
    }

    internal override fun handleClose(fragment: WebViewFragment): Boolean{
        // The domain id given at construction is passed on, with NewDomainFlow as the source.
        Starter.startBDD757M10DomainInviteRemindToInvite(fragment.getActivityInstance(), did, AbsCoreDataPoint.FromEnum101A.NewDomainFlow)
        return false
    }

    internal override fun getBasePath(): String{
        return Utils.getInfoTypeUrl((InfoTypeEnum.InfoDomainSetup))
    }

    internal override fun getTitle():String{
        // Uses the application instance as the context, so the title needs no fragment or
        // activity.
        val context: Context = CoreApplication_.getInstance()
        return InfoTypeEnum.InfoDomainSetup.toString(context)
    }

    override fun customHomeAsUpIndicator(): Int{
        return R.drawable.action_bar_cancel
    }

}
