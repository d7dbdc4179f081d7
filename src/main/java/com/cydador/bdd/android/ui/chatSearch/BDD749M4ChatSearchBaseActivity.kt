/*
 * Runs a chat search screen: it shows a list of search results or keyword history that comes from
 * BDD749M4ChatSearchViewModel, and sends each tap to another screen. onCreate sets the layout and
 * toolbar, wires the views and observers, and then calls firstPrepareData, which asks the view
 * model for search histories. When the search input is submitted, currentKeyword is set and the
 * open hook onKeywordChanged runs; clearing the input asks for the histories again. Each
 * displayItems emission replaces itemList. The adapter and the divider logic both read that same
 * list, and the adapter then redraws every row. Row taps go to the callback lambdas the activity
 * hands to the adapter.
 */
package com.cydador.bdd.android.ui.chatSearch

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvalia.bdd.R
import com.cydador.bdd.android.imageloader.loadPhoto
import com.cydador.bdd.android.starter.MomentStarter
import com.cydador.bdd.android.starter.Starter713
import com.cydador.bdd.android.ui.BDD749M1PostSearchActivityNew_
import com.cydador.bdd.android.ui.DividerItemDecorator
import com.cydador.bdd.android.ui.chatSearch.BDD749M4ChatSearchViewModel.BuddyItem
import com.cydador.bdd.android.ui.chatSearch.BDD749M4ChatSearchViewModel.ChatMessageItem
import com.cydador.bdd.android.ui.chatSearch.BDD749M4ChatSearchViewModel.ChatMessageSection
import com.cydador.bdd.android.ui.chatSearch.BDD749M4ChatSearchViewModel.ChatRecordItem
import com.cydador.bdd.android.ui.chatSearch.BDD749M4ChatSearchViewModel.ChatRoomItem
import com.cydador.bdd.android.ui.chatSearch.BDD749M4ChatSearchViewModel.GeneralItem
import com.cydador.bdd.android.ui.chatSearch.BDD749M4ChatSearchViewModel.GroupItem
import com.cydador.bdd.android.ui.chatSearch.BDD749M4ChatSearchViewModel.KeywordItem
import com.cydador.bdd.android.ui.chatSearch.BDD749M4ChatSearchViewModel.ListItem
import com.cydador.bdd.android.ui.chatSearch.BDD749M4ChatSearchViewModel.ListItemType
import com.cydador.bdd.android.ui.chatSearch.BDD749M4ChatSearchViewModel.MemberItem
import com.cydador.bdd.android.ui.chatSearch.BDD749M4ChatSearchViewModel.Section
import com.cydador.bdd.android.ui.groupInfoView.GroupInfoViewStarter
import com.cydador.bdd.android.ui.userInfoView.MemberViewStarter
import com.cydador.bdd.android.util.DisplayNameRetriever
import com.cydador.bdd.android.util.UiUtils
import com.ralvovo.ama.util.DateUtil
import com.ralvovo.ama.util.hide
import com.ralvovo.ama.util.show
import com.ralvovo.ama.widget.BDD749SearchView
import com.ralvovo.ama.widget.IconSearchView
import com.ralvovo.ama.widget.RoundedImageView
import java.util.Date
import org.slf4j.LoggerFactory

/**
 * Open base screen for chat search. Subclasses set the open properties and override
 * firstPrepareData and onKeywordChanged to decide what gets searched and shown.
 */
open class BDD749M4ChatSearchBaseActivity: AppCompatActivity() {
    companion object {
        @JvmStatic
        fun startChatSearchGlobal(activity: Activity, did: String) {
            BDD749M4ChatSearchGlobalActivity_.intent(activity).did(did).start()
        }
    }

