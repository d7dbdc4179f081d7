/*
 * Injects the create-domain form fragment's arguments and helper singletons, then binds its form
 * views and click handlers. During onCreate this fragment is registered on its own notifier, and
 * the arguments and singletons are set before afterInject and the parent's onCreate run. After
 * each view creation, onViewChanged binds the eight view fields, wires the upload, photo and
 * continue targets, and calls afterViews. onDestroyView clears those fields, and FragmentBuilder_
 * fills the argument keys that injectFragmentArguments_ reads.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.util.DomainUtils_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.ui.ImageUploadHelper_;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of BDD753M2CreateDomainFragment: injects the arguments and beans, binds the
 * form views and routes the upload, photo and continue clicks.
 */
public final class BDD753M2CreateDomainFragment_
    extends BDD753M2CreateDomainFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * The builder and injectFragmentArguments_ share these keys; TYPE_ARG carries a Serializable
     * enum-like value, the others strings or a boolean.
     */
    public final static String EMAIL_ARG = "email";
    public final static String FORM_OID_ARG = "formOid";
    public final static String IS_FROM_NO_BINDIND_DOMAIN_EMAIL_ARG = "isFromNoBindindDomainEmail";
    public final static String RECEIVE_DOMAIN_NAME_ARG = "receiveDomainName";
    public final static String TYPE_ARG = "type";
    /**
     * Set in onCreateView and cleared in onDestroyView; every view lookup goes through it.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the order replace, register in init_, parent onCreate, restore, so the
        // registration reaches this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Reading the field once into a local means a single read decides both the null check and
        // the lookup.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent may supply its own view; only a null result inflates the form layout,
        // unattached, for the container to add.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_bdd753_m_2_create_domain, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, lookups return null and all bound fields are null until the next
        // onViewCreated binds them again.
        contentView_ = null;
        photo = null;
        domainIdTv = null;
        domainIdEt = null;
        nameLi = null;
        descriptionLi = null;
        llWrapper = null;
        privacySp = null;
        domainHint = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // In onCreate the fragment is already attached, so getActivity() supplies the context for
        // each singleton.
        errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
        domainUtils = DomainUtils_.getInstance_(getActivity());
        setting = SkyMobileSetting_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        // The upload helper also receives this fragment, unlike the other singletons, which get
        // only the activity.
        uploadHelper = ImageUploadHelper_.getInstance_(getActivity(), this);
        // afterInject sees the arguments and every helper above, but no views yet.
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after the parent call runs onViewChanged once per new view, with contentView_
        // already set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD753M2CreateDomainFragment_.FragmentBuilder_ builder() {
        return new BDD753M2CreateDomainFragment_.FragmentBuilder_();
    }

    /**
     * Returns null for a class that was never put; putBean replaces any bean already stored for
     * the same class.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        photo = ((ImageView) hasViews.internalFindViewById(R.id.photo));
        // domainIdTv has no cast; its type is inferred from the field, so a mismatched view fails
        // at this assignment.
        domainIdTv = hasViews.internalFindViewById(R.id.domainIdTv);
        domainIdEt = ((EditText) hasViews.internalFindViewById(R.id.domainIdEt));
        nameLi = ((HorizontalLabelInputView) hasViews.internalFindViewById(R.id.nameLi));
        descriptionLi = ((VerticalLabelInputView) hasViews.internalFindViewById(R.id.descriptionLi));
        llWrapper = ((LinearLayout) hasViews.internalFindViewById(R.id.llWrapper));
        privacySp = ((HorizontalSpinnerView) hasViews.internalFindViewById(R.id.privacySp));
        domainHint = ((TextView) hasViews.internalFindViewById(R.id.domainHint));
        {
            // The three click targets are each optional, and a target missing from the layout gets
            // no handler.
            View view = hasViews.internalFindViewById(R.id.onUpload);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BDD753M2CreateDomainFragment_.this.onUploadClick();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.onPhoto);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BDD753M2CreateDomainFragment_.this.onPhotoClick();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.onContinue);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BDD753M2CreateDomainFragment_.this.onContinueClick();
                    }

                }
                );
            }
        }
        // afterViews runs only after all fields and handlers above are in place.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments at all, every field keeps its default.
        if (args_!= null) {
            if (args_.containsKey(EMAIL_ARG)) {
                email = args_.getString(EMAIL_ARG);
            }
            if (args_.containsKey(FORM_OID_ARG)) {
                formOid = args_.getString(FORM_OID_ARG);
            }
            if (args_.containsKey(IS_FROM_NO_BINDIND_DOMAIN_EMAIL_ARG)) {
                isFromNoBindindDomainEmail = args_.getBoolean(IS_FROM_NO_BINDIND_DOMAIN_EMAIL_ARG);
            }
            if (args_.containsKey(RECEIVE_DOMAIN_NAME_ARG)) {
                receiveDomainName = args_.getString(RECEIVE_DOMAIN_NAME_ARG);
            }
            if (args_.containsKey(TYPE_ARG)) {
                // getSerializable needs this cast; a stored value of another type throws
                // ClassCastException here.
                type = ((JoinDomainBaseFragment.SubmitRegDomainEmailType) args_.getSerializable(TYPE_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD753M2CreateDomainFragment_.FragmentBuilder_, BDD753M2CreateDomainFragment>
    {


        @Override
        public BDD753M2CreateDomainFragment build() {
            // build returns the injecting subclass so that onCreate reads back the arguments set
            // on it.
            BDD753M2CreateDomainFragment_ fragment_ = new BDD753M2CreateDomainFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD753M2CreateDomainFragment_.FragmentBuilder_ email(String email) {
            args.putString(EMAIL_ARG, email);
            return this;
        }

        public BDD753M2CreateDomainFragment_.FragmentBuilder_ formOid(String formOid) {
            args.putString(FORM_OID_ARG, formOid);
            return this;
        }

        public BDD753M2CreateDomainFragment_.FragmentBuilder_ isFromNoBindindDomainEmail(boolean isFromNoBindindDomainEmail) {
            args.putBoolean(IS_FROM_NO_BINDIND_DOMAIN_EMAIL_ARG, isFromNoBindindDomainEmail);
            return this;
        }

        public BDD753M2CreateDomainFragment_.FragmentBuilder_ receiveDomainName(String receiveDomainName) {
            args.putString(RECEIVE_DOMAIN_NAME_ARG, receiveDomainName);
            return this;
        }

        public BDD753M2CreateDomainFragment_.FragmentBuilder_ type(JoinDomainBaseFragment.SubmitRegDomainEmailType type) {
            // The type is stored as Serializable, which is why injectFragmentArguments_ casts it
            // back when reading.
            args.putSerializable(TYPE_ARG, type);
            return this;
        }

    }

}
