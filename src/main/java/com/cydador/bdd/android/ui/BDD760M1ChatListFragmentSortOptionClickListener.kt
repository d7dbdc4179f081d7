/*
 * Maps a tapped bottom-dialog option to the sort type whose nameRes equals that item's resource id
 * and sorts the list by it; an id with no match sorts nothing. In both cases the dialog is
 * dismissed on the UI thread after a delay of about 200 ms.
 */
package com.cydador.bdd.android.ui

import com.cydador.bdd.android.util.BottomListDialog
import com.ralvovo.ama.util.bgSilent
import com.ralvovo.ama.util.threadUI
import kotlinx.coroutines.delay

class BDD760M1ChatListFragmentSortOptionClickListener internal constructor(private val items: IntArray,
                                private val fragment: BDD760M1ChatListFragment,
                                private val dialog: BottomListDialog): BottomListDialog.OnDialogItemClickListener {

    override fun onClick(position: Int) {
        val res = items[position]
        ChatRoomListSortType.values()
                .firstOrNull { it.nameRes == res }
                ?.let {
                    fragment.sortResult(it)
                }
        bgSilent {
            delay(200)
            threadUI {
                dialog.dismiss()
            }
        }
    }
}
