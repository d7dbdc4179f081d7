/*
 * Shows the join-domain email screen and checks the typed address before it starts a free-email
 * check. afterInject registers the generated subclass as the current fragment and routes the
 * keyboard's done action to onSubmitClick, so the keyboard and the submit button share one path.
 * afterViews runs once the views are bound and fills the header and texts. onSubmitClick reads the
 * field and shows client error 325 when Utils flags the input; otherwise it runs
 * CheckFreeEmailTask only if isEmailLegal accepts the address.
 */
package com.cydador.bdd.android.ui;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.util.Utils;
import com.ralvovo.ama.util.ErrorMessageUtil_;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD756M1StartWorkDoJoinDomainFragment extends JoinDomainStartWorkDoFragment {

    private static final Logger logger = LoggerFactory.getLogger(BDD756M1StartWorkDoJoinDomainFragment.class);

    protected TextView titleTv;
    protected EditText emailEt;
    protected TextView emailHint;
    protected ImageView emailHintImg;
    protected TextView infoTv;
    protected TextView joinDomainInfoTv;

    @Override
    void afterInject() {
        super.afterInject();
        // 將此Fragment設定為當前的Fragment
        setting.setCurrentFragment(BDD756M1StartWorkDoJoinDomainFragment_.class);
        // Pressing done on the keyboard goes through the same submit path as the button.
        setJoinDomainStartWorkDoCallback(new JoinDomainStartWorkDoCallback() {
            @Override
            public void onIMEActionDone() {
                onSubmitClick();
            }
        });
    }

    void afterViews() {
        String headerText = getString(R.string.bdd_753m_5_header_joinDomainInv, setting.getDomainNamingByAppType());
        context.setTitle(headerText);

        // initText needs both the injected setting and the bound text views, so it runs only from
        // afterViews.
        initText();
        initDomainUrl(infoTv);
        initEmail(emailEt);
    }

    private void initText() {
        String brandName = setting.getBrandName();
        String lowerDomainWord = setting.getLowerDomainNamingByAppType();
        titleTv.setText(getString(R.string.bdd_756m_1_listItem_joinDomainNew, brandName));
        infoTv.setText(getString(R.string.bdd_756m_1_info_joinDomainNew, lowerDomainWord));
        joinDomainInfoTv.setText(getString(R.string.bdd_756m_1_info_joinDomainNoEmail, lowerDomainWord, brandName));
    }

    void onSubmitClick() {
        email = emailEt.getText()
                .toString();

        // This check runs first, so a flagged address never reaches isEmailLegal or the task.
        if (Utils.isShowAlertIfInputYourCompanyEmail(email)) {
            ErrorMessageUtil_.getInstance_(context).showMessageByClientErrorCode(context, 325, null);
        } else if (isEmailLegal(email)) {
            CheckFreeEmailTask task = new CheckFreeEmailTask(context);
            task.execute(email);
            manageAsyncTask(task);
        }
    }
}
