/*
 * Serves a chat search screen: it keeps a short most-recent-first history of search keywords, and
 * runs keyword searches over buddies, groups, group members, chat rooms and chat messages. Each
 * public method returns a cold Flow that does its work on the IO dispatcher and emits one list.
 * The keyword history is a Java-serialized ArrayList, turned into a string by SearchHistorySave
 * and kept in UserDefaultPreference; adding a keyword reads the history back through
 * getGlobalSearchKeywords before writing it. The global search runs all database lookups first,
 * then maps the hits into GlobalSearchResult subclasses in a fixed order, with message hits
 * counted per tid.
 */
package com.cydador.bdd.android.ui.chatSearch

import android.content.Context

import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.bdd.android.data.cache.BuddyDao
import com.cydador.bdd.android.data.cache.BuddyDao_
import com.cydador.bdd.android.data.cache.GroupDao
import com.cydador.bdd.android.data.cache.GroupDao_
import com.cydador.bdd.android.data.cache.Member
import com.cydador.bdd.android.data.cache.MemberDao
import com.cydador.bdd.android.data.cache.MemberDao_
import com.cydador.bdd.android.imageloader.source.GroupPhotoSource
import com.cydador.bdd.android.imageloader.source.IImageSource
import com.cydador.bdd.android.imageloader.source.MemberPhotoSource
import com.cydador.bdd.android.imageloader.source.SizableImageSource
import com.cydador.bdd.android.imageloader.source.UserOidPhotoSource
import com.cydador.bdd.android.imageloader.source.UserPhotoSource
import com.cydador.bdd.android.provider.ChatMessageDao
import com.cydador.bdd.android.provider.RoomDao
import com.cydador.bdd.android.ui.SearchHistorySave
import com.cydador.bdd.android.util.DisplayNameRetriever
import com.ralvovo.ama.data.ImageSizeEnum
import com.ralvovo.ama.util.UserDefaultPreference
import com.ralvovo.ama.util.warn

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ChatSearchRepository {

    private val logger: Logger = LoggerFactory.getLogger(ChatSearchRepository::class.java)

    private val dispatcher = Dispatchers.IO

    /**
     * Resolved on first use; every lazy DAO below is built from it, so none of them exists until a
     * query first touches it.
     */
    private val context: Context by lazy(ChatSearchRepositoryContextProvider)

    private val memberDao: MemberDao by lazy { MemberDao_.getInstance_(context) }

    private val buddyDao: BuddyDao by lazy { BuddyDao_.getInstance_(context) }

    private val groupDao: GroupDao by lazy { GroupDao_.getInstance_(context) }

    private val roomDao = RoomDao

    private val cmDao: ChatMessageDao by lazy(ChatSearchRepositoryChatMessageDaoProvider)

    /**
     * Only read by escapeMention, so it is built the first time a searched message contains a
     * backslash-at sequence.
     */
    private val mentionEscapeRegex: Regex by lazy(ChatSearchRepositoryMentionEscapeRegexProvider)

    /**
     * Emits the stored history once; a missing or blank value, a stream that fails to deserialize,
     * or an object that is not an ArrayList all give an empty list instead of an error.
     */
    fun getGlobalSearchKeywords(): Flow<List<String>> = flow {
        val rawHistory = UserDefaultPreference.getSocialListSearchHistoryData()
        if (!rawHistory.isNullOrBlank()) {
            val bytes = SearchHistorySave.StringToBytes(rawHistory)
            val result = try {
                // Both streams are closed by use even when readObject throws.
                ByteArrayInputStream(bytes).use { byteArrayInputStream ->
                    ObjectInputStream(byteArrayInputStream).use { objectInputStream ->
                        @Suppress("UNCHECKED_CAST")
                        objectInputStream.readObject() as? ArrayList<String>
                    }
                }
            } catch (e: Exception) {
                logger.warn(e)
                null
            }

            if (result != null) {
                emit(result)
            } else {
                emit(emptyList())
            }
        } else {
            emit(emptyList())
        }
    }.flowOn(dispatcher)

    /**
     * Puts keyword at the front of the history, trims the list to MAX_KEYWORD_HISTORY_LENGTH
     * entries, saves it and emits the new list. If building or saving fails, it emits the list it
     * started from. Example: history [a, b, c] plus b gives [b, a, c]. Adding a new keyword to a
     * full history of 10 drops the oldest entry.
     */
    fun addGlobalSearchKeyword(keyword: String): Flow<List<String>> = flow {
        val currentKeywords = getGlobalSearchKeywords().first()
        try {
            // Add the new keyword to the first of the list
            val newKeywords = currentKeywords.toMutableList()
            if (newKeywords.contains(keyword)) {
                // Earlier copies are removed through ChatSearchRepositorySameKeywordPredicate
                // before the keyword is put back at index 0.
                newKeywords.removeAll(ChatSearchRepositorySameKeywordPredicate(keyword))
            }
            newKeywords.add(0, keyword)

            // Keep the size of list will not greater than max length
            while (newKeywords.size > MAX_KEYWORD_HISTORY_LENGTH) {
                newKeywords.removeLastOrNull()
            }

            // Save history to user default preference
            val list = ArrayList<String>().also {
                it.addAll(newKeywords)
            }
            ByteArrayOutputStream().use { os ->
                ObjectOutputStream(os).use { out ->
                    out.writeObject(list)
                }

                // Read only after the ObjectOutputStream is closed, because closing it flushes its
                // buffered bytes into os; reading them earlier could give a short byte array.
                val bytes = os.toByteArray()
                val result = SearchHistorySave.bytesToHexString(bytes)
                UserDefaultPreference.setSocialListSearchHistoryData(result)
            }

            emit(newKeywords)
        } catch (e: Exception) {
            logger.warn(e)
            emit(currentKeywords)
        }
    }.flowOn(dispatcher)

    /**
     * Runs every lookup for keyword within did and emits one mixed list in this order: groups,
     * buddies, chat rooms of the matched buddies and groups, per-chat message counts, then group
     * members. Each stage logs how long it took.
     */
    fun searchGlobally(did: String, keyword: String): Flow<List<GlobalSearchResult>> = flow {
        logger.debug("Start searching globally for [$keyword] in [$did]")

        val result = mutableListOf<GlobalSearchResult>()

        val totalStartTime = System.currentTimeMillis()

        // Start searches buddies, group and rooms.
        var startTime = System.currentTimeMillis()
        val buddies = buddyDao.searchBuddiesByName(did, keyword)
        var spare = System.currentTimeMillis() - startTime
        logger.debug("Query buddies spent: $spare ms, found: ${buddies.size}")

        // No need to check member if the group is big group
        startTime = System.currentTimeMillis()
        val group = groupDao.queryForId(did)
        // Members are searched only when did names a known group that is not a big group; a
        // missing group or a big group gives no member hits.
        val members = if (group != null && !group.isBigGroup(context)) {
            memberDao.searchMembersByName(did, keyword)
        } else {
            emptyList<Member>()
        }
        spare = System.currentTimeMillis() - startTime
        logger.debug("Query members spent: $spare ms, found: ${members.size}")

        startTime = System.currentTimeMillis()
        val groups = groupDao.searchGroupsByName(did, keyword)
        spare = System.currentTimeMillis() - startTime
        logger.debug("Query groups spent: $spare ms, found: ${groups.size}")

        // Pick up all TIDs of buddy and group for querying room directly
        val tids = mutableListOf<String>()
        buddies.forEach { tids.add(it.tid) }
        groups.forEach { tids.add(it.tid) }
        tids.distinct()

        startTime = System.currentTimeMillis()
        // With no matched buddy or group, the room query is skipped.
        val rooms = if (tids.isNotEmpty()) {
            roomDao.queryChatHistory(did, tids)
        } else {
            emptyList()
        }
        spare = System.currentTimeMillis() - startTime
        logger.debug("Query rooms spent: $spare ms, found: ${rooms.size}")

        // Search chat message and count result by grouping
        val messages = doSearchChatMessages(
            did = did,
            keyword = keyword,
            selectedColumns = arrayOf(
                "_id",
                "tid",
                "message"
            )
        )
        startTime = System.currentTimeMillis()
        // Yields a map from tid to number of hits, for example three hits in chat A and one in
        // chat B give {A=3, B=1}. The messages sequence is filtered lazily, so this pass and the
        // msgId lookup below each run the filter again.
        val countMap = ChatSearchRepositoryMessagesByTidGrouping(messages).eachCount()
        spare = System.currentTimeMillis() - startTime
        logger.debug("Prepare chat message counting map spent: $spare ms, messages after filtered: ${countMap.values.sum()}")

        startTime = System.currentTimeMillis()

        if (groups.isNotEmpty()) {
            // spare first holds a start timestamp and is then overwritten with the elapsed time
            // inside also; each result stage below repeats this pattern.
            spare = System.currentTimeMillis()
            result += groups.map { g ->
                GroupResult(
                    tid = g.tid,
                    isBizGroup = g.isBizGroup(),
                    name = g.tenantName,

                    photo = GroupPhotoSource(g.tid, ImageSizeEnum.Tiny),
                )
            }.also {
                spare = System.currentTimeMillis() - spare
                logger.debug("Prepare group result spent: $spare ms")
            }
        }

        if (buddies.isNotEmpty()) {
            spare = System.currentTimeMillis()
            result += buddies.map { b ->
                BuddyResult(
                    uid = b.buddyUserUid,
                    did = b.did,
                    name = b.displayName,

                    photo = UserPhotoSource(b.buddyUserUid, b.did, ImageSizeEnum.Tiny),
                )
            }.also {
                spare = System.currentTimeMillis() - spare
                logger.debug("Prepare buddy result spent: $spare ms")
            }
        }

        if (rooms.isNotEmpty()) {
            spare = System.currentTimeMillis()
            result += rooms.map { r ->
                val isGroup = r.belongsToGroup()
                // The name comes from the group or buddy this search already found for the room's
                // tid, and DisplayNameRetriever is asked only when no match exists.
                val name = if (isGroup) {
                    groups.firstOrNull { g -> g.tid == r.tid }?.tenantName
                        ?: DisplayNameRetriever.obtainGroupName(r.tid)
                } else {
                    buddies.firstOrNull { b -> b.tid == r.tid }?.displayName
                        ?: DisplayNameRetriever.obtainBuddyDisplayName(r.tid)
                }
                val photo: SizableImageSource = if (isGroup) {
                    GroupPhotoSource(r.tid, ImageSizeEnum.Tiny)
                } else {
                    UserOidPhotoSource(r.toUserOid!!, r.did, ImageSizeEnum.Tiny)
                }

                ChatRoomResult(
                    tid = r.tid,
                    isGroup = isGroup,
                    isBizGroup = r.isBizChatRoom(),
                    name = name,
                    photo = photo,
                )
            }.also {
                spare = System.currentTimeMillis() - spare
                logger.debug("Prepare room result spent: $spare ms")
            }
        }

        if (countMap.isNotEmpty()) {
            spare = System.currentTimeMillis()
            countMap.forEach { (tid, count) ->
                // Messages without a tid belong to no chat room, so they give no record.
                if (tid == null) return@forEach
                // Trying to query for message id
                val msgId = if (count == 1) {
                    messages.firstOrNull { it.tid == tid }?.id ?: ""
                } else {
                    ""
                }

                // Groups found by this search are checked first, so only tids outside them cost a
                // database lookup.
                val group = groups.firstOrNull { it.tid == tid }
                    ?: groupDao.queryForId(tid)

                // isGroup is true only when a group row exists and isBuddyGroup() returns false;
                // with no group row the chat goes down the buddy path, and isBiz stays false.
                val isGroup = group?.isBuddyGroup() == false
                val isBiz = group?.isBizGroup() == true
                val buddy = if (!isGroup) {
                    buddies.firstOrNull { it.tid == tid }
                        ?: buddyDao.queryByTid(tid)
                } else {
                    null
                }

                // The name is chosen in priority order: the buddy's display name, then the group's
                // name, then a name looked up by tid alone.
                val name = when {
                    buddy != null -> buddy.displayName
                    group != null -> DisplayNameRetriever.obtainGroupName(group)
                    else -> DisplayNameRetriever.obtainGroupName(tid)
                }

                // A buddy chat shows the buddy's photo; every other chat, including one with no
                // buddy or group row, uses the group photo for the tid.
                val photo: SizableImageSource = when {
                    buddy != null -> UserPhotoSource(
                        buddy.buddyUserUid,
                        did,
                        ImageSizeEnum.Tiny
                    )

                    else -> GroupPhotoSource(tid, ImageSizeEnum.Tiny)
                }

                result.add(ChatRecordResult(
                    tid = tid,
                    recordCount = count,
                    msgId = msgId,
                    isGroup = isGroup,
                    isBizGroup = isBiz,
                    name = name,
                    photo = photo,
                ))
            }
            spare = System.currentTimeMillis() - spare
            logger.debug("Prepare chat record counting result spent: $spare ms")
        }

        if (members.isNotEmpty()) {
            spare = System.currentTimeMillis()
            // Member hits come last, and they are non-empty only when the member search above ran
            // for a group that is not a big group.
            result += members.map { m ->
                MemberResult(
                    uid = m.uid,
                    tid = m.tid,
                    name = m.displayName,

                    photo = MemberPhotoSource(m.uid, m.tid, ImageSizeEnum.Tiny),
                )
            }.also {
                spare = System.currentTimeMillis() - spare
                logger.debug("Prepare member result spent: $spare ms")
            }
        }

        // Measured from before the group stage, so this covers all result building but not the
        // database queries.
        spare = System.currentTimeMillis() - startTime
        logger.debug("Prepare global search results spent: $spare ms")

        spare = System.currentTimeMillis() - totalStartTime
        logger.debug("Search globally total spent: $spare ms")

        emit(result)
    }.flowOn(dispatcher)

    /**
     * Searches one chat for keyword, newest first, fetching only the columns needed to show each
     * hit. toList forces the lazy filter inside this timed block, so the logged time includes it.
     */
    fun searchChatMessagesInRoom(tid: String, keyword: String): Flow<List<ChatMessage>> = flow {
        logger.debug("Start searching chat messages for [$keyword] in [$tid]")

        val totalStartTime = System.currentTimeMillis()

        var startTime = System.currentTimeMillis()
        val messages = doSearchChatMessages(
            tid = tid,
            keyword = keyword,
            selectedColumns = arrayOf(
                "_id",
                "from_user_oid",
                "message",
                "timestamp",
            ),
            orderByTimestampDesc = true
        ).toList()
        var spare = System.currentTimeMillis() - startTime
        logger.debug("Filter chat message result spent: $spare ms, count: ${messages.size}")

        spare = System.currentTimeMillis() - totalStartTime
        logger.debug("Search chat message in room total spent: $spare ms")

        emit(messages)
    }.flowOn(dispatcher)

    /**
     * Queries by keyword with tid, did, or both as given, then returns a lazy filter. A message
     * with no backslash-at sequence passes unchanged. One that contains it passes only if the
     * keyword, ignoring case, still appears after escapeMention rewrites the text. A failing query
     * is logged and treated as no hits. Each pass over the returned sequence re-runs the filter.
     */
    private fun doSearchChatMessages(
        tid: String? = null,
        did: String? = null,
        keyword: String,
        selectedColumns: Array<String>? = null,
        orderByTimestampDesc: Boolean = false,
    ): Sequence<ChatMessage> {
        var startTime = System.currentTimeMillis()
        val messages = try {
            cmDao.queryByKeyword(
                tid,
                did,
                keyword,
                selectedColumns,
                orderByTimestampDesc
            )
        } catch (e: Exception) {
            logger.warn(e)
            emptyList()
        }
        var spare = System.currentTimeMillis() - startTime
        logger.debug("The count of chat messages before filtered: ${messages.size}, spent: $spare ms")

        return messages.asSequence().filter { msg ->
            if (msg.message.contains("\\@")) {
                escapeMention(msg.message).contains(keyword, ignoreCase = true)
            } else {
                // Skip if there is no string "\@" existed
                true
            }
        }
    }

    /**
     * Rewrites the text through ChatSearchRepositoryEscapedMentionMapper only when
     * mentionEscapeRegex matches the whole text; any other text is returned as it is.
     */
    private fun escapeMention(text: String) = if (mentionEscapeRegex.matches(text)) {
        mentionEscapeRegex.replace(text, ChatSearchRepositoryEscapedMentionMapper)
    } else {
        text
    }

    /**
     * Common base of every global search row: a display name and a photo source. The subclass
     * tells which ids the row carries.
     */
    abstract class GlobalSearchResult(val name: String, val photo: IImageSource)

    class ChatRoomResult(
        val tid: String,
        val isGroup: Boolean,
        val isBizGroup: Boolean,
        name: String,
        photo: IImageSource,
    ) : GlobalSearchResult(name, photo)

    class GroupResult(
        val tid: String,
        val isBizGroup: Boolean,
        name: String,
        photo: IImageSource,
    ) : GlobalSearchResult(name, photo)

    class BuddyResult(
        val uid: String,
        val did: String,
        name: String,
        photo: IImageSource,
    ) : GlobalSearchResult(name, photo)

    /**
     * msgId holds a message id only when recordCount is 1, and is empty otherwise.
     */
    class ChatRecordResult(
        val tid: String,
        val recordCount: Int,
        val msgId: String,
        val isGroup: Boolean,
        val isBizGroup: Boolean,
        name: String,
        photo: IImageSource,
    ) : GlobalSearchResult(name, photo)

    class MemberResult(
        val uid: String,
        val tid: String,
        name: String,
        photo: IImageSource,
    ) : GlobalSearchResult(name, photo)

    companion object {
        /**
         * Upper bound on saved keywords, applied each time a keyword is added.
         */
        private const val MAX_KEYWORD_HISTORY_LENGTH = 10

        const val TYPE_BUDDY = 0
        const val TYPE_GROUP = 1
        const val TYPE_CHAT_ROOM = 2
        const val TYPE_CHAT_HISTORY = 3
        const val TYPE_MEMBER = 4
    }

}
