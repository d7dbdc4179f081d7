/*
 * Sends an invite code to the server on a background task to join a domain, then reports the
 * outcome through one of five callbacks the caller supplies. The caller chains the fluent setters
 * and then calls execute(). doInBackground performs the join request and caches any returned
 * domain locally as Pending or Others. Failures cancel the task, and onCancelled picks a callback
 * from the HTTP status or the error code. isPendingDomain is written on the background thread and
 * read later in onPostExecute to choose between waitApprove and success.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;

import com.belvalia.bdd.api.android.data.DomainEbo;
import com.belvalia.bdd.api.android.data.DomainReqJoinDomainByLinkArgData;
import com.belvalia.bdd.api.android.data.JoinedDomainData;
import com.belvalia.bdd.api.android.resource.BDD753MRsc;
import com.cydador.acc.android.data.DomainLinkData;
import com.cydador.acc.android.data.chat.DomainType;
import com.cydador.acc.android.util.DomainUtils;
import com.cydador.bdd.android.provider.DomainDao;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.LongTermAsyncTask;
import com.ralvovo.ama.util.UiCallback;

import java.sql.SQLException;

public class AcceptHelper {
    private Activity activity;
    private UiCallback<JoinedDomainData> success;
    private UiCallback<Void> notCurrentDomain;
    private UiCallback<Void> alreadyJoin;
    private UiCallback<Void> expired;
    private UiCallback<Void> waitApprove;
    /**
     * Supplies the invite code sent to the server and the code type that decides whether a joined
     * domain counts as pending.
     */
    private DomainLinkData domainLinkData;
    //isPendingDomain 為了判斷是否申請後等待審核
    private boolean isPendingDomain;

    protected DomainDao domainDao;

    public AcceptHelper(Activity activity,DomainLinkData domainLinkData) {
        this.activity = activity;
        this.domainLinkData = domainLinkData;
        this.domainDao = DomainDao.INSTANCE;
    }

    /**
     * Every callback the outcome can reach is called without a null check, so the matching setters
     * must be called before this method.
     */
    public void execute() {
        new LongTermAsyncTask<Void, Void, RestResult<JoinedDomainData>>(activity) {

            @Override
            protected RestResult<JoinedDomainData> doInBackground(Void... params) {
                DomainReqJoinDomainByLinkArgData arg = new DomainReqJoinDomainByLinkArgData();
                arg.inviteCode = domainLinkData.inviteCode;
                try {
                    RestResult<JoinedDomainData> result = RestRscHolder.getObjectMap(BDD753MRsc.class).joinDomainByLinkSync(arg, null);
                    // A failed result cancels the task with its REST exception, so the routing to
                    // notCurrentDomain, alreadyJoin or expired happens in onCancelled rather than
                    // onPostExecute.
                    if (!result.isSuccess()) {
                        cancelOnException(result.getRestException());
                        return null;
                    }

                    JoinedDomainData joinedDomainData = result.getEntity();
                    if (joinedDomainData != null) {
                        DomainEbo domainEbo = joinedDomainData.domainEbo;
                        if (domainEbo != null) {
                            // A domain is pending when the code type is a public invite and no
                            // group data came back. For example, a public invite with groupData
                            // null gives Pending, while the same invite with group data, or any
                            // non-public code, gives Others.
                            isPendingDomain = (DomainUtils.isPublicInvite(domainLinkData.codeType) && joinedDomainData.groupData == null);
                            domainDao.cache(domainEbo, isPendingDomain ? DomainType.Pending : DomainType.Others);
                        }
                    }
                    return result;
                } catch (SQLException e) {
                    // A SQLException from the local cache write also cancels the task; it is not a
                    // RestException, so onCancelled passes it to the base class handling.
                    cancelOnException(e);
                }
                return null;
            }

            @Override
            protected void onCancelled(Exception e) {
                if (e instanceof RestException) {
                    RestException restException = (RestException) e;
                    // An HTTP 204 response is treated as the domain not being the current one.
                    if (restException.getHttpResponseCode() == 204) {
                        notCurrentDomain.call(null);
                        return;
                    } else if (isBeenInvite(restException)) {
                        alreadyJoin.call(null);
                        return;
                    } else if (isExpired(restException)) {
                        expired.call(null);
                        return;
                    }
                }
                // Any other exception, and any RestException that matches none of the three
                // checks, falls through to the task's default cancel handling.
                super.onCancelled(e);
            }

            private boolean isBeenInvite(RestException restException) {
                // The code maps this error code to the alreadyJoin callback.
                return restException.getErrorCode() == 11870;
            }

            private boolean isExpired(RestException restException) {
                // The code maps this error code to the expired callback.
                return restException.getErrorCode() == 11835;
            }

            @Override
            protected void onPostExecute(RestResult<JoinedDomainData> result) {
                super.onPostExecute(result);
                JoinedDomainData joinedDomainData = result.getEntity();
                // Pending takes priority over success.
                if (isPendingDomain) {
                    waitApprove.call(null);
                } else if (joinedDomainData != null && joinedDomainData.domainEbo != null) {
                    success.call(result.getEntity());
                } else {
                    // Reached when the entity or its domainEbo is null, so a success result
                    // without domain data is still reported as notCurrentDomain.
                    notCurrentDomain.call(null);
                }
            }
        }.execute();
    }

    /**
     * Each setter stores one callback and returns this, so all five can be chained before
     * execute().
     */
    public AcceptHelper success(UiCallback<JoinedDomainData> success) {
        this.success = success;
        return this;
    }

    public AcceptHelper notCurrentDomain(UiCallback<Void> notCurrentDomain) {
        this.notCurrentDomain = notCurrentDomain;
        return this;
    }

    public AcceptHelper alreadyJoin(UiCallback<Void> alreadyJoin) {
        this.alreadyJoin = alreadyJoin;
        return this;
    }

    public AcceptHelper expired(UiCallback<Void> expired) {
        this.expired = expired;
        return this;
    }

    public AcceptHelper waitApprove(UiCallback<Void> waitApprove) {
        this.waitApprove = waitApprove;
        return this;
    }
}
