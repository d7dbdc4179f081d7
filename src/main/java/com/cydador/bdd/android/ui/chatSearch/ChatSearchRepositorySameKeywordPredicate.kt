/*
 * Tests exact, case-sensitive equality with the keyword given at construction.
 */
package com.cydador.bdd.android.ui.chatSearch

internal class ChatSearchRepositorySameKeywordPredicate(private val keyword: String) : Function1<String, Boolean> {
    override operator fun invoke(it: String): Boolean {
        return it == keyword
    }
}
