/*
 * Backs a list view with role entries: update replaces the held entries, and getView shows each
 * one in a reused or newly built role item view.
 */
package com.cydador.bdd.android.ui.toolCenter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.ralvovo.ama.data.RoleData

class RoleAdapter(private val context: Context) : BaseAdapter() {
	private val mRoleDataList: MutableList<RoleData> = mutableListOf()

	/**
	 * Clears the held list and copies the given entries into it, so later changes to the argument
	 * list do not show up here.
	 */
	fun update(roleDataList: List<RoleData>) {
		mRoleDataList.clear()
		for (roleData in roleDataList) {
			mRoleDataList.add(roleData)
		}
    }

	override fun getCount(): Int {
		return mRoleDataList.size
    }

	/**
	 * Returns null only when the list is empty; otherwise it indexes the list directly.
	 */
	override fun getItem(position: Int): Any? {
		return if (mRoleDataList.isNotEmpty()) {
			mRoleDataList[position]
		} else null
    }

	override fun getItemId(position: Int): Long {
		return (position).toLong()
    }

	override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View
	{
		val rolelData = mRoleDataList[position]
		val view = convertView ?: BDDCustomAllRoleItemView_.build(context)
		(view as BDDCustomAllRoleItemView).setData(rolelData)
        return view
    }

}
