/*
 * Fetches invite link information in the background and hands it to a subclass through success.
 * Constructor arguments decide what the request carries. For EMAIL the content string fills email.
 * For PHONE it fills phoneNumber, plus the SIM country when that maps to a CountryEnum constant.
 * doInBackground sends the request with the current did through the BDD757MRsc object map, and
 * onPostExecute forwards the entity, or null after a RestException, to success.
 */
package com.cydador.acc.android.util.async;

import android.content.Context;

import com.belvalia.bdd.api.android.data.CountryEnum;
import com.belvalia.bdd.api.android.data.InviteCodeReqGetDomainTargetInviteLinkArgData;
import com.belvalia.bdd.api.android.data.InviteLinkInfoData;
import com.belvalia.bdd.api.android.resource.BDD757MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.ui.BDD757MActionEnum;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.util.CountryUtils;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.solrotor.abs.android.AbsCoreDataPoint;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractGetInviteLinkInfoDataTask extends AccAsyncTask<Void, Void, InviteLinkInfoData> {
    private static final Logger logger = LoggerFactory.getLogger(AbstractGetInviteLinkInfoDataTask.class);

    /**
     * Every constructor overwrites this initializer, so content is null when the task is built
     * through either shorter constructor.
     */
    protected String content = "";
    protected BDD757MActionEnum action;
    public AbsCoreDataPoint.FromEnum101A from;

    private CoreApplication app;

    public AbstractGetInviteLinkInfoDataTask(Context context, String content, BDD757MActionEnum action, AbsCoreDataPoint.FromEnum101A from) {
        super(context);
        this.content = content;
        this.action = action;
        this.from = from;

        app = CoreApplication_.getInstance();
        setShowProgress(true);
    }

    public AbstractGetInviteLinkInfoDataTask(Context context) {
        // With no action the request goes out with no email, phone number or country set.
        this(context, null, null, AbsCoreDataPoint.FromEnum101A.None);
    }

    public AbstractGetInviteLinkInfoDataTask(Context context, BDD757MActionEnum action, AbsCoreDataPoint.FromEnum101A from) {
        this(context, null, action, from);
    }

    @Override
    protected InviteLinkInfoData doInBackground(Void... params) {
        InviteLinkInfoData result = null;
        try {
            Ids ids = new Ids().did(this.getCurrentDid());
            InviteCodeReqGetDomainTargetInviteLinkArgData arg = new InviteCodeReqGetDomainTargetInviteLinkArgData();

            // A null action, or any action other than EMAIL and PHONE, leaves every field of arg
            // untouched.
            if (null != action) {
                switch (action) {
                    case EMAIL:
                        arg.email = content;
                        break;
                    case PHONE:
                        arg.phoneNumber = content;

                        String strCountry = CountryUtils.getSimCardCountryIso(getContext());
                        try {
                            // The SIM code is upper-cased before valueOf so it can match the
                            // constant names; a null code or one with no matching constant throws
                            // and is caught below, and the request still goes out with country
                            // left null.
                            arg.country = CountryEnum.valueOf(strCountry.toUpperCase());
                        } catch (Exception ex) {
                            logger.warn("", ex);
                            //ignore. when country is invalid, leave it as null
                        }
                        break;
                }
            }

            // Only RestException is caught below, so any other exception from this call ends the
            // background work.
            result = (InviteLinkInfoData) app.getObjectMap(BDD757MRsc.class).getDomainTargetInviteLinkSync(arg, ids).getEntity();
        } catch (RestException e) {
            // After handling, result stays null and is still delivered to success.
            SkyServiceUtil.handleException(getContext(), e);
        }

        return result;
    }

    @Override
    protected void onPostExecute(InviteLinkInfoData result) {
        super.onPostExecute(result);

        // success receives null whenever the request failed, so implementations must check for it.
        success(result);
    }

    protected abstract void success(final InviteLinkInfoData result);
}
