package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.belvalia.bdd.R;
import com.ralvovo.ama.ui.ImageUploadHelper_;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDServiceSelectContactsFragment_
    extends BDDServiceSelectContactsFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String APP_CODE_ARG = "appCode";
    public final static String TENANT_ID_ARG = "tenantId";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_service_select_contacts, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        this.uploadHelper = ImageUploadHelper_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDDServiceSelectContactsFragment_.FragmentBuilder_ builder() {
        return new BDDServiceSelectContactsFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public< T extends Object > T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public< T extends Object > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(APP_CODE_ARG)) {
                this.appCode = args_.getString(APP_CODE_ARG);
            }
            if (args_.containsKey(TENANT_ID_ARG)) {
                this.tenantId = args_.getString(TENANT_ID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDDServiceSelectContactsFragment_.FragmentBuilder_, BDDServiceSelectContactsFragment>
    {


        @Override
        public BDDServiceSelectContactsFragment build() {
            BDDServiceSelectContactsFragment_ fragment_ = new BDDServiceSelectContactsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDDServiceSelectContactsFragment_.FragmentBuilder_ appCode(String appCode) {
            args.putString(APP_CODE_ARG, appCode);
            return this;
        }

        public BDDServiceSelectContactsFragment_.FragmentBuilder_ tenantId(String tenantId) {
            args.putString(TENANT_ID_ARG, tenantId);
            return this;
        }

    }

}
