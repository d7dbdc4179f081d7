/*
 * Subclass of BDD725M2AppManageFragment that does its wiring. In onCreate it reads the group data,
 * app code and state from the fragment arguments and fetches the app icon DAO. It inflates
 * bdd_725m_2_view when the parent builds no view, and once the view exists it binds mAppRoleList
 * and calls afterViews. The static builder writes the same three argument keys into the Bundle
 * that onCreate reads back.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.GroupToolStateEnum;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.AppIconDao_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD725M2AppManageFragment_
    extends BDD725M2AppManageFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * These keys are written by FragmentBuilder_ and read by injectFragmentArguments_, so both
     * sides change together.
     */
    public static final String GROUP_DATA_ARG = "groupData";
    public static final String APP_CODE_ARG = "appCode";
    public static final String STATE_ARG = "state";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener in init_ attach this fragment to its own
        // notifier. The previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives null before onCreateView and after onDestroyView, so views looked up then come
        // back null.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the parent class takes precedence. The layout is inflated only when the
        // parent returns null, with attachToRoot false because the fragment manager adds the view
        // to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_725m_2_view, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The fragment can outlive its view, for example on the back stack. Clearing these
        // references lets the old hierarchy be collected.
        super.onDestroyView();
        contentView_ = null;
        mAppRoleList = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are injected before super.onCreate, so the fields are already set when the
        // parent's onCreate runs.
        injectFragmentArguments_();
        appIconDao = AppIconDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reaches onViewChanged through the notifier registered in onCreate, after the parent's
        // onViewCreated has run.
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
        this.mAppRoleList = ((ListView) hasViews.internalFindViewById(R.id.mAppRoleList));
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A key absent from the arguments leaves its field at the value it already had.
        if (args_!= null) {
            if (args_.containsKey(GROUP_DATA_ARG)) {
                this.groupData = ((DispGroupData) args_.getSerializable(GROUP_DATA_ARG));
            }
            if (args_.containsKey(APP_CODE_ARG)) {
                this.appCode = args_.getString(APP_CODE_ARG);
            }
            if (args_.containsKey(STATE_ARG)) {
                this.state = ((GroupToolStateEnum) args_.getSerializable(STATE_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDD725M2AppManageFragment>
    {


        @Override
        public BDD725M2AppManageFragment build() {
            // For example, builder().appCode("x").build() yields a fragment whose arguments hold
            // only appCode, so groupData and state are not set by injection.
            BDD725M2AppManageFragment_ fragment_ = new BDD725M2AppManageFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ groupData(DispGroupData groupData) {
            args.putSerializable(GROUP_DATA_ARG, groupData);
            return this;
        }

        public FragmentBuilder_ appCode(String appCode) {
            args.putString(APP_CODE_ARG, appCode);
            return this;
        }

        public FragmentBuilder_ state(GroupToolStateEnum state) {
            args.putSerializable(STATE_ARG, state);
            return this;
        }

    }

}
