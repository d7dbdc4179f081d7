/*
 * Subclass of the 779M dashboard fragment that injects its helper objects, binds its views and
 * routes some UI updates to the main thread. In onCreate it registers itself with a temporary
 * notifier, injects the account manager, note util and settings, then calls afterInject before the
 * base onCreate runs. onCreateView supplies the layout, and onViewCreated fires the notifier so
 * onViewChanged binds the five view fields and calls afterViews. onDestroyView clears those fields
 * and raises viewDestroyed_, which the posted stopRefresh task checks before touching views.
 */
package com.cydador.acc.android.ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belvalia.bdd.R;
import com.cydador.acc.android.util.NoteInfoUtil_;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.NewPullDownRefreshView;
import com.ralvovo.ama.widget.PromotedActionsMenu;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD779MDashBoardFragment_
    extends BDD779MDashBoardFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Collects listeners registered during init_, so only this fragment is told when its view is
     * created.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Starts true so a stopRefresh posted before any view exists is dropped; onCreateView lowers
     * it and onDestroyView raises it again.
     */
    private volatile boolean viewDestroyed_ = true;
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier makes the registerOnViewChangedListener call in
        // init_ attach to it; the previous notifier is restored once creation ends.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the injected helpers and afterInject are ready when the
        // base class's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "hiding"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null whenever no content view is held, e.g. after onDestroyView, so lookups then
        // yield null views.
        return ((T)(contentView_ == null?null:contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the base class takes priority; the dashboard layout is inflated only when
        // the base returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_bdd_779m_dashboard, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping every view reference lets the destroyed view hierarchy be released while the
        // fragment instance lives on.
        contentView_ = null;
        smoothProgressBar = null;
        newpdrView = null;
        gridView = null;
        promoteButton = null;
        pageGuideMyShelf = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Uses getActivity(), so this needs the fragment to be attached when onCreate runs.
        bam = BuddyAccountManager_.getInstance_(getActivity());
        noteInfoUtil = NoteInfoUtil_.getInstance_(getActivity());
        settings = SkyMobileSetting_.getInstance_(getActivity());
        afterInject();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged below, which binds the view fields before afterViews runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD779MDashBoardFragment_.FragmentBuilder_ builder() {
        return new BDD779MDashBoardFragment_.FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked",
        "hiding"
    })
    @Override
    public<T extends Object> T getBean(Class<T> beanClass) {
        // Yields null for any class never stored through putBean.
        return ((T)(beans_.get(beanClass)));
    }

    @Override
    public<T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        smoothProgressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.extra_779m_bar));
        newpdrView = ((NewPullDownRefreshView) hasViews.internalFindViewById(R.id.newpdrlayout));
        gridView = ((GridViewWithHeaderAndFooter) hasViews.internalFindViewById(R.id.gridView));
        promoteButton = ((PromotedActionsMenu) hasViews.internalFindViewById(R.id.btn_promote));
        pageGuideMyShelf = ((FrameLayout) hasViews.internalFindViewById(R.id.page_guide_myshelf));
        // Called only after all five fields are assigned, so afterViews can use them (any whose id
        // is missing from the layout is null).
        afterViews();
    }

    @Override
    protected void stopRefresh() {
        // Hands the call to UiThreadExecutor with zero delay so the base stopRefresh runs on the
        // UI thread whatever thread calls this.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // Checked when the task runs, not when it is posted, so a refresh stop queued
                // before the view is torn down is skipped.
                if (!viewDestroyed_) {
                    BDD779MDashBoardFragment_.super.stopRefresh();
                }
            }

        }
        , 0);
    }

    @Override
    protected void setMyWallRed(final boolean isShow) {
        // Also posted to the UI thread, but unlike stopRefresh it runs without checking
        // viewDestroyed_.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD779MDashBoardFragment_.super.setMyWallRed(isShow);
            }

        }
        , 0);
    }

    @Override
    protected void setMomentRed(final boolean isShow) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD779MDashBoardFragment_.super.setMomentRed(isShow);
            }

        }
        , 0);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD779MDashBoardFragment_.FragmentBuilder_, BDD779MDashBoardFragment>
    {


        @Override
        public BDD779MDashBoardFragment build() {
            // The arguments collected by the builder are attached before the fragment is returned,
            // so they are readable in onCreate.
            BDD779MDashBoardFragment_ fragment_ = new BDD779MDashBoardFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
