/*
 * Shows saved search keywords. A non-empty list becomes a KeywordHistorySection header followed by
 * one KeywordItem per keyword, in the given order. An empty list instead clears the displayed
 * items and sets mShowNoSearchKeywordHistory to true.
 */
package com.cydador.bdd.android.ui.chatSearch

import kotlinx.coroutines.flow.FlowCollector

class BDD749M4ChatSearchViewModelKeywordHistoryCollector(
    private val viewModel: BDD749M4ChatSearchViewModel
): FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        if (value.isNotEmpty()) {
            val items = mutableListOf<BDD749M4ChatSearchViewModel.ListItem>(BDD749M4ChatSearchViewModel.KeywordHistorySection())
            items.addAll(value.map { BDD749M4ChatSearchViewModel.KeywordItem(it) })
            viewModel.mDisplayItems.value = items
            viewModel.mShowNoSearchKeywordHistory.value = false
        } else {
            viewModel.mDisplayItems.value = listOf()
            viewModel.mShowNoSearchKeywordHistory.value = true
        }
    }
}
