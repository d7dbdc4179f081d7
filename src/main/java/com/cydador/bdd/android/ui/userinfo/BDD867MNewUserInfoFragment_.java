/*
 * Subclass of BDD867MNewUserInfoFragment that fills the parent's fields over the fragment
 * lifecycle: dependencies, the "uid" argument and view references. onCreate makes this instance's
 * OnViewChangedNotifier the current one, then init_ registers for view events, reads the arguments
 * and fetches each dependency through getInstance_. After that, onCreate restores the previous
 * notifier. onCreateView keeps the parent's view or inflates the layout, and onViewCreated fires
 * the notifier so onViewChanged binds every view by id and then calls AfterViews. onDestroyView
 * drops the root and every bound view. FragmentBuilder_ makes instances that carry the uid in
 * their arguments.
 */
package com.cydador.bdd.android.ui.userinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.BuddyReqDao_;
import com.cydador.bdd.android.rsc.BDD750MRscProxy_;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD867MNewUserInfoFragment_
    extends BDD867MNewUserInfoFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Key that the builder writes the uid under and injectFragmentArguments_ reads it back from;
     * both sides must use this same key.
     */
    public final static String UID_ARG = "uid";
    /**
     * Notifier owned by this fragment. Listeners registered during onCreate attach to it, so
     * notifyViewChanged in onViewCreated reaches onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backing store for getBean and putBean, keyed by class, so putting a second bean of the same
     * class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>,Object>();
    /**
     * Root view held from onCreateView until onDestroyView. Outside that window it is null, and
     * internalFindViewById then returns null.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs this fragment's notifier and returns the old one, so the
        // registerOnViewChangedListener call inside init_ attaches to this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so uid and every injected dependency are already set when
        // the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back keeps listeners registered later by other objects off
        // this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups go through the stored root, so a call before onCreateView or after onDestroyView
        // returns null instead of searching a stale view.
        View view = contentView_;
        if (view == null) {
            return null;
        } else {
            // The cast is unchecked: if the caller expects the wrong view type, a
            // ClassCastException surfaces at the caller's assignment.
            return ((T) view.findViewById(id));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the parent is kept. Only a null result falls back to inflating the
        // layout, with attachToRoot false so the framework attaches it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_867m_user_info_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and every view field after super lets the old hierarchy be collected
        // while the fragment object lives on. onViewChanged binds them again for the next view.
        contentView_ = null;
        scroll_inner = null;
        scroll_body = null;
        brand_bg = null;
        photo = null;
        img_close = null;
        img_more = null;
        user_name = null;
        img_gender = null;
        tv_do_id = null;
        tv_location = null;
        tv_intro = null;
        extraSpace = null;
        buddyStatusLayout = null;
        buddy_status_pending = null;
        buddy_status_pending_description = null;
        buddy_status_pending_btn = null;
        buddy_status_operation_btn = null;
        rl_public = null;
        tv_public_count = null;
        tv_public_title = null;
        rl_moment = null;
        separator_bottom_of_moment = null;
        ll_company_job = null;
        rl_email = null;
        tv_email = null;
        rl_company = null;
        tv_company = null;
        rl_job = null;
        tv_job = null;
        rl_about = null;
        tv_about_content = null;
        tv_about_title = null;
        img_about_down = null;
        rl_professional = null;
        tv_professional_content = null;
        img_professional_down = null;
        rl_bar = null;
        tv_bar_name = null;
        img_bar_close = null;
        img_bar_more = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whatever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Each dependency comes from getInstance_ with the hosting activity as context, so
        // getActivity() must be non-null here, as it is during onCreate.
        buddyDao = BuddyDao_.getInstance_(getActivity());
        buddyReqDao = BuddyReqDao_.getInstance_(getActivity());
        bdd750MRscProxy = BDD750MRscProxy_.getInstance_(getActivity());
        skyMobileSetting = SkyMobileSetting_.getInstance_(getActivity());
        displayUtil = DisplayUtil_.getInstance_(getActivity());
        bam = BuddyAccountManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Comes after super.onViewCreated. It triggers onViewChanged, which binds the views and
        // then runs AfterViews on the hierarchy returned by onCreateView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD867MNewUserInfoFragment_.FragmentBuilder_ builder() {
        return new BDD867MNewUserInfoFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T extends Object> T getBean(Class<T> beanType) {
        // Returns null when no bean was put for exactly this class.
        return ((T) beans_.get(beanType));
    }

    @Override
    public<T extends Object> void putBean(Class<T> beanType, T bean) {
        beans_.put(beanType, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If an id is not in the inflated layout, the lookup returns null and the field stays null
        // without any error.
        scroll_inner = ((LinearLayout) hasViews.internalFindViewById(R.id.scroll_inner));
        scroll_body = ((NestedScrollView) hasViews.internalFindViewById(R.id.scroll_body));
        brand_bg = ((ImageView) hasViews.internalFindViewById(R.id.brand_bg));
        photo = ((RoundedImageView) hasViews.internalFindViewById(R.id.photo));
        img_close = ((ImageView) hasViews.internalFindViewById(R.id.img_close));
        img_more = ((ImageView) hasViews.internalFindViewById(R.id.img_more));
        user_name = ((TextView) hasViews.internalFindViewById(R.id.user_name));
        img_gender = ((ImageView) hasViews.internalFindViewById(R.id.img_gender));
        tv_do_id = ((TextView) hasViews.internalFindViewById(R.id.tv_do_id));
        tv_location = ((TextView) hasViews.internalFindViewById(R.id.tv_location));
        tv_intro = ((TextView) hasViews.internalFindViewById(R.id.tv_intro));
        // No explicit cast here: the generic return type takes the declared type of the field
        // being assigned.
        extraSpace = hasViews.internalFindViewById(R.id.extra_space_top_of_buddy_status);
        buddyStatusLayout = hasViews.internalFindViewById(R.id.buddy_status);
        buddy_status_pending = ((LinearLayout) hasViews.internalFindViewById(R.id.buddy_status_pending));
        buddy_status_pending_description = ((TextView) hasViews.internalFindViewById(R.id.buddy_status_pending_description));
        buddy_status_pending_btn = ((Button) hasViews.internalFindViewById(R.id.buddy_status_pending_btn));
        buddy_status_operation_btn = ((Button) hasViews.internalFindViewById(R.id.buddy_status_operation_btn));
        rl_public = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_public));
        tv_public_count = ((TextView) hasViews.internalFindViewById(R.id.tv_public_count));
        tv_public_title = ((TextView) hasViews.internalFindViewById(R.id.tv_public_title));
        rl_moment = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_moment));
        separator_bottom_of_moment = hasViews.internalFindViewById(R.id.separator_bottom_of_moment);
        ll_company_job = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_company_job));
        rl_email = hasViews.internalFindViewById(R.id.rl_email);
        tv_email = ((TextView) hasViews.internalFindViewById(R.id.tv_email));
        rl_company = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_company));
        tv_company = ((TextView) hasViews.internalFindViewById(R.id.tv_company));
        rl_job = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_job));
        tv_job = ((TextView) hasViews.internalFindViewById(R.id.tv_job));
        rl_about = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_about));
        tv_about_content = ((TextView) hasViews.internalFindViewById(R.id.tv_about_content));
        tv_about_title = ((TextView) hasViews.internalFindViewById(R.id.tv_about_title));
        img_about_down = ((ImageView) hasViews.internalFindViewById(R.id.img_about_down));
        rl_professional = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_professional));
        tv_professional_content = ((TextView) hasViews.internalFindViewById(R.id.tv_professional_content));
        img_professional_down = ((ImageView) hasViews.internalFindViewById(R.id.img_professional_down));
        rl_bar = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_bar));
        tv_bar_name = ((TextView) hasViews.internalFindViewById(R.id.tv_bar_name));
        img_bar_close = ((ImageView) hasViews.internalFindViewById(R.id.img_bar_close));
        img_bar_more = ((ImageView) hasViews.internalFindViewById(R.id.img_bar_more));
        // Called last, so every view field is bound before AfterViews uses it.
        AfterViews();
    }

    /**
     * uid keeps its previous value when there are no arguments or no "uid" key. A key that is
     * present but holds null sets uid to null.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(UID_ARG)) {
                uid = args_.getString(UID_ARG);
            }
        }
    }

    /**
     * Collects arguments in the inherited args bundle. build hands that bundle to a new fragment,
     * and injectFragmentArguments_ reads it during onCreate.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<BDD867MNewUserInfoFragment_.FragmentBuilder_, BDD867MNewUserInfoFragment>
    {


        @Override
        public BDD867MNewUserInfoFragment build() {
            BDD867MNewUserInfoFragment_ fragment_ = new BDD867MNewUserInfoFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Returns this so calls can be chained. A later call overwrites the uid stored by an
         * earlier one.
         */
        public BDD867MNewUserInfoFragment_.FragmentBuilder_ uid(String uid) {
            args.putString(UID_ARG, uid);
            return this;
        }

    }

}
