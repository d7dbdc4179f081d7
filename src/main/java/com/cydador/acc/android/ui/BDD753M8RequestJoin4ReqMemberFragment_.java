/*
 * Wraps BDD753M8RequestJoin4ReqMemberFragment so that its fields and lifecycle are filled in.
 * During onCreate the static notifier is swapped for this instance's notifier while init_
 * registers the listener, injects the arguments and fetches the services. onViewCreated then fires
 * onViewChanged, which binds the base list widgets and the domain image, name, status and cancel
 * views, hooks the cancel click to onCancelRequest, and calls afterView. onDestroyView releases
 * those references. FragmentBuilder_ and injectFragmentArguments_ share one set of key strings, so
 * fragments built through builder() start with their arguments in place.
 */
package com.cydador.acc.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DomainJoinReqData;
import com.cydador.acc.android.ui.widget.KeyboardView;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.MeasureLayout;
import com.ralvovo.ama.widget.NewPullDownRefreshView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD753M8RequestJoin4ReqMemberFragment_
    extends BDD753M8RequestJoin4ReqMemberFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * These keys have to match the literals in FragmentBuilder_. If the two drift apart, that
     * argument is quietly left out.
     */
    public final static String FORCE_DISPLAY_BY_COMMENT_DATA_ARG = "forceDisplayByCommentData";
    public final static String ITEM_ID_ARG = "itemId";
    public final static String REQ_DATA_ARG = "reqData";
    public final static String TID_ARG = "tid";
    private View contentView_;
    /**
     * Gathers the listeners added while it is the current notifier, and calls them from
     * onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keyed by class, with one bean per key: a second putBean replaces the first, and an unknown
     * class reads as null.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current before, so it can be put back
        // after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must come first, so that tid, reqData and setting are ready for the base onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // There is no root before onCreateView or after onDestroyView. Lookups then give null, and
        // the click hookup below is skipped.
        if (contentView_ == null) {
            return null;
        }
        // Unchecked cast: a type mismatch only surfaces as ClassCastException at the receiving
        // assignment.
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The returned root is stored as the search base for every internalFindViewById call.
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return this.contentView_;
    }

    @Override
    public void onDestroyView() {
        // super.onDestroyView runs first, while the views are still reachable. The references are
        // then cleared so the dead view tree is not kept alive by the fragment.
        super.onDestroyView();
        contentView_ = null;
        progressBar = null;
        keyboardView = null;
        newpdrView = null;
        scroll = null;
        scrollInner = null;
        emptyContainer = null;
        mainLayout = null;
        domainImage = null;
        domainName = null;
        reqStatus = null;
        cancelRequest = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Both inflater fields get the same service from the attached activity.
        inflater = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        inflator = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        setting = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged only after the base onViewCreated returns.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD753M8RequestJoin4ReqMemberFragment_.FragmentBuilder_ builder() {
        return new BDD753M8RequestJoin4ReqMemberFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends Object> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The lookups run against contentView_. A widget absent from the layout stays null, and
        // afterView dereferences domainName directly.
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.extra_bar));
        keyboardView = ((KeyboardView) hasViews.internalFindViewById(R.id.ll_keyboard));
        newpdrView = ((NewPullDownRefreshView) hasViews.internalFindViewById(R.id.newpdrlayout));
        scroll = ((NestedScrollView) hasViews.internalFindViewById(R.id.scroll_body));
        scrollInner = ((View) hasViews.internalFindViewById(R.id.scroll_inner));
        emptyContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.empty));
        mainLayout = ((MeasureLayout) hasViews.internalFindViewById(R.id.layout_main));
        domainImage = ((ImageView) hasViews.internalFindViewById(R.id.iv_domain_img));
        domainName = ((TextView) hasViews.internalFindViewById(R.id.domain_name));
        reqStatus = ((TextView) hasViews.internalFindViewById(R.id.domain_desc));
        // The cancel view is kept as a field, because reqAlreadyDetermined hides it later.
        cancelRequest = hasViews.internalFindViewById(R.id.cancel_request);
        if (cancelRequest!= null) {
            cancelRequest.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onCancelRequest();
                }

            }
            );
        }
        // Called after the binding, so that domainDao lookups and the text updates find their
        // views set.
        afterView();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // Only keys present in the Bundle overwrite their fields. With no Bundle at all, the
        // initial values remain.
        if (args!= null) {
            if (args.containsKey(ITEM_ID_ARG)) {
                itemId = args.getString(ITEM_ID_ARG);
            }
            if (args.containsKey(TID_ARG)) {
                tid = args.getString(TID_ARG);
            }
            if (args.containsKey(FORCE_DISPLAY_BY_COMMENT_DATA_ARG)) {
                forceDisplayByCommentData = args.getBoolean(FORCE_DISPLAY_BY_COMMENT_DATA_ARG);
            }
            if (args.containsKey(REQ_DATA_ARG)) {
                // Returns the object the builder stored, cast back to DomainJoinReqData.
                reqData = ((DomainJoinReqData) args.getSerializable(REQ_DATA_ARG));
            }
        }
    }

    @Override
    protected void scrollToBottom() {
        // Queued on the main-thread handler with zero delay, so the base method runs on the UI
        // thread after any already-posted work.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD753M8RequestJoin4ReqMemberFragment_.super.scrollToBottom();
            }

        }
        , 0L);
    }

    @Override
    protected void scrollToTop() {
        // Queued with a 500 ms delay, so the base scroll happens half a second or more after the
        // call, on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD753M8RequestJoin4ReqMemberFragment_.super.scrollToTop();
            }

        }
        , 500L);
    }

    /**
     * The setters write into the args Bundle held by FragmentBuilder, and each returns the builder
     * for chaining.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<BDD753M8RequestJoin4ReqMemberFragment_.FragmentBuilder_, BDD753M8RequestJoin4ReqMemberFragment>
    {


        @Override
        public BDD753M8RequestJoin4ReqMemberFragment build() {
            // Creates the subclass so the wiring above applies, attaches the collected arguments
            // and returns it as the base type.
            BDD753M8RequestJoin4ReqMemberFragment_ fragment_ = new BDD753M8RequestJoin4ReqMemberFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD753M8RequestJoin4ReqMemberFragment_.FragmentBuilder_ itemId(String itemId) {
            args.putString("itemId", itemId);
            return this;
        }

        public BDD753M8RequestJoin4ReqMemberFragment_.FragmentBuilder_ tid(String tid) {
            args.putString("tid", tid);
            return this;
        }

        public BDD753M8RequestJoin4ReqMemberFragment_.FragmentBuilder_ forceDisplayByCommentData(boolean forceDisplayByCommentData) {
            args.putBoolean("forceDisplayByCommentData", forceDisplayByCommentData);
            return this;
        }

        public BDD753M8RequestJoin4ReqMemberFragment_.FragmentBuilder_ reqData(DomainJoinReqData reqData) {
            // Needs a Serializable DomainJoinReqData, which injectFragmentArguments_ reads back
            // with getSerializable.
            args.putSerializable("reqData", reqData);
            return this;
        }

    }

}
