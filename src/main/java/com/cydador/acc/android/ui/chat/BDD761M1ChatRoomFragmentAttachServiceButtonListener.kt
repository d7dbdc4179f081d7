/*
 * Handles the service buttons of a chat room's attach panel. Each click ends reply mode first,
 * then goes through checkPaidLock. The lock check uses the fragment's did. When the lock is on, a
 * dialog is shown instead. When it is off, the matching create screen or the file chooser opens
 * with its own RequestCodeStore code, so the result comes back tagged by kind.
 */
package com.cydador.acc.android.ui.chat

import com.cydador.acc.android.ui.Starter
import com.cydador.acc.android.ui.widget.FunctionAttachView
import com.cydador.fms.android.ui.FileUtil
import com.ralvovo.ama.util.RequestCodeStore

class BDD761M1ChatRoomFragmentAttachServiceButtonListener(
    private val fragment: BDD761M1ChatRoomFragment
) : FunctionAttachView.FuncServiceBtnListener {
    override fun onNoteClick() {
        // Reply mode ends before the lock check, so even a click blocked by the lock leaves it.
        fragment.messageSendProxy.stopReplyMode()
        checkPaidLock {
            Starter.startBDDCustom570M1(
                fragment.requireActivity(),
                fragment.extraTid, null, false, false,
                RequestCodeStore.CREATE_NOTE
            )
        }
    }

    override fun onEventClick() {
        fragment.messageSendProxy.stopReplyMode()
        checkPaidLock {
            // Unlike the other create screens, this start is also given the fragment itself.
            Starter.startBDDCustom500M2Create(
                fragment.requireActivity(), fragment.extraTid,
                RequestCodeStore.CREATE_EVENT,
                false, fragment
            )
        }
    }

    override fun onLinkClick() {
        fragment.messageSendProxy.stopReplyMode()
        checkPaidLock {
            Starter.startLNK450MCreate(
                null, RequestCodeStore.CREATE_LINK,
                fragment.extraTid, false, false, false,
                fragment.requireActivity()
            )
        }
    }

    override fun onTaskClick() {
        fragment.messageSendProxy.stopReplyMode()
        checkPaidLock {
            Starter.startBDT650MCreate(
                null,
                RequestCodeStore.CREATE_TASK, fragment.extraTid,
                false, false, fragment.requireActivity()
            )
        }
    }

    override fun onPollClick() {
        fragment.messageSendProxy.stopReplyMode()
        checkPaidLock {
            Starter.startBDDCustom605M(
                fragment.extraTid,
                RequestCodeStore.CREATE_POLL,
                false, fragment.requireActivity()
            )
        }
    }

    override fun onFileClick() {
        fragment.messageSendProxy.stopReplyMode()
        checkPaidLock {
            // The chooser is started from the fragment, with GET_FILE_PATH as its request code.
            FileUtil.showFileChooser(
                fragment, RequestCodeStore.GET_FILE_PATH
            )
        }
    }

    private fun checkPaidLock(action:()->Unit) {
        // When locked, the dialog replaces the action, which then never runs.
        if (fragment.paidLockUtil.isLockedStateByDid(fragment.did)) {
            fragment.paidLockUtil.showLockedDialog(fragment.requireActivity())
        } else {
            action()
        }
    }
}
