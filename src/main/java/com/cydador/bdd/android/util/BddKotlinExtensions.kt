/*
 * Wraps the Group extension in a static method so Java code can set one listener on every
 * referenced view.
 */
package com.cydador.bdd.android.util

import android.view.View
import androidx.constraintlayout.widget.Group

class BddKotlinExtensions {
    companion object {
        @JvmStatic
        fun groupSetAllChildViewOnClickListener(group: Group, listener: (View) -> Unit) {
            group.setAllChildViewOnClickListener { listener(it) }
        }
    }
}
