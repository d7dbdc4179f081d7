/*
 * Binds the ACCCustom700M1Fragment profile screen to its views and services through
 * AndroidAnnotations. onCreate calls init_, which registers for view-change callbacks, copies the
 * "did" argument, looks up the inflater and helper instances, and calls afterInject. onViewCreated
 * then fires onViewChanged, which binds the view fields, wires click listeners to the parent's
 * handlers, fills professionalViews and calls afterViews; onDestroyView clears those fields.
 * viewDestroyed_ gates invalidateHrsShortcut to the time a view exists, setGenderToServer moves
 * its parent call off the caller's thread, and FragmentBuilder_ builds instances that carry did.
 */
package com.cydador.acc.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.ralvovo.ama.ui.ImageUploadHelper_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ACCCustom700M1Fragment_
    extends ACCCustom700M1Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Argument key shared by FragmentBuilder_.did, which writes it, and injectFragmentArguments_,
     * which reads it back.
     */
    public final static String DID_ARG = "did";
    /**
     * Root view returned by onCreateView. internalFindViewById searches only inside it, and it is
     * null before onCreateView and after onDestroyView.
     */
    private View contentView_;
    /**
     * Notifier owned by this instance. onCreate installs it as the current notifier so that the
     * registration in init_ lands here, and onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans stored through putBean, keyed by class. A later put with the same class replaces the
     * earlier bean, and getBean returns null for a class that was never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();
    /**
     * Starts true, so invalidateHrsShortcut calls made before onCreateView are dropped. It turns
     * false in onCreateView and back to true at the end of onDestroyView.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this fragment's own notifier before init_ and
        // restored after super.onCreate. Registrations made in init_ therefore go to
        // onViewChangedNotifier_, while later code sees the earlier notifier again.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the injected references and did are already set
        // when the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "hiding"
    })
    public<T extends View> T internalFindViewById(int id) {
        // Returns null rather than failing when called before onCreateView or after onDestroyView.
        // Because the cast is unchecked, a wrong T only fails where the result is used.
        View view = contentView_ == null ? null : contentView_.findViewById(id);
        return((T) view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view wins. bdd_myprofile_head is inflated only when the parent returns
        // null, and it is not attached here, because the fragment framework attaches the returned
        // view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_myprofile_head, container, false);
        }
        // From this point on, invalidateHrsShortcut runs the parent's refresh.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Fields are cleared after super.onDestroyView, so the parent's teardown still sees them.
        // After that, this fragment no longer holds the destroyed views.
        contentView_ = null;
        mUserName = null;
        description = null;
        mHeaderPhoto = null;
        mChangeHeaderPhoto = null;
        personalStatusText = null;
        personalEmailText = null;
        arrowOfEmail = null;
        mLabelNickName = null;
        mInputNickName = null;
        mInputNickNameArrow = null;
        mInputNickNameIcon = null;
        personalEmailLayout = null;
        dividerTopOfGender = null;
        genderLayout = null;
        gender = null;
        tv_company = null;
        tv_job = null;
        personalMomentsLayout = null;
        cb_public = null;
        tv_public_moments_intro = null;
        aboutMeLayout = null;
        aboutMeTv = null;
        ll_company_job = null;
        professionalTv = null;
        mMemberTypeLayout = null;
        mMemberTypeTitle = null;
        mMemberTypeText = null;
        mVerifyLine = null;
        mVerifyLayout = null;
        mVerifyText = null;
        mHrsQuickLinkLayout = null;
        myInfoLinkLayout = null;
        mHrsQuickLink = null;
        myInfoLinkText = null;
        // Set last, so a refresh posted to the UI thread earlier sees this flag and skips the
        // parent call.
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with the current notifier, which onCreate has set to onViewChangedNotifier_.
        // onViewChanged is called when onViewCreated fires that notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // These lookups use the hosting activity, which getActivity() returns while onCreate is
        // running.
        layoutInflater = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        uploadHelper = ImageUploadHelper_.getInstance_(getActivity(), this);
        settings = SkyMobileSetting_.getInstance_(getActivity());
        userExtDao = UserExtDao_.getInstance_(getActivity());
        // afterInject runs only once the argument and all four references above are set.
        afterInject();
    }

    private void injectFragmentArguments_() {
        // did is left untouched when there are no arguments or no "did" key. A key present with a
        // null value sets did to null.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(DID_ARG)) {
                did = args_.getString(DID_ARG);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after super.onViewCreated, so onViewChanged, and with it afterViews, run after the
        // parent has handled the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ACCCustom700M1Fragment_.FragmentBuilder_ builder() {
        // For example, builder().did(x).build() yields a fragment whose onCreate copies x into
        // did.
        return new ACCCustom700M1Fragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        // Returns null for a class never passed to putBean. The unchecked cast relies on putBean's
        // typed signature to keep each value matching its key.
        return (T) beans_.get(beanClass);
    }

    @Override
    public<T > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through hasViews, which onViewCreated passes as this fragment. A view
        // missing from the layout leaves its field null, and the listeners below are set only on
        // non-null views.
        mUserName = ((TextView) hasViews.internalFindViewById(R.id.user_name));
        description = ((TextView) hasViews.internalFindViewById(R.id.description));
        mHeaderPhoto = ((RoundedImageView) hasViews.internalFindViewById(R.id.member_photo));
        mChangeHeaderPhoto = ((Button) hasViews.internalFindViewById(R.id.change_head));
        personalStatusText = ((TextView) hasViews.internalFindViewById(R.id.personal_status_text));
        personalEmailText = ((TextView) hasViews.internalFindViewById(R.id.personal_email_text));
        arrowOfEmail = hasViews.internalFindViewById(R.id.user_email_arrow);
        mLabelNickName = ((TextView) hasViews.internalFindViewById(R.id.personal_name_text_label));
        mInputNickName = ((TextView) hasViews.internalFindViewById(R.id.input_user_nickname));
        mInputNickNameArrow = hasViews.internalFindViewById(R.id.input_user_nickname_arrow);
        mInputNickNameIcon = hasViews.internalFindViewById(R.id.personal_name_icon);
        personalEmailLayout = ((ConstraintLayout) hasViews.internalFindViewById(R.id.personal_email_text_layout));
        dividerTopOfGender = hasViews.internalFindViewById(R.id.divider_top_of_gender);
        genderLayout = hasViews.internalFindViewById(R.id.rl_gender);
        gender = ((TextView) hasViews.internalFindViewById(R.id.gender));
        tv_company = ((TextView) hasViews.internalFindViewById(R.id.tv_company));
        tv_job = ((TextView) hasViews.internalFindViewById(R.id.tv_job));
        personalMomentsLayout = hasViews.internalFindViewById(R.id.personalMoments);
        cb_public = ((CheckBox) hasViews.internalFindViewById(R.id.cb_public));
        tv_public_moments_intro = ((TextView) hasViews.internalFindViewById(R.id.tv_public_moments_intro));
        aboutMeLayout = hasViews.internalFindViewById(R.id.rl_about_me);
        aboutMeTv = ((TextView) hasViews.internalFindViewById(R.id.about_me_tv));
        ll_company_job = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_company_job));
        professionalTv = ((TextView) hasViews.internalFindViewById(R.id.professional_tv));
        mMemberTypeLayout = hasViews.internalFindViewById(R.id.member_type_text_layout);
        mMemberTypeTitle = ((TextView) hasViews.internalFindViewById(R.id.member_type_title));
        mMemberTypeText = ((TextView) hasViews.internalFindViewById(R.id.member_type_text));
        mVerifyLine = hasViews.internalFindViewById(R.id.verify_text_line);
        mVerifyLayout = hasViews.internalFindViewById(R.id.verify_text_layout);
        mVerifyText = ((TextView) hasViews.internalFindViewById(R.id.verify_text));
        mHrsQuickLinkLayout = hasViews.internalFindViewById(R.id.ll_hrs_quick_link);
        myInfoLinkLayout = hasViews.internalFindViewById(R.id.ll_my_info_link);
        mHrsQuickLink = ((TextView) hasViews.internalFindViewById(R.id.tv_hrs_quick_link));
        myInfoLinkText = ((TextView) hasViews.internalFindViewById(R.id.tv_my_info_link));
        // Collects rl_professional_line and then rl_professional, skipping either one if absent.
        // professionalViews therefore holds zero, one or two views, in that order.
        List<View> professionalViewsTemp_ = new ArrayList<View>();
        // These views are kept only as locals, for click wiring or for the professional list.
        View rl_professional_line = hasViews.internalFindViewById(R.id.rl_professional_line);
        View rl_professional = hasViews.internalFindViewById(R.id.rl_professional);
        View personal_email_icon_ = hasViews.internalFindViewById(R.id.personal_email_icon);
        View nickname_ = hasViews.internalFindViewById(R.id.nickname);
        View rl_company_ = hasViews.internalFindViewById(R.id.rl_company);
        View rl_job_ = hasViews.internalFindViewById(R.id.rl_job);
        View personal_status_text_layout_ = hasViews.internalFindViewById(R.id.personal_status_text_layout);
        if (rl_professional_line!= null) {
            professionalViewsTemp_.add(rl_professional_line);
        }
        if (rl_professional!= null) {
            professionalViewsTemp_.add(rl_professional);
            // rl_professional is both a member of professionalViews and the target of
            // onProfessionalClicked.
            rl_professional.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ACCCustom700M1Fragment_.this.onProfessionalClicked();
                }
            });
        }
        if (mInputNickNameIcon!= null) {
            mInputNickNameIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ACCCustom700M1Fragment_.this.onPersonalNameIconClicked();
                }
            });
        }
        if (personal_email_icon_!= null) {
            personal_email_icon_.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ACCCustom700M1Fragment_.this.onPersonalEmailIconClicked();
                }
            });
        }
        if (mHrsQuickLinkLayout!= null) {
            mHrsQuickLinkLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only this handler receives the clicked view as an argument.
                    ACCCustom700M1Fragment_.this.onHrsQuickLinkClicked(view);
                }
            });
        }
        if (myInfoLinkLayout!= null) {
            myInfoLinkLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ACCCustom700M1Fragment_.this.onMyInfoLinkClicked();
                }
            });
        }
        if (mChangeHeaderPhoto!= null) {
            mChangeHeaderPhoto.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ACCCustom700M1Fragment_.this.onHeaderPhotoClicked();
                }
            });
        }
        if (mHeaderPhoto!= null) {
            mHeaderPhoto.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the photo itself leads to onMemberPhotoClicked, while the change
                    // button above leads to onHeaderPhotoClicked.
                    ACCCustom700M1Fragment_.this.onMemberPhotoClicked();
                }
            });
        }
        if (nickname_!= null) {
            nickname_.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ACCCustom700M1Fragment_.this.onNickNameClicked();
                }
            });
        }
        if (genderLayout!= null) {
            genderLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ACCCustom700M1Fragment_.this.onGenderClicked();
                }
            });
        }
        if (personalEmailLayout!= null) {
            personalEmailLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ACCCustom700M1Fragment_.this.onPersonalEmailClicked();
                }
            });
        }
        if (rl_company_!= null) {
            rl_company_.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ACCCustom700M1Fragment_.this.onCompanyClicked();
                }
            });
        }
        if (rl_job_!= null) {
            rl_job_.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ACCCustom700M1Fragment_.this.onJobClicked();
                }
            });
        }
        if (aboutMeLayout!= null) {
            aboutMeLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ACCCustom700M1Fragment_.this.onAboutMeClicked();
                }
            });
        }
        if (personal_status_text_layout_!= null) {
            personal_status_text_layout_.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ACCCustom700M1Fragment_.this.onPersonalStatusClicked();
                }
            });
        }
        // Assigned after every listener is set, and afterViews runs last. afterViews can therefore
        // rely on the bound fields, the listeners and professionalViews.
        professionalViews = professionalViewsTemp_;
        afterViews();
    }

    @Override
    protected void invalidateHrsShortcut() {
        // On the main thread, the parent's refresh runs at once unless the view is gone. From any
        // other thread it is posted to the UI thread, and viewDestroyed_ is checked again when the
        // task runs, because the view may have been destroyed in between.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            if (!viewDestroyed_) {
                super.invalidateHrsShortcut();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        ACCCustom700M1Fragment_.super.invalidateHrsShortcut();
                    }
                }
            }
            , 0);
        }
    }

    @Override
    protected void setGenderToServer(final int position) {
        // The parent's setGenderToServer runs through BackgroundExecutor, so the caller returns
        // before it finishes. position is final so the task can capture it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    ACCCustom700M1Fragment_.super.setGenderToServer(position);
                } catch (Throwable e) {
                    // Any Throwable is passed to the default uncaught-exception handler for the
                    // background thread instead of being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Collects arguments in the inherited args bundle and creates the fragment. The declared
     * result type is the parent class, but build returns an ACCCustom700M1Fragment_, so the
     * injection above runs.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<ACCCustom700M1Fragment_.FragmentBuilder_, ACCCustom700M1Fragment>
    {


        @Override
        public ACCCustom700M1Fragment build() {
            ACCCustom700M1Fragment_ fragment_ = new ACCCustom700M1Fragment_();
            // The bundle is attached before the fragment is returned, so injectFragmentArguments_
            // finds it in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public ACCCustom700M1Fragment_.FragmentBuilder_ did(String did) {
            // Stores did under DID_ARG and returns this, so calls can be chained before build.
            args.putString(DID_ARG, did);
            return this;
        }

    }

}
