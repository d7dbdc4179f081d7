/*
 * Wires up BDDCustom701M2InputFragment at runtime. It copies the link type and the show-password
 * flag from the fragment arguments and fetches the SkyMobileSetting instance. If the parent
 * supplies no view, it inflates bdd_custom701m2_input. It then binds the email, phone and password
 * widgets and the submit button before calling afterViews. onCreate registers this fragment with
 * its own notifier, and onViewCreated fires that notifier, which is what reaches onViewChanged.
 * The nested FragmentBuilder_ writes arguments under the same keys that injectFragmentArguments_
 * reads.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belvalia.bdd.R;
import com.cydador.common.android.widget.PhoneNumberView;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustom701M2InputFragment_
    extends BDDCustom701M2InputFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle key shared by the builder's linkType setter and injectFragmentArguments_. Changing it
     * on only one side makes the value silently disappear.
     */
    public static final String LINK_TYPE_ARG = "TYPE_LINK_ACCOUNT";
    public static final String SHOW_PASSWORD_ARG = "showPassword";
    /**
     * Holds this fragment's listeners. onCreate registers into it and onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_ and super.onCreate, so the registration in
        // init_ lands on this fragment's own notifier. The previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        // Returns null for an id missing from the layout. onViewChanged relies on that to leave a
        // field null and to skip the click listener.
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Passing false for attachToRoot lets the container supply only layout parameters,
            // while the fragment manager adds the returned view itself.
            contentView_ = inflater.inflate(R.layout.bdd_custom701m2_input, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view and the bound widgets makes internalFindViewById answer null after
        // this point. It also stops the fragment from holding the old hierarchy until the next
        // onCreateView.
        contentView_ = null;
        emailInput = null;
        phoneNumberView = null;
        passwordLayout = null;
        passwordInput = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read before super.onCreate runs, so linkType and showPassword already hold
        // their values inside the parent's onCreate.
        injectFragmentArguments_();
        setting = SkyMobileSetting_.getInstance_(getActivity());
    }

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
        emailInput = ((EditText) hasViews.internalFindViewById(R.id.email_input));
        phoneNumberView = ((PhoneNumberView) hasViews.internalFindViewById(R.id.phone_number));
        passwordLayout = hasViews.internalFindViewById(R.id.password_layout);
        passwordInput = ((EditText) hasViews.internalFindViewById(R.id.password_input));
        View view_btn_submit = hasViews.internalFindViewById(R.id.btn_submit);
        // The submit button is optional in the layout. Without it no listener is attached and
        // submission cannot be triggered.
        if (view_btn_submit!= null) {
            view_btn_submit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom701M2InputFragment_.this.onSubmitClicked();
                }

            }
            );
        }
        // Called only after every field above is bound, so afterViews can use them, though any of
        // them may be null if its id is absent.
        afterViews();
    }

    private void injectFragmentArguments_() {
        // A missing bundle or key leaves the field at its default. For example,
        // builder().linkType(2).build() sets linkType to 2 and leaves showPassword untouched.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(LINK_TYPE_ARG)) {
                linkType = args_.getInt(LINK_TYPE_ARG);
            }
            if (args_.containsKey(SHOW_PASSWORD_ARG)) {
                showPassword = args_.getBoolean(SHOW_PASSWORD_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDDCustom701M2InputFragment>
    {


        @Override
        public BDDCustom701M2InputFragment build() {
            BDDCustom701M2InputFragment_ fragment_ = new BDDCustom701M2InputFragment_();
            // args is the bundle the setters fill. It is attached before the fragment is added, so
            // onCreate can read it back.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ linkType(int linkType) {
            args.putInt(LINK_TYPE_ARG, linkType);
            return this;
        }

        public FragmentBuilder_ showPassword(boolean showPassword) {
            args.putBoolean(SHOW_PASSWORD_ARG, showPassword);
            return this;
        }

    }

}
