/*
 * Connects CCNList113M2Fragment to its lifecycle. onCreate makes a private notifier current while
 * init_ registers the fragment and injects app, setting and clockCfgDao. onCreateView keeps the
 * base view or inflates the default layout. onViewCreated fires the notifier, and onViewChanged
 * finds the four views in that root, wires the today text to goToToday and calls AfterViews.
 * onDestroyView clears the root and the view fields until the next view is created.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.ClockCfgDao_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.calendar.CalendarViewer;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of CCNList113M2Fragment for page "List113M2": it inflates the calendar list
 * layout, injects the app, setting and clockCfgDao beans, binds the calendar, date and mode views
 * and the today button, then runs AfterViews.
 */
public final class CCNList113M2Fragment_
    extends CCNList113M2Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Lookup root for internalFindViewById; null before onCreateView and after onDestroyView, when
     * every lookup returns null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener adds to whichever notifier is current, so the fragment's
        // own notifier is made current around init_ and the previous one is restored after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection runs before super.onCreate so the parent sees the injected fields.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        } else {
            return ((T) view.findViewById(id));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // When the base class returns null, R.layout.ccn_list113m2_fragment is inflated with
        // attachToRoot false, because the fragment manager attaches the returned view itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.ccn_list113m2_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these after super.onDestroyView lets the old view tree go; onViewChanged
        // assigns all four fields again.
        contentView_ = null;
        newCalendar = null;
        tv_today = null;
        tv_date = null;
        calendarIcon = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // app comes from a no-argument getInstance, while setting and clockCfgDao come from
        // getInstance_ with the host activity, which is read here during onCreate.
        app = CoreApplication_.getInstance();
        setting = SkyMobileSetting_.getInstance_(getActivity());
        clockCfgDao = ClockCfgDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the base onViewCreated, with contentView_ already set by onCreateView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CCNList113M2Fragment_.FragmentBuilder_ builder() {
        return new CCNList113M2Fragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> key) {
        return ((T) beans_.get(key));
    }

    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        newCalendar = ((CalendarViewer) hasViews.internalFindViewById(R.id.newCalendar));
        tv_today = ((TextView) hasViews.internalFindViewById(R.id.tv_today));
        tv_date = ((TextView) hasViews.internalFindViewById(R.id.tv_date));
        calendarIcon = ((CheckBox) hasViews.internalFindViewById(R.id.calendarIcon));
        // A layout without R.id.tv_today gets no click handler, and AfterViews still runs.
        if (tv_today!= null) {
            tv_today.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CCNList113M2Fragment_.this.goToToday();
                }

            }
            );
        }
        // AfterViews runs once all four fields are assigned; any of them is null if its id is
        // missing from the layout.
        AfterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CCNList113M2Fragment_.FragmentBuilder_, CCNList113M2Fragment>
    {

        @Override
        public CCNList113M2Fragment build() {
            // build returns this subclass so injection and binding apply, and it carries the
            // builder's arguments.
            CCNList113M2Fragment_ fragment_ = new CCNList113M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
