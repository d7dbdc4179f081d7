/*
 * Arguments written by FragmentBuilder_ under TID_ARG and IS_ADMIN_ARG are read back into tid and
 * isAdmin during onCreate. Because init_ registers this fragment with its own notifier while that
 * notifier is current, onViewCreated leads to onViewChanged. onViewChanged looks up the views
 * inside contentView_, wires the click and then calls afterViews. Views are dropped again in
 * onDestroyView and bound anew each time a view is created.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.ClockCfgDao_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of CCNPlayCardSystemSettingFragment: it inflates the system setting layout,
 * injects tid and isAdmin from the arguments and the clockCfgDao bean, binds the expiry-day row
 * and its click, then runs afterViews.
 */
public final class CCNPlayCardSystemSettingFragment_
    extends CCNPlayCardSystemSettingFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Key shared by the builder's tid setter and injectFragmentArguments_; renaming it on one side
     * alone loses the value.
     */
    public final static String TID_ARG = "tid";
    public final static String IS_ADMIN_ARG = "isAdmin";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is made current so registerOnViewChangedListener in init_
        // attaches to it; the previous one is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection runs before super.onCreate so the parent sees the injected fields.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Null before onCreateView and after onDestroyView, so an onViewChanged call at such a
        // time leaves every view field null.
        if (view == null) {
            return null;
        } else {
            return ((T) view.findViewById(id));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to the fixed layout when the base supplies no view; attachToRoot is false
        // because the fragment manager adds the view to the container itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.ccn_play_card_system_setting, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // View fields are cleared with the view so none point into a destroyed tree; onViewChanged
        // binds them again for the next view.
        expireDayText = null;
        expireDayPic = null;
        expireDayLL = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        clockCfgDao = ClockCfgDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CCNPlayCardSystemSettingFragment_.FragmentBuilder_ builder() {
        return new CCNPlayCardSystemSettingFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> key) {
        // Returns null for a class never stored through putBean.
        return ((T) beans_.get(key));
    }

    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Each field changes only when its key is present, so a missing key keeps whatever the
            // base class set; with no arguments at all nothing changes.
            if (args_.containsKey(TID_ARG)) {
                tid = args_.getString(TID_ARG);
            }
            if (args_.containsKey(IS_ADMIN_ARG)) {
                isAdmin = args_.getBoolean(IS_ADMIN_ARG);
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        expireDayText = ((TextView) hasViews.internalFindViewById(R.id.expireDayText));
        expireDayPic = hasViews.internalFindViewById(R.id.expireDayPic);
        expireDayLL = ((LinearLayout) hasViews.internalFindViewById(R.id.expireDayLL));
        // The click is wired only if the row exists in the layout; afterViews still runs even when
        // some of the three fields are null.
        if (expireDayLL!= null) {
            expireDayLL.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CCNPlayCardSystemSettingFragment_.this.clickExpireDay();
                }

            }
            );
        }
        afterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CCNPlayCardSystemSettingFragment_.FragmentBuilder_, CCNPlayCardSystemSettingFragment>
    {

        @Override
        public CCNPlayCardSystemSettingFragment build() {
            CCNPlayCardSystemSettingFragment_ fragment_ = new CCNPlayCardSystemSettingFragment_();
            // This bundle is what injectFragmentArguments_ reads back in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public CCNPlayCardSystemSettingFragment_.FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public CCNPlayCardSystemSettingFragment_.FragmentBuilder_ isAdmin(boolean isAdmin) {
            args.putBoolean(IS_ADMIN_ARG, isAdmin);
            return this;
        }

    }

}
