/*
 * Lets the user start a new domain with a work email. afterInject records this screen in the
 * settings and routes the Done callback to onSubmitClick. afterViews sets the title, texts, domain
 * link and email field. onSubmitClick either shows an error or runs a free-email check task for an
 * accepted address, and onNoEmailClick tracks two data points and opens a request form for users
 * without a work email.
 */
package com.cydador.bdd.android.ui;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.bdd.android.util.BddDataPoint;
import com.cydador.bdd.android.util.Utils;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.solrotor.abs.android.AbsCoreDataPoint;

public class BDD756M1StartWorkDoCreateDomainFragment extends JoinDomainStartWorkDoFragment {

    protected TextView titleTv;

    protected EditText emailEt;

    protected TextView emailHint;

    protected ImageView emailHintImg;

    protected TextView infoTv;

    @Override
    void afterInject() {
        super.afterInject();
        // Records the class with the trailing underscore, which is the class the builder actually
        // instantiates.
        setting.setCurrentFragment(BDD756M1StartWorkDoCreateDomainFragment_.class);
        setJoinDomainStartWorkDoCallback(() -> onSubmitClick());
    }

    void afterViews() {
        String header = getString(R.string.bdd_753m_2_header_createDomain, setting.getDomainNamingByAppType());
        // The header goes to the hosting activity's title, not to titleTv, which initText fills
        // separately.
        this.context.setTitle(header);
        initText();
        initDomainUrl(infoTv);
        initEmail(emailEt);
    }

    private void initText() {
        titleTv.setText(getString(R.string.bdd_756m_1_listItem_startWorkDo, setting.getBrandName()));
        infoTv.setText(getString(R.string.bdd_756m_1_info_startWorkDo, setting.getLowerDomainNamingByAppType()));
    }

    void onSubmitClick() {
        email = emailEt.getText().toString();
        // This check runs first. When it matches, only client error 325 is shown, and neither
        // isEmailLegal nor the task runs.
        if (Utils.isShowAlertIfInputYourCompanyEmail(email)) {
            ErrorMessageUtil_.getInstance_(context).showMessageByClientErrorCode(context, 325, null);
        } else {
            if (isEmailLegal(email)) {
                CheckFreeEmailTask task = new CheckFreeEmailTask(context);
                // The email is passed to execute as the task parameter, and the task is handed to
                // manageAsyncTask only after it has started.
                task.execute(email);
                manageAsyncTask(task);
            }
        }
    }

    void onNoEmailClick() {
        BddDataPoint.track110A(AbsCoreDataPoint.ActionEnum110A.CreateWithFreeEmail);
        BddDataPoint.track111A(AbsCoreDataPoint.ActionEnum111A.ApplyWorkplace);

        // Outside a SingleFragmentActivity only the two tracking calls take effect.
        if (getActivity() instanceof SingleFragmentActivity) {
            SingleFragmentActivity singleFragmentActivity = (SingleFragmentActivity) getActivity();
            BDD759M2RequestFormOfNonBindingDomainEmail chooseSingleSkyidFragment = BDD759M2RequestFormOfNonBindingDomainEmail_.builder().type(type)
                    .build();
            // Swaps in the request form through the host activity, tagged with the form's
            // canonical class name and carrying the current type.
            singleFragmentActivity.replaceWithBackStack(chooseSingleSkyidFragment, BDD759M2RequestFormOfNonBindingDomainEmail.class.getCanonicalName());
        }
    }

}
