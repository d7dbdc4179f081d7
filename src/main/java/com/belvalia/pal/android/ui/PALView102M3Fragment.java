/*
 * Shows one payslip behind a password gate. queryEntityBG asks the server whether the user has a
 * login password, and initUI then shows the password form or the no-password page, or hides both
 * on failure. Pressing save runs getPayrollTask, which sends the payroll id and the typed
 * password. On an accepted result the main layout is shown and bindDataToUI fills in the title,
 * period, total and one row per settlement group.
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
import com.belvalia.pal.android.data.EmpPayrollGetPayslipArgData;
import com.belvalia.pal.android.data.MemberSettleGroupData;
import com.belvalia.pal.android.resource.PAL102MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.util.MoneyDataRetriever_;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyObjWrapper;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.StringUtil;

import java.util.List;
import java.util.Map;

public class PALView102M3Fragment extends PALView102M3CoreFragment {
    /**
     * Read from the fragment arguments; 0 means absent and makes getPayrollTask fall back to the
     * key entity's id.
     */
    private int empPayrollOid;
    private View checkPasswordView;
    private View mainLayout;
    private View noPasswordEmptypage;
    private EditText etPassword;
    private Button btnSave;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        checkPasswordView = view.findViewById(R.id.check_password_view);
        mainLayout = view.findViewById(R.id.main_layout);
        noPasswordEmptypage = view.findViewById(R.id.no_password_empty_page);
        etPassword = (EditText) view.findViewById(R.id.et_password);
        btnSave = (Button) view.findViewById(R.id.btn_save);
        btnSave.setOnClickListener(v -> {
            // Input that is only whitespace is rejected with a toast; otherwise getPayrollTask
            // sends the untrimmed text.
            if (StringUtil.isEmpty(etPassword.getText().toString().trim())) {
                MessageUtil.showToastNoTrack(getActivity(), getString(R.string.pal_system_hint_password));
                return;
            }
            new getPayrollTask(getActivity()).execute();
        });
        if (getArguments() != null) {
            // Bundle.getInt yields 0 when the key is missing, which matches the fallback check in
            // doInBackground.
            empPayrollOid = getArguments().getInt("empPayrollOid");
        }
        // The fields above are assigned before super.onViewCreated, so they are already set for
        // anything the superclass does in that call.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected EmpPayrollEbo queryEntityBG(Ids keys) {
        // Assumes getRsc returns a PAL102MRsc; any other type fails with ClassCastException.
        final PAL102MRsc rsc = (PAL102MRsc) getRsc();
        final RestResult<SkyObjWrapper<Boolean>> ret = rsc.hasLoginPasswordSync(keys);
        // initUI changes view visibility; PALView102M3Fragment_ overrides it to post that work to
        // the UI thread.
        initUI(ret);
        // No entity is returned here; the payslip is loaded only later, through getPayrollTask.
        return null;
    }

    /**
     * Three outcomes: success with value true shows only the password form, success with false or
     * null shows only the no-password page, and a null or failed result hides all three views.
     */
    protected void initUI(RestResult<SkyObjWrapper<Boolean>> ret) {
        if ((null != ret) && ret.isSuccess()) {
            if ((ret.getEntity().value != null) && ret.getEntity().value) {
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

    private class getPayrollTask extends AccAsyncTask<Void, Void, RestResult<EmpPayrollEbo>> {

        getPayrollTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<EmpPayrollEbo> doInBackground(Void... params) {
            final EmpPayrollGetPayslipArgData rspData = new EmpPayrollGetPayslipArgData();
            // The argument id wins when it is non-zero; for example, arguments holding 0 and a key
            // entity with id 7 send 7.
            if (empPayrollOid != 0) {
                rspData.empPayrollOid = empPayrollOid;
            } else if (getKeyEbo() != null) {
                rspData.empPayrollOid = getKeyEbo().empPayrollOid;
            }
            rspData.password = etPassword.getText().toString();

            // The keys for this call carry only the tenant id.
            Ids keys = new Ids().tid(getCgContext().getTenantId());
            PAL102MRsc rsc = (PAL102MRsc) getRsc();
            final RestResult<EmpPayrollEbo> rspWrapper = rsc.getPayslipSync(rspData, keys);
            return rspWrapper;
        }

        @Override
        protected void onPostExecute(RestResult<EmpPayrollEbo> rspWrapper) {
            super.onPostExecute(rspWrapper);
            // Stops if the fragment was detached while the request ran.
            if (getActivity() == null){
                return;
            }
            if (null != getView()) {
                getView().setVisibility(View.VISIBLE);
            }
            // Cleared on every result, whether or not it succeeded.
            etPassword.setText("");
            // Error 4945 keeps the password view shown
            if (rspWrapper.isSuccess() || (rspWrapper.getRestException() != null && 4945 != rspWrapper.getRestException().getErrorCode())) {
                noPasswordEmptypage.setVisibility(View.GONE);
                checkPasswordView.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
                // getView is null once the view is destroyed, and bindDataToUI then returns
                // without touching anything.
                bindDataToUI(rspWrapper.getEntity(), null, getView());
            }
        }
    }

    @Override
    protected void bindDataToUI(EmpPayrollEbo ebo, Map<String, List<?>> extraData, View rootView) {
        // Usually you should not perform the operation if this fragment
        // is not currently attached to an activity.
        if (getActivity() == null || rootView == null) {
            return;
        }

        LinearLayout emptyPage = (LinearLayout) rootView.findViewById(R.id.pal_101_empty_page);
        LinearLayout mainView = (LinearLayout) rootView.findViewById(R.id.pal_view101_main_view);
        TextView title = (TextView) rootView.findViewById(R.id.pay_title);
        TextView duration = (TextView) rootView.findViewById(R.id.pay_duration);
        TextView total = (TextView) rootView.findViewById(R.id.pay_total);
        LinearLayout groups = (LinearLayout) rootView.findViewById(R.id.pay_roll_groups);

        if (ebo == null) {
            emptyPage.setVisibility(View.VISIBLE);
            mainView.setVisibility(View.GONE);
            return;
        }

        emptyPage.setVisibility(View.GONE);
        mainView.setVisibility(View.VISIBLE);

        title.setText(ebo.payrollName);
        // Set only when both dates exist, as the label, " : ", start, "~", end; otherwise the view
        // keeps its earlier text.
        if (null != ebo.startDate && null != ebo.endDate) {
            duration.setText(getString(R.string.pal_system_listItem_payPeriod).concat(" : " + new CalDate(ebo.startDate).toString() + "~" + new CalDate(ebo.endDate).toString()));
        }
        if (null != ebo.totalAmount) {
            // The cast requires the host activity to implement CgContext; the amount uses the
            // tenant's currency but is shown without its symbol.
            total.setText(new Money(ebo.totalAmount.getDigitalValue(), MoneyDataRetriever_.getInstance_(getActivity()).getCurrency(((CgContext) getActivity()).getTenantId())).getNoCurrencyMoney());
        }

        // Cleared first so that binding again does not duplicate the group rows.
        groups.removeAllViews();
        if (null != ebo.settleData && null != ebo.settleData.groups) {
            for (MemberSettleGroupData data : ebo.settleData.groups) {
                // Null entries in the group list are skipped rather than passed to initView.
                if (null == data) {
                    continue;
                }
                PAL101M1MemberSettleGroupView view = PAL101M1MemberSettleGroupView_.build(getActivity());
                view.initView(data);
                groups.addView(view);
            }
        }
    }
}
