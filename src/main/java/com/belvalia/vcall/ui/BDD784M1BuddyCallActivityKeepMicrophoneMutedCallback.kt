/*
 * Sets the toggle button to checked by way of setCheckedWithoutListener; nothing else is changed.
 */
package com.belvalia.vcall.ui

import android.widget.ToggleButton
import com.ralvovo.ama.util.setCheckedWithoutListener

class BDD784M1BuddyCallActivityKeepMicrophoneMutedCallback(private val view: ToggleButton) : () -> Unit {
    override fun invoke() {
        view.setCheckedWithoutListener(true)
    }
}
