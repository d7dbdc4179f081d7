package com.ralvovo.ama.util

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ralvovo.ama.widget.LoadingIndicatorDialog
import java.lang.ref.WeakReference

abstract class LongTermTask<T> : LifecycleAwareTask<T> {
    /**
     * Weak reference so a task that outlives its screen does not keep the Activity alive.
     */
    private lateinit var contextRef: WeakReference<Context>

    private var loadingDialog: LoadingIndicatorDialog? = null

    constructor(fragment: Fragment) : super(fragment) {
        contextRef = WeakReference(fragment.requireContext())
    }

    constructor(activity: FragmentActivity) : super(activity) {
        contextRef = WeakReference(activity)
    }

    var cancelable: Boolean = false

    var canceledOnTouchOutside: Boolean = false

    override fun beforeTask() {
        val context = contextRef.get()
        // The dialog is shown only while the Activity is still reachable; otherwise the task runs
        // without a loading indicator.
        if (context is Activity) {
            val loading = LoadingIndicatorDialog(context)
            loading.setCancelable(cancelable)
            loading.setCanceledOnTouchOutside(canceledOnTouchOutside)
            loading.setOnDismissListener {
                // Dismissing the dialog (back press when cancelable) cancels the task, but only
                // while it is still active, so dismissals from the result and error callbacks
                // below do not trigger a cancel.
                if (isActive()) {
                    onDismissed()
                }
            }
            loading.show()
            loadingDialog = loading
        }
    }

    override fun onResult(result: T) {
        loadingDialog?.dismiss()
    }

    override fun onException(e: Throwable) {
        loadingDialog?.dismiss()
    }

    override fun onCanceled() {
        loadingDialog?.dismiss()
    }

    @Throws(Throwable::class)
    override abstract fun doTask(): T

    /**
     * Override to react differently to the user dismissing the dialog; the default cancels the
     * task.
     */
    open fun onDismissed() {
        cancel()
    }
}
