/*
 * Defines the contract between the chat search screen and its presenter. After bind, the presenter
 * receives lifecycle calls with a Context, the typed keyword and clicks on each kind of result,
 * and drives the View. The View renders results or an empty state and opens dialogs, chat rooms,
 * biz groups or the post search.
 */
package com.cydador.bdd.android.ui.chatSearch;

import android.content.Context;

import com.cydador.bdd.android.util.ChatSearchService;

interface ChatSearchContract {

    /**
     * Screen side: the rendering and navigation calls the presenter makes.
     */
    interface View {
        void showSearchResult(final ChatSearchService.ChatResult input, String inputtingText);
        void showBuddyChatHistorySearchResult(String keyword, ChatSearchService.ChatResultItem item);
        void showGroupChatHistorySearchResult(String keyword, ChatSearchService.ChatResultItem item);
        void showEmptyResult(boolean shown);
        void startBuddyDialog(String did, String tid);
        void startGroupDialog(String tid);
        void startPostSearch(String keyword);
        void startBuddyChatRoom(String did, String tid, String keyword);
        void startGroupChatRoom(String did, String tid, String keyword);
        void startBizGroup(String tid);
        void startBizGroupChatRoom(String tid, String tidName, String searchText);
    }

    /**
     * Presenter side: bind gives it the View to report to, and the remaining methods carry user
     * actions and lifecycle events.
     */
    interface Presenter {
        void onStart(Context context);
        void onStop(Context context);
        void onSearch(final String keyword);
        void clearSearch();
        void bind(View view);
        void onBuddyClick(String did, String tid);
        void onDestroy(Context context);
        void onPostSearchClick();
        void onGroupClick(String tid);
        /**
         * @param buddy whether the user clicked a buddy
         */
        void onChatRoomClick(boolean buddy, String did, String tid);

        /**
         * Receives the whole result item when one entry stands for several matching messages.
         */
        void onMultipleChatHistoryClick(ChatSearchService.ChatResultItem item);

        /**
         * Single chatting history is clicked
         * @param buddy whether the result is from buddy chatting histories
         * @param mid message id
         */
        void onSingleChatHistoryClick(boolean buddy, String did, String mid);
    }
}
