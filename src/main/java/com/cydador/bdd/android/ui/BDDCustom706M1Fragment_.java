/*
 * Wires up BDDCustom706M1Fragment at runtime. During onCreate it reads persistentDid from the
 * arguments, sets setting and a LayoutInflater taken from the activity, then calls afterInject.
 * When the view is created it inflates bdd_custom706m1 if the parent gave none, binds listView and
 * calls afterView. The builder's persistentDid setter and injectFragmentArguments_ share
 * PERSISTENT_DID_ARG as their key.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import com.belvalia.bdd.R;
import com.ralvovo.ama.util.SkyMobileSetting_;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustom706M1Fragment_
    extends BDDCustom706M1Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle key for persistentDid. The builder and injectFragmentArguments_ must agree on it, or
     * the value is dropped.
     */
    public final static String PERSISTENT_DID_ARG = "persistentDid";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in around init_ and super.onCreate so registration reaches this
        // fragment's notifier. It is restored afterwards.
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
            // Fallback layout, used only when the parent's onCreateView returns null.
            contentView_ = inflater.inflate(R.layout.bdd_custom706m1, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // listView is cleared together with the content view so neither outlives the destroyed
        // hierarchy.
        this.listView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        this.setting = SkyMobileSetting_.getInstance_(getActivity());
        // The inflater comes from the activity's system service, so getActivity() must already be
        // attached, which holds once onCreate runs.
        this.inflater = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        // Runs last in init_, so afterInject sees persistentDid, setting and inflater already set.
        // It runs before super.onCreate and before any view exists, so listView is still null
        // there.
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDDCustom706M1Fragment_.FragmentBuilder_ builder() {
        return new BDDCustom706M1Fragment_.FragmentBuilder_();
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
        // listView is null if the layout has no listView id. afterView runs after this binding
        // either way.
        this.listView = ((ListView) hasViews.internalFindViewById(R.id.listView));
        afterView();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // A key stored with a null value still passes containsKey, so
            // builder().persistentDid(null) sets the field to null. A missing key leaves the
            // field's default.
            if (args_.containsKey(PERSISTENT_DID_ARG)) {
                this.persistentDid = args_.getString(PERSISTENT_DID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDDCustom706M1Fragment_.FragmentBuilder_, BDDCustom706M1Fragment>
    {


        @Override
        public BDDCustom706M1Fragment build() {
            BDDCustom706M1Fragment_ fragment_ = new BDDCustom706M1Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDDCustom706M1Fragment_.FragmentBuilder_ persistentDid(String persistentDid) {
            args.putString(PERSISTENT_DID_ARG, persistentDid);
            return this;
        }

    }

}
