/*
 * Subclass of BDDCalendarViewFragment that fills in its fields through the AndroidAnnotations
 * runtime. onCreate reads the "did" and "isMyShelf" arguments and fetches the calendar utility
 * bean. onCreateView keeps the root view, and onViewCreated fires the view notifier, so
 * onViewChanged looks up the CalendarViewer and then runs afterViews. onDestroyView drops the root
 * and the calendar reference, and the nested builder creates the fragment with those arguments
 * already set.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.belvalia.bdd.R;
import com.cydador.evt.android.ui.SvcCalenderUtils_;
import com.ralvovo.ama.widget.calendar.CalendarViewer;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCalendarViewFragment_
    extends BDDCalendarViewFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String DID_ARG = "did";
    public final static String IS_MY_SHELF_ARG = "isMyShelf";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ adds to whichever notifier is installed at that
        // moment. This instance's notifier is therefore swapped in first and the previous one put
        // back afterwards; without the swap, onViewChanged would never fire for this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so lookups made outside the view
        // lifecycle yield null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated only when the superclass builds no view of its own. attachToRoot
        // is false because the fragment manager adds the returned view to the container itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_calendar_view_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these lets the old view tree be collected while the fragment lives on, for
        // example on the back stack; onViewChanged binds them again for the next view.
        contentView_ = null;
        this.calendarView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        this.svcCalenderUtils = SvcCalenderUtils_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDDCalendarViewFragment_.FragmentBuilder_ builder() {
        return new BDDCalendarViewFragment_.FragmentBuilder_();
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
        this.calendarView = ((CalendarViewer) hasViews.internalFindViewById(R.id.calendar_view_viewer));
        afterViews();
    }

    /**
     * Runs in onCreate before super.onCreate. A field is overwritten only when its key is present,
     * so an absent key leaves the field's declared default.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(DID_ARG)) {
                this.did = args_.getString(DID_ARG);
            }
            if (args_.containsKey(IS_MY_SHELF_ARG)) {
                this.isMyShelf = args_.getBoolean(IS_MY_SHELF_ARG);
            }
        }
    }

    /**
     * Example: builder().did("d1").isMyShelf(true).build() stores both values in the arguments
     * bundle, and the fragment's onCreate later copies them into did and isMyShelf.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<BDDCalendarViewFragment_.FragmentBuilder_, BDDCalendarViewFragment>
    {


        @Override
        public BDDCalendarViewFragment build() {
            BDDCalendarViewFragment_ fragment_ = new BDDCalendarViewFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDDCalendarViewFragment_.FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

        public BDDCalendarViewFragment_.FragmentBuilder_ isMyShelf(boolean isMyShelf) {
            args.putBoolean(IS_MY_SHELF_ARG, isMyShelf);
            return this;
        }

    }

}
