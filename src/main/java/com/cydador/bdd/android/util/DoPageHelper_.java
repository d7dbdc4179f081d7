/*
 * Provides one shared DoPageHelper on the application context, with appIconDao and context filled
 * in by init_. It moves the cache refresh onto BackgroundExecutor and the list update onto the UI
 * thread. The base updateIconCacheByAppCode calls afterUpdateIconCacheByAppCode through normal
 * dispatch. So the slow refresh runs in the background, and the view is then changed only on the
 * UI thread.
 */
package com.cydador.bdd.android.util;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.cydador.acc.android.ui.widget.AppListDomainTableLayout;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.AppIconDao_;
import com.ralvovo.ama.CoreApplication_;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DoPageHelper_
    extends DoPageHelper
{

    private static DoPageHelper_ instance_;
    private Context context_;
    private Object rootFragment_;

    private DoPageHelper_(Context context) {
        context_ = context;
    }

    private DoPageHelper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Created once from the first caller's application context; later calls return the same
     * instance and ignore their argument. The notifier is cleared during init_ and restored
     * afterwards.
     */
    public static DoPageHelper_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new DoPageHelper_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        app = CoreApplication_.getInstance();
        appIconDao = AppIconDao_.getInstance_(context_);
        context = context_;
    }

    @Override
    void afterUpdateIconCacheByAppCode(final AppListDomainTableLayout appListView, final List<String> appCodeList, final View.OnClickListener onAppClicked, final DispGroupData groupData, final String tid, final Button expandBtn) {
        // Queued to the UI thread with no delay; the super call then sets the app code list on the
        // view.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                DoPageHelper_.super.afterUpdateIconCacheByAppCode(appListView, appCodeList, onAppClicked, groupData, tid, expandBtn);
            }
        }
        , 0L);
    }

    @Override
    void updateIconCacheByAppCode(final AppListDomainTableLayout appListView, final List<String> appCodeList, final View.OnClickListener onAppClicked, final DispGroupData groupData, final String tid, final Button expandBtn) {
        // A Throwable from the refresh goes to the default uncaught exception handler, and the
        // UI-thread step is then never reached.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    DoPageHelper_.super.updateIconCacheByAppCode(appListView, appCodeList, onAppClicked, groupData, tid, expandBtn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

}
