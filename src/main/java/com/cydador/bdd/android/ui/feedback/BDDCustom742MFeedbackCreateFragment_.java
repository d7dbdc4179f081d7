/*
 * Wires the feedback creation fragment at runtime. onCreate installs its own notifier, registers
 * itself, reads the applySvcName argument and fetches the application, account manager and
 * settings singletons, all before the parent's onCreate. onCreateView keeps the root view, and
 * onViewCreated fires the notifier, whose callback onViewChanged binds the six form fields and
 * calls the parent's no-argument onViewCreated. onDestroyView clears those references, and
 * builder() makes instances carrying the applySvcName argument.
 */
package com.cydador.bdd.android.ui.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustom742MFeedbackCreateFragment_
    extends BDDCustom742MFeedbackCreateFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public static final String APPLY_SVC_NAME_ARG = "applySvcName";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Before onCreateView or after onDestroyView there is no root view, so every lookup
        // returns null.
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The default layout is inflated only when the parent's onCreateView returns null; a view
        // returned by the parent is used as is.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_custom742m31_feedback_create, container, false);
        }
        return contentView_;
    }

    /**
     * Clearing the references means a fragment kept on the back stack holds no views of a
     * destroyed hierarchy; the next onCreateView and onViewCreated bind them again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        typeSpinner = null;
        contactEmail = null;
        feedbackContent = null;
        sendLogCheckbox = null;
        sendLogDescription = null;
        et_title = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // The singletons are fetched before the parent's onCreate, so they are already set when it
        // runs.
        app = CoreApplication_.getInstance();
        bam = BuddyAccountManager_.getInstance_(getActivity());
        setting = SkyMobileSetting_.getInstance_(getActivity());
    }

    /**
     * Binding happens after the parent's onViewCreated(View, Bundle), so the form fields are not
     * yet set inside any override of that method.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        typeSpinner = ((Spinner) hasViews.internalFindViewById(R.id.typeSpinner));
        contactEmail = ((EditText) hasViews.internalFindViewById(R.id.contactEmail));
        feedbackContent = ((EditText) hasViews.internalFindViewById(R.id.feedbackContent));
        sendLogCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.sendLogCheckbox));
        sendLogDescription = ((TextView) hasViews.internalFindViewById(R.id.sendLog_description));
        et_title = ((EditText) hasViews.internalFindViewById(R.id.et_title));
        // Runs on every view creation, so after returning from the back stack the no-argument
        // onViewCreated runs again.
        onViewCreated();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(APPLY_SVC_NAME_ARG)) {
                applySvcName = args_.getString(APPLY_SVC_NAME_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDDCustom742MFeedbackCreateFragment>
    {


        /**
         * The builder's arguments bundle becomes the fragment's arguments, and
         * injectFragmentArguments_ reads applySvcName from it in onCreate.
         */
        @Override
        public BDDCustom742MFeedbackCreateFragment build() {
            BDDCustom742MFeedbackCreateFragment_ fragment_ = new BDDCustom742MFeedbackCreateFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ applySvcName(String applySvcName) {
            args.putString(APPLY_SVC_NAME_ARG, applySvcName);
            return this;
        }

    }

}
