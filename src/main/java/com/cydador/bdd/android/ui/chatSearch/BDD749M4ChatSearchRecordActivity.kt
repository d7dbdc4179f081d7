/*
 * Opens the chat search screen for one chat room, titled with the group name looked up from tid. A
 * non-empty starting keyword searches the room at once, and every later keyword change reruns the
 * room search. Extras decide whether the search bar and its hint appear and whether the screen
 * closes after a message is clicked.
 */
package com.cydador.bdd.android.ui.chatSearch

import android.app.Activity
import com.belvalia.bdd.R
import com.cydador.bdd.android.util.DisplayNameRetriever
import kotlin.jvm.JvmStatic
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.Extra

@EActivity(resName = "bdd_749m_4_activity_chat_search_room")
open class BDD749M4ChatSearchRecordActivity : BDD749M4ChatSearchBaseActivity() {

    @Extra
    lateinit var tid: String

    @Extra
    lateinit var did: String

    @Extra
    @JvmField
    protected var isBizGroup: Boolean = false

    @Extra
    lateinit var keyword: String

    @Extra
    @JvmField
    protected var displaySearchBar: Boolean = false

    @Extra
    @JvmField
    protected var closeAfterItemClicked: Boolean = false

    /**
     * Looked up on first access and then kept, so later title reads reuse that name.
     */
    private val groupName by lazy {
        DisplayNameRetriever.obtainGroupName(tid)
    }

    override val showSearchBar: Boolean get() { return displaySearchBar }

    override val actionBarTitle: String get() { return groupName }

    /**
     * An uninitialized or empty keyword counts as none. For example, "" gives null, so no starting
     * text is offered.
     */
    override val defaultKeyword: String? get() { return if (this::keyword.isInitialized && keyword.isNotEmpty()) keyword else null }

    /**
     * Searches right away only for a non-empty keyword. Otherwise it falls back to the base
     * behavior.
     */
    override fun firstPrepareData() {
        if (this::keyword.isInitialized && keyword.isNotEmpty()) {
            viewModel.searchChatRoomMessages(tid, did, isBizGroup, keyword)
        } else {
            super.firstPrepareData()
        }
    }

    override val customSearchHint: String? get() {
        // The room hint appears only together with the search bar. Otherwise null leaves the hint
        // to the base class.
        return if (showSearchBar) getString(R.string.bdd_749m_1_hint_searchInChatroom) else null
    }

    override fun onKeywordChanged(keyword: String) {
        super.onKeywordChanged(keyword)
        viewModel.searchChatRoomMessages(tid, did, isBizGroup, keyword)
    }

    /**
     * Wraps the base click handler so the base action runs first, then the screen finishes only
     * when closeAfterItemClicked is set.
     */
    override val onChatMessageClicked: ((tid: String, msgId: String, isChatRoomMsg: Boolean, keyword: String) -> Unit) get() {
        return { tid, msgId, isChatRoomMsg, keyword ->
            super.onChatMessageClicked.invoke(tid, msgId, isChatRoomMsg, keyword)

            if (closeAfterItemClicked) {
                finish()
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, tid: String, did: String, isBizGroup: Boolean, keyword: String, displaySearchBar: Boolean, closeAfterItemClicked: Boolean) {
            // Each builder call stores one argument as the extra that fills the matching field
            // above.
            BDD749M4ChatSearchRecordActivity_.intent(activity)
                    .tid(tid)
                    .did(did)
                    .isBizGroup(isBizGroup)
                    .keyword(keyword)
                    .displaySearchBar(displaySearchBar)
                    .closeAfterItemClicked(closeAfterItemClicked)
                    .start()
        }
    }
}
