/*
 * Creates a new ChatSearchRepository on every invocation rather than reusing one.
 */
package com.cydador.bdd.android.ui.chatSearch

internal object BDD749M4ChatSearchViewModelRepositoryProvider : Function0<ChatSearchRepository> {
    override operator fun invoke(): ChatSearchRepository {
        return ChatSearchRepository()
    }
}
