/*
 * Adds a blocking loading dialog to the lifecycle-aware callback: onStart shows a non-cancelable
 * dialog on the owning activity, and onFinished, which the parent runs after delivery or cancel,
 * dismisses it. Owners are held weakly, so no dialog appears once they are gone.
 */
package com.ralvovo.ama.http

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ralvovo.ama.widget.LoadingIndicatorDialog
import java.lang.ref.WeakReference

abstract class LongTermApiCallback<T> : LifecycleAwareApiCallback<T> {
    @Suppress("unused")
    constructor(fragment: Fragment) : super(fragment) {
        nullableFragment = WeakReference(fragment)
    }

    @Suppress("unused")
    constructor(activity: FragmentActivity) : super(activity) {
        nullableActivity = WeakReference(activity)
    }

    private var nullableFragment: WeakReference<Fragment>? = null
    private var nullableActivity: WeakReference<Activity>? = null
    private var loadingDialog: LoadingIndicatorDialog? = null

    @Suppress("unused")
    fun getContext(): Activity? = nullableFragment?.get()?.activity ?: nullableActivity?.get()

    override fun onStart() = super.onStart().also {
        getContext()?.let {
            // The dialog is built once and reused when onStart runs again for a repeated request.
            if (loadingDialog == null) {
                loadingDialog = LoadingIndicatorDialog(it).apply {
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                }
            }
            loadingDialog?.show()
        }
    }

    override fun onFinished() = super.onFinished().also { loadingDialog?.dismiss() }
}
