/*
 * Prepares BDT652M1CompletedStatusFragment with its layout and inputs. onCreate reads the task id
 * and the progress-state list from the fragment arguments. onCreateView inflates the
 * completion-status layout when the parent supplies no view. Once the view exists, onViewChanged
 * finds the member list and calls afterViews, which expects exactly these three fields set.
 * FragmentBuilder_ stores both arguments under the keys the injection reads.
 */
package com.cydador.bdt.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belvalia.bdc.android.data.PrgsStateClcData;
import com.belvalia.bdd.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDT652M1CompletedStatusFragment_
    extends BDT652M1CompletedStatusFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Set by onCreateView and cleared in onDestroyView. internalFindViewById returns null while it
     * is null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    public final static String TID_ARG = "tid";
    public final static String M_PRGS_STATE_CLC_LIST_ARG = "mPrgsStateClcList";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped so the registration in init_ attaches to this fragment,
        // then the previous one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to the status layout only when the parent returns no view. attachToRoot is
        // false because the fragment manager adds the view to the container itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdt_652m1_completed_status, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // memberListView is cleared together with the root view so neither outlives the view
        // hierarchy.
        memberListView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDT652M1CompletedStatusFragment_.FragmentBuilder_ builder() {
        return new BDT652M1CompletedStatusFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The layout must contain this id, because afterViews sets an adapter on the list without
        // checking it for null.
        this.memberListView = ((ListView) hasViews.internalFindViewById(R.id.memberListView));
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(TID_ARG)) {
                tid = args_.getString(TID_ARG);
            }
            if (args_.containsKey(M_PRGS_STATE_CLC_LIST_ARG)) {
                // Unchecked cast. It matches because the builder setter accepts only an ArrayList
                // of PrgsStateClcData.
                mPrgsStateClcList = ((ArrayList<PrgsStateClcData>) args_.getSerializable(M_PRGS_STATE_CLC_LIST_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDT652M1CompletedStatusFragment_.FragmentBuilder_, BDT652M1CompletedStatusFragment>
    {

        @Override
        public BDT652M1CompletedStatusFragment build() {
            BDT652M1CompletedStatusFragment_ fragment_ = new BDT652M1CompletedStatusFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDT652M1CompletedStatusFragment_.FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public BDT652M1CompletedStatusFragment_.FragmentBuilder_ mPrgsStateClcList(ArrayList<PrgsStateClcData> mPrgsStateClcList) {
            // Stored through Java serialization, so every element must be serializable whenever
            // the Bundle is written out, for example when state is saved.
            args.putSerializable(M_PRGS_STATE_CLC_LIST_ARG, ((Serializable) mPrgsStateClcList));
            return this;
        }

    }

}
