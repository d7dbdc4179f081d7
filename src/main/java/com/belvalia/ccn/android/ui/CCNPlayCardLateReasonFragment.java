/*
 * A fragment for the ccn_play_card_late layout that, once its views are injected, only sets the
 * action bar title; its three click handlers have empty bodies. The inner PlayMakeUpClockTask
 * sends one ClockPunchReqEbo with the fragment's tid through CCN102MRsc. It records the outcome in
 * the fragment fields result and punchErrorMessage. onPostExecute then reads those fields, not its
 * own parameter, to fill a one-button dialog with a badge image. The two fields are the only state
 * shared between run and onPostExecute.
 */
package com.belvalia.ccn.android.ui;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.resource.CCN102MRsc;
import com.belvalia.codegen.utils.Task;
import com.belvalia.coreui.R;
import com.cydador.bdd.android.util.DialogHelper;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.widget.RoundedImageView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment(resName = "ccn_play_card_late")
public class CCNPlayCardLateReasonFragment extends AmaFragment{
    private static final Logger logger = LoggerFactory.getLogger(CCNPlayCardLateReasonFragment.class);

    /**
     * Target id received as a fragment argument; the task sends it as the tid of the Ids passed
     * with the request.
     */
    @FragmentArg
    String tid;

    @ViewById(resName = "make_up_date_picker")
    protected TextView makeUpDatePicker;

    @ViewById(resName = "in_time_picker")
    protected TextView inTimePicker;

    @ViewById(resName = "update_reason")
    protected EditText updateReason;

    @ViewById(resName = "update_time_button")
    protected Button updateTimeButton;

    /**
     * Assigned only when saveFromCreate102M4Sync returns; if the call throws, the field keeps its
     * earlier value, which starts as null.
     */
    RestResult<ClockPunchReqEbo> result = null;
    /**
     * Set only from a RestException's localized message, and read by onPostExecute when result is
     * null.
     */
    private String punchErrorMessage = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @AfterViews
    public void afterViews() {
        initActionBar();
    }

    @Click(resName="make_up_date_picker")
    protected void pickDate() {

    }

    @Click(resName="in_time_picker")
    protected void pickTime() {

    }

    @Click(resName="update_time_button")
    protected void pickCardLateReason() {

    }

    /**
     * The title goes on the activity's framework action bar; the null check covers activities that
     * have none.
     */
    private void initActionBar() {
        ActionBar actionBar = getActivity().getActionBar();
        if (actionBar != null){
            actionBar.setTitle("外勤打卡 tmp");
        }

    }

    /**
     * Takes ClockPunchReqEbo inputs, reports no progress and produces a RestResult, or null when
     * the save throws.
     */
    private class PlayMakeUpClockTask extends Task<ClockPunchReqEbo, Void, RestResult> {

        public PlayMakeUpClockTask(Fragment frag) {
            super(frag);
        }

        @Override
        protected RestResult run(ClockPunchReqEbo... arg0) {
            // Only arg0[0] is sent, so execute must be given at least one request.
            Ids ids = new Ids().tid(tid);
            try {
                result = new CCN102MRsc(getActivity()).saveFromCreate102M4Sync(arg0[0], ids);
            } catch (RestException e) {
                // The failure is kept as text for the dialog and null is returned instead of the
                // exception propagating.
                punchErrorMessage = e.getLocalizedMessage();
                ThrowableExtension.printStackTrace(e);
                return null;
            }
            return result;
        }

        @Override
        protected void onPostExecute(RestResult object) {
            super.onPostExecute(object);
            // The dialog body is inflated with no parent; its img_logo and content children are
            // looked up below.
            FrameLayout inputView = (FrameLayout) LayoutInflater.from(getActivity()).inflate(R.layout.dialog_ccn_content_view, null);

            final DialogHelper<FrameLayout> dialog = new DialogHelper<FrameLayout>(getActivity(), DialogTypeEnum.DialogType.One_Button, inputView, null);
            String uri = "drawable://" + com.belvalia.bdd.R.drawable.ic_ccn100m_badge;
            RoundedImageView img = (RoundedImageView) inputView.findViewById(com.belvalia.bdd.R.id.img_logo);
            TextView content = (TextView) inputView.findViewById(com.belvalia.bdd.R.id.content);
            ImageLoader.getInstance().displayImage(uri, img);

            // The text is the entity's toString on success, otherwise the saved error message, and
            // the literal "server error" when both fields are null.
            if (result != null) {
                content.setText(result.getEntity().toString());
            } else if (punchErrorMessage != null) {
                content.setText(punchErrorMessage);
            } else {
                content.setText("server error");
            }

            // Only the button text is set here; no button listener is attached before the dialog
            // is shown.
            dialog.setButtonText(com.belvalia.bdd.R.string.bdd_system_common_btn_attach);
            dialog.show();

        }
    }
}
