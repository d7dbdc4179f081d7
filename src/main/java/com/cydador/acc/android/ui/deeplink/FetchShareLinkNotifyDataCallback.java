package com.cydador.acc.android.ui.deeplink;

import com.ralvovo.ama.data.NotifyData;

/**
 * Result of ShareLink.requestShareLink.
 */
public interface FetchShareLinkNotifyDataCallback {
    /**
     * The user is in the item's group or is the sharer's buddy: the item opens in the app.
     */
    void onInGroupOrBuddy(NotifyData result);

    /**
     * The group is open and in the user's domain: the item can be shown from its share url.
     */
    void onOpenGroupAndInDomain(NotifyData result, String shareUrl);

    /**
     * The user may not see the item.
     */
    void onReject(NotifyData result, String shareUrl);

    void onError(Exception e);
}
