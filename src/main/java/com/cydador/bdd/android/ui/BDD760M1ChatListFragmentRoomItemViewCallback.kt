/*
 * Handles chat list row events for the fragment. Remove opens a two-button confirm dialog; on
 * delete, the room leaves the displayed list, its messages are deleted, the list is re-sorted and
 * global read state is signalled. Mute, read all and menu events only close the row's swipe
 * through closeAnimate. A long press is tracked and then opens the context menu built from the row
 * view.
 */
package com.cydador.bdd.android.ui

import android.view.View
import android.widget.TextView

import com.belvalia.bdd.R
import com.cydador.acc.android.data.chat.Room
import com.cydador.bdd.android.util.BddDataPoint
import com.cydador.bdd.android.util.DialogHelper
import com.ralvovo.ama.data.DialogTypeEnum
import com.solrotor.abs.android.AbsCoreDataPoint

internal class BDD760M1ChatListFragmentRoomItemViewCallback(
    private  val fragment: BDD760M1ChatListFragment
) : BDD760M1TenantItemView.TenantItemViewCallback {

    override fun onRemoveItemClick(room: Room?) {
        // A room with no id has nothing to delete, so no dialog is shown.
        if (room?.id == null) return

        val dialog: DialogHelper<TextView> = DialogHelper.getMessageDialog(
            fragment.activity, DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message,
            null, fragment.getString(R.string.bdd_760m_1_ppContent_deleteChatRoom)
        )

        dialog.setButtonText(
            *intArrayOf(R.string.bdd_system_common_btn_cancel, R.string.bdd_system_common_btn_delete)
        )
        dialog.setButtonListeners(
            View.OnClickListener { dialog.dismiss() },
            View.OnClickListener {
                // drop the room from the displayed list, then delete its messages
                val position = fragment.roomInfoToDisplay.indexOfFirst { it.room.id == room.id }
                // indexOfFirst gives -1 when the room is no longer displayed; then no row is
                // animated or removed, but its stored messages are still deleted.
                if (position >= 0) {
                    fragment.closeAnimate.invoke(position)
                    fragment.roomInfoToDisplay.removeAt(position)
                }

                fragment.cmDao.deleteRoomMessages(room.id, null, true)
                fragment.sortResult()
                fragment.chatEventUtils.notifyGlobalMessageRead()
                dialog.dismiss()
            }
        )

        dialog.show()
    }

    override fun onUpdateMuteStatusSuccess(position: Int) {
        fragment.closeAnimate.invoke(position)
    }

    override fun onReadAllBtnClicked(position: Int) {
        fragment.closeAnimate.invoke(position)
    }

    override fun onLongClicked(position: Int, v: View?) {
        BddDataPoint.track106A(AbsCoreDataPoint.ActionEnum106A.LongPress, fragment.settings.currentDomainId)
        // A view with no parent is not attached, so the event is logged and dropped; the tracking
        // call above has already run.
        if (v?.parent == null) {
            fragment.logger.error("View for showing context menu has no parent view, ignore this long clicked event")
            return
        }

        // openContextMenu needs the view to be registered; it is unregistered right after, so the
        // view keeps no context menu listener once the menu is open.
        fragment.registerForContextMenu(v)
        fragment.requireActivity().openContextMenu(v)
        fragment.unregisterForContextMenu(v)
    }

    override fun onMenuItemClicked(position: Int) {
        fragment.closeAnimate(position)
    }
}