    /**
     * Used only when showSearchBar is false and this is non-empty. In that case the toolbar layout
     * is hidden and this becomes the action bar title.
     */
    open val actionBarTitle: String? = null
    /**
     * When not blank, it only sets currentKeyword during setViews. It does not fill the search box
     * or start a search.
     */
    open val defaultKeyword: String? = null
    open val customSearchHint: String? = null
    /**
     * Read once in setActionBar. Changing it later has no effect on the toolbar.
     */
    open val showSearchBar: Boolean = true
    private val logger = LoggerFactory.getLogger(BDD749M4ChatSearchBaseActivity::class.java)

    /**
     * Scoped to this activity by the viewModels delegate. It is protected so that subclasses can
     * start searches on it.
     */
    protected val viewModel by viewModels<BDD749M4ChatSearchViewModel>()

    /**
     * Each view lookup is lazy and resolves on first access, so it must come after setContentView
     * in onCreate.
     */
    private val tvNoSearchKeywordHistory: View by lazy {
        this.findViewById(R.id.tv_noSearchKeywordHistory)
    }
    private val rvList: RecyclerView by lazy {
        this.findViewById(R.id.rv_list)
    }
    private val layoutToolbar: View by lazy {
        this.findViewById(R.id.toolbar_layout)
    }
    private val searchView: BDD749SearchView by lazy {
        this.findViewById(R.id.search_view)
    }

    /**
     * Lazy because itemList, the colors and the click lambdas are declared below it; built
     * earlier, it would capture them before they are initialized. It holds the same itemList
     * reference, so it shows whatever itemList contains when notified. Overridden
     * onChatMessageClicked and onPostSearchClicked values are read on first access, in setViews.
     */
    private val adapter: ResultListAdapter by lazy {
        ResultListAdapter(this, itemList, sectionCountColor, highlightColor,
                onKeywordClicked, onBuddyClicked, onMemberClicked, onGroupClicked,
                onChatRoomClicked, onChatRecordClicked, onChatMessageClicked, onPostSearchClicked)
    }
    /**
     * Shared list behind both the adapter and the divider interceptor. It is cleared and refilled
     * on every displayItems emission.
     */
    private val itemList = arrayListOf<ListItem>()
    private val sectionCountColor by lazy { ContextCompat.getColor(this, R.color.linkColor) }
    private val highlightColor by lazy { ContextCompat.getColor(this, R.color.i2_textColor) }

    /**
     * Last submitted keyword. It reaches adapter.keyword only when displayItems emits, so
     * highlighting follows the keyword in effect for the latest result list.
     */
    private var currentKeyword = ""

    /**
     * Tapping a history keyword acts like submitting it: the keyword fills the box, the cursor
     * moves to its end, and onKeywordChanged runs.
     */
    val onKeywordClicked: (String) -> Unit = { keyword ->
        searchView.setSearchInputText(keyword)
        searchView.setSelectToLast()
        currentKeyword = keyword
        onKeywordChanged(keyword)
    }

    /**
     * Passes did as both the second and third arguments, where a member tap passes did and tid.
     */
    val onBuddyClicked: (String, String) -> Unit = { uid, did ->
        MemberViewStarter.start(this, did, did, uid, null)
    }

    val onMemberClicked: (String, String, String) -> Unit = { uid, tid, did ->
        MemberViewStarter.start(this, did, tid, uid, null)
    }

    /**
     * Biz groups open the group moment view; other groups open the group info screen with a false
     * flag.
     */
    val onGroupClicked: (String, String, Boolean) -> Unit = { tid, name, isBizGroup ->
        if (isBizGroup) {
            MomentStarter.viewBizzGroupMoment(this, tid, name)
        } else {
            GroupInfoViewStarter.start(this, tid, false)
        }
    }

    /**
     * Biz groups open the group chat through MomentStarter with no message id. Other chat rooms
     * open with no keyword and no message id.
     */
    val onChatRoomClicked: (String, String, Boolean) -> Unit = { tid, name, isBizGroup ->
        if (isBizGroup) {
            MomentStarter.viewBizzGroupChat(this, tid, name, null)
        } else {
            Starter713.startChatRoomFromSearch(this, tid, null, null)
        }
    }

