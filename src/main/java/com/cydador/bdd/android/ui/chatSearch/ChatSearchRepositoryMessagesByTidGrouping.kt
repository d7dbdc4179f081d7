/*
 * Groups a sequence of messages by tid for Grouping operations such as eachCount. The sequence is
 * iterated afresh on each sourceIterator call, and a null tid forms its own group.
 */
package com.cydador.bdd.android.ui.chatSearch

import com.cydador.acc.android.data.chat.ChatMessage

import kotlin.collections.Grouping
import kotlin.sequences.Sequence

class ChatSearchRepositoryMessagesByTidGrouping(
    private val sequence: Sequence<ChatMessage>
): Grouping<ChatMessage, String?> {
    override fun sourceIterator(): Iterator<ChatMessage> {
        return sequence.iterator()
    }

    override fun keyOf(element: ChatMessage): String? {
        return element.tid
    }
}
