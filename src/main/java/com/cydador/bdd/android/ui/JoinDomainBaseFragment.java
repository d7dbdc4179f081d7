/*
 * Base for the domain-joining screens: it binds to a SingleFragmentActivity, sets keyboard
 * behaviour, and provides a background task that sends an email and verify code to the domain
 * email verification REST call. The type field steers most of the flow. It sets the bindEmail flag
 * in the request and picks how errors are shown. It also chooses the success path: switch domain
 * and restart, cache the bound domain and finish, open the domain page, or replace the fragment
 * with domain creation. Back presses read the same field. On success the task reads setting and
 * domainUtils, so both must be set before it runs.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DomainEbo;
import com.belvalia.bdd.api.android.data.DomainReqRegDomainEmailVerifyArgData;
import com.belvalia.bdd.api.android.data.JoinedDomainData;
import com.belvalia.bdd.api.android.resource.BDD756MRsc;
import com.cydador.acc.android.data.MobDispGroupData;
import com.cydador.acc.android.data.chat.DomainType;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.DomainUtil;
import com.cydador.acc.android.util.DomainUtils;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.util.BddDataPoint;
import com.cydador.bdd.android.util.UiUtils;
import com.cydador.bdd.android.util.Utils;
import com.google.common.base.MoreObjects;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.ui.OnBackPressedListener;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.solrotor.abs.android.AbsCoreDataPoint;

import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class JoinDomainBaseFragment extends AmaFragment<SingleFragmentActivity> implements OnBackPressedListener {
    private final Logger logger = LoggerFactory.getLogger(JoinDomainBaseFragment.class);

    protected ErrorMessageUtil errorMessageUtil;

    SkyMobileSetting setting;

    GroupDao groupDao;

    /**
     * Defaults to None, which takes the generic branches: generic error handling for code 11872,
     * and nextPage on a non-null success.
     */
    SubmitRegDomainEmailType type = SubmitRegDomainEmailType.None;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Throws AssertionError unless the host is a SingleFragmentActivity. With useAdjustResize the
     * keyboard starts hidden and the window resizes around it when shown; otherwise the keyboard
     * stays hidden.
     */
    protected void initContext(boolean useAdjustResize) {
        if (!(getActivity() instanceof SingleFragmentActivity)) {
            throw new AssertionError("The Activity context should be SingleFragmentActivity");
        }

        this.context = (SingleFragmentActivity) this.getActivity();
        if (useAdjustResize) {
            // adjust resize, keyboard hidden
            this.context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else {
            // keyboard always hidden
            this.context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        this.context.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * A second way to set context, from getActivityInstance rather than a cast of getActivity.
     */
    void afterInject() {
        context = this.getActivityInstance();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the null check in onBackPressed skips work once the fragment has no
        // host.
        this.context = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Returning null gives this fragment no view unless a subclass overrides it.
        return null;
    }

    SingleFragmentActivity context;

    /**
     * Callers set the public email and verifyCode fields before executing; the task reads them on
     * its background thread and again in gotoCreateDomain.
     */
    public class SubmitDomainEmailVerifyTask extends AccAsyncTask<Void, Void, JoinedDomainData> {
        public String email;
        public String verifyCode;

        public SubmitDomainEmailVerifyTask(Context context) {
            super(context);
        }

        @Override
        protected JoinedDomainData doInBackground(Void... params) {
            return regDomainEmailVerify(email, verifyCode);
        }

        private JoinedDomainData regDomainEmailVerify(String email, String verifyCode) {
            DomainReqRegDomainEmailVerifyArgData regDomainEmailVerifyArgData = new DomainReqRegDomainEmailVerifyArgData();
            regDomainEmailVerifyArgData.email = email;
            regDomainEmailVerifyArgData.verifyCode = verifyCode;
            // The server is told to bind the email only for the BindingDomain type.
            regDomainEmailVerifyArgData.bindEmail = (type == SubmitRegDomainEmailType.BindingDomain);
            try {
                BDD756MRsc rsc = RestRscHolder.getObjectMap(BDD756MRsc.class);
                final RestResult<JoinedDomainData> result = rsc.regDomainEmailVerifySync(regDomainEmailVerifyArgData, null);

                if (result.isSuccess()) {
                    // A 204 counts as success but carries no entity, so it must be checked before
                    // reading jd; null here sends the user to domain creation in onPostExecute.
                    if (result.getStatus() == 204) {
                        // there is no available domain
                        return null;
                    } else {
                        JoinedDomainData jd = result.getEntity();
                        // Before returning, the domain and group data from the reply are stored
                        // and the cached current fragment is cleared, all still on the background
                        // thread.
                        DomainEbo domain = jd.domainEbo;
                        MobDispGroupData groupData = jd.groupData;

                        // store domain info
                        domainUtils.initDomain(domain, groupData);

                        // clear cached current fragment
                        setting.clearCurrentFragment();

                        return result.getEntity();
                    }
                } else {
                    // A failed result is passed to cancelOnException with its RestException, so
                    // the task's onCancelled(Exception) override below decides what the user sees.
                    this.cancelOnException(result.getRestException());
                }
            } catch (final Exception e) {
                this.cancelOnException(e);
            }

            // Reached only after a failure or exception; the cancel path, not onPostExecute,
            // handles that case.
            return null;
        }

        @Override
        protected void onCancelled(Exception e) {
            joinDomainHandleException(e);
        }

        private void joinDomainHandleException(Exception e) {
            // Invite errors always go to the generic handler, so an invite flow never falls
            // through to domain creation.
            if(type==SubmitRegDomainEmailType.InviteDomain) {
                ErrorMessageUtil.handleException(context, e);
            } else {
                if (e instanceof RestException) {
                    RestException re = (RestException) e;
                    int errorCode = re.getErrorCode();

                    // The HTTP 204 check comes before the error-code checks, so a 204 opens domain
                    // creation whatever code it carries.
                    if (re.getHttpResponseCode() == 204) {
                        gotoCreateDomain();
                    } else if (errorCode == 11872) {
                        // Code 11872 opens domain creation only for StartWorkDo and JoinDomain;
                        // for BindingDomain or None it shows the generic error.
                        if (type == SubmitRegDomainEmailType.StartWorkDo || type == SubmitRegDomainEmailType.JoinDomain) {
                            gotoCreateDomain();
                        } else {
                            ErrorMessageUtil.handleException(getActivity(), e);
                        }
                    } else if (re.getErrorCode() == 11871) {
                        errorMessageUtil.showRestExceptionMessage(getActivity(), re);
                    } else if (re.getErrorCode() == 11878) {
                        // Code 11878 shows client message 152, filled with the app's lower-case
                        // domain naming.
                        errorMessageUtil.showMessageByClientErrorCode(requireActivity(), 152, new String[]{setting.getLowerDomainNamingByAppType()});
                    } else {
                        // Any other REST error code gets the base task's default cancel handling.
                        super.onCancelled(e);
                    }
                } else {
                    // Exceptions that are not RestException go to the service-level handler.
                    SkyServiceUtil.handleException(context, e);
                }
            }
        }

        @Override
        protected void onPostExecute(JoinedDomainData joinDomainData) {
            super.onPostExecute(joinDomainData);
            // A null result (204 reply) goes to domain creation for every type, before the
            // InviteDomain and BindingDomain branches read joinDomainData.domainEbo.
            if (joinDomainData == null) {
                gotoCreateDomain();
            } else if(type==SubmitRegDomainEmailType.InviteDomain){
                // An invite switches to the returned domain id and restarts the app instead of
                // opening a page.
                logger.debug("start switchDomain to "+ joinDomainData.domainEbo.did);
                DomainUtil.switchAndRestart(joinDomainData.domainEbo.did);
            }else if(type==SubmitRegDomainEmailType.BindingDomain){
                DomainDao dao = DomainDao.INSTANCE;
                DomainEbo domainEbo = joinDomainData.domainEbo;
                if (domainEbo != null) {
                    try {
                        // The domain is cached as Pending when Utils.safeGet(autoJoin) is true,
                        // else as Others. An SQLException is ignored, so the broadcast, toast and
                        // finish still run.
                        dao.cache(domainEbo, Utils.safeGet(domainEbo.autoJoin)?DomainType.Pending:DomainType.Others);
                    } catch (SQLException e) {
                        //skip
                    }
                }
                CacheUpdatedActionHelper.broadcastDomainProfileUpdate(getActivity(), -1L, joinDomainData.domainEbo.did, 1, 1);
                MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_system_common_msg_successful);
                // Finishing the activity ends the binding flow after the success toast.
                getActivity().finish();
            } else {
                if (joinDomainData == null) {
                    gotoCreateDomain();
                } else {
                    nextPage(joinDomainData);
                }
            }
        }

        private void nextPage(JoinedDomainData joinDomainData) {
            // Logs only the toString helper of the data, not its fields.
            logger.debug("nextPage(joinDomainData=" + MoreObjects.toStringHelper(joinDomainData) + ")");

            // The keyboard is hidden before this fragment's activity is finished and the domain
            // page starts.
            UiUtils.hiddenKeyboard(context);

            // clear cached current fragment
            setting.clearCurrentFragment();

            // Starts the domain page from this activity, then finishes the host so back does not
            // return to the join flow.
            Starter.startDomainPage(getActivity());
            context.finish();
        }

        private void gotoCreateDomain() {
            // Records the create-with-domain-email data point first, then swaps in the creation
            // fragment with the task's email, tagged with that fragment's canonical class name.
            BddDataPoint.track110A(AbsCoreDataPoint.ActionEnum110A.CreateWithDomainEmailSuccess);
            context.replace(BDD753M2CreateDomainFragment_.builder().email(email).build(), BDD753M2CreateDomainFragment.class.getCanonicalName());
        }
    }

    @Override
    public boolean onBackPressed() {
        if (this.context != null) {
            if(type == SubmitRegDomainEmailType.InviteDomain){
                context.finish();
            } else {
                onBackPressed(this.context, this.context.getSupportFragmentManager());
            }
        }
        return true;
    }
    /**
     * Pops one back-stack entry when there is one; with an empty stack it finishes the host
     * activity.
     */
    protected void onBackPressed(SingleFragmentActivity singleFragmentActivity, FragmentManager manager) {
        if (manager.getBackStackEntryCount() > 0){
            manager.popBackStack();
        }else{
            singleFragmentActivity.finish();
        }
    }

    /**
     * Selects the request flag, error handling, success path and back behaviour; None is the
     * default when no flow is set.
     */
    public enum SubmitRegDomainEmailType{
        StartWorkDo,
        JoinDomain,
        InviteDomain,
        BindingDomain,
        None
    }

    /**
     * Read in regDomainEmailVerify to store the verified domain, so it must be set before a
     * successful task result arrives.
     */
    DomainUtils domainUtils;
}
