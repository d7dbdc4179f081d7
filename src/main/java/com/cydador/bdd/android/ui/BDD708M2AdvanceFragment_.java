/*
 * Adds argument injection, bean lookup, view binding and click wiring around the advanced screen
 * fragment. builder() collects tid, did, tname, mobDispGroupData and userType into a bundle.
 * During onCreate, init_ copies those into fields, gets skyMobileSetting and groupDao for the
 * activity, and only then calls afterInject, so the presenter sees the injected values.
 * onCreateView inflates bdd_advance when the superclass gives no view. onViewCreated binds the
 * four views, attaches the click listeners and calls afterView.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.TenantUserTypeEnum;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD708M2AdvanceFragment_
    extends BDD708M2AdvanceFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String TID_ARG = "tid";
    public final static String DID_ARG = "did";
    public final static String TNAME_ARG = "tname";
    public final static String MOB_DISP_GROUP_DATA_ARG = "mobDispGroupData";
    public final static String USER_TYPE_ARG = "userType";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle saveInstanceState) {
        // Makes init_'s listener registration go to this fragment's notifier, then restores the
        // earlier one after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so fields and beans are ready before afterInject
        // creates the presenter.
        init_(saveInstanceState);
        super.onCreate(saveInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // With no view, lookups return null instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the superclass supplies no view, bdd_advance is inflated here; passing false leaves
        // attaching it to the container to the framework.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_advance, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every view reference; onViewChanged binds them again for the next view.
        contentView_ = null;
        mDeleteGroup = null;
        mHandOverShip = null;
        payLayout = null;
        deleteGroup = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with the notifier that onCreate has swapped in.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Beans are resolved against the activity, which is attached by the time onCreate runs.
        skyMobileSetting = SkyMobileSetting_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        // This must come last, because afterInject passes tid, did, mobDispGroupData and the beans
        // to the presenter.
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the views and then runs afterView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD708M2AdvanceFragment_ .FragmentBuilder_ builder() {
        return new BDD708M2AdvanceFragment_ .FragmentBuilder_();
    }

    /**
     * Returns null for an unregistered class; the cast is unchecked.
     */
    public<T >T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup yields null if the layout lacks that id, so each listener below is attached
        // only to a non-null view.
        mDeleteGroup = ((RelativeLayout) hasViews.internalFindViewById(R.id.bdd_delete_group));
        mHandOverShip = ((RelativeLayout) hasViews.internalFindViewById(R.id.bdd_advance));
        payLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.bdd_pay));
        deleteGroup = ((TextView) hasViews.internalFindViewById(R.id.bdd_delete_group_text));
        if (mHandOverShip!= null) {
            mHandOverShip.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Calls back into the fragment's own handler, which forwards the press to the
                    // presenter.
                    BDD708M2AdvanceFragment_.this.HandOverClick();
                }

            });
        }
        if (mDeleteGroup!= null) {
            mDeleteGroup.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD708M2AdvanceFragment_.this.DeleteGroupClick();
                }

            });
        }
        if (payLayout!= null) {
            payLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD708M2AdvanceFragment_.this.payOnClick();
                }

            });
        }
        // Runs after binding and wiring, so the broadcast receiver is registered only once the
        // views exist.
        afterView();
    }

    /**
     * Only keys present in the bundle overwrite fields, and the two Serializable values are cast
     * on the way back. For example, a bundle with tid "t1" and no userType sets tid to "t1" and
     * leaves userType unchanged.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(TID_ARG)) {
                tid = args_.getString(TID_ARG);
            }
            if (args_.containsKey(DID_ARG)) {
                did = args_.getString(DID_ARG);
            }
            if (args_.containsKey(TNAME_ARG)) {
                tname = args_.getString(TNAME_ARG);
            }
            if (args_.containsKey(MOB_DISP_GROUP_DATA_ARG)) {
                mobDispGroupData = ((DispGroupData) args_.getSerializable(MOB_DISP_GROUP_DATA_ARG));
            }
            if (args_.containsKey(USER_TYPE_ARG)) {
                userType = ((TenantUserTypeEnum) args_.getSerializable(USER_TYPE_ARG));
            }
        }
    }

    /**
     * Chained setters fill one bundle, as in
     * builder().tid("t1").did("d1").mobDispGroupData(data).build(). build attaches that bundle to
     * a new instance of this subclass.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<BDD708M2AdvanceFragment_ .FragmentBuilder_, BDD708M2AdvanceFragment>
    {


        @Override
        public BDD708M2AdvanceFragment build() {
            BDD708M2AdvanceFragment_ fragment_ = new BDD708M2AdvanceFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD708M2AdvanceFragment_ .FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public BDD708M2AdvanceFragment_ .FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

        public BDD708M2AdvanceFragment_ .FragmentBuilder_ tname(String tname) {
            args.putString(TNAME_ARG, tname);
            return this;
        }

        public BDD708M2AdvanceFragment_ .FragmentBuilder_ mobDispGroupData(DispGroupData mobDispGroupData) {
            // Stored as a Serializable and read back with getSerializable and a cast in
            // injectFragmentArguments_.
            args.putSerializable(MOB_DISP_GROUP_DATA_ARG, mobDispGroupData);
            return this;
        }

        public BDD708M2AdvanceFragment_ .FragmentBuilder_ userType(TenantUserTypeEnum userType) {
            args.putSerializable(USER_TYPE_ARG, userType);
            return this;
        }

    }

}
