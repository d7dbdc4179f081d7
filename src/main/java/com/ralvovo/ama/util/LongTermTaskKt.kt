package com.ralvovo.ama.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Runs task in the background with a blocking, non-cancelable loading dialog; exceptions only
 * close the dialog and result is not called.
 */
fun <T> Fragment.startLongTermTask(task: () -> T, result: (T) -> Unit) {
    doLongTermTask(this, task, result)
}

fun <T> FragmentActivity.startLongTermTask(task: () -> T, result: (T) -> Unit) {
    doLongTermTask(this, task, result)
}

fun <T> doLongTermTask(fragment: Fragment, task: () -> T, result: (T) -> Unit) {
    object : LongTermTask<T>(fragment) {
        override fun doTask(): T {
            return task()
        }

        /**
         * super.onResult must run first so the dialog is gone before the caller's result handler
         * runs.
         */
        override fun onResult(value: T) {
            super.onResult(value)

            result(value)
        }
    }.start()
}

fun <T> doLongTermTask(activity: FragmentActivity, task: () -> T, result: (T) -> Unit) {
    object : LongTermTask<T>(activity) {
        override fun doTask(): T {
            return task()
        }

        override fun onResult(value: T) {
            super.onResult(value)

            result(value)
        }
    }.start()
}
