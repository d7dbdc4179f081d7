/*
 * Shows a screen for binding an email to a domain and submits the binding after a free-email
 * check. afterView sets the title, fixes type to BindingDomain and fills the texts. It also
 * attaches a layout listener that keeps the scroll view at its bottom while the visible frame is
 * shorter than the root view; onDestroyView detaches that listener. onSubmitClick validates the
 * address and starts this class's CheckFreeEmailTask, and a yes answer in that task starts
 * BindingDomainTask to send the request.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DomainReqRegDomainEmailArgData;
import com.cydador.acc.android.ui.SingleFragmentActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD756MBindingDomainFragment extends JoinDomainStartWorkDoFragment {

    private static final Logger logger = LoggerFactory.getLogger(BDD756MBindingDomainFragment.class);

    protected TextView titleTv;
    protected EditText emailEt;
    protected TextView emailHint;
    protected ImageView emailHintImg;
    protected TextView infoTv;

    /**
     * Kept so that onDestroyView can detach the same listener from the same view.
     */
    private ScrollView globalLayoutScrollView;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    @Override
    void afterInject() {
        super.afterInject();
        setJoinDomainStartWorkDoCallback(new JoinDomainStartWorkDoCallback() {
            @Override
            public void onIMEActionDone() {
                onSubmitClick();
            }
        });
    }

    protected void afterView(){
        DoBarHelper.setTitle(this, getString(R.string.bdd_756m_1_header_bindDomainEmail, setting.getDomainNamingByAppType()));
        DoBarHelper.setDefaultSubtitle(this);

        // Set after argument injection has already run, so any type passed in the arguments is
        // replaced.
        type = JoinDomainBaseFragment.SubmitRegDomainEmailType.BindingDomain;

        initText();

        // Looked up in the activity's view hierarchy rather than in this fragment's root view.
        final ScrollView rootSrollView = (ScrollView)getActivity().findViewById(R.id.scroll_view_756m_binding);


        // Scroll to the bottom while the soft keyboard covers part of the window
        globalLayoutScrollView = rootSrollView;
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final int MinKeyboardHeight = 0;
                Rect r = new Rect();
                rootSrollView.getWindowVisibleDisplayFrame(r);
                int screenH = rootSrollView.getRootView().getHeight();
                // With the threshold at 0, any gap counts: a screen height of 1920 and a visible
                // bottom of 1100 give 820, so the view scrolls down, while a gap of 0 does
                // nothing.
                if( (screenH - r.bottom) > MinKeyboardHeight ) {
                    rootSrollView.fullScroll(View.FOCUS_DOWN);
                }
            }
        };
        rootSrollView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

    }

    @Override
    public void onDestroyView() {
        if (globalLayoutScrollView != null) {
            globalLayoutScrollView.getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
            // Once attached, the listener moved to the window's observer, and the view may already
            // be detached here, so it is removed from the window's observer as well.
            if (getActivity() != null) {
                getActivity().getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
            }
            globalLayoutScrollView = null;
            globalLayoutListener = null;
        }
        super.onDestroyView();
    }


    private void initText() {
        titleTv.setText(R.string.bdd_756m_1_listItem_bindDomainEmail);
        infoTv.setText(getString(R.string.bdd_756m_1_info_bindDomainEmail, setting.getLowerDomainNamingByAppType()));
        emailEt.setHint(R.string.bdd_system_common_hint_email);
    }

    void onSubmitClick() {
        email = emailEt.getText().toString();
        if(isEmailLegal(email)){
            // Resolves to the private subclass below, which shadows the base class's
            // CheckFreeEmailTask.
            CheckFreeEmailTask task = new CheckFreeEmailTask(context);
            task.execute(email);
            manageAsyncTask(task);
        }
    }

    /**
     * Keeps the base free-email check but, when the user answers yes, starts the binding request.
     */
    private class CheckFreeEmailTask extends JoinDomainStartWorkDoFragment.CheckFreeEmailTask {
        CheckFreeEmailTask(Context context) {
            super(context);
        }

        @Override
        protected void onDialogClickYes() {
            BindingDomainTask task = new BindingDomainTask(BDD756MBindingDomainFragment.this.context);
            manageAsyncTask(task);
            task.execute();

        }
    }

    private class BindingDomainTask extends SubmitRegDomainEmailTaskV2 {
        public BindingDomainTask(SingleFragmentActivity context) {
            super(context);
        }

        @Override
        protected DomainReqRegDomainEmailArgData getDomainReqRegDomainEmailArgData() {
            DomainReqRegDomainEmailArgData domainReqRegDomainEmailArgData = new DomainReqRegDomainEmailArgData();

            // The request carries bindEmail set to true, along with the domainDid taken from the
            // arguments.
            domainReqRegDomainEmailArgData.bindEmail   = true;
            domainReqRegDomainEmailArgData.did         = BDD756MBindingDomainFragment.this.domainDid;
            // Read again from the field when the task builds its request, so an edit made while
            // the dialog is open would be sent instead of the value checked in email.
            domainReqRegDomainEmailArgData.email       = BDD756MBindingDomainFragment.this.emailEt.getText().toString();

            return domainReqRegDomainEmailArgData;
        }
    }

}
