package com.cydador.acc.android.ui.deeplink;

import com.ralvovo.ama.data.NotifyData;

/**
 * Handles a message that shares a link to an item (note, task, event, file, poll or link) of a
 * group.
 */
public interface ShareLink {
    boolean isShareLink(NotifyData notifyData);

    /**
     * Finds out how the receiver may open the shared item and tells the callback.
     */
    void requestShareLink(NotifyData notifyData, FetchShareLinkNotifyDataCallback callback);
}
