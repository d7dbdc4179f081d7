/*
 * Extends SyncCacheFragment and supplies what it expects. onCreate obtains the shared singletons
 * and calls inject. onCreateView inflates frag_sync_cache when the superclass returns no view.
 * Once the view exists, onViewChanged binds the view fields, attaches the button listeners and
 * calls init. Both update methods are rerouted onto the UI thread, and loadLogFromFile onto the
 * AndroidAnnotations BackgroundExecutor, so the scheduler thread touches no views. onDestroyView
 * clears every view reference.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.job.JobApi_;
import com.cydador.bdd.android.job.MonitorJobManager;
import com.cydador.bdd.android.service.JobManagerHolder_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.cache.CacheManager_;
import com.ralvovo.ama.util.SkyMobileSetting_;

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

public final class SyncCacheFragment_
    extends SyncCacheFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{


    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier while init_ registers listeners, then restores the
        // previous notifier so other components are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the injected fields and job managers are ready for the
        // rest of creation.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, which is why onViewChanged
        // checks each button for null.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // frag_sync_cache is inflated only when the superclass supplied no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_sync_cache, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references keeps the fragment from holding views that have been
        // destroyed.
        contentView_ = null;
        fetchQueueSizeTv = null;
        cacheQueueSizeTv = null;
        autoScrollBtn = null;
        recyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with the notifier installed in onCreate, so onViewCreated's notifyViewChanged
        // reaches onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CoreApplication_.getInstance();
        jobManagerHolder = JobManagerHolder_.getInstance_(getActivity());
        jobApi = JobApi_.getInstance_(getActivity(), this);
        setting = SkyMobileSetting_.getInstance_(getActivity());
        cacheManager = CacheManager_.getInstance_(getActivity());
        // inject reads jobManagerHolder, so it must come after the assignments above.
        inject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the views and calls init.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T >T getBean(Class<T> beanClass) {
        // Returns null for any class that was never passed to putBean.
        return ((T) beans_.get(beanClass));
    }

    public <T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        fetchQueueSizeTv = ((TextView) hasViews.internalFindViewById(R.id.fetch_queue_size_tv));
        cacheQueueSizeTv = ((TextView) hasViews.internalFindViewById(R.id.cache_queue_size_tv));
        autoScrollBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.auto_scroll_btn));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recyclerView));
        View view_sync_cache_btn = hasViews.internalFindViewById(R.id.sync_cache_btn);
        View view_sync_member_btn = hasViews.internalFindViewById(R.id.sync_member_btn);
        View view_clean_log_btn = hasViews.internalFindViewById(R.id.clean_log_btn);
        // A layout without this button simply gets no listener instead of failing.
        if (view_sync_cache_btn!= null) {
            view_sync_cache_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickSyncCacheBtn();
                }
            });
        }
        if (view_sync_member_btn!= null) {
            view_sync_member_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickSyncMemberBtn();
                }
            });
        }
        if (view_clean_log_btn!= null) {
            view_clean_log_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickCleanLogBtn();
                }
            });
        }
        // Called last because init dereferences recyclerView and autoScrollBtn, which are assigned
        // just above.
        init();
    }

    @Override
    protected void update(final ArrayList<String> logs) {
        // Posted to the UI thread with no delay, because loadLogFromFile runs off it. As a result,
        // the superclass's requestRefresh and its latch wait also run on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                // The explicit super call reaches the base logic rather than this override, which
                // would post again without end.
                SyncCacheFragment_.super.update(logs);
            }
        }, 0L);
    }

    @Override
    protected void update(final MonitorJobManager.Status[] result) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SyncCacheFragment_.super.update(result);
            }
        }, 0L);
    }

    @Override
    protected void loadLogFromFile() {
        // Each scheduled tick hands the file read to the background executor and returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    SyncCacheFragment_.super.loadLogFromFile();
                } catch (Throwable e) {
                    // Throwables are passed to the default uncaught-exception handler rather than
                    // dropped inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }


    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SyncCacheFragment>
    {


        @Override
        public SyncCacheFragment build() {
            // Builds this subclass rather than the base, so the wiring above applies, and copies
            // the builder's arguments.
            SyncCacheFragment_ fragment_ = new SyncCacheFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
