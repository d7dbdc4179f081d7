/*
 * Wraps either a plain Activity or an ActivityRegistered, so callers can get a context and start
 * activities for result without knowing which one they hold.
 */
package com.belvalia.map

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.cydador.bdd.android.util.UiUtils
import com.ralvovo.ama.ui.ActivityRegistered

class ActivityWrapper {
    private var activity:Activity? = null
    private var activityRegistered:ActivityRegistered? = null

    constructor(activity:Activity) {
        this.activity = activity
    }

    constructor(activityRegistered: ActivityRegistered) {
        this.activityRegistered = activityRegistered
    }


    fun getContext(): Activity? {
        return activity ?: activityRegistered?.activity
    }

    /**
     * Returns the wrapped Activity if there is one, even when it was unavailable and nothing
     * started. Otherwise it starts through activityRegistered when that is not a Fragment or is
     * attached, and returns it. Returns null when neither is set.
     */
    fun startActivityForResult(intent: Intent, requestCode:Int): Any? {
        var result:Any? = activity
        if(null == result)
            result = null
        else if(UiUtils.isActivityAvailable(activity)) {
            activity!!.startActivityForResult(intent, requestCode)
        }
        if(null == result){
            result = activityRegistered
            if(null == result)
                return null
            if (result !is Fragment || UiUtils.isFragmentAttached(result as Fragment?)) {
                activityRegistered!!.startActivityForResult(intent, requestCode)
            }
        }
        return result
    }
}
