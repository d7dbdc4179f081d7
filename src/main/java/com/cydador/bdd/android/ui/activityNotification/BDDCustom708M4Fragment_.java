/*
 * Fragment subclass that supplies what the parent's annotated fields need: it reads viewState from
 * the arguments, creates the presenter, inflates the layout and looks up the views. Control runs
 * from onCreate into init_, which registers this fragment for view changes, reads the arguments
 * and builds the presenter. It then goes through onCreateView, which inflates the layout, and
 * onViewCreated, which leads to onViewChanged, where the view fields are filled and initViews is
 * called. Instances come from builder(), which stores viewState as a Serializable argument under
 * VIEW_STATE_ARG.
 */
package com.cydador.bdd.android.ui.activityNotification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belvalia.bdd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustom708M4Fragment_
    extends BDDCustom708M4Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String VIEW_STATE_ARG = "viewState";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's own notifier is installed while init_ and the parent's onCreate run, so
        // registerOnViewChangedListener attaches the fragment to it. The previous notifier is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, when contentView_ is null.
        return ((contentView_ == null)?((T) null):((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used if it returns one. Otherwise this layout is inflated without
        // attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_custom708m4_activity_notification, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clears the view references so the destroyed view hierarchy is no longer held.
        notifyAdminsWhenMembersJoinLeaveTvCb = null;
        tvTipChatMsgLeave = null;
        showChatMessageWhenMembersLeaveCb = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // The presenter gets the hosting activity as its context and this fragment as its root
        // fragment, which it passes on to the repository.
        presenter = ActivityNotificationPresenter_.getInstance_(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on this fragment, since init_ registered it with this notifier.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Object> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the id is absent from the inflated layout.
        notifyAdminsWhenMembersJoinLeaveTvCb = ((CheckBox) hasViews.internalFindViewById(R.id.notifyAdminsWhenMembersJoinLeaveTvCb));
        tvTipChatMsgLeave = ((TextView) hasViews.internalFindViewById(R.id.tv_tip_chat_msg_leave));
        showChatMessageWhenMembersLeaveCb = ((CheckBox) hasViews.internalFindViewById(R.id.showChatMessageWhenMembersLeaveCb));
        List<View> viewList_ = new ArrayList<View>();
        View item1_ = hasViews.internalFindViewById(R.id.item1);
        View item2_ = hasViews.internalFindViewById(R.id.item2);
        View item3_ = hasViews.internalFindViewById(R.id.separator);
        // Only views that were found enter items, so showItems never sees null entries. If none
        // are found the list is empty.
        if (item1_!= null) {
            viewList_.add(item1_);
        }
        if (item2_!= null) {
            viewList_.add(item2_);
        }
        if (item3_!= null) {
            viewList_.add(item3_);
        }
        items = viewList_;
        // Runs only after all view fields are set, since initViews starts the presenter, which
        // immediately calls into these views.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // viewState stays null when the argument is missing, and the presenter's start would
            // then throw NullPointerException.
            if (args.containsKey(VIEW_STATE_ARG)) {
                viewState = ((ActivityNotificationContract.ViewState)args.getSerializable(VIEW_STATE_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDDCustom708M4Fragment>
    {


        @Override
        public BDDCustom708M4Fragment build() {
            // Each build returns a new fragment carrying the builder's argument bundle.
            BDDCustom708M4Fragment_ fragment_ = new BDDCustom708M4Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ viewState(ActivityNotificationContract.ViewState viewState) {
            // Stored under the same key that injectFragmentArguments_ reads, which works because
            // ViewState is Serializable.
            args.putSerializable(VIEW_STATE_ARG, viewState);
            return this;
        }

    }

}
