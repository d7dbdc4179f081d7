/*
 * Routes incoming notification data to share-link, domain-invite or community-preview handling.
 * Share-link calls pass straight to the ShareLink field. Preview calls pass to the
 * CommunityPreviewUrl given through setCommunityPreviewUrl, so that setter must run before either
 * preview method or they dereference a null field. Domain invites either switch to an already
 * joined domain or open the invite flow.
 */
package com.cydador.acc.android.ui.deeplink;

import android.app.Activity;

import com.cydador.acc.android.data.DomainLinkData;
import com.cydador.acc.android.ui.invitefriend.InviteRouteHelper;
import com.cydador.acc.android.util.DomainUtil;
import com.cydador.acc.android.util.DomainUtils;
import com.ralvovo.ama.data.NotifyData;

public class DeepLinkServiceImpl implements DeepLinkService {
  Activity activity;
  DomainUtils domainUtils;
  ShareLink shareLink;
  private CommunityPreviewUrl communityPreviewUrl;



  @Override
  public boolean isShareLink(NotifyData notifyData) {
    return shareLink.isShareLink(notifyData);
  }

  @Override
  public void requestShareLink(NotifyData notifyData, FetchShareLinkNotifyDataCallback callback) {
    shareLink.requestShareLink(notifyData, callback);
  }

  /**
   * Builds link data from the notification's parameters; if the user already belongs to that
   * domain it switches to it and restarts, otherwise it needs a non-null activity to route and
   * finish.
   */
  public void handleDomainLinkData(NotifyData notifyData) {
    DomainLinkData domainLinkData = DomainLinkData.create(notifyData.getNotifParams());

    if (domainUtils.alreadyJoin(domainLinkData.did)) {
      DomainUtil.switchAndRestart(domainLinkData.did);
    } else {
      InviteRouteHelper.route(activity, domainLinkData);
      // the current activity is closed after routing to the invite flow
      activity.finish();
    }
  }

  public boolean isDomainInvite(final NotifyData notifyData) {
    // Only these four event ids count as domain invites; any other id returns false.
    int eventId = notifyData.getEventId();
    return eventId == 11862
        || eventId == 11863
        || eventId == 11866
        || eventId == 11867;
  }

  @Override
  public boolean isCommunityPreviewUrl(NotifyData notifyData) {
    // When StringUtil reports the value empty, the checker returns false without running the
    // pattern.
    String url = notifyData.getNotifParamValue("url");
    return communityPreviewUrl.isCommunityPreviewUrl(url);
  }

  @Override
  public void setCommunityPreviewUrl(CommunityPreviewUrl communityPreviewUrl) {
    this.communityPreviewUrl = communityPreviewUrl;
  }

  @Override
  public void requestCommunityPreviewUrl(String shareLinkData, FetchCommunityPreviewUrlCallback callback) {
    communityPreviewUrl.requestCommunityPreviewUrl(shareLinkData, callback);
  }
}
