/*
 * Supplies DozeTestFragment's view and bindings. onCreateView inflates the doze test layout unless
 * the parent returns a view, and onViewCreated fires the fragment's notifier. onViewChanged then
 * finds the status text, attaches the two button handlers and calls afterViews. onDestroyView
 * drops the view and the status text, so nothing from a destroyed view is kept, and builder()
 * makes new instances with arguments.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalia.bdd.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DozeTestFragment_
    extends DozeTestFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier in around init_ and super.onCreate makes the registration land on
        // this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, and then every lookup returns null.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base Fragment returns a view only when it was constructed with a layout id.
        // Otherwise the fallback inflates without attaching to the container, since the fragment
        // manager attaches the view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd706m_dev_doze_test, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clearing statusText makes the parent's onResume skip showStatus while there is no view.
        statusText = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here, so a view recreated after onDestroyView is rebound and afterViews
        // runs again.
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
        statusText = ((TextView) hasViews.internalFindViewById(R.id.dozeStatusText));
        View view_0 = hasViews.internalFindViewById(R.id.requestWhiteListBtn);
        if (view_0!= null) {
            view_0.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DozeTestFragment_.this.onRequestWhiteListClick();
                }

            }
            );
        }
        View view_1 = hasViews.internalFindViewById(R.id.openWhiteListSettingBtn);
        if (view_1!= null) {
            view_1.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DozeTestFragment_.this.onOpenWhiteListSettingClick();
                }

            }
            );
        }
        afterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, DozeTestFragment>
    {


        @Override
        public DozeTestFragment build() {
            // Builds the generated subclass, not DozeTestFragment, so the bindings above apply;
            // args holds whatever the builder collected.
            DozeTestFragment_ fragment_ = new DozeTestFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
