/*
 * Wires the group-settings fragment, which takes three arguments: tid, tname and mobDispGroupData.
 * The FragmentBuilder_ setters store them under the three key constants. build() attaches them as
 * arguments, and injectFragmentArguments_ copies them into fields inside init_ before the
 * superclass's onCreate. init_ also registers on this instance's notifier and puts a GroupDao_
 * into tenantDao. onViewCreated fires the notifier, so onViewChanged binds the notification
 * checkbox and calls initViews.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.GroupDao_;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustom718MFragment_
    extends BDDCustom718MFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * These keys pair each builder setter with its read in injectFragmentArguments_. Renaming one
     * side alone would leave the field unset.
     */
    public final static String TID_ARG = "tid";
    public final static String TNAME_ARG = "tname";
    public final static String MOB_DISP_GROUP_DATA_ARG = "mobDispGroupData";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in init_ lands on this instance's notifier because it is made current
        // here. The previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView, no root is held and lookups return null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot false leaves attaching the view to the fragment framework.
            contentView_ = inflater.inflate(R.layout.bdd_custom718m1, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // The checkbox field goes with the root; onViewChanged sets it again on the next view
        // creation.
        this.mChatNoti = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // tenantDao receives the GroupDao_ instance obtained through the attached activity, before
        // super.onCreate.
        this.tenantDao = GroupDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Follows super.onViewCreated and triggers onViewChanged, which binds mChatNoti and calls
        // initViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDDCustom718MFragment_.FragmentBuilder_ builder() {
        return new BDDCustom718MFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public< T extends Object > T getBean(Class<T> beanClass) {
        // An unknown class gives null; the cast is unchecked.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public< T extends Object > void putBean(Class<T> beanClass, T bean) {
        // Only the latest bean per class is kept.
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Bound by id group_chat_notification, the same id the member-notification fragment uses
        // in its own layout.
        this.mChatNoti = ((CheckBox) hasViews.internalFindViewById(R.id.group_chat_notification));
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Each key is read only if present. For example,
            // builder().tid("t1").tname("n").build() sets tid and tname and leaves
            // mobDispGroupData at its initial value. A key stored with null sets its field to
            // null.
            if (args_.containsKey(TID_ARG)) {
                this.tid = args_.getString(TID_ARG);
            }
            if (args_.containsKey(TNAME_ARG)) {
                this.tname = args_.getString(TNAME_ARG);
            }
            if (args_.containsKey(MOB_DISP_GROUP_DATA_ARG)) {
                // A value of another type under this key throws ClassCastException on the cast.
                this.mobDispGroupData = ((DispGroupData) args_.getSerializable(MOB_DISP_GROUP_DATA_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDDCustom718MFragment_.FragmentBuilder_, BDDCustom718MFragment>
    {


        @Override
        public BDDCustom718MFragment build() {
            BDDCustom718MFragment_ fragment_ = new BDDCustom718MFragment_();
            fragment_.setArguments(args);
            // The bundle holding the three arguments is attached to the new fragment and kept by
            // the framework on recreation.
            return fragment_;
        }

        public BDDCustom718MFragment_.FragmentBuilder_ tid(String tid) {
            // Each setter returns this, so calls chain, as in
            // builder().tid(a).tname(b).mobDispGroupData(c).build().
            args.putString(TID_ARG, tid);
            return this;
        }

        public BDDCustom718MFragment_.FragmentBuilder_ tname(String tname) {
            args.putString(TNAME_ARG, tname);
            return this;
        }

        public BDDCustom718MFragment_.FragmentBuilder_ mobDispGroupData(DispGroupData mobDispGroupData) {
            // Stored with putSerializable, so the argument is read back with getSerializable and
            // cast to DispGroupData.
            args.putSerializable(MOB_DISP_GROUP_DATA_ARG, mobDispGroupData);
            return this;
        }

    }

}
