/*
 * Drives a chat search screen: onSearch trims the text into keyword, then either shows the result
 * remembered for that exact keyword or queues a search on a single background thread. A finished
 * search fills in each item's uid from the buddy table through a tid-to-uid map kept for the
 * presenter's life. It is then cached and shown only if keyword has not changed meanwhile. Click
 * handlers route to the view, picking buddy, business-group or group screens. The keyword is saved
 * to preferences on stop, restored and searched again on start, and cleared on destroy; bind must
 * come before the handlers, which call the view.
 */
package com.cydador.bdd.android.ui.chatSearch;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.util.ChatSearchService;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.StringUtil;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

class ChatSearchPresenter implements ChatSearchContract.Presenter {
    private ChatSearchContract.View view;
    private ChatSearchService service;
    private String did;
    private String keyword;
    private final GroupDao groupDao;
    private final BuddyDao buddyDao;
    /**
     * Maps tid to uid across searches; only lookups that found a buddy row are stored, so tids
     * with no buddy are queried again every time.
     */
    ArrayMap<String, String> cache = new ArrayMap<>();
    /**
     * Latest queued search; performSearch cancels it before queuing the next, and the task sets it
     * back to null when it finishes if it is still the current one.
     */
    private FutureTask<Void> previouslyTask;
    /**
     * Set by injectUid when any lookup throws; onSearchResult resets it before injecting and skips
     * caching when it ends true.
     */
    private boolean uidLookupFailed;
    /**
     * Held weakly, so the garbage collector may drop the map at any time; cacheGet and cachePut
     * then rebuild an empty one.
     */
    private WeakReference<ArrayMap<String, ChatSearchService.ChatResult>> cacheRef;
    /**
     * One worker thread, so queued searches run one at a time in submission order.
     */
    private ExecutorService es = Executors.newSingleThreadExecutor();
    public static final String CHAT_SEARCH_KEYWORD = "chatSearch.keyword";

    ChatSearchPresenter(@NonNull ChatSearchService service,GroupDao groupDao,BuddyDao buddyDao, String did) {
        this.service = service;
        this.groupDao = groupDao;
        this.buddyDao = buddyDao;
        this.did = did;
        cacheRef = new WeakReference(new ArrayMap<String, ChatSearchService.ChatResult>(1));
    }

    @Override
    public void bind(ChatSearchContract.View view) {
        this.view = view;
    }

    @Override
    public void onSingleChatHistoryClick(boolean isBuddy, String tid, String hid) {
        onChatRoomClick(isBuddy, tid, hid);
    }

    @Override
    public void onMultipleChatHistoryClick(ChatSearchService.ChatResultItem chatResultItem) {
        if (chatResultItem.isBuddy) {
            view.showBuddyChatHistorySearchResult(keyword, chatResultItem);
        } else {
            view.showGroupChatHistorySearchResult(keyword, chatResultItem);
        }
    }

    @Override
    public void onBuddyClick(String tid, String uid) {
        view.startBuddyDialog(tid, uid);
    }

