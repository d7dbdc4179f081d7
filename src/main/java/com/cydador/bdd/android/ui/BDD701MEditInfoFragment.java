package com.cydador.bdd.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.resource.BDD701MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.bdd.android.data.cache.UserExtDao;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.http.SkyOkHttpClient;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.DeviceUtil;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

/**
 * Base screen of my info for editing one text field of the user (job, last name, display name).
 * The subclass names the field and sends the new value in updateInfo; this class shows the
 * original value with a character counter, checks the input when done is tapped and runs
 * updateInfo off the main thread. The subclass with a trailing underscore binds counter and info,
 * injects the beans and the originalInfo argument, and adds the done menu item.
 */
public abstract class BDD701MEditInfoFragment extends AmaFragment<SingleFragmentActivity> {

    /**
     * Longest value the field takes; also the denominator of the counter.
     */
    private static final int MAX_LENGTH = 40;

    TextView counter;
    EditText info;
    String originalInfo;
    UserExtDao userExtDao;
    SkyMobileSetting setting;
    protected BDD701MRsc bdd701MRsc;

    protected abstract String getTitle();

    protected abstract String getHint();

    /**
     * Sends the new value to the server. Runs on a worker thread; a failed call ends in a
     * RestException.
     */
    protected abstract void updateInfo(String newInfo);

    /**
     * True shows the domain of getCurrentDid() as the action bar subtitle.
     */
    protected abstract boolean shouldShowSubTitle();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bdd701MRsc = RestRscHolder.getObjectMap(BDD701MRsc.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null makes the subclass inflate the layout itself.
        return null;
    }

    void afterViews() {
        DoBarHelper.setTitle(this, getTitle());
        if (shouldShowSubTitle()) {
            DoBarHelper.setDefaultSubtitle(this, getCurrentDid());
        }
        DeviceUtil.setSoftKeyboardHideable(info, getActivity());
        info.setHint(getHint());
        info.setFilters(new InputFilter[] { new InputFilter.LengthFilter(MAX_LENGTH) });
        info.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setCounter(s.length());
            }
        });
        // The my info rows show the not-set hint for an empty field, and that text may come in as
        // originalInfo; it is not a value to edit.
        String text = originalInfo;
        if (text == null || text.equals(getString(R.string.bdd_system_common_hint_notSet))) {
            text = "";
        }
        info.setText(text);
        info.setSelection(info.length());
        setCounter(info.length());
    }

    private void setCounter(int length) {
        counter.setText(String.format("%1$s/%2$s", length, MAX_LENGTH));
    }

    /**
     * The entered text without leading and trailing white space.
     */
    protected String getInputInfo() {
        return info.getText().toString().trim();
    }

    /**
     * By default the field must not be empty.
     */
    protected boolean checkIsInfoLegal() {
        if (StringUtil.isEmpty(getInputInfo())) {
            MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_701m_1_msg_emptyInfo);
            return false;
        }
        return true;
    }

    protected String getCurrentDid() {
        return setting.getCurrentDomainId();
    }

    void onDoneClicked() {
        DeviceUtil.hideSoftKeyboard(getActivity());
        if (!checkIsInfoLegal()) {
            return;
        }
        UpdateInfoTask task = new UpdateInfoTask(getActivity(), getInputInfo());
        task.execute();
        manageAsyncTask(task);
    }

    /**
     * Runs after the value was saved; subclasses set their result before calling this.
     */
    protected void finishOnSuccess() {
        MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_system_common_msg_successful);
        getActivity().finish();
    }

    private class UpdateInfoTask extends AccAsyncTask<Void, Void, Void> {
        private final String newInfo;

        UpdateInfoTask(Context context, String newInfo) {
            super(context);
            this.newInfo = newInfo;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // updateInfo returns nothing, so a failed call is made to reach this task as an
            // exception instead of going to the global handler.
            SkyOkHttpClient.INSTANCE.setThrowRuntimeException(true);
            try {
                updateInfo(newInfo);
            } catch (RestException e) {
                cancelOnException(e);
            } finally {
                SkyOkHttpClient.INSTANCE.setThrowRuntimeException(false);
            }
            return null;
        }

        @Override
        protected void onCancelled(Exception e) {
            if (e instanceof RestException) {
                if (getActivity() != null) {
                    getErrorMessageUtil().showRestExceptionMessage(getActivity(), (RestException) e);
                }
            } else {
                super.onCancelled(e);
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The request may return after the screen was closed.
            if (getActivity() != null) {
                finishOnSuccess();
            }
        }
    }
}