    /**
     * msgId and name are used only when recordCount is 1. For example, recordCount 1 opens that
     * message in the chat, while recordCount 3 opens BDD749M4ChatSearchRecordActivity to list the
     * records.
     */
    val onChatRecordClicked: (String, String, Int, String, String, String, Boolean) -> Unit =
            { tid, did, recordCount, keyword, name, msgId, isBizGroup ->
                // a single record opens the chat room directly at that message
                if (recordCount == 1) {
                    if (isBizGroup) {
                        MomentStarter.viewBizzGroupChat(this, tid, name, msgId)
                    } else {
                        Starter713.startChatRoomFromSearch(this, tid, keyword, msgId)
                    }
                } else {
                    BDD749M4ChatSearchRecordActivity.start(this, tid, did, isBizGroup, keyword, false, false)
                }
            }

    /**
     * The click carries no group name, so for biz groups the name is looked up from tid.
     */
    open val onChatMessageClicked: (String, String, Boolean, String) -> Unit = { tid, msgId, isBizGroup, keyword ->
        if (isBizGroup) {
            MomentStarter.viewBizzGroupChat(this, tid, DisplayNameRetriever.obtainGroupName(tid), msgId)
        } else {
            Starter713.startChatRoomFromSearch(this, tid, keyword, msgId)
        }
    }

    /**
     * Opens post search for the keyword with isFromMyWall set to true.
     */
    open val onPostSearchClicked: (String) -> Unit = { keyword ->
        BDD749M1PostSearchActivityNew_.intent(this).keyword(keyword).isFromMyWall(true).start()
    }

    /**
     * setContentView must run first because the lazy view lookups in setActionBar and setViews
     * depend on it. firstPrepareData runs last, after the observers are registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bdd_749m4_chat_search)
        setActionBar()
        setViews()
        firstPrepareData()
    }

    /**
     * With showSearchBar false and an empty title, the toolbar layout stays visible and no title
     * is set.
     */
    private fun setActionBar() {
        val toolbar = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (!showSearchBar && actionBarTitle.isNullOrEmpty().not()) {
            layoutToolbar.hide()
            supportActionBar?.setTitle(actionBarTitle)
        }
    }

