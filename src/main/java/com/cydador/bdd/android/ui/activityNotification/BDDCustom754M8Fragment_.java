/*
 * Builds and wires BDDCustom754M8Fragment. FragmentBuilder_ packs the viewState into the
 * arguments, and the lifecycle overrides fill in beans, arguments and views before the base class
 * logic runs. onCreate installs this fragment's OnViewChangedNotifier while init_ registers the
 * fragment as its listener, injects the argument and creates the presenter and settings beans.
 * onCreateView keeps the content view that internalFindViewById searches. onViewCreated fires the
 * notifier, which calls onViewChanged to look up the views, build the items list and finally call
 * initViews; onDestroyView clears the view references again.
 */
package com.cydador.bdd.android.ui.activityNotification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustom754M8Fragment_ extends BDDCustom754M8Fragment implements HasViews, BeanHolder, OnViewChangedListener {
    public static final String VIEW_STATE_ARG = "viewState";

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier around init_ makes registerOnViewChangedListener
        // attach to it. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups made outside that
        // window yield null fields.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        contentView_ = view;
        if (contentView_ == null) {
            // When the superclass supplies no view, the fragment's layout is inflated here without
            // attaching it to the container, as fragments require.
            contentView_ = inflater.inflate(R.layout.bdd_custom754m8_activity_notification, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the references lets the destroyed view hierarchy be collected while the
        // fragment instance lives on. The next onViewChanged looks the views up again.
        contentView_ = null;
        notifyAdminsWhenMembersJoinLeaveTvCb = null;
        showChatMessageWhenMembersLeaveCb = null;
        showChatMessageWhenMembersLeaveInfoTv = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // The presenter receives the activity and this fragment as its root. Both beans need
        // getActivity(), so init_ has to run while the fragment is attached, as it does from
        // onCreate.
        presenter = ActivityNotificationPresenter_.getInstance_(getActivity(), this);
        setting = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        notifyAdminsWhenMembersJoinLeaveTvCb = (CheckBox) hasViews.internalFindViewById(R.id.notifyAdminsWhenMembersJoinLeaveTvCb);
        showChatMessageWhenMembersLeaveCb = (CheckBox) hasViews.internalFindViewById(R.id.showChatMessageWhenMembersLeaveCb);
        showChatMessageWhenMembersLeaveInfoTv = (TextView) hasViews.internalFindViewById(R.id.showChatMessageWhenMembersLeaveInfoTv);
        // Only views present in the layout are kept, so a missing item1, item2 or separator
        // shortens the list instead of adding nulls. With all three present, showItems reveals
        // three views.
        List<View> _items = new ArrayList<View>();
        {
            View view = hasViews.internalFindViewById(R.id.item1);
            View view1 = hasViews.internalFindViewById(R.id.item2);
            View view2 = hasViews.internalFindViewById(R.id.separator);
            if (view != null) {
                _items.add(view);
            }
            if (view1 != null) {
                _items.add(view1);
            }
            if (view2 != null) {
                _items.add(view2);
            }
        }
        items = _items;
        // Called last, so the presenter is bound only when every view field and the items list are
        // set.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(VIEW_STATE_ARG)) {
                // The key is read only when present; otherwise viewState keeps its current value,
                // which is null for a new fragment.
                viewState = (ActivityNotificationContract.ViewState) args.getSerializable(VIEW_STATE_ARG);
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, BDDCustom754M8Fragment> {
        @Override
        public BDDCustom754M8Fragment build() {
            BDDCustom754M8Fragment_ fragment_ = new BDDCustom754M8Fragment_();
            // The arguments bundle carries the viewState set through viewState(...) and is read
            // back by injectFragmentArguments_ in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ viewState(ActivityNotificationContract.ViewState viewState) {
            args.putSerializable(VIEW_STATE_ARG, viewState);
            return this;
        }
    }
}
