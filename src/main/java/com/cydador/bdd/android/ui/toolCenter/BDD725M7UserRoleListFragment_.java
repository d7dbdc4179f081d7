/*
 * Subclass of BDD725M7UserRoleListFragment that does its wiring. In onCreate it reads the user
 * role list data from the arguments and fetches the group DAO and display helper. It inflates
 * bdd_725m7_user_role_list when the parent supplies no view. After onViewCreated it binds the list
 * and the empty view, then calls afterViews. The builder stores the data under the same key that
 * onCreate reads back.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.SimpleEmptyPageHintView;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD725M7UserRoleListFragment_
    extends BDD725M7UserRoleListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * The single argument key, shared by FragmentBuilder_ and injectFragmentArguments_.
     */
    public final static String USER_ROLE_LIST_DATA_ARG = "userRoleListData";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current while init_ registers the listener, then puts
        // back the previous notifier so objects created afterwards are not attached to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // contentView_ is null before onCreateView and after onDestroyView, and lookups made then
        // return null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only when the parent class builds no view. attachToRoot is false
        // because the fragment manager attaches it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_725m7_user_role_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Drops the view references so a fragment kept without a view, such as on the back stack,
        // does not hold the old hierarchy.
        super.onDestroyView();
        contentView_ = null;
        this.list = null;
        this.emptyView = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Arguments and both helpers are set before super.onCreate, so the parent's onCreate
        // already sees them.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        this.groupDao = GroupDao_.getInstance_(getActivity());
        this.displayUtil = DisplayUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires the notifier registered in onCreate, which runs onViewChanged.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD725M7UserRoleListFragment_.FragmentBuilder_ builder() {
        return new BDD725M7UserRoleListFragment_.FragmentBuilder_();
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
        // afterViews is called last, so both fields are assigned before it runs. Either field is
        // null if the layout lacks its id.
        this.list = ((PDRListView) hasViews.internalFindViewById(R.id.list));
        this.emptyView = ((SimpleEmptyPageHintView) hasViews.internalFindViewById(R.id.empty_view));
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Without the key, userRoleListData keeps the value it already had.
            if (args_.containsKey(USER_ROLE_LIST_DATA_ARG)) {
                this.userRoleListData = ((UserRoleListData) args_.getSerializable(USER_ROLE_LIST_DATA_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD725M7UserRoleListFragment_.FragmentBuilder_, BDD725M7UserRoleListFragment>
    {


        @Override
        public BDD725M7UserRoleListFragment build() {
            // For example, builder().userRoleListData(d).build() returns a fragment whose
            // arguments carry d, and onCreate injects it back.
            BDD725M7UserRoleListFragment_ fragment_ = new BDD725M7UserRoleListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD725M7UserRoleListFragment_.FragmentBuilder_ userRoleListData(UserRoleListData userRoleListData) {
            args.putSerializable(USER_ROLE_LIST_DATA_ARG, userRoleListData);
            return this;
        }

    }

}
