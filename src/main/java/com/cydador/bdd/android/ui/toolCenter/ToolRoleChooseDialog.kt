/*
 * Shows a two-button dialog, titled with the app name, whose content is a single-choice list of
 * roles; confirming hands the checked role to the listener.
 */
package com.cydador.bdd.android.ui.toolCenter

import android.content.Context
import android.view.View
import android.widget.ListView

import com.belvalia.bdd.R
import com.cydador.bdd.android.util.DialogHelper
import com.ralvovo.ama.data.DialogTypeEnum
import com.ralvovo.ama.data.RoleData

class ToolRoleChooseDialog(context: Context, currentRolePosition: Int, appName:String, roleDataList: List<RoleData>
						   , listener: RoleDialogListener
		) : DialogHelper<ListView>(context, DialogTypeEnum.DialogType.Two_Button_Horizontal, ListView(context),context.getString(R.string.bdd_725m_6_ppHeader_selectRole, appName)) {

	private val mListView by lazy{
		contentView
	}
	private val adapter by lazy{
		RoleAdapter(context)
	}

	init {
		mListView.choiceMode = ListView.CHOICE_MODE_SINGLE
		mListView.adapter = adapter
		// Checks the current role by its position before the roles are loaded into the adapter on
		// the next line.
		mListView.setItemChecked(currentRolePosition, true)
		adapter.update(roleDataList)
		setButtonText(*arrayOf(context.getString(R.string.bdd_system_common_btn_cancel) ,context.getString(R.string.bdd_725m_3_btn_change)))
		// The first button only dismisses; the second dismisses, then reads the checked row's role
		// and passes it to the listener.
		setButtonListeners(View.OnClickListener { dismiss() }, View.OnClickListener {
			dismiss()

			val clickedRoleData = adapter.getItem(mListView.checkedItemPosition) as RoleData
			listener.onConfirmClicked(clickedRoleData)
		})
	}



	interface RoleDialogListener {
		fun onConfirmClicked(clickedRoleData: RoleData)
	}

}
