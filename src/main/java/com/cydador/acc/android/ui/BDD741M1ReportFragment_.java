/*
 * Builds and runs the report-type fragment. A builder stores a ReportData in the argument bundle,
 * and onCreate copies it into reportData and looks up the SkyMobileSetting instance before the
 * parent's onCreate runs. onCreateView keeps the parent's view or inflates the report layout. Once
 * that view exists, onViewCreated fires this fragment's own notifier, on which the fragment
 * registered itself, so onViewChanged binds the report-type ListView and calls afterViews.
 * onDestroyView drops the view references again, so lookups made before the next onCreateView
 * return null.
 */
package com.cydador.acc.android.ui;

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

public final class BDD741M1ReportFragment_
    extends BDD741M1ReportFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String REPORT_DATA_ARG = "reportData";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier lives in a static slot. Installing this fragment's own notifier first makes
        // the registration in init_ land on it, and restoring the previous one afterwards leaves
        // whatever was current before untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // No content view exists before onCreateView or after onDestroyView, so onViewChanged
        // would bind nulls if notified outside that window.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_741m1_report, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clearing the ListView keeps a fragment that outlives its view, such as one on the back
        // stack, from holding the destroyed view tree.
        this.lv_reportTypeList = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        this.setting = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD741M1ReportFragment_.FragmentBuilder_ builder() {
        return new BDD741M1ReportFragment_.FragmentBuilder_();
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
        this.lv_reportTypeList = ((ListView) hasViews.internalFindViewById(R.id.lv_report_type_list));
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(REPORT_DATA_ARG)) {
                this.reportData = ((ReportData) args_.getSerializable(REPORT_DATA_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD741M1ReportFragment_.FragmentBuilder_, BDD741M1ReportFragment>
    {


        @Override
        public BDD741M1ReportFragment build() {
            // The new instance receives the builder's bundle, so any reportData set earlier is
            // read back by injectFragmentArguments_ during onCreate.
            BDD741M1ReportFragment_ fragment_ = new BDD741M1ReportFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD741M1ReportFragment_.FragmentBuilder_ reportData(ReportData reportData) {
            args.putSerializable(REPORT_DATA_ARG, reportData);
            return this;
        }

    }

}
