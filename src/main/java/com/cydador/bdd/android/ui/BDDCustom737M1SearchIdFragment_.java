/*
 * Hooks the search-by-id fragment into its lifecycle. onCreate reads groupData and tid from the
 * arguments and sets the setting, error, data-access and resource helpers, all before the
 * superclass's onCreate. onCreateView keeps or supplies the content view, and onViewCreated fires
 * this instance's notifier. Its callback binds eight views, attaches the photo and button click
 * handlers and then calls afterView, and onDestroyView clears the same views. Menu items not
 * consumed by the superclass are routed to homeSelected or doneSelected, and the builder carries
 * both arguments.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.rsc.BDD750MRscProxy_;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.IconSearchView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of BDDCustom737M1SearchIdFragment: injects the group and beans, binds the
 * search views, the photo and action button clicks, and the home and done menu items.
 */
public final class BDDCustom737M1SearchIdFragment_
    extends BDDCustom737M1SearchIdFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys written by the builder and read by injectFragmentArguments_; both sides must use
     * the same strings.
     */
    public final static String GROUP_DATA_ARG = "groupData";
    public final static String TID_ARG = "tid";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers this fragment with whichever notifier is current. So this instance's
        // notifier is installed for that call, and the previous one is restored once the
        // superclass has created itself.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Before onCreateView or after onDestroyView there is no content view, so every lookup
        // yields null.
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // bdd_custom737m1_search_id is inflated only when the superclass returned no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_custom737m1_search_id, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Every view bound in onViewChanged is cleared so the destroyed hierarchy can be freed; a
        // new view rebinds them all.
        doButton = null;
        photo = null;
        userName = null;
        status = null;
        myIdView = null;
        search_result = null;
        myIdLayout = null;
        searchView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        setting = SkyMobileSetting_.getInstance_(getActivity());
        errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
        buddyDao = BuddyDao_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        bdd750MRscProxy = BDD750MRscProxy_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDDCustom737M1SearchIdFragment_.FragmentBuilder_ builder() {
        return new BDDCustom737M1SearchIdFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        doButton = ((Button) hasViews.internalFindViewById(R.id.do_button));
        photo = ((ImageView) hasViews.internalFindViewById(R.id.photo));
        userName = ((TextView) hasViews.internalFindViewById(R.id.user_name));
        status = ((TextView) hasViews.internalFindViewById(R.id.status));
        myIdView = ((TextView) hasViews.internalFindViewById(R.id.my_id_view));
        search_result = ((RelativeLayout) hasViews.internalFindViewById(R.id.search_result));
        myIdLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.my_id_layout));
        searchView = ((IconSearchView) hasViews.internalFindViewById(R.id.search_view));
        // A layout lacking the photo or the button leaves that view null, so each listener is
        // attached only when its view was found.
        if (photo!= null) {
            photo.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom737M1SearchIdFragment_.this.onPhotoClicked();
                }

            }
            );
        }
        if (doButton!= null) {
            doButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom737M1SearchIdFragment_.this.onButtonClicked();
                }

            }
            );
        }
        // Runs after every view field and listener is set, so afterView can use them.
        afterView();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(GROUP_DATA_ARG)) {
                // The stored object is cast back to DispGroupData; a missing key keeps the field's
                // earlier value.
                groupData = ((DispGroupData) args_.getSerializable(GROUP_DATA_ARG));
            }
            if (args_.containsKey(TID_ARG)) {
                tid = args_.getString(TID_ARG);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass gets the first chance; only an item it leaves unhandled is matched here.
        boolean handled = super.onOptionsItemSelected(item);
        if (handled) {
            return true;
        }
        int itemId_ = item.getItemId();
        // For example, the action bar's up button has android.R.id.home, so it runs homeSelected
        // and reports the item as consumed; an unknown id returns false.
        if (itemId_ == android.R.id.home) {
            homeSelected();
            return true;
        }
        if (itemId_ == R.id.done) {
            doneSelected();
            return true;
        }
        return false;
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDDCustom737M1SearchIdFragment_.FragmentBuilder_, BDDCustom737M1SearchIdFragment>
    {


        @Override
        public BDDCustom737M1SearchIdFragment build() {
            // The fragment is the subclass, so the lifecycle hooks above run, and it takes the
            // builder's bundle as its arguments.
            BDDCustom737M1SearchIdFragment_ fragment_ = new BDDCustom737M1SearchIdFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDDCustom737M1SearchIdFragment_.FragmentBuilder_ groupData(DispGroupData groupData) {
            // Stored as a Serializable, so injectFragmentArguments_ reads groupData back with
            // getSerializable.
            args.putSerializable(GROUP_DATA_ARG, groupData);
            return this;
        }

        public BDDCustom737M1SearchIdFragment_.FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

    }

}
