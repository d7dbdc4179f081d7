/*
 * Answers domain questions for the app. isMemberOf checks a locally stored Domain record through
 * DomainDao. fetchPublicDomain builds a request holding the domain id, calls the BDD753MRsc
 * resource synchronously, and hands the returned DomainEbo or the REST exception to the caller's
 * callback. The DAO passed to the constructor is the only state held.
 */
package com.cydador.bdd.android.service;

import com.belvalia.bdd.api.android.data.DomainEbo;
import com.belvalia.bdd.api.android.data.DomainGetPublicDomainArgData;
import com.belvalia.bdd.api.android.resource.BDD753MRsc;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.acc.android.data.chat.DomainType;
import com.cydador.bdd.android.provider.DomainDao;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;

import java.sql.SQLException;

import org.androidannotations.api.BackgroundExecutor;

public class DomainServiceImpl implements DomainService {

    private DomainDao domainDao;

    public DomainServiceImpl(final DomainDao domainDao) {
        this.domainDao = domainDao;
    }

    @Override
    public boolean isMemberOf(final String domainId) {
        boolean isMember = false;

        if(domainId == null) {
            return isMember;
        }
        // Membership needs a stored record; a null id, a missing record or an SQLException caught
        // below all leave the result false.
        if(domainDao.isDomainExist(domainId)) {
            try {
                Domain domain = domainDao.queryForId(domainId);
                // Stored but Pending or Invited domains are not yet joined, so they count as
                // non-members; any other type, including a null type, gives true.
                if(DomainType.Pending.equals(domain.domainType) || DomainType.Invited.equals(domain.domainType)) {
                    isMember = false;
                } else {
                    isMember = true;
                }
            } catch (SQLException e) {
            }
        } else {
            isMember = false;
        }

        return isMember;
    }

    @Override
    public void fetchPublicDomain(final String domainId, final FetchPublicDomainCallback callback) {
        BDD753MRsc bdd753MRsc;

        bdd753MRsc = RestRscHolder.getObjectMap(BDD753MRsc.class);
        DomainGetPublicDomainArgData domainGetPublicDomainArgData;
        domainGetPublicDomainArgData = new DomainGetPublicDomainArgData();
        domainGetPublicDomainArgData.domainId = domainId;

        getPublicDomain(bdd753MRsc, domainGetPublicDomainArgData, callback);
    }

    void getPublicDomain(final BDD753MRsc bdd753MRsc,
                         final DomainGetPublicDomainArgData domainGetPublicDomainArgData,
                         final FetchPublicDomainCallback callback) {
        RestResult<DomainEbo> entity;

        // The call blocks the current thread until the response arrives, so the callback runs on
        // that same thread, and exactly one of onSuccess or onFail is called.
        entity = bdd753MRsc.getPublicDomainSync(domainGetPublicDomainArgData, null);
        if(entity.isSuccess()) {
            callback.onSuccess(entity.getEntity());
        } else {
            callback.onFail(entity.getRestException());
        }
    }

    private void executeOnDiskThread(final Runnable runnable) {
        BackgroundExecutor.execute(runnable, "disk", "disk");
    }
}
