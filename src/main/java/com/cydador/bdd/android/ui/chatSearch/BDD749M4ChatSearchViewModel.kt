/*
 * Holds the state of a chat search screen and builds the search results as a list of typed rows,
 * where section headers, general entries, keywords, records, messages and spacer rows are told
 * apart by ListItemType. Each public search call cancels the running search job and starts a new
 * coroutine in viewModelScope. That coroutine collects a repository flow into a collector that is
 * handed this view model. An empty keyword switches to showing the keyword history. Results are
 * exposed through read-only LiveData backed by internal mutable fields.
 */
package com.cydador.bdd.android.ui.chatSearch

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvalia.bdd.R
import com.cydador.bdd.android.imageloader.source.IImageSource
import com.ralvovo.ama.CoreApplication
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class BDD749M4ChatSearchViewModel : ViewModel() {
    /**
     * Row kind of each list entry; every ListItem subclass fixes its value through the superclass
     * constructor, and all GeneralItem subclasses share General.
     */
    enum class ListItemType {
        Section,
        General,
        Keyword,
        ChatRecord,
        Space,
        SearchPost,
        ChatMessage,
    }

    abstract class ListItem(val type: ListItemType)

    /**
     * itemCount defaults to -1 when no count is given, as with KeywordHistorySection, which passes
     * only a title resource.
     */
    abstract class Section(val titleRes: Int, val itemCount: Int = -1): ListItem(ListItemType.Section)
    class KeywordHistorySection : Section(R.string.bdd_749m_1_listItem_recentSearch)
    class BuddySection(itemCount: Int): Section(R.string.bdd_system_common_txt_buddiesCap, itemCount)
    class MemberSection(itemCount: Int): Section(R.string.bdd_749m_7_separator_members, itemCount)
    class GroupSection(itemCount: Int): Section(R.string.bdd_system_common_txt_groupsCap, itemCount)
    class ChatRoomSection(itemCount: Int): Section(R.string.bdd_749m_1_separator_chatroom, itemCount)
    class ChatRecordSection(itemCount: Int) : Section(R.string.bdd_749m_4_separator_chatRecords, itemCount)
    class ChatMessageSection(itemCount: Int) : Section(R.string.bdd_749m_1_msg_foundChatRecord, itemCount)

    /**
     * Base for buddy, member, group and chat room rows, which all carry a display name and an
     * image source.
     */
    abstract class GeneralItem(val name: String, val image: IImageSource): ListItem(ListItemType.General)
    class BuddyItem(val uid: String, val did: String, name: String, image: IImageSource): GeneralItem(name, image)

    class MemberItem(
        val uid: String,
        val tid: String,
        val did: String,
        name: String,
        image: IImageSource
    ): GeneralItem(name, image)
    class GroupItem(val tid: String, val isBizGroup: Boolean, name: String, image: IImageSource): GeneralItem(name, image)
    class ChatRoomItem(val tid: String, val isGroup: Boolean, val isBizGroup: Boolean, name: String, image: IImageSource): GeneralItem(name, image)

    class KeywordItem(val keyword: String): ListItem(ListItemType.Keyword)
    class ChatRecordItem(
        val tid: String,
        val did: String,
        val msgId: String,
        val isGroup: Boolean,
        val isBizGroup: Boolean,
        val name: String,
        val image: IImageSource,
        val recordCount: Int
    ): ListItem(ListItemType.ChatRecord)
    data class ChatMessageItem(
        val tid: String,
        val msgId: String,
        val name: String,
        val message: CharSequence,
        val image: IImageSource,
        val timestamp: Long,
        val isBizGroup: Boolean,
    ): ListItem(ListItemType.ChatMessage)
    /**
     * Spacer and search-post rows carry no data, so single objects are shared across every list.
     */
    object SpaceItem : ListItem(ListItemType.Space)
    object SearchPostItem : ListItem(ListItemType.SearchPost)

    /**
     * Resolved from the application instance on first use rather than from an Activity.
     */
    internal val context: Context by lazy { CoreApplication.getInstance() }
    /**
     * The provider object acts as the lazy initializer, so the repository is created on first
     * access.
     */
    private val repository: ChatSearchRepository by lazy(BDD749M4ChatSearchViewModelRepositoryProvider)

    internal val mShowNoSearchKeywordHistory = MutableLiveData<Boolean>()
    val showNoSearchKeywordHistory: LiveData<Boolean>
        get () = mShowNoSearchKeywordHistory

    internal val mDisplayItems = MutableLiveData<List<ListItem>>()
    val displayItems: LiveData<List<ListItem>>
        get () = mDisplayItems

    /**
     * Holds the one running search or history load, so each new request can cancel the previous
     * one before starting.
     */
    private var searchJob: Job? = null

    @OptIn(InternalCoroutinesApi::class)
    fun showSearchHistories() {
        // Cancelling first stops the previous flow collection, so two searches never collect at
        // the same time.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            repository.getGlobalSearchKeywords().collect(
                BDD749M4ChatSearchViewModelKeywordHistoryCollector(this@BDD749M4ChatSearchViewModel)
            )
        }
    }

    fun searchGlobally(did: String, keyword: String) {
        // Only a zero-length keyword counts as empty; a keyword made only of spaces still runs a
        // search.
        if (keyword.isEmpty()) {
            showSearchHistories()
        } else {
            doSearchGlobally(did, keyword)
        }
    }

    @OptIn(InternalCoroutinesApi::class)
    private fun doSearchGlobally(did: String, keyword: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // This flow is collected to completion with no collector before the search flow
            // starts, so the search waits until the keyword has been handed to the repository.
            repository.addGlobalSearchKeyword(keyword).collect()
            repository.searchGlobally(did, keyword).collect(
                BDD749M4ChatSearchViewModelGlobalResultsCollector(this@BDD749M4ChatSearchViewModel, did)
            )
        }
    }

    fun searchChatRoomMessages(tid: String, did: String, isBizGroup: Boolean, keyword: String) {
        // Same rule as the global search: an empty keyword shows the history instead of searching
        // the room.
        if (keyword.isEmpty()) {
            showSearchHistories()
        } else {
            doSearchChatRoomMessages(tid, did, isBizGroup, keyword)
        }
    }

    @OptIn(InternalCoroutinesApi::class)
    private fun doSearchChatRoomMessages(tid: String, did: String, isBizGroup: Boolean, keyword: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            repository.addGlobalSearchKeyword(keyword).collect()
            // The search covers only the room given by tid, while tid, isBizGroup and did are
            // passed on to the collector together with this view model.
            repository.searchChatMessagesInRoom(tid, keyword).collect(
                BDD749M4ChatSearchViewModelRoomMessageResultsCollector(this@BDD749M4ChatSearchViewModel, tid, isBizGroup, did)
            )
        }
    }
}
