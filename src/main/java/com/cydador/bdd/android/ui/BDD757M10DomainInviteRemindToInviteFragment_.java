/*
 * Does the annotation wiring for the reminder page. onCreate injects the did and from arguments
 * and the settings bean and turns on the options menu, and onCreateView inflates the page layout.
 * onViewCreated then fires the notifier, whose onViewChanged callback binds the text views and the
 * invite button and then calls afterViews. FragmentBuilder_ stores arguments under the same keys
 * that injection reads.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.solrotor.abs.android.AbsCoreDataPoint;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD757M10DomainInviteRemindToInviteFragment_ extends BDD757M10DomainInviteRemindToInviteFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public static final String DID_ARG = "did";
    public static final String FROM_ARG = "from";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    public static BDD757M10DomainInviteRemindToInviteFragment_.FragmentBuilder_ builder() {
        return new BDD757M10DomainInviteRemindToInviteFragment_.FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the registration in init_ lands on it, then
        // restores the previous one after super.onCreate so other fragments register elsewhere.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view exists or after onDestroyView clears it; fields bound from
        // it are then null.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the page layout itself when the superclass supplies no view; attachToRoot is
        // false because the fragment framework attaches the returned view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_757m_domain_invite_remind_to_invite_page, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references to the destroyed view so the fields are rebound on the next
        // onViewCreated.
        contentView_ = null;
        tv_title = null;
        tv_message = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read before super.onCreate, so did and from are set before any view
        // callback uses them.
        injectFragmentArguments_();
        this.setting = SkyMobileSetting_.getInstance_(getActivity());
        // Without this flag onCreateOptionsMenu is not called and the Later item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged each time a view is created, so afterViews repeats, with its
        // shown-time stamp and tracking, if the view is recreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_ .get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_ .put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_title = hasViews.internalFindViewById(R.id.tv_title);
        tv_message = hasViews.internalFindViewById(R.id.tv_message);
        {
            View view = hasViews.internalFindViewById(R.id.bt_invite);
            // If the layout has no bt_invite view, no click handler is set.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onBtInviteClicked();
                    }

                }
                );
            }
        }
        this.afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Each key is copied only when present, so a missing did leaves the field null and
            // afterViews falls back to the current domain.
            if (args_.containsKey(DID_ARG)) {
                did = (args_.getString(DID_ARG));
            }
            if (args_.containsKey(FROM_ARG)) {
                from = ((AbsCoreDataPoint.FromEnum101A) args_.getSerializable(FROM_ARG));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.common_menu_later, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Later item is handled here; any other item goes to the superclass.
        if (R.id.btn_later == item.getItemId()){
            onBtnLaterClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD757M10DomainInviteRemindToInviteFragment_.FragmentBuilder_, BDD757M10DomainInviteRemindToInviteFragment>
    {


        @Override
        public BDD757M10DomainInviteRemindToInviteFragment build() {
            // Builds this subclass rather than the base fragment so the injection above runs; args
            // is the builder's bundle filled by did and from.
            BDD757M10DomainInviteRemindToInviteFragment_ fragment_ = new BDD757M10DomainInviteRemindToInviteFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD757M10DomainInviteRemindToInviteFragment_.FragmentBuilder_ did(String did) {
            args.putString("did", did);
            return this;
        }

        public BDD757M10DomainInviteRemindToInviteFragment_.FragmentBuilder_ from(AbsCoreDataPoint.FromEnum101A from) {
            args.putSerializable("from", from);
            return this;
        }

    }

}
