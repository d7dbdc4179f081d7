/*
 * Turns the base class into a working screen. onCreate injects the builder's arguments into the
 * base fields and obtains the helper instances, and onCreateView inflates the layout when the base
 * returns no view. onViewCreated then fires the view notifier, so onViewChanged binds the widgets,
 * attaches listeners and calls afterViews. onDestroyView drops the widget references and flags the
 * view as gone, which the keyboard wrappers check. The UI wrappers run their base method directly
 * on the main thread and otherwise post it there, and FragmentBuilder_ writes arguments under the
 * same keys that injectFragmentArguments_ reads.
 */
package com.cydador.acc.android.authentication;

import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.BddUserData;
import com.cydador.bdd.android.rsc.BDD771MRscProxy_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.ui.ImageUploadHelper_;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.solrotor.abs.android.AbsCoreDataPoint;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileSetupFragment_
    extends ProfileSetupFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys shared by the builder and by argument injection; each literal used in those
     * methods equals its constant here.
     */
    public final static String EMAIL_ARG = "email";
    public final static String PASSWORD_ARG = "password";
    public final static String NICKNAME_ARG = "nickname";
    public final static String LASTNAME_ARG = "lastname";
    public final static String BDD_USER_DATA_ARG = "bddUserData";
    public final static String SIGN_UP_TYPE_ARG = "signUpType";
    public final static String PHONE_NUMBER_ARG = "phoneNumber";
    public final static String SIGN_UP_REQUEST_CODE_ARG = "signUpRequestCode";
    public final static String FIRSTNAME_ARG = "firstname";
    public final static String PHOTO_URL_ARG = "photoUrl";
    public final static String SIGN_UP_FROM_ARG = "signUpFrom";
    /**
     * Root view returned from onCreateView; it is null before that and after onDestroyView, so
     * internalFindViewById then returns null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans stored by class; a class with no entry yields null from getBean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true, turns false once a view exists and becomes true again on destroy. It is
     * volatile because tasks queued from other threads read it.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current while init_ runs, so the listener registration in
        // init_ goes to it. The previous notifier is then restored so that other instances are
        // unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T   extends View >T internalFindViewById(int id) {
        // Returns null when no view exists, which is why onViewChanged null-checks each clickable
        // view.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Prefers a view from the base class, inflating the profile setup layout only when that is
        // null. The base call also restores the photo helper state, relying on init_ having set
        // imageUploadHandler in onCreate.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.profile_setup_fragment, container, false);
        }
        // From here on, the keyboard wrappers are allowed to act.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the references lets the old views be collected while the fragment lives on, and
        // later code sees null rather than a stale widget.
        contentView_ = null;
        imgPhoto = null;
        etNickname = null;
        tvNicknamePrompt = null;
        privacyToggle = null;
        cbEmailMobile = null;
        cbExplore = null;
        mNextBtn = null;
        viewDestroyed_ = true;
    }

    /**
     * Runs before the base onCreate, so the arguments and helpers exist before any lifecycle code
     * uses them.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        mApp = CoreApplication_.getInstance();
        bdd771MRscProxy = BDD771MRscProxy_.getInstance_(getActivity());
        errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
        imageUploadHandler = ImageUploadHelper_.getInstance_(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the widgets and calls afterViews once the view
        // belongs to this fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for creating the fragment with arguments; see FragmentBuilder_.
     */
    public static ProfileSetupFragment_.FragmentBuilder_ builder() {
        return new ProfileSetupFragment_.FragmentBuilder_();
    }

    @Override
    public <T > T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each widget id maps one to one onto a base field that afterViews and the submit path
        // use.
        imgPhoto = hasViews.internalFindViewById(R.id.img_photo);
        etNickname = hasViews.internalFindViewById(R.id.et_nickname);
        tvNicknamePrompt = hasViews.internalFindViewById(R.id.tv_nickname_prompt);
        privacyToggle = hasViews.internalFindViewById(R.id.privacy_toggle);
        cbEmailMobile = hasViews.internalFindViewById(R.id.email_mobile);
        cbExplore = hasViews.internalFindViewById(R.id.explore);
        mNextBtn = hasViews.internalFindViewById(R.id.btn_done);
        View view_btn_photo = hasViews.internalFindViewById(R.id.btn_photo);
        View view_photo_wrapper = hasViews.internalFindViewById(R.id.photo_wrapper);
        {
            // The watcher calls nicknameAfterTextChanged after every edit, so the done button's
            // enabled state follows the text.
            TextView view = (TextView) hasViews.internalFindViewById(R.id.nickname);
            if (view!= null) {
                view.addTextChangedListener(new TextWatcher() {


                    @Override
                    public void afterTextChanged(final Editable s) {
                        ProfileSetupFragment_.this.nicknameAfterTextChanged();
                    }

                    @Override
                    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                    }

                    @Override
                    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                    }

                });
            }
        }
        // The done button and both photo targets are wired only if they are present in the layout;
        // the button leads to onDoneButtonClick, and the photo button and wrapper lead to
        // onPhotoBtnClick.
        if (mNextBtn!= null) {
            mNextBtn.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ProfileSetupFragment_.this.onDoneButtonClick();
                }

            });
        }
        if (view_btn_photo!= null) {
            view_btn_photo.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ProfileSetupFragment_.this.onPhotoBtnClick();
                }

            });
        }
        if (view_photo_wrapper!= null) {
            view_photo_wrapper.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ProfileSetupFragment_.this.onPhotoBtnClick();
                }

            });
        }
        // Called last so that every field and listener is in place before the base setup reads
        // them.
        afterViews();
    }

    /**
     * Copies only keys present in the arguments; an absent key leaves its field unchanged, and a
     * null bundle skips them all. Serializable values are cast back to their declared types.
     */
    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(SIGN_UP_REQUEST_CODE_ARG)) {
                signUpRequestCode = args.getString("signUpRequestCode");
            }
            if (args.containsKey(PASSWORD_ARG)) {
                password = args.getString("password");
            }
            if (args.containsKey(EMAIL_ARG)) {
                email = ((Email) args.getSerializable("email"));
            }
            if (args.containsKey(NICKNAME_ARG)) {
                nickname = args.getString("nickname");
            }
            if (args.containsKey(PHOTO_URL_ARG)) {
                photoUrl = args.getString("photoUrl");
            }
            if (args.containsKey(FIRSTNAME_ARG)) {
                firstname = args.getString("firstname");
            }
            if (args.containsKey(LASTNAME_ARG)) {
                lastname = args.getString("lastname");
            }
            if (args.containsKey(BDD_USER_DATA_ARG)) {
                bddUserData = ((BddUserData) args.getSerializable("bddUserData"));
            }
            if (args.containsKey(SIGN_UP_TYPE_ARG)) {
                signUpType = ((SignUpType) args.getSerializable("signUpType"));
            }
            if (args.containsKey(SIGN_UP_FROM_ARG)) {
                signUpFrom = ((AbsCoreDataPoint.FromEnum114A) args.getSerializable("signUpFrom"));
            }
            if (args.containsKey(PHONE_NUMBER_ARG)) {
                phoneNumber = ((Phone) args.getSerializable("phoneNumber"));
            }
        }
    }

    @Override
    public void dismissSoftKeyboard(final View view) {
        // On the main thread it acts at once unless the view is gone. From any other thread it
        // posts the call with no delay and checks viewDestroyed_ again when it runs, since the
        // view may be destroyed in between.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (viewDestroyed_) {
                return ;
            }
            super.dismissSoftKeyboard(view);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        ProfileSetupFragment_.super.dismissSoftKeyboard(view);
                    }
                }

            }
            , 0);
        }
    }

    @Override
    public void showSoftKeyboard(final View view) {
        // Same thread handling and view check as dismissSoftKeyboard.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (viewDestroyed_) {
                return ;
            }
            super.showSoftKeyboard(view);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        ProfileSetupFragment_.super.showSoftKeyboard(view);
                    }
                }

            }
            , 0);
        }
    }

    @Override
    protected void showWaitingProgress(final int titleRes, final int messageRes) {
        // Runs the base method directly on the main thread or posts it there; unlike the keyboard
        // wrappers, it does not check whether the view still exists.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showWaitingProgress(titleRes, messageRes);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    ProfileSetupFragment_.super.showWaitingProgress(titleRes, messageRes);
                }

            }
            , 0);
        }
    }

    @Override
    protected void showWaitingProgress() {
        // Same main-thread routing as the overload that takes title and message resources.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showWaitingProgress();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    ProfileSetupFragment_.super.showWaitingProgress();
                }

            }
            , 0);
        }
    }

    @Override
    protected void dismissWaitingProgress() {
        // Same main-thread routing as showWaitingProgress, so it can be called from a background
        // callback.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.dismissWaitingProgress();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    ProfileSetupFragment_.super.dismissWaitingProgress();
                }

            }
            , 0);
        }
    }

    /**
     * Collects arguments fluently and produces the fragment; each setter returns the builder for
     * chaining and overwrites any earlier value for the same key.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<ProfileSetupFragment_.FragmentBuilder_, ProfileSetupFragment>
    {


        @Override
        public ProfileSetupFragment build() {
            // Always builds this subclass, so argument injection and view binding run, even though
            // the declared return type is the base class.
            ProfileSetupFragment_ fragment_ = new ProfileSetupFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public ProfileSetupFragment_.FragmentBuilder_ signUpRequestCode(String signUpRequestCode) {
            args.putString("signUpRequestCode", signUpRequestCode);
            return this;
        }

        public ProfileSetupFragment_.FragmentBuilder_ password(String password) {
            args.putString("password", password);
            return this;
        }

        public ProfileSetupFragment_.FragmentBuilder_ email(Email email) {
            // Stored as Serializable, matching the getSerializable read and cast during injection.
            args.putSerializable("email", email);
            return this;
        }

        public ProfileSetupFragment_.FragmentBuilder_ nickname(String nickname) {
            args.putString("nickname", nickname);
            return this;
        }

        public ProfileSetupFragment_.FragmentBuilder_ photoUrl(String photoUrl) {
            args.putString("photoUrl", photoUrl);
            return this;
        }

        public ProfileSetupFragment_.FragmentBuilder_ firstname(String firstname) {
            args.putString("firstname", firstname);
            return this;
        }

        public ProfileSetupFragment_.FragmentBuilder_ lastname(String lastname) {
            args.putString("lastname", lastname);
            return this;
        }

        public ProfileSetupFragment_.FragmentBuilder_ bddUserData(BddUserData bddUserData) {
            args.putSerializable("bddUserData", bddUserData);
            return this;
        }

        public ProfileSetupFragment_.FragmentBuilder_ signUpType(ProfileSetupFragment.SignUpType signUpType) {
            // The enum is stored as Serializable and cast back to SignUpType on injection.
            args.putSerializable("signUpType", signUpType);
            return this;
        }

        public ProfileSetupFragment_.FragmentBuilder_ signUpFrom(AbsCoreDataPoint.FromEnum114A signUpFrom) {
            args.putSerializable("signUpFrom", signUpFrom);
            return this;
        }

        public ProfileSetupFragment_.FragmentBuilder_ phoneNumber(Phone phoneNumber) {
            args.putSerializable("phoneNumber", phoneNumber);
            return this;
        }

    }

}
