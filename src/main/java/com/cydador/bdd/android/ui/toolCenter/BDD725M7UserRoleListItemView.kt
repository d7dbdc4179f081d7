/*
 * Binds one tool's row: its app icon, its name and the name of its current role, and opens the
 * role-choice dialog on tap. The current role is read from the first entry flagged current, so the
 * row changes only when the fragment rewrites those flags and redraws.
 */
package com.cydador.bdd.android.ui.toolCenter

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.GroupToolRoleData
import com.belvalia.bdd.api.android.data.ToolUserRoleData
import com.cydador.bdd.android.data.cache.AppIconDao
import com.cydador.bdd.android.imageloader.BDDImageLoader
import com.cydador.bdd.android.imageloader.source.AppIconSVGSource
import com.cydador.bdd.android.imageloader.svg.BddSVGImageView

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup
import org.androidannotations.annotations.ViewById

@EViewGroup(R.layout.bdd_725m7_user_role_list_item)
open class BDD725M7UserRoleListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {
    @ViewById
    protected lateinit var image: BddSVGImageView
    @ViewById
    protected lateinit var name: TextView
    @ViewById
    protected lateinit var role: TextView
    @Bean
    protected lateinit var appIconDao: AppIconDao

    fun update(data: ToolUserRoleData, listener: ToolRoleChooseDialog.RoleDialogListener) {
        val currentRole: Pair<String, Int> = getCurrentRole(data.allRoleInfos)
        // The icon is built from the tool's appCode, tinted with colorPrimary.
        BDDImageLoader.loadPhoto(image, AppIconSVGSource.fromColorRes(context, data.appCode, R.color.colorPrimary))
        name.text = data.name
        role.text = currentRole.first
        // The click listener is replaced on each bind, so a recycled view opens the dialog for its
        // latest data.
        this.setOnClickListener {
            // The dialog gets the current role's index as its starting selection, which is 0 when
            // no role is flagged.
            ToolRoleChooseDialog(context, currentRole.second, data.name, data.allRoleInfos, listener).show()
        }
    }

    // Name and list position of the current role; an empty name at position 0 if none is marked
    private fun getCurrentRole(allRoleInfos: List<GroupToolRoleData>?): Pair<String, Int> {
        if (allRoleInfos != null) {
            var index = 0
            // Returns at the first flagged entry; for example, flags false, true, true give the
            // second entry's name and index 1.
            for (groupToolRoleData in allRoleInfos) {
                if (groupToolRoleData.isCurrentRole) {
                    return Pair(groupToolRoleData.roleName, index)
                }
                index++
            }
        }

        return Pair("", 0)
    }
}
