/*
 * Backs a single-choice list in a RecyclerView, where each row shows a name and a check box and
 * one index is held as the selection. Tapping a name and checking a box both go through onClicked.
 * It stores the index, redraws every row so only the matching box stays checked, and reports the
 * index to the optional callback.
 */
package com.belvalia.call

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvalia.bdd.R

internal class DialogListViewAdapter(
        private val context: Context,
        private val nameList: List<String>,
        defaultSelection: Int,
        private val callback: OnSingleSelectListViewCallback? = null) : RecyclerView.Adapter<DialogListViewAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_name) }
        val cbCheckBox: CheckBox by lazy { itemView.findViewById<CheckBox>(R.id.cb_checkBox) }

        init {
            tvName.setOnClickListener {
                onClicked(adapterPosition)
            }
        }
    }
    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context)}
    private var selected: Int = defaultSelection

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
            = ViewHolder(inflater.inflate(R.layout.view_single_select_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvName.text = nameList[position]
        holder.cbCheckBox.setupCheckBox(position == selected, position)
    }

    override fun getItemCount(): Int = nameList.size

    /**
     * Only a box turning on selects its row; unchecking is ignored. The row index comes from the
     * tag that setupCheckBox stores.
     */
    private val onCheckedChangedListener = CompoundButton.OnCheckedChangeListener { button, isSelected ->
        button.tag?.let { tag ->
            if (isSelected) {
                onClicked(tag as Int)
            }
        }
    }

    private fun CheckBox.setupCheckBox(checked: Boolean, position: Int) {
        // The listener is detached before isChecked is set, so binding or recycling a row does not
        // fire onClicked and start another notifyDataSetChanged loop.
        setOnCheckedChangeListener(null)
        // One listener is shared by all rows, so the row index is kept in the tag for it to read
        // back.
        tag = position
        isChecked = checked
        setOnCheckedChangeListener(onCheckedChangedListener)
    }

    private fun onClicked(position: Int) {
        selected = position
        // The whole list is redrawn because the previously checked row, wherever it is, must be
        // unchecked.
        notifyDataSetChanged()
        callback?.onItemSelected(selected)

    }
}
