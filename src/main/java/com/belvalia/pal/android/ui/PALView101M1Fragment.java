/*
 * Gates the latest payroll behind a password. On load, the payroll query is replaced by a check
 * for a login password, and initUI shows a password prompt, a no-password page or nothing. Saving
 * a non-empty password starts getMyLatestPayrollTask, which fetches the latest payroll and, on the
 * accepted outcomes, reveals the main layout. bindDataToUI then fills in the title, period, total
 * and one group view per settlement group, or the empty page when there is no payroll.
 */
package com.belvalia.pal.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.context.CgContext;
import com.belvalia.pal.android.data.EmpPayrollEbo;
import com.belvalia.pal.android.data.EmpPayrollGetMyLatestPayrollArgData;
import com.belvalia.pal.android.data.MemberSettleGroupData;
import com.belvalia.pal.android.resource.PAL101MRsc;
import com.belvalia.pal.android.resource.PAL102MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.util.MoneyDataRetriever_;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyObjWrapper;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.StringUtil;

import java.util.List;
import java.util.Map;

public class PALView101M1Fragment extends PALView101M1CoreFragment {
    private View checkPasswordView;
    private View mainLayout;
    private View noPasswordEmptypage;
    private EditText etPassword;
    private Button btnSave;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The views are looked up before super.onViewCreated, so these fields are set before the
        // parent's view setup runs.
        checkPasswordView = view.findViewById(R.id.check_password_view);
        mainLayout = view.findViewById(R.id.main_layout);
        noPasswordEmptypage = view.findViewById(R.id.no_password_empty_page);
        etPassword = (EditText) view.findViewById(R.id.et_password);
        btnSave = (Button) view.findViewById(R.id.btn_save);

        btnSave.setOnClickListener(v -> {
            // A password made only of spaces counts as empty and only shows a toast; the task
            // sends the untrimmed text.
            if (StringUtil.isEmpty(etPassword.getText().toString().trim())) {
                MessageUtil.showToastNoTrack(getActivity(), getString(R.string.pal_system_hint_password));
            } else {
                new getMyLatestPayrollTask(getActivity()).execute();
            }
        });

        super.onViewCreated(view, savedInstanceState);
    }

    protected void bindDataToUI(EmpPayrollEbo result, Map<String, List<?>> dataMap, View fragmentView) {

        // Returns early once the fragment is detached or has no view, since every lookup below
        // needs both.
        if (getActivity() == null || fragmentView == null) {
            return;
        }

        LinearLayout emptyPage = (LinearLayout) fragmentView.findViewById(R.id.pal_101_empty_page);
        LinearLayout mainView = (LinearLayout) fragmentView.findViewById(R.id.pal_view101_main_view);
        TextView payTitle = (TextView) fragmentView.findViewById(R.id.pay_title);
        TextView payDuration = (TextView) fragmentView.findViewById(R.id.pay_duration);
        TextView payTotal = (TextView) fragmentView.findViewById(R.id.pay_total);
        LinearLayout payRollGroups = (LinearLayout) fragmentView.findViewById(R.id.pay_roll_groups);

        // A null payroll shows the empty page and hides the main view, leaving the other fields as
        // they were.
        if (result == null) {
            emptyPage.setVisibility(View.VISIBLE);
            mainView.setVisibility(View.GONE);
            return;
        }

        emptyPage.setVisibility(View.GONE);
        mainView.setVisibility(View.VISIBLE);

        payTitle.setText(result.payrollName);
        // The period appears only when both dates exist, for example as the localized label, " :
        // ", then start~end in CalDate form.
        if (result.startDate != null && result.endDate != null) {
            payDuration.setText(getString(R.string.pal_system_listItem_payPeriod).concat(" : " +
                    new CalDate(result.startDate).toString() + "~" + new CalDate(result.endDate).toString()));
        }
        if(result.totalAmount != null) {
            Money payTotalMoney = new Money(result.totalAmount.getDigitalValue(), MoneyDataRetriever_.getInstance_(getActivity()).getCurrency(((CgContext) getActivity()).getTenantId()));
            payTotal.setText(payTotalMoney.getNoCurrencyMoney());
        }

        // Old rows are cleared first so repeated binding doesn't stack them; null groups are
        // skipped, so three groups with one null give two rows.
        payRollGroups.removeAllViews();
        if(result.settleData != null && result.settleData.groups != null) {
            for (MemberSettleGroupData group : result.settleData.groups) {
                if (group == null) {
                    continue;
                }

                PAL101M1MemberSettleGroupView itemView = PAL101M1MemberSettleGroupView_.build(getActivity());
                itemView.initView(group);
                payRollGroups.addView(itemView);
            }
        }
    }

    /**
     * A successful check holding true shows the password prompt, and a successful check holding
     * false or null shows the no-password page. A null or failed result hides all three areas. A
     * successful result must carry an entity. PALView101M1Fragment_ posts this method to the UI
     * thread.
     */
    protected void initUI(RestResult<SkyObjWrapper<Boolean>> result) {

        if (result != null && result.isSuccess()) {
            if (result.getEntity().value != null && result.getEntity().value.booleanValue()) {
                noPasswordEmptypage.setVisibility(View.GONE);
                checkPasswordView.setVisibility(View.VISIBLE);
                mainLayout.setVisibility(View.GONE);
            } else {
                noPasswordEmptypage.setVisibility(View.VISIBLE);
                checkPasswordView.setVisibility(View.GONE);
                mainLayout.setVisibility(View.GONE);
            }

        } else {
            noPasswordEmptypage.setVisibility(View.GONE);
            checkPasswordView.setVisibility(View.GONE);
            mainLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null every time; the password check result goes to initUI instead of an entity.
     */
    @Override
    protected EmpPayrollEbo queryEntityByCustomQueryBG(Ids ids) {
        RestResult<SkyObjWrapper<Boolean>> result = RestRscHolder.getObjectMap(PAL102MRsc.class).hasLoginPasswordSync(ids);
        initUI(result);
        return null;
    }

    /**
     * Sends the entered password, with ids holding only the tenant id, and updates the page in
     * onPostExecute.
     */
    private class getMyLatestPayrollTask extends AccAsyncTask<Void, Void, RestResult<EmpPayrollEbo>> {

        getMyLatestPayrollTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<EmpPayrollEbo> doInBackground(Void... params) {
            EmpPayrollGetMyLatestPayrollArgData arg = new EmpPayrollGetMyLatestPayrollArgData();
            arg.password = etPassword.getText().toString();
            Ids ids = new Ids().tid(getCgContext().getTenantId());

            return getRsc().getMyLatestPayrollSync(arg, ids);
        }

        protected void onPostExecute(RestResult<EmpPayrollEbo> result) {
            super.onPostExecute(result);
            if (getActivity() == null) {
                return;
            }

            if (getView()!= null) {
                getView().setVisibility(View.VISIBLE);
            }

            // The field is cleared whatever the outcome, so every attempt needs the password typed
            // again.
            etPassword.setText("");

            // The main layout is shown on success, or on a failure whose rest exception has an
            // error code other than 4945. A failure with code 4945, or one with no rest exception,
            // leaves the areas as they were. A null entity then leads bindDataToUI to show the
            // empty page.
            if (result.isSuccess() || (result.getRestException() != null && 4945 != result.getRestException().getErrorCode())) {
                noPasswordEmptypage.setVisibility(View.GONE);
                checkPasswordView.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
                bindDataToUI(result.getEntity(), null, getView());
            }
        }
    }
}
