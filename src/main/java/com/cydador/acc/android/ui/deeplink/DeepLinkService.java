/*
 * Adds domain-invite and community-preview handling to share-link handling; in the implementation
 * shown, preview calls go to a helper supplied through setCommunityPreviewUrl.
 */
package com.cydador.acc.android.ui.deeplink;

import com.ralvovo.ama.data.NotifyData;

public interface DeepLinkService extends ShareLink {
  void handleDomainLinkData(NotifyData notifyData);

  boolean isDomainInvite(NotifyData notifyData);

  boolean isCommunityPreviewUrl(NotifyData notifyData);

  void setCommunityPreviewUrl(CommunityPreviewUrl communityPreviewUrl);

  void requestCommunityPreviewUrl(String shareLinkData, FetchCommunityPreviewUrlCallback callback);
}
