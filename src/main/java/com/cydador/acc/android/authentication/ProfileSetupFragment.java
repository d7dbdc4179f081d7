/*
 * Collects a nickname, an optional photo and two sharing choices after sign-up, then sends them to
 * the profile setup call together with the sign-up arguments and device and push details. The
 * fields from signUpRequestCode to phoneNumber arrive as fragment arguments, and a subclass binds
 * the view fields before afterViews runs. Done, whether from the button or the keyboard action,
 * goes through onDoneButtonClick, which checks the nickname and starts SetupProfileTask; the task
 * builds its request with prepareSetupProfileData. The chosen photo travels through photoUri,
 * which the upload callback or the remote photo download writes and the task reads.
 */
package com.cydador.acc.android.authentication;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.ClientTypeEnum;
import com.belvalia.bdd.api.android.data.SetupProfileData;
import com.belvalia.bdd.api.android.resource.BDD771MRsc;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cydador.acc.android.data.BddUserData;
import com.cydador.acc.android.push.PushManager;
import com.cydador.acc.android.push.PushService;
import com.cydador.bdd.android.app.BelvaLiaHeaderProvider;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.service.AssertReportService;
import com.cydador.bdd.android.util.BddDataPoint;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.ui.ImageUploadHelper;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.DeviceUtil;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.LongTermAsyncTask;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.RoundedImageView;
import com.solrotor.abs.android.AbsCoreDataPoint;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProfileSetupFragment extends AuthenticatorFragment {

    /**
     * Passed back with the result to onProfileSetupFinish; this class only stores it.
     */
    public enum SignUpType {
        THIRD_LOGIN, MOBILE, EMAIL, NONE
    }

    private Logger logger = LoggerFactory.getLogger(ProfileSetupFragment.class);

    protected String signUpRequestCode;

    protected String password;

    protected Email email;

    protected String nickname;

    protected String photoUrl;

    protected String firstname;

    protected String lastname;

    protected BddUserData bddUserData;

    protected SignUpType signUpType;

    protected AbsCoreDataPoint.FromEnum114A signUpFrom;

    protected Phone phoneNumber;

    protected RoundedImageView imgPhoto;

    protected EditText etNickname;

    protected TextView tvNicknamePrompt;

    protected View privacyToggle;

    protected CheckBox cbEmailMobile;

    protected CheckBox cbExplore;

    protected Button mNextBtn;

    /**
     * Set once a setup call succeeds; nothing in this class reads it back.
     */
    private boolean isSetUpFinished = false;

    protected ErrorMessageUtil errorMessageUtil;

    protected ImageUploadHelper imageUploadHandler;

    /**
     * Wall-clock start of the setup call; the task subtracts it from the finish time to report how
     * long the call took, in milliseconds.
     */
    private long sendSetupProfileBeginTime;

    /**
     * True from task start until failure, and blocks the keyboard Done action from starting a
     * second task. After success it stays true, so the action stays blocked along with the
     * disabled button.
     */
    private boolean isSetupRunning = false;


    /**
     * Receives the picked or restored image file, keeps its URI for upload and shows it in the
     * round image view.
     */
    private final ImageUploadHelper.HelperCallback uploadCallback = new ImageUploadHelper.HelperCallback() {
        @Override
        public void onFileReady(Uri uri) {
            photoUri
                    = uri;
            BDDImageLoader.loadPhoto(imgPhoto, uri);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Re-attaches the upload callback to a pick that started before the fragment was
        // recreated; imageUploadHandler must already be set here, which the subclass does in
        // onCreate.
        if (savedInstanceState != null) {
            imageUploadHandler.onStateRestored(this
                    , savedInstanceState
                    , uploadCallback
                                              );
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Runs once the view fields are bound; every view reference used here must be non-null, so it
     * cannot run before binding.
     */
    protected void afterViews() {
        UiUtils.hideActionbarArrow(getActivity());
        ActionBar actionBar = getAuthenticatorActivity().getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.bdd_770m_51_header_setUpMyInfo);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setHomeButtonEnabled(false);
        }

        etNickname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (EditorInfo.IME_ACTION_DONE == actionId && !isSetupRunning) {
                    onDoneButtonClick();
                }
                // Returning false leaves the keyboard to finish its own default handling of the
                // action.
                return false;
            }
        });
        etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (tvNicknamePrompt != null) {
                    // Shows the running length against the limit of forty; for example, twelve
                    // characters give "12/40".
                    tvNicknamePrompt.setText(
                            String.valueOf(s.length()).concat("/40"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

        });
        // Prefills the field with a nickname passed in as an argument.
        if (nickname != null) {
            etNickname.setText(nickname);
        }

        if (AppType.isWorkType(getActivity())) {
            privacyToggle.setVisibility(View.GONE);

        } else {
            privacyToggle.setVisibility(View.GONE);
        }

        // Both sharing options start enabled; their states are sent as allowMatch and
        // allowExplore.
        cbEmailMobile.setChecked(true);
        cbExplore.setChecked(true);

        // When a remote photo is given, it is downloaded and recompressed as JPEG at quality 70
        // into a new cache file named with the current time. It then becomes photoUri exactly as
        // if the user had picked it, so it is uploaded with the profile. Failures are only logged
        // and leave photoUri unset.
        if (photoUrl != null) {
            BDDImageLoader.loadBitmap(getActivity(), photoUrl, new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    try {
                        File imgFile = new File(getActivity().getCacheDir(), "profile_photo_" + System.currentTimeMillis() + ".jpg");
                        FileOutputStream out = new FileOutputStream(imgFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
                        out.close();
                        photoUri = Uri.fromFile(imgFile);
                        BDDImageLoader.loadPhoto(imgPhoto, photoUri);
                    } catch (Throwable th) {
                        logger.warn("", th);
                    }

                }
                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        }

        UiUtils.hideKeyboardWhenClickNotEditText(getView(), getActivity());

    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the upload helper save its pending state, which onCreateView hands back on
        // recreation.
        imageUploadHandler.onSaveState(outState);
    }

    /**
     * Enables the done button only while the field holds any text, spaces included; the trimmed
     * check happens on submit.
     */
    protected void nicknameAfterTextChanged() {
        if (StringUtil.isEmpty(etNickname.getText().toString())) {
            mNextBtn.setEnabled(false);
        } else {
            mNextBtn.setEnabled(true);
        }
    }

    void onDoneButtonClick() {
        // A blank or whitespace-only nickname shows the message for client error code 800 and
        // sends nothing.
        if (StringUtil.isEmpty(etNickname.getText().toString().trim())) {
            errorMessageUtil.showMessageByClientErrorCode(getActivity(), 800, null);
            return;
        }

        // Starts the clock that onCancelled and onPostExecute use for the duration they report.
        sendSetupProfileBeginTime = System.currentTimeMillis();
        BddDataPoint.track114A(AbsCoreDataPoint.ActionEnum114A.beforeSetupProfile, signUpFrom, null);
        executeSetupProfileTask();

    }

    private void executeSetupProfileTask() {
        // Disabling the button and setting the flag together stop a second tap or Done key from
        // sending the profile twice while the request runs.
        mNextBtn.setEnabled(false);
        isSetupRunning = true;

        // doInBackground performs the request. A failed result cancels the task with its
        // exception, and onCancelled handles it. On success the entity is left in the task's own
        // bddUserData for onPostExecute.
        class SetupProfileTask extends LongTermAsyncTask<SetupProfileData, Void, Void> {

            /**
             * Shadows the fragment's argument of the same name; holds the server result and stays
             * null unless the call succeeded.
             */
            private BddUserData bddUserData;

            public SetupProfileTask(Context activity) {
                super(activity);
            }

            @Override
            protected Void doInBackground(SetupProfileData... params) {
                SetupProfileData data = params[0];
                RestResult<BddUserData> result =
                        getApiResource(BDD771MRsc.class).setupProfile(data, photoUri, null);
                if (result.isSuccess()) {
                    BddUserData resultData = result.getEntity();
                    bddUserData = resultData;
                } else {
                    // Marks the task failed with the request's exception; bddUserData stays null
                    // in this case, so onPostExecute forwards nothing.
                    cancelOnException(result.getRestException());
                }
                return null;
            }

            @Override
            protected void onCancelled(Exception e) {
                isSetupRunning = false;
                // The button is touched only while an activity is attached, since the fragment may
                // have been detached while waiting.
                if (getActivity() != null) {
                    mNextBtn.setEnabled(true);

                    // A RestException with error code 13843 is also reported to the assert service
                    // with "535" and an empty attachment map.
                    if (e instanceof RestException &&  ((RestException)e).getErrorCode() == 13843) {
                        Map<String, String> attachInfoMap = new HashMap<>();
                        AssertReportService.report(this.getContext(), e, "535", attachInfoMap);
                    }

                }
                // Failure is tracked even when the fragment is detached. The elapsed time is cast
                // to int milliseconds; for example, a start at 1000 and a finish at 2500 report
                // 1500.
                BddDataPoint.track114A(AbsCoreDataPoint.ActionEnum114A.setupProfileFailed, signUpFrom, (int) (System.currentTimeMillis() - sendSetupProfileBeginTime));
                super.onCancelled(e);

            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);

                // Nothing is tracked or forwarded once the fragment is detached, even if the
                // server accepted the profile.
                if (getActivity() == null) {
                    return;
                }

                if (bddUserData != null) {
                    BddDataPoint.track114A(AbsCoreDataPoint.ActionEnum114A.setupProfileSuccess, signUpFrom, (int) (System.currentTimeMillis() - sendSetupProfileBeginTime));
                    isSetUpFinished = true;
                    // Hands the returned user data and the sign-up type to the hosting activity to
                    // continue the flow.
                    getAuthenticatorActivity().onProfileSetupFinish(bddUserData, signUpType);
                }

            }
        }

        SetupProfileTask task = new SetupProfileTask(getActivity());
        // Registers the task with the base fragment before starting it.
        manageAsyncTask(task);
        task.execute(prepareSetupProfileData());
    }

    /**
     * Builds the request from the sign-up arguments, the current screen state and device
     * identifiers; the hardware id is used both as clientHwId and as deviceId.
     */
    private SetupProfileData prepareSetupProfileData() {
        String clientHwId = DeviceUtil.getClientHwId(getActivity());
        SetupProfileData data = new SetupProfileData();
        data.clientType = ClientTypeEnum.Android;
        data.password = password;
        data.phoneNumber = phoneNumber;
        // Trimmed here, matching the empty check above, so a nickname of spaces alone is refused
        // before it is sent.
        data.nickname = etNickname.getText().toString().trim();
        data.email = email;
        data.allowMatch = cbEmailMobile.isChecked();
        data.allowExplore = cbExplore.isChecked();
        data.reqCode = signUpRequestCode;
        data.clientOs = DeviceUtil.getClientOS();
        data.clientHwId = clientHwId;
        data.clientModel = DeviceUtil.getClientModel();
        data.appVersion = BelvaLiaHeaderProvider.buildAppVersionCode(getActivity());
        data.deviceId = clientHwId;
        PushManager pushManager = PushManager.INSTANCE;

        PushService service = pushManager.getPushServiceType();

        // Only Getui and FCM carry a token; any other push service, or none, leaves both token
        // fields unset.
        if (service != null) {
        String currentToken = pushManager.getToken();
        switch (service) {
            case Getui:
                data.getuiToken = currentToken;
                break;
            case FCM:
                data.fcmToken = currentToken;
                break;
        }
        }

        return data;
    }

    /**
     * Shared by the upload callback, the photo download in afterViews and the background task;
     * null means no photo is sent.
     */
    private Uri photoUri;

    protected void onPhotoBtnClick() {
        // Opens the image picker, with uploadCallback receiving the chosen file.
        imageUploadHandler.startChooser(this, true, false, true, uploadCallback, true);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the upload helper so that a picked image can reach
        // uploadCallback.
        imageUploadHandler.handleActivityResult(requestCode, resultCode, data);
    }
}
