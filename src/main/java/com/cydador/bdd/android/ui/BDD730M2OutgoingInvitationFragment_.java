/*
 * Extends BDD730M2OutgoingInvitationFragment and fills in its arguments, singleton helpers and
 * view fields, and moves some inherited methods onto the UI thread or a background executor. In
 * onCreate, init_ registers this fragment with its own notifier, copies the tid argument and
 * fetches the account, group and settings singletons. onCreateView keeps the root view.
 * onViewCreated then fires the notifier, which calls onViewChanged to look up the six views by id
 * and run afterViews. onDestroyView drops those view references, and FragmentBuilder_ creates
 * instances carrying the tid argument.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD730M2OutgoingInvitationFragment_
    extends BDD730M2OutgoingInvitationFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String TID_ARG = "tid";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes onViewChangedNotifier_ the current notifier and returns the old
        // one, so the registration inside init_ lands on this fragment's notifier; the old one is
        // put back once super.onCreate finishes.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView this is null, so every lookup made then
        // returns null.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout returned by the superclass takes precedence; the default layout is inflated
        // only when super returns null, with attachToRoot false because the fragment framework
        // adds the view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_custom730m2_outgoing_invitation, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and every bound view after super lets a fragment that outlives its
        // view, for example on the back stack, stop holding the destroyed hierarchy.
        contentView_ = null;
        progressBar = null;
        searchView = null;
        pdrListView = null;
        pageMask = null;
        cancel_default_img = null;
        cancel_text = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // getActivity() must be non-null here, since all three singletons are obtained through the
        // host activity.
        bam = BuddyAccountManager_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        mSettings = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState) ;
        // This runs after super.onViewCreated, so the view passed in is already the one stored in
        // contentView_ when onViewChanged resolves ids against it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD730M2OutgoingInvitationFragment_ .FragmentBuilder_ builder() {
        return new BDD730M2OutgoingInvitationFragment_ .FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T >T getBean(final Class<T> beanClass) {
        // Lookup uses the exact Class key, so an unregistered class or a subclass of a registered
        // one yields null.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(final Class<T> beanClass, final T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view id absent from the layout leaves its field null without an error, and afterViews
        // runs only after all six lookups are done.
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.extra_bar));
        searchView = ((IconSearchView) hasViews.internalFindViewById(R.id.search_view));
        pdrListView = ((PDRListView) hasViews.internalFindViewById(R.id.list_view));
        pageMask = hasViews.internalFindViewById(R.id.page_mask);
        cancel_default_img = ((ImageView) hasViews.internalFindViewById(R.id.cancel_default_img));
        cancel_text = ((TextView) hasViews.internalFindViewById(R.id.cancel_text));
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(TID_ARG)) {
                // When the bundle is missing or lacks the key, tid keeps whatever value the
                // superclass gave it.
                tid = args_.getString(TID_ARG);
            }
        }
    }

    @Override
    protected void onLoadingComplete(final ArrayList<WrappedPair> dataArray) {
        // The superclass handler is posted to the UI thread with zero delay and skipped when
        // getActivity() is null, so results that arrive after the fragment detaches are dropped.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                if (getActivity()!= null) {
                    BDD730M2OutgoingInvitationFragment_ .super.onLoadingComplete(dataArray);
                }
            }
        }
        , 0);
    }

    @Override
    protected void removeSuccessfully(final WrappedPair item) {
        // The superclass handler runs on the UI thread, whether or not an activity is attached at
        // that point.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                BDD730M2OutgoingInvitationFragment_ .super.removeSuccessfully(item);
            }
        }
        , 0);
    }

    @Override
    protected void bgLoad() {
        // super.bgLoad runs on the executor's worker thread, and any Throwable is handed to the
        // default uncaught handler instead of disappearing inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            final public void execute() {
                try {
                    BDD730M2OutgoingInvitationFragment_ .super.bgLoad();;
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    protected void userCancelRequest(final WrappedPair item) {
        // The final item is captured by the task and passed unchanged to the superclass cancel
        // logic on a worker thread, with the same Throwable forwarding as bgLoad.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            final public void execute() {
                try {
                    BDD730M2OutgoingInvitationFragment_ .super.userCancelRequest(item);;
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    /**
     * args accumulates values from chained setter calls, and each build() creates a new fragment
     * that receives that bundle.
     */
    @SuppressWarnings("unchecked")
    public static class FragmentBuilder_
        extends FragmentBuilder<BDD730M2OutgoingInvitationFragment_ .FragmentBuilder_, BDD730M2OutgoingInvitationFragment>
    {


        @Override
        public BDD730M2OutgoingInvitationFragment build() {
            BDD730M2OutgoingInvitationFragment_ fragment_ = new BDD730M2OutgoingInvitationFragment_();
            // Arguments are set before the fragment is attached, which is what lets
            // injectFragmentArguments_ read tid during onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD730M2OutgoingInvitationFragment_ .FragmentBuilder_ tid(String tid) {
            // The value is stored under TID_ARG, the same key injectFragmentArguments_ reads back.
            args.putString(TID_ARG, tid);
            return this;
        }

    }


}
