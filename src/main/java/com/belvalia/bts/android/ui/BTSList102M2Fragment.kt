/*
 * Runs a project picker list in which each row shows a project's name and, below it, its parent
 * project's name. Tapping a row sends the chosen ProjectEbo back to the calling activity as a
 * serializable extra with RESULT_OK and closes the activity. The caller reads that extra back
 * through getResult. The base fragment uses the adapter and divider hooks defined here.
 */
package com.belvalia.bts.android.ui

import android.app.Activity
import android.content.Intent
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import com.belvalia.bdd.R
import com.belvalia.bts.android.data.ProjectEbo
import com.ralvovo.ama.data.Page
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralvovo.ama.util.getView
import com.ralvovo.ama.util.isNotNullOrBlank
import com.ralvovo.ama.util.show

open class BTSList102M2Fragment : BTSList102M2CoreFragment() {
    companion object {
        private const val EXTRA_PROJECT = "EXTRA_PROJECT"

        /**
         * The cast has no null check, so this throws if the Intent lacks the extra; call it only
         * on the result Intent built in onListItemSelect.
         */
        fun getResult(data: Intent): ProjectEbo {
            return data.getSerializableExtra(EXTRA_PROJECT) as ProjectEbo
        }
    }

    override fun onCreateNewAdapter(data: Page<ProjectEbo>): ArrayAdapter<ProjectEbo> {
        // The resource id is 0 because getView below inflates its own row layout.
        return object : ArrayAdapter<ProjectEbo>(requireContext(), 0, data.list) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val ebo = getItem(position)

                var view = convertView
                // A recycled row is reused as is, and a row is inflated only when none is passed
                // in.
                if (view == null) {
                    view = LayoutInflater.from(context)
                        .inflate(R.layout.bts_list102m2_item_view, parent, false)!!
                }
                view.getView<TextView>(R.id.tv_projectName).text = ebo?.prjName
                view.getView<TextView>(R.id.tv_parentProjectName).apply {
                    val str = ebo?.parentPrjEbo?.prjName
                    text = str
                    // A null parent and a blank parent name give the same false here.
                    show(str.isNotNullOrBlank())
                }

                return view
            }
        }
    }

    override fun setListDivider() {
        pdrListView?.apply {
            // Header and footer dividers are turned off, so only the drawable set next appears
            // between rows.
            setHeaderDividersEnabled(false)
            setFooterDividersEnabled(false)
            divider = ContextCompat.getDrawable(requireContext(), R.drawable.divider_start_white_16dp)
        }
    }

    override fun onListItemSelect(ebo: ProjectEbo) {
        // This is the same key that getResult reads.
        val resultIntent = Intent().putExtra(EXTRA_PROJECT, ebo)
        // If the fragment is no longer attached, activity is null and no result is set.
        activity?.setResult(Activity.RESULT_OK, resultIntent)
        activity?.finish()
    }
}
