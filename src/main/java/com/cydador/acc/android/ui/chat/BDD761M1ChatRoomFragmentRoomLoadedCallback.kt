/*
 * Handles the result of loading a chat room. It dismisses the loading dialog, then on success
 * stores the room, looks up the group by extraTid and hands both to the fragment. If the room or
 * the group is missing, it logs the failure and closes the activity.
 */
package com.cydador.acc.android.ui.chat

import com.cydador.acc.android.data.chat.Room
import com.cydador.bdd.android.data.cache.Group
import com.ralvovo.ama.widget.LoadingIndicatorDialog

import java.util.concurrent.atomic.AtomicReference

internal class BDD761M1ChatRoomFragmentRoomLoadedCallback(
    private val loadingDialog: LoadingIndicatorDialog,
    private val fragment: BDD761M1ChatRoomFragment,
    private val group: AtomicReference<Group?>
) : (Room?) -> Unit {
    override fun invoke(room: Room?) {
        // Dismissed first, so the dialog goes away on success and on failure alike.
        loadingDialog.dismiss()
        if (room != null) {
            fragment.room = room
            // The group is also written into the shared AtomicReference, so the holder of that
            // reference sees it.
            group.set(fragment.groupDao.queryForId(fragment.extraTid))
            when (val g = group.get()) {
                null -> {
                    fragment.logger.error("Load group data failed")
                    fragment.closeActivity()
                }
                else -> {
                    fragment.group = g
                    fragment.onRoomDataLoaded()
                }
            }
        } else {
            fragment.logger.error("Load room data failed")
            fragment.closeActivity()
        }
    }
}
