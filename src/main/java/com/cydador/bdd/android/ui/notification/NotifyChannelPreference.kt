/*
 * A Preference that shows a notification-channel behavior, given as a string resource id, in a
 * TextView inside its bound layout. The id may be set before or after the view is bound.
 * onBindViewHolder reads the stored id, and setNotificationChannelBehavior also updates the last
 * bound TextView when one exists.
 */
package com.cydador.bdd.android.ui.notification

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.belvalia.bdd.R

class NotifyChannelPreference : Preference {
    /**
     * Null until set. Binding while it is null sets the TextView's text to null.
     */
    private var behavior: Int? = null
    /**
     * Keeps the last bound TextView, so later calls to set the behavior can update it without a
     * new bind.
     */
    private var notifyChannelPrefs: TextView? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onBindViewHolder(holder: PreferenceViewHolder?) {
        super.onBindViewHolder(holder)
        notifyChannelPrefs = holder?.findViewById(R.id.notify_channel_prefs) as TextView
        // The string is looked up on every bind, so a rebound view always gets the stored id
        // applied again.
        notifyChannelPrefs?.text = behavior?.let { context.getString(it) }
    }

    /**
     * The id is always kept in behavior and applied in onBindViewHolder; after binding, it is also
     * written straight to the TextView.
     */
    fun setNotificationChannelBehavior(behavior: Int) {
        this.behavior = behavior
        if (notifyChannelPrefs != null) {
            notifyChannelPrefs!!.text = context.getString(behavior)
        }
    }
}
