/*
 * Builds the work-hours-type page. An employeeEbo placed in the arguments by the builder is read
 * back in onCreate, and the layout is inflated here when the base class returns no view. After
 * view creation, six view fields are looked up by id before afterView runs. The content view and
 * those fields are cleared in onDestroyView, so they are valid only from onViewCreated to
 * onDestroyView.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.belvalia.bdd.R;
import com.belvalia.hrs.android.data.EmployeeEbo;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HRSWorkHoursTypeFragment_
    extends HRSWorkHoursTypeFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * The builder's employeeEbo setter and injectFragmentArguments_ both use this key, so they
     * must agree on it.
     */
    public final static String EMPLOYEE_EBO_ARG = "employeeEbo";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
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
            // Fallback used when the base onCreateView returns null; attachToRoot is false because
            // the fragment manager adds the view to the container itself.
            contentView_ = inflater.inflate(R.layout.hrs_work_hours_type, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clears each bound view field so nothing holds the old tree; onViewChanged binds them
        // again for the next view.
        this.slotType = null;
        this.timeSlotNameLayout = null;
        this.slotName = null;
        this.slot1Time = null;
        this.slot2Time = null;
        this.custWorkDay = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Done while this fragment's notifier is current in onCreate, so onViewChanged fires after
        // onViewCreated.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read before super.onCreate, so employeeEbo is set when the base body runs.
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HRSWorkHoursTypeFragment_.FragmentBuilder_ builder() {
        return new HRSWorkHoursTypeFragment_.FragmentBuilder_();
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
        // An id not found in the tree gives null; a view of another type throws ClassCastException
        // at the cast.
        this.slotType = ((TextView) hasViews.internalFindViewById(R.id.slot_type));
        this.timeSlotNameLayout = ((ViewGroup) hasViews.internalFindViewById(R.id.time_slot_name_layout));
        this.slotName = ((TextView) hasViews.internalFindViewById(R.id.slot_name));
        this.slot1Time = ((TextView) hasViews.internalFindViewById(R.id.slot1_time));
        this.slot2Time = ((TextView) hasViews.internalFindViewById(R.id.slot2_time));
        this.custWorkDay = ((TextView) hasViews.internalFindViewById(R.id.cust_work_day));
        // Called only after all six fields are bound, so afterView can use them.
        afterView();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // With no bundle or no key, employeeEbo keeps whatever value it already had.
            if (args_.containsKey(EMPLOYEE_EBO_ARG)) {
                this.employeeEbo = ((EmployeeEbo) args_.getSerializable(EMPLOYEE_EBO_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<HRSWorkHoursTypeFragment_.FragmentBuilder_, HRSWorkHoursTypeFragment>
    {


        @Override
        public HRSWorkHoursTypeFragment build() {
            HRSWorkHoursTypeFragment_ fragment_ = new HRSWorkHoursTypeFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public HRSWorkHoursTypeFragment_.FragmentBuilder_ employeeEbo(EmployeeEbo employeeEbo) {
            // Returns this so calls chain; builder().employeeEbo(e).build() gives a fragment whose
            // arguments hold e under EMPLOYEE_EBO_ARG.
            args.putSerializable(EMPLOYEE_EBO_ARG, employeeEbo);
            return this;
        }

    }

}