    @Override
    public void onGroupClick(String tid) {
        // On SQLException no screen is started and the click is dropped after the stack trace.
        try {
            if (groupDao.isBizGroup(tid)) {
                view.startBizGroup(tid);
            } else {
                view.startGroupDialog(tid);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChatRoomClick(boolean isBuddy, String tid, String hid) {
        if (isBuddy) {
            view.startBuddyChatRoom(keyword, tid, hid);
        } else {
            try {
                if (groupDao.isBizGroup(tid)) {
                    view.startBizGroupChatRoom(keyword, tid, hid);
                } else {
                    view.startGroupChatRoom(keyword, tid, hid);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPostSearchClick() {
        view.startPostSearch(keyword);
    }

    private ChatSearchService.ChatResult cacheGet(String key) {
        ArrayMap<String, ChatSearchService.ChatResult> ref = cacheRef.get();
        if (ref == null) {
            ref = new ArrayMap<String, ChatSearchService.ChatResult>(1);
            cacheRef = new WeakReference(ref);
        }
        // Reads through ref, which holds the map strongly even when it was just rebuilt.
        return ref.get(key);
    }

    private void cachePut(String key, ChatSearchService.ChatResult value) {
        ArrayMap<String, ChatSearchService.ChatResult> ref = cacheRef.get();
        if (ref == null) {
            ref = new ArrayMap<String, ChatSearchService.ChatResult>(1);
            cacheRef = new WeakReference(ref);
        }
        ref.put(key, value);
    }

    @Override
    public synchronized void onSearch(String newText) {
        // A null text becomes "", so restoreData with no saved keyword ends in the empty state.
        keyword = (newText == null) ? "" : newText.trim();
        if (TextUtils.isEmpty(keyword)) {
            view.showEmptyResult(true);
        } else {
            // Keys are the trimmed text, so "abc " and "abc" share one entry.
            final ChatSearchService.ChatResult chatResult = cacheGet(keyword);
            if (chatResult == null) {
                performSearch();
            } else {
                // A cached result skips uid injection and recaching, since its items already carry
                // uids.
                onSearchResult(chatResult, true);
            }
        }
    }

    private void onSearchResult(ChatSearchService.ChatResult chatResult, boolean isCache) {
        if (chatResult == null || chatResult.isEmpty()) {
            // On every path that reaches here keyword is non-empty, so this passes false; a null
            // or empty result is never cached and is searched again next time.
            view.showEmptyResult(StringUtil.isEmpty(keyword));
        } else {
            if (!isCache) {
                uidLookupFailed = false;
                injectData(chatResult);
                // Clearing the reference drops the whole map, so after cachePut the cache holds
                // only this keyword's result and an earlier keyword is searched again.
                cacheRef.clear();
                if (!uidLookupFailed) {
                    cachePut(keyword, chatResult);
                }
            }

            // Fresh results reach the view on the executor thread, cached ones on the onSearch
            // caller's thread.
            view.showSearchResult(chatResult, keyword);
        }
    }

    private void injectData(ChatSearchService.ChatResult chatResult) {
        injectUid(chatResult.buddies, chatResult.chatRooms, chatResult.chatHistories);
    }

    /**
     * Items are changed in place; null or empty arrays are skipped, and the uid is assigned even
     * when null.
     */
    private void injectUid(ChatSearchService.ChatResultItem[]... chatResultItems) {
        for (ChatSearchService.ChatResultItem[] anArr : chatResultItems) {
            if (anArr != null && anArr.length > 0) {
                for (ChatSearchService.ChatResultItem item : anArr) {
                    String uid = cache.get(item.tid);
                    if (uid == null) {
                        try {
                            Buddy buddy = buddyDao.queryByTid(item.tid);
                            if (buddy != null) {
                                uid = buddy.buddyUserUid;
                                cache.put(item.tid,uid);
                            }
                        } catch (SQLException e) {
                            // lookup failed; the item keeps a null uid and the result is not cached
                            e.printStackTrace();
                            uidLookupFailed = true;
                        }
                    }
                    item.uid = uid;
                }
            }
        }
    }

    private void performSearch() {
        // cancel(true) interrupts a running search or keeps a queued one from starting, so its
        // result is never shown.
        if (previouslyTask != null) {
            previouslyTask.cancel(true);
        }
        final String query = keyword;
        // One-slot holder lets the callable compare previouslyTask with its own task; it is filled
        // before submit, so call always sees it set.
        final FutureTask<?>[] self = new FutureTask<?>[1];
        previouslyTask = new FutureTask<Void>(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Searches the keyword as it was when the task was queued.
                ChatSearchService.ChatResult chatResult = service.searchChatResult(did, query);
                // Same monitor as onSearch and clearSearch, so keyword and previouslyTask cannot
                // change while the result is checked and shown.
                synchronized (ChatSearchPresenter.this) {
                    // A newer search may already have replaced previouslyTask; only the current
                    // task clears it.
                    if (previouslyTask == self[0]) {
                        previouslyTask = null;
                    }
                    // The result is shown and cached only while keyword still equals the
                    // searched text.
                    if (query.equals(keyword)) {
                        onSearchResult(chatResult, false);
                    }
                }
                return null;
            }
        });
        self[0] = previouslyTask;
        es.submit(previouslyTask);
    }

    @Override
    public synchronized void clearSearch() {
        // A search still running then finds query != keyword and drops its result.
        keyword = "";
        view.showEmptyResult(true);
    }

    @Override
    public void onStop(Context context) {
        saveData(context, keyword);
    }

    private void saveData(Context context, String keyword) {
        SkyMobileSetting_.getInstance_(context).getUserPreference().put(CHAT_SEARCH_KEYWORD, keyword);
    }

    @Override
    public void onStart(Context context) {
        restoreData(context);
    }

    private synchronized void restoreData(Context context) {
        // Defaults to null, which onSearch turns into an empty keyword and the empty state.
        keyword = SkyMobileSetting_.getInstance_(context).getUserPreference().getString(CHAT_SEARCH_KEYWORD, null);
        onSearch(keyword);
    }

    @Override
    public void onDestroy(Context context) {
        // Stores null so a later onStart begins with an empty search.
        saveData(context, null);

        if (es != null) {
            // shutdownNow interrupts a running search and discards queued ones.
            es.shutdownNow();
        }
    }
}
