/*
 * Shows a list of timezones, one row per TimezoneData, with the localized name and a check mark on
 * the default entry. The view for each row is built from the row layout or reused from
 * convertView.
 */
package com.cydador.bdd.android.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.TimezoneData

class TimezoneAdapter(timezones: List<TimezoneData>) : BaseAdapter() {

    /**
     * Replacing the list tells the list view to redraw through notifyDataSetChanged.
     */
    private var timezones: List<TimezoneData> = timezones
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val timezone = getItem(position)
        // Reuses a recycled row when one is given, so both views must be set on every call to
        // clear stale values.
        val view = convertView ?: LayoutInflater.from(parent?.context).inflate(R.layout.timezone_list_item, parent, false)

        view.findViewById<TextView>(R.id.tv_timezone).text = timezone.timezoneL10N

        val ivCheck = view.findViewById<ImageView>(R.id.iv_check)
        // GONE rather than INVISIBLE, so non-default rows take no space for the icon.
        ivCheck.visibility = if (timezone.isDefault) View.VISIBLE else View.GONE
        return view
    }

    override fun getItem(position: Int): TimezoneData = timezones[position]

    /**
     * Ids are positions, so they are not stable across list changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = timezones.size
}
