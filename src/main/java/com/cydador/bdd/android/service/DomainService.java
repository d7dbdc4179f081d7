/*
 * Contract for checking domain membership by did and fetching a public domain asynchronously, with
 * the result or failure delivered through FetchPublicDomainCallback.
 */
package com.cydador.bdd.android.service;

import com.belvalia.bdd.api.android.data.DomainEbo;

public interface DomainService
{
    public interface FetchPublicDomainCallback
    {
        public void onSuccess(DomainEbo domainEbo);
        public void onFail(Exception restException);
    }
    public boolean isMemberOf(String did);

    /**
     * Fetch a public domain.
     */
    public void fetchPublicDomain(String did, FetchPublicDomainCallback callback);
}
