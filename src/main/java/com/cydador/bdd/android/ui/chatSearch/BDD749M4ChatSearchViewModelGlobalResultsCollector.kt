/*
 * Turns one emitted list of mixed search results into the rows the view model shows. Results are
 * split by class into five kinds, always placed in this order: chat rooms, groups, buddies, chat
 * records, members. Each kind with at least one result adds a section header carrying its count,
 * then one item per result in the order received. Elements of any other class are dropped. The
 * list is published through viewModel.mDisplayItems, and the keyword-history empty state is
 * switched off.
 */
package com.cydador.bdd.android.ui.chatSearch

import kotlinx.coroutines.flow.FlowCollector

class BDD749M4ChatSearchViewModelGlobalResultsCollector(
    val viewModel: BDD749M4ChatSearchViewModel,
    private val did: String
): FlowCollector<List<Any>> {
    override suspend fun emit(result: List<Any>) {
        val items = mutableListOf<BDD749M4ChatSearchViewModel.ListItem>()

        // filter keeps the original order, so items within a kind appear in the order the
        // repository emitted them.
        val receivedChatRoomResults = result.filter { it is ChatSearchRepository.ChatRoomResult }
        if (receivedChatRoomResults.isNotEmpty()) {
            val chatRoomSection = BDD749M4ChatSearchViewModel.ChatRoomSection(receivedChatRoomResults.size)
            items.add(chatRoomSection)

            items.addAll(receivedChatRoomResults.map { it as ChatSearchRepository.ChatRoomResult }
                    .map {
                        BDD749M4ChatSearchViewModel.ChatRoomItem(it.tid, it.isGroup, it.isBizGroup, it.name, it.photo)
                    })
        }

        val receivedGroupResults = result.filter { it is ChatSearchRepository.GroupResult }
        if (receivedGroupResults.isNotEmpty()) {
            val groupSection = BDD749M4ChatSearchViewModel.GroupSection(receivedGroupResults.size)
            items.add(groupSection)

            items.addAll(receivedGroupResults.map { it as ChatSearchRepository.GroupResult }
                    .map {
                        BDD749M4ChatSearchViewModel.GroupItem(it.tid, it.isBizGroup, it.name, it.photo)
                    })
        }

        val receivedBuddyResults = result.filter { it is ChatSearchRepository.BuddyResult }
        if (receivedBuddyResults.isNotEmpty()) {
            val buddySection = BDD749M4ChatSearchViewModel.BuddySection(receivedBuddyResults.size)
            items.add(buddySection)

            items.addAll(receivedBuddyResults.map { it as ChatSearchRepository.BuddyResult }
                    .map {
                        BDD749M4ChatSearchViewModel.BuddyItem(it.uid, it.did, it.name, it.photo)
                    })
        }

        val receivedChatRecordResults = result.filter { it is ChatSearchRepository.ChatRecordResult }
        if (receivedChatRecordResults.isNotEmpty()) {
            val chatRecordSection = BDD749M4ChatSearchViewModel.ChatRecordSection(receivedChatRecordResults.size)
            items.add(chatRecordSection)

            items.addAll(receivedChatRecordResults.map { it as ChatSearchRepository.ChatRecordResult }
                    .map {
                        // Chat record and member items take did from this collector's constructor,
                        // while buddy items use the did carried by each BuddyResult.
                        BDD749M4ChatSearchViewModel.ChatRecordItem(it.tid, did, it.msgId, it.isGroup, it.isBizGroup, it.name, it.photo, it.recordCount)
                    })
        }

        val receivedMemberResult = result.filter { it is ChatSearchRepository.MemberResult }
        if (receivedMemberResult.isNotEmpty()) {
            val memberSection = BDD749M4ChatSearchViewModel.MemberSection(receivedMemberResult.size)
            items.add(memberSection)

            items.addAll(receivedMemberResult.map { it as ChatSearchRepository.MemberResult }
                    .map {
                        BDD749M4ChatSearchViewModel.MemberItem(it.uid, it.tid, did, it.name, it.photo)
                    })
        }

        // The spacer after the results is added only when at least one section was built, so a
        // search with no results does not start with a blank row.
        if (items.isNotEmpty()) {
            items.add(BDD749M4ChatSearchViewModel.SpaceItem)
        }

        // These two rows are always appended. For example, two ChatRoomResult and one MemberResult
        // give ChatRoomSection(2), two ChatRoomItem, MemberSection(1), MemberItem, SpaceItem,
        // SearchPostItem, SpaceItem. An empty result gives only SearchPostItem and SpaceItem.
        items.add(BDD749M4ChatSearchViewModel.SearchPostItem)
        items.add(BDD749M4ChatSearchViewModel.SpaceItem)

        viewModel.mDisplayItems.value = items
        viewModel.mShowNoSearchKeywordHistory.value = false
    }
}
