/*
 * Subclass of the unlink fragment that connects it to the AndroidAnnotations runtime. During
 * onCreate it copies values from the argument Bundle into inherited fields and assigns the setting
 * field. Once the view is created, it looks up child views by id, attaches click handlers and
 * calls afterViews. onDestroyView clears the view references and sets viewDestroyed_, which
 * updatePrimaryEmailView checks so it skips updates when there is no view. The nested builder
 * writes the argument Bundle under the same keys that injection reads.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.LoginTypeEnum;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustom701M5UnlinkFragment_
    extends BDDCustom701M5UnlinkFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * These keys match the string literals used in injectFragmentArguments_ and FragmentBuilder_,
     * so a renamed key must be changed in all three places.
     */
    public static final String LINKED_ARGUS_ARG = "linkedArgus";
    public static final String PRIMARY_EMAIL_ARG = "primaryEmail";
    public static final String SINGLE_ACCOUNT_TYPE_ARG = "singleAccountType";
    public static final String UNLINK_TYPE_ARG = "unlinkType";
    /**
     * Listeners registered while init_ runs are collected here and notified in onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();
    // Guards UI updates posted after the view has been torn down
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one so the registration in init_ lands on it,
        // then restores the previous notifier afterwards so an enclosing component's registrations
        // are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so arguments and setting are already populated when the base
        // class's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // contentView_ is null before onCreateView and after onDestroyView, so lookups in those
        // periods return null instead of failing.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout comes from the base class; if it returns null, every later lookup returns
        // null and no listeners are attached.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // From here until onDestroyView, updatePrimaryEmailView is allowed to reach the base
        // implementation.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view fields lets the destroyed view hierarchy be released while the
        // fragment instance itself survives.
        contentView_ = null;
        rlEmail = (null);
        icon = (null);
        unLinkArgs = (null);
        tvInfo = (null);
        btnUnLink = (null);
        btnSetPrimaryEmail = (null);
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        setting = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState) ;
        // Notification happens after the base setup, so onViewChanged reads views from the
        // contentView_ stored in onCreateView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        // Beans are keyed by class; an unknown class yields null, and the cast is unchecked.
        return ((T)beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the layout leaves its field null, which is why the click handlers
        // below are only set when their button was found.
        rlEmail = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_account_unlink));
        icon = ((ImageView) hasViews.internalFindViewById(R.id.iv_unlink_type));
        unLinkArgs = ((TextView) hasViews.internalFindViewById(R.id.iv_unlink_arg));
        tvInfo = ((TextView) hasViews.internalFindViewById(R.id.info));
        btnUnLink = ((Button) hasViews.internalFindViewById(R.id.btn_unlink));
        btnSetPrimaryEmail = ((Button) hasViews.internalFindViewById(R.id.btn_set_primary_email));
        if (btnSetPrimaryEmail != null) {
            btnSetPrimaryEmail.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom701M5UnlinkFragment_.this.onSetPrimaryEmailClicked();
                }

            }
            );
        }
        if (btnUnLink != null) {
            btnUnLink.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom701M5UnlinkFragment_.this.onUnlinkButtonClicked();
                }

            }
            );
        }
        // Called last, so every view field and click handler is already in place when afterViews
        // runs.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // A missing key leaves the field's current value, and a null Bundle leaves every field
            // unchanged.
            if (args_.containsKey("unlinkType")) {
                unlinkType = ((LoginTypeEnum) args_.getSerializable("unlinkType"));
            }
            if (args_.containsKey("primaryEmail")) {
                primaryEmail = args_.getString("primaryEmail");
            }
            if (args_.containsKey("linkedArgus")) {
                linkedArgus = args_.getString("linkedArgus");
            }
            if (args_.containsKey("singleAccountType")) {
                // Read as a Serializable because the builder stores a boxed Boolean, which may
                // also be null.
                singleAccountType = ((Boolean) args_.getSerializable("singleAccountType"));
            }
        }
    }

    @Override
    protected void updatePrimaryEmailView(final String primaryEmail) {
        // On the main thread the update runs immediately; from any other thread it is posted with
        // zero delay. In both paths the flag is checked when the work actually runs, so a view
        // destroyed in between is skipped.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (viewDestroyed_) {
                return ;
            }
            super.updatePrimaryEmailView(primaryEmail);
            return ;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (viewDestroyed_) {
                    return ;
                }
                BDDCustom701M5UnlinkFragment_.super.updatePrimaryEmailView(primaryEmail);
            }

        }
        , 0L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDDCustom701M5UnlinkFragment>
    {


        @Override
        public BDDCustom701M5UnlinkFragment build() {
            // The builder's Bundle becomes the fragment arguments, which injectFragmentArguments_
            // reads during onCreate.
            BDDCustom701M5UnlinkFragment_ fragment_ = new BDDCustom701M5UnlinkFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ unlinkType(LoginTypeEnum unlinkType) {
            // Each setter returns this so calls can be chained, for example
            // builder().unlinkType(t).primaryEmail(e).build().
            args.putSerializable("unlinkType", unlinkType);
            return this;
        }

        public FragmentBuilder_ primaryEmail(String primaryEmail) {
            args.putString("primaryEmail", primaryEmail);
            return this;
        }

        public FragmentBuilder_ linkedArgus(String linkedArgus) {
            args.putString("linkedArgus", linkedArgus);
            return this;
        }

        public FragmentBuilder_ singleAccountType(Boolean singleAccountType) {
            args.putSerializable("singleAccountType", singleAccountType);
            return this;
        }

    }

}
