/*
 * Wraps BDD753M8RequestJoin4AdminFragment with the AndroidAnnotations lifecycle plumbing that
 * fills its fields. onCreate reads the argument Bundle and fetches services before the base
 * onCreate runs. onCreateView keeps the inflated root so internalFindViewById can search it, and
 * onViewCreated fires the notifier so onViewChanged binds the widgets, attaches the photo, approve
 * and reject listeners, and then calls afterView. onDestroyView drops every view reference. The
 * nested FragmentBuilder_ writes the same argument keys that injectFragmentArguments_ reads, so a
 * fragment made through builder() has itemId, tid, forceDisplayByCommentData and reqData set
 * before any view exists.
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

public final class BDD753M8RequestJoin4AdminFragment_ extends BDD753M8RequestJoin4AdminFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * These key values must match the string literals used by FragmentBuilder_. Changing one side
     * alone makes injectFragmentArguments_ skip that argument silently.
     */
    public final static String FORCE_DISPLAY_BY_COMMENT_DATA_ARG = "forceDisplayByCommentData";
    public final static String ITEM_ID_ARG = "itemId";
    public final static String REQ_DATA_ARG = "reqData";
    public final static String TID_ARG = "tid";
    private View contentView_;
    
    /**
     * Collects the listeners registered during init_ and calls them once the content view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds one bean per class key. putBean with a class already present replaces the old bean,
     * and getBean returns null for a class never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the static current one, so registerOnViewChangedListener
        // inside init_ adds to it. The previous notifier is restored afterwards so that later
        // registrations do not land here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so that the argument fields, both inflaters and setting are
        // already filled when the base onCreate uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root to search, so every lookup
        // yields null. onViewChanged then skips attaching listeners.
        if (contentView_ == null) {
            return null;
        }
        // The cast is unchecked, so a widget of the wrong type only fails with ClassCastException
        // where the caller assigns it.
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Whatever the base inflates becomes the search root. If the base returns null, every
        // later lookup returns null.
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return this.contentView_;
    }

    @Override
    public void onDestroyView() {
        // The fields are cleared only after super.onDestroyView, so the base teardown can still
        // reach them. Clearing them lets the detached view tree be freed while the fragment
        // instance lives on.
        super.onDestroyView();
        contentView_ = null;
        progressBar = null;
        keyboardView = null;
        newpdrView = null;
        scroll = null;
        scrollInner = null;
        emptyContainer = null;
        mainLayout = null;
        joinReqPhoto = null;
        joinReqName = null;
        statusMsg = null;
        cancel = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // getActivity is valid here because onCreate follows attachment. The inflater and inflator
        // fields receive the same system service.
        inflater = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        inflator = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        setting = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens after the base onViewCreated finishes, and onViewChanged ends by calling
        // afterView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD753M8RequestJoin4AdminFragment_.FragmentBuilder_ builder() {
        return new BDD753M8RequestJoin4AdminFragment_.FragmentBuilder_();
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
        // Each lookup searches contentView_. An id that is absent from the inflated layout leaves
        // its field null rather than throwing.
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.extra_bar));
        keyboardView = ((KeyboardView) hasViews.internalFindViewById(R.id.ll_keyboard));
        newpdrView = ((NewPullDownRefreshView) hasViews.internalFindViewById(R.id.newpdrlayout));
        scroll = ((NestedScrollView) hasViews.internalFindViewById(R.id.scroll_body));
        scrollInner = ((View) hasViews.internalFindViewById(R.id.scroll_inner));
        emptyContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.empty));
        mainLayout = ((MeasureLayout) hasViews.internalFindViewById(R.id.layout_main));
        joinReqPhoto = ((ImageView) hasViews.internalFindViewById(R.id.photo));
        joinReqName = ((TextView) hasViews.internalFindViewById(R.id.name));
        statusMsg = ((TextView) hasViews.internalFindViewById(R.id.subtitle));
        cancel = hasViews.internalFindViewById(R.id.btn_cancel);
        // The approve and reject buttons are kept as locals, because only their click listeners
        // are needed.
        View _approve = hasViews.internalFindViewById(R.id.btn_approve);
        View _reject = hasViews.internalFindViewById(R.id.btn_reject);
        if (joinReqPhoto!= null) {
            joinReqPhoto.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onPhotoClicked();
                }

            }
            );
        }
        if (_approve!= null) {
            _approve.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onApproveClicked();
                }

            }
            );
        }
        if (_reject!= null) {
            _reject.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onRejecClicked();
                }

            }
            );
        }
        // Runs last, so afterView can rely on every bound field and listener being in place.
        afterView();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // Without arguments every field keeps its initial value. Each key overwrites its field
        // only when present, so a missing boolean does not reset forceDisplayByCommentData.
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
                // Returns the object the builder stored with putSerializable, cast back to
                // DomainJoinReqData.
                reqData = ((DomainJoinReqData) args.getSerializable(REQ_DATA_ARG));
            }
        }
    }

    @Override
    protected void scrollToBottom() {
        // Posted through the main-thread handler with zero delay, so the base scroll runs on the
        // UI thread after the work already queued there.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD753M8RequestJoin4AdminFragment_.super.scrollToBottom();
            }

        }
        , 0L);
    }

    @Override
    protected void scrollToTop() {
        // Posted with a 500 ms delay: a call made at time t scrolls no earlier than t + 500 ms, on
        // the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD753M8RequestJoin4AdminFragment_.super.scrollToTop();
            }

        }
        , 500L);
    }

    /**
     * Chained setters fill the args Bundle inherited from FragmentBuilder, and build hands it to a
     * new fragment.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<BDD753M8RequestJoin4AdminFragment_.FragmentBuilder_, BDD753M8RequestJoin4AdminFragment>
    {


        @Override
        public BDD753M8RequestJoin4AdminFragment build() {
            // Instantiates the subclass rather than the base, so the lifecycle wiring above
            // applies. It is returned as the base type.
            BDD753M8RequestJoin4AdminFragment_ fragment_ = new BDD753M8RequestJoin4AdminFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD753M8RequestJoin4AdminFragment_.FragmentBuilder_ itemId(String itemId) {
            args.putString("itemId", itemId);
            return this;
        }

        public BDD753M8RequestJoin4AdminFragment_.FragmentBuilder_ tid(String tid) {
            args.putString("tid", tid);
            return this;
        }

        public BDD753M8RequestJoin4AdminFragment_.FragmentBuilder_ forceDisplayByCommentData(boolean forceDisplayByCommentData) {
            args.putBoolean("forceDisplayByCommentData", forceDisplayByCommentData);
            return this;
        }

        public BDD753M8RequestJoin4AdminFragment_.FragmentBuilder_ reqData(DomainJoinReqData reqData) {
            // Stored with putSerializable, which requires DomainJoinReqData to be Serializable.
            args.putSerializable("reqData", reqData);
            return this;
        }

    }

}
