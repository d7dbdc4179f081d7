/*
 * Renders one expense as a list row: applicant, department, subject, total amount, apply time and
 * status. initView writes an ExpenseEbo into six TextView fields, which ERS143M2ItemView_ fills
 * from the ers_over_view_item_view layout. initView must therefore be called only after that
 * layout has been inflated into the view.
 */
package com.belvalia.ers.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.codegen.context.CgContext;
import com.belvalia.ers.android.data.ExpenseEbo;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.service.AppServiceManager;
import com.ralvovo.ama.service.MoneyRetrieverFactory;
import com.ralvovo.ama.service.MoneyRetrieverService;
import com.ralvovo.ama.util.DateUtil;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(resName="ers_over_view_item_view")
public class ERS143M2ItemView extends LinearLayout{
    public ERS143M2ItemView(Context context) {
        super(context);
    }

    public ERS143M2ItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ERS143M2ItemView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Nothing happens for a null expense, so the previous contents stay. For a real expense all
     * six fields are written, and the optional parts are cleared or hidden in their else branches.
     * state is dereferenced directly, so the expense must have one.
     */
    public void initView(ExpenseEbo expenseEbo) {
        if (null != expenseEbo){
            this.mApplicant.setText(expenseEbo.applicantName);
            // With no department, empty text is shown rather than the previous row's name.
            this.mDepartment.setText(null != expenseEbo.departmentEbo ? expenseEbo.departmentEbo.name : "");
            this.mSubject.setText(expenseEbo.subject);
            // With no total the amount text is cleared, so a reused row does not keep its previous
            // value.
            if (null != expenseEbo.totalAmount){
                // The tenant id of the view's context selects the currency, so that context has to
                // be a CgContext. The amount's digital value and this currency form a Money, and
                // its string form becomes the text.
                MoneyRetrieverService moneyRetrieverService = AppServiceManager.getService(MoneyRetrieverFactory.class).getMoneyRetrieverService(this.getContext());
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(new Money(expenseEbo.totalAmount.getDigitalValue(), moneyRetrieverService.getCurrency(((CgContext) this.getContext()).getTenantId())));
                this.mTotalAmount.setText(stringBuilder.toString());
            }
            else {
                this.mTotalAmount.setText("");
            }
            if (null != expenseEbo.applyTime){
                this.mApplyTime.setVisibility(View.VISIBLE);
                this.mApplyTime.setText(DateUtil.getFormatedTime(this.getContext(), expenseEbo.applyTime, DateUtil.TIME_FORMAT_2));
            }
            else {
                // Hidden when there is no apply time; a later expense with an apply time shows it
                // again.
                this.mApplyTime.setVisibility(View.GONE);
            }
            this.mStatus.setText(expenseEbo.state.toString(getContext()));
        }
    }
    @ViewById(resName="ers_applicant")
    protected TextView mApplicant;
    @ViewById(resName="ers_applyTime")
    protected TextView mApplyTime;
    @ViewById(resName="ers_department")
    protected TextView mDepartment;
    @ViewById(resName="ers_status")
    protected TextView mStatus;
    @ViewById(resName="ers_subject")
    protected TextView mSubject;
    @ViewById(resName="ers_totalAmount")
    protected TextView mTotalAmount;
}
