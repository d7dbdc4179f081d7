package com.cydador.acc.android.ui.deeplink;

import com.belvalia.bdd.api.android.data.DomainEbo;

/**
 * Result of a community preview url (CommunityPreviewUrl.requestCommunityPreviewUrl).
 */
public interface FetchCommunityPreviewUrlCallback {
    /**
     * The user has joined the domain of the url.
     */
    void onIsDomainMember(String did);

    /**
     * The user has not joined the domain, which is public.
     */
    void onIsNotMemberOfOpenDomain(DomainEbo domainEbo);

    /**
     * The url is no community preview url (did is null) or its domain cannot be seen.
     */
    void onReject(String did);
}
