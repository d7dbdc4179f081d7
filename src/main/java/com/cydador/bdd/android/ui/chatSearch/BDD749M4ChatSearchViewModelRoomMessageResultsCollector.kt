/*
 * Builds the message rows for a search inside one room, identified by tid. Each ChatMessage
 * becomes a ChatMessageItem with its sender's display name, a tiny photo source and the message
 * text passed through MentionUtils. A ChatMessageSection is then put in front.
 */
package com.cydador.bdd.android.ui.chatSearch

import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.bdd.android.imageloader.source.IImageSource
import com.cydador.bdd.android.imageloader.source.UserOidPhotoSource
import com.cydador.bdd.android.util.DisplayNameRetriever
import com.cydador.common.android.widget.mention.MentionUtils
import com.ralvovo.ama.data.ImageSizeEnum

import kotlinx.coroutines.flow.FlowCollector

class BDD749M4ChatSearchViewModelRoomMessageResultsCollector(
    private val viewModel: BDD749M4ChatSearchViewModel,
    private val tid: String,
    private val isBizGroup: Boolean,
    private val did: String
): FlowCollector<List<ChatMessage>> {
    override suspend fun emit(value: List<ChatMessage>) {

        // These caches live for one emit only, so each sender is looked up once per batch. For
        // example, five messages from two senders call obtainUserDisplayName twice.
        val displayNames = HashMap<Long, String>()
        val photoSources = HashMap<Long, IImageSource>()

        val items = value.map {
            val uid = it.from

            val displayName =  displayNames.getOrPut(uid) {
                DisplayNameRetriever.obtainUserDisplayName(uid, did, null)
            }

            val photoSource = photoSources.getOrPut(uid) {
                UserOidPhotoSource(uid, did, ImageSizeEnum.Tiny)
            }

            BDD749M4ChatSearchViewModel.ChatMessageItem(tid, it.id, displayName, MentionUtils.parserMentionStringForTextView(viewModel.context, it.message, tid), photoSource, it.timestamp, isBizGroup)
        }.toMutableList<BDD749M4ChatSearchViewModel.ListItem>()

        // The count is taken before the header is inserted, so it equals the number of messages.
        // An empty list still yields a lone ChatMessageSection(0).
        val chatMessageSection = BDD749M4ChatSearchViewModel.ChatMessageSection(items.size)
        items.add(0, chatMessageSection)

        viewModel.mDisplayItems.value = items

        viewModel.mShowNoSearchKeywordHistory.value = false
    }
}
