/*
 * Adds view binding, dependency setup and thread handling to the explore-people fragment. init_
 * runs inside onCreate with this fragment's notifier installed, so this instance is registered as
 * a view-changed listener and gets its setting. onCreateView supplies a layout, and onViewCreated
 * then fires that notifier. The notifier reaches onViewChanged, which binds four views and then
 * calls AfterViews. updateData and onCancelledUIUpdate are moved onto the UI thread and dropped
 * once the view is gone, while doSearch runs on a background executor.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.ExploreUserInfoData;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.AmaReloadHintView;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD739MExplorePeopleFragment_
        extends BDD739MExplorePeopleFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered during onCreate and is fired once from onViewCreated,
     * after the content view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs the BeanHolder methods: one bean per class key, and a lookup for a class never put
     * returns null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;

    /**
     * Starts true, so UI tasks that arrive before onCreateView or after onDestroyView do nothing;
     * it is volatile because posted tasks read it later.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The global notifier is swapped so the registration in init_ lands on this fragment's own
        // notifier, then restored so later registrations elsewhere are unaffected; init_ runs
        // before super.onCreate so setting is ready there.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view is created or after it is destroyed; the cast is unchecked,
        // so a wrong target type fails only where the result is assigned.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout from the parent class takes precedence; otherwise bdd_custom739m1 is inflated
        // without attaching, since the container attaches the returned view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_custom739m1, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping every bound view reference lets the detached hierarchy be released; the flag is
        // set last so queued UI tasks skip from then on.
        contentView_ = null;
        mLayout = null;
        mSearch = null;
        mPDRListView = null;
        reloadHintView = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        setting = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> clazz) {
        return (T)beans_.get(clazz);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All four fields are bound before AfterViews runs so it can use them; an id missing from
        // the layout leaves its field null.
        mLayout = hasViews.internalFindViewById(R.id.layout);
        mSearch = ((IconSearchView) hasViews.internalFindViewById(R.id.search_view));
        mPDRListView = ((PDRListView) hasViews.internalFindViewById(android.R.id.list));
        reloadHintView = ((AmaReloadHintView) hasViews.internalFindViewById(android.R.id.empty));
        AfterViews();
    }

    @Override
    protected void updateData(final RestResult<Page<ExploreUserInfoData>> result) {
        // Posting with zero delay lets callers on any thread deliver results, while the view check
        // stops them from touching views cleared in onDestroyView.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (viewDestroyed_) {
                    return;
                }
                BDD739MExplorePeopleFragment_.super.updateData(result);
            }
        }, 0);
    }

    @Override
    protected void onCancelledUIUpdate() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (viewDestroyed_) {
                    return;
                }
                BDD739MExplorePeopleFragment_.super.onCancelledUIUpdate();
            }
        }, 0);
    }

    @Override
    protected void doSearch() {
        // Tasks sharing the serial "back_ground" run one after another, so two searches never run
        // at the same time.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0l, "back_ground") {
            @Override
            public void execute() {
                try {
                    BDD739MExplorePeopleFragment_.super.doSearch();
                } catch (Throwable e) {
                    // Errors are handed to the default uncaught-exception handler so a failed
                    // search is not lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);                }
            }
        });
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, BDD739MExplorePeopleFragment>
    {


        @Override
        public BDD739MExplorePeopleFragment build() {
            // The builder's argument bundle becomes the fragment's arguments.
            BDD739MExplorePeopleFragment_ fragment_ = new BDD739MExplorePeopleFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