    /**
     * Adds the list layout, the adapter, a divider decoration, the search listener and the
     * LiveData observers. This must run once, before any data is requested.
     */
    private fun setViews() {
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.adapter = adapter
        // set divider
        val dividerMatchParent = ContextCompat.getDrawable(rvList.context, R.drawable.divider_start_80dp)
        val dividerMatchDid = ContextCompat.getDrawable(rvList.context, R.drawable.divider)
        // If the plain divider drawable cannot be loaded, no divider decoration is added at all.
        dividerMatchDid?.also {
            rvList.addItemDecoration(DividerItemDecorator(it).apply {
                // only neighbouring items of the same kind are separated by a divider
                dividerInterceptor = { position, drawable ->
                    val currentItem = itemList.getOrNull(position)
                    val nextItem = itemList.getOrNull(position + 1)
                    if (currentItem != null && nextItem != null && currentItem::class == nextItem::class) {
                        // Classes are compared exactly, so a BuddyItem followed by a MemberItem
                        // gets no divider even though both are GeneralItem. For example, in
                        // [Section, Buddy, Buddy, Group], only position 1 gets the inset divider.
                        // Keyword rows use the decorator's own full divider.
                        when (currentItem) {
                            is Section -> null
                            is KeywordItem -> drawable
                            is GeneralItem -> dividerMatchParent
                            is ChatRecordItem -> dividerMatchParent
                            is ChatMessageItem -> dividerMatchParent
                            else -> null
                        }
                    } else {
                        // The last row, and any row followed by a different class, gets no
                        // divider.
                        null
                    }
                }
            })
        }

        // A blank default is ignored, so currentKeyword stays empty.
        defaultKeyword?.takeIf { it.isBlank().not() }?.also {
            currentKeyword = it
        }
        customSearchHint?.takeIf { it.isBlank().not() }?.also {
            searchView.setHint(it)
        }
        // Only a submitted input (done) commits a keyword. Emptying the box while typing shows
        // histories again, and other partial input is ignored.
        searchView.setListener(object: IconSearchView.SimpleListener() {
            override fun onSearchInputChanged(input: CharSequence?, done: Boolean) {
                super.onSearchInputChanged(input, done)
                val keyword = input?.toString() ?: ""
                if (done) {
                    currentKeyword = keyword
                    onKeywordChanged(currentKeyword)
                } else if (keyword.isEmpty()) {
                    viewModel.showSearchHistories()
                }
            }
        })

        // Toggles the empty-history message from the view model flag.
        viewModel.showNoSearchKeywordHistory.observe(this) {
            tvNoSearchKeywordHistory.show(it)
        }
        // The keyword is copied before notifyDataSetChanged so that rebound rows highlight with
        // it.
        viewModel.displayItems.observe(this) {
            logger.debug("List items: $it")
            itemList.clear()
            itemList.addAll(it)
            adapter.keyword = currentKeyword
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Base behaviour is to show the search histories. Subclasses may override it to load results
     * instead.
     */
    open fun firstPrepareData() {
        viewModel.showSearchHistories()
    }

    /**
     * The home (up) button just closes this screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Empty here. It runs after each submitted keyword or history tap, once currentKeyword is
     * already updated.
     */
    open fun onKeywordChanged(keyword: String) {

    }

    /**
     * Binds itemList rows to one view holder per ListItemType. It never changes the list; the
     * activity mutates it and then notifies.
     */
    private class ResultListAdapter(
            private val context: Context,
            private val itemList: List<ListItem>,
            private val sectionCountColor: Int,
            private val keywordHighlightColor: Int,
            private val onKeywordClicked: (String) -> Unit,
            private val onBuddyClicked: (String, String) -> Unit,
            private val onMemberClicked: (String, String, String) -> Unit,
            private val onGroupClicked: (String, String, Boolean) -> Unit,
            private val onChatRoomClicked: (String, String, Boolean) -> Unit,
            private val onChatRecordClicked: (String, String, Int, String, String, String, Boolean) -> Unit,
            private val onChatMessageClicked: (String, String, Boolean, String) -> Unit,
            private val onPostSearchClicked: (String) -> Unit
    ): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Photo sizes in pixels: 48dp for user photos and 44dp for other photos.
         */
        private val userPhotoSize by lazy { UiUtils.getPxFromDp(context, 48).toInt() }
        private val groupPhotoSize by lazy { UiUtils.getPxFromDp(context, 44).toInt() }
        /**
         * Computed at construction, unlike the two lazy sizes, so context must be usable when the
         * adapter is built.
         */
        private val groupPhotoCornerRadius = UiUtils.getPxFromDp(context, 4)
        /**
         * Set by the activity before each refresh. Click listeners read it at tap time, not at
         * bind time.
         */
        var keyword: String = ""

        /**
         * The view type is the ordinal of the item's ListItemType, and onCreateViewHolder matches
         * on the same ordinals, so reordering the enum keeps the two in step.
         */
        override fun getItemViewType(position: Int): Int {
            return itemList[position].type.ordinal
        }

        /**
         * Each type inflates its own layout without attaching it to the parent. An ordinal with no
         * branch throws.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                ListItemType.Section.ordinal -> {
                    SectionViewHolder(inflater.inflate(R.layout.bdd_749m4_chat_search_item_section, parent, false))
                }
                ListItemType.General.ordinal -> {
                    GeneralItemViewHolder(inflater.inflate(R.layout.bdd_749m4_chat_search_item_general, parent, false))
                }
                ListItemType.Keyword.ordinal -> {
                    KeywordViewHolder(inflater.inflate(R.layout.bdd_749m4_chat_search_item_keyword, parent, false))
                }
                ListItemType.ChatRecord.ordinal -> {
                    ChatRecordViewHolder(inflater.inflate(R.layout.bdd_749m4_chat_search_item_chat_record, parent, false))
                }
                ListItemType.ChatMessage.ordinal -> {
                    ChatMessageViewHolder(inflater.inflate(R.layout.bdd_749m4_chat_search_item_chat_message, parent, false))
                }
                ListItemType.Space.ordinal -> {
                    SpaceViewHolder(inflater.inflate(R.layout.bdd_749m4_chat_search_item_space, parent, false))
                }
                ListItemType.SearchPost.ordinal -> {
                    SearchPostViewHolder(inflater.inflate(R.layout.bdd_749m4_chat_search_item_search_post, parent, false))
                }
                else -> {
                    throw IllegalArgumentException("Unsupported view type found: $viewType")
                }
            }
        }

        /**
         * Casts the item by holder kind, so each item's type must match its class; a Section-typed
         * item that is not a Section would throw ClassCastException. Listeners are set on every
         * bind because holders are reused.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = itemList[position]
            when (holder) {
                is SectionViewHolder -> {
                    item as Section
                    // ChatMessageSection titles take the current keyword as a format argument.
                    val title = if (item is ChatMessageSection) {
                        context.getString(item.titleRes, keyword)
                    } else {
                        context.getString(item.titleRes)
                    }
                    // A negative itemCount means no count is shown. For example, itemCount 5 gives
                    // "title (5)", with "(5)" in sectionCountColor.
                    if (item.itemCount >= 0) {
                        val countString = "(${item.itemCount})"
                        val text = UiUtils.highlight("$title $countString", countString, countString.length, sectionCountColor)
                        holder.tvName.text = text
                    } else {
                        holder.tvName.text = title
                    }
                }
                is GeneralItemViewHolder -> {
                    item as GeneralItem
                    holder.tvName.text = UiUtils.highlight(item.name, keyword, keyword.length, keywordHighlightColor)

                    // Chooses between the round user photo style and the rounded-square style in
                    // setUsage.
                    var isUserPhoto = false
                    when (item) {
                        is BuddyItem -> {
                            holder.itemView.setOnClickListener {
                                onBuddyClicked(item.uid, item.did)
                            }
                            isUserPhoto = true
                        }
                        is MemberItem -> {
                            holder.itemView.setOnClickListener {
                                onMemberClicked(item.uid, item.tid, item.did)
                            }
                            isUserPhoto = true
                        }
                        is GroupItem -> {
                            holder.itemView.setOnClickListener {
                                onGroupClicked(item.tid, item.name, item.isBizGroup)
                            }
                            isUserPhoto = false
                        }
                        is ChatRoomItem -> {
                            holder.itemView.setOnClickListener {
                                onChatRoomClicked(item.tid, item.name, item.isBizGroup)
                            }
                            // A chat room that is not a group uses the user photo style.
                            isUserPhoto = !item.isGroup
                        }
                    }
                    holder.ivPhoto.setUsage(isUserPhoto)
                    holder.ivPhoto.loadPhoto(item.image)
                }
                is KeywordViewHolder -> {
                    item as KeywordItem
                    holder.tvKeyword.text = item.keyword
                    holder.itemView.setOnClickListener {
                        onKeywordClicked(item.keyword)
                    }
                }
                is ChatRecordViewHolder -> {
                    item as ChatRecordItem
                    // Group records use the rounded-square photo; other records use the round user
                    // photo.
                    holder.ivPhoto.setUsage(isUserPhoto = item.isGroup.not())
                    holder.ivPhoto.loadPhoto(item.image)
                    holder.tvName.text = item.name
                    holder.tvRecordCount.text = context.getString(R.string.bdd_749m_4_separator_numChatRecords, item.recordCount.toString())
                    holder.itemView.setOnClickListener {
                        onChatRecordClicked(item.tid, item.did, item.recordCount, keyword, item.name, item.msgId, item.isBizGroup)
                    }
                }
                is ChatMessageViewHolder -> {
                    item as ChatMessageItem
                    // This holder's photo is a plain ImageView, so no size or shape is set here.
                    holder.ivPhoto.loadPhoto(item.image)
                    holder.tvName.text = item.name
                    holder.tvMessage.text = UiUtils.highlight(item.message, keyword, keyword.length, keywordHighlightColor)
                    // The timestamp is passed to Date as epoch milliseconds.
                    holder.tvTime.text = DateUtil.getFormatedTime(context, Date(item.timestamp), DateUtil.TIME_FORMAT_9)
                    holder.itemView.setOnClickListener {
                        onChatMessageClicked(item.tid, item.msgId, item.isBizGroup, keyword)
                    }
                }
                is SearchPostViewHolder -> {
                    // Locates the keyword inside the built string, ignoring case and taking its
                    // last occurrence. For example, keyword "cat" found at index 10 is highlighted
                    // from 10 to 13.
                    val text = context.getString(R.string.bdd_749m_1_btn_searchPostsContain, keyword)
                    val keywordStartIndex = text.lastIndexOf(keyword, ignoreCase = true)
                    val keywordEndIndex = keywordStartIndex + keyword.length
                    holder.tvText.text = UiUtils.highlight(text, keywordStartIndex, keywordEndIndex, keywordHighlightColor)
                    holder.itemView.setOnClickListener {
                        onPostSearchClicked(keyword)
                    }
                }
            }
        }

        /**
         * Sets size and shape together and assigns layoutParams back, which requests a new layout.
         * Only the non-user branch sets cornerRadius.
         */
        private fun RoundedImageView.setUsage(isUserPhoto: Boolean) {
            val params = layoutParams
            if (isUserPhoto) {
                isOval = true
                params.width = userPhotoSize
                params.height = userPhotoSize
            } else {
                isOval = false
                params.width = groupPhotoSize
                params.height = groupPhotoSize
                cornerRadius = groupPhotoCornerRadius
            }
            layoutParams = params
        }

        /**
         * Row count is the current size of the shared list.
         */
        override fun getItemCount() = itemList.size

        /**
         * Each holder looks up its child views once, when the row view is inflated.
         */
        private class SectionViewHolder(
                itemView: View
        ): RecyclerView.ViewHolder(itemView) {
            val tvName: TextView = itemView.findViewById(R.id.tv_name)
        }

        private class GeneralItemViewHolder(
                itemView: View
        ): RecyclerView.ViewHolder(itemView) {
            val ivPhoto: RoundedImageView = itemView.findViewById(R.id.iv_photo)
            val tvName: TextView = itemView.findViewById(R.id.tv_name)
        }

        private class KeywordViewHolder(
                itemView: View
        ): RecyclerView.ViewHolder(itemView) {
            val tvKeyword: TextView = itemView.findViewById(R.id.tv_keyword)
        }

        private class ChatRecordViewHolder(
                itemView: View
        ): RecyclerView.ViewHolder(itemView) {
            val ivPhoto: RoundedImageView = itemView.findViewById(R.id.iv_photo)
            val tvName: TextView = itemView.findViewById(R.id.tv_name)
            val tvRecordCount: TextView = itemView.findViewById(R.id.tv_recordCount)
        }

        private class ChatMessageViewHolder(
                itemView: View
        ): RecyclerView.ViewHolder(itemView) {
            val ivPhoto: ImageView = itemView.findViewById(R.id.iv_photo)
            val tvName: TextView = itemView.findViewById(R.id.tv_name)
            val tvMessage: TextView = itemView.findViewById(R.id.tv_message)
            val tvTime: TextView = itemView.findViewById(R.id.tv_time)
        }

        /**
         * Has no child views, and onBindViewHolder binds nothing for it.
         */
        private class SpaceViewHolder(
                itemView: View
        ): RecyclerView.ViewHolder(itemView)

        private class SearchPostViewHolder(
                itemView: View
        ): RecyclerView.ViewHolder(itemView) {
            val tvText: TextView = itemView.findViewById(R.id.tv_text)
        }
    }
}
