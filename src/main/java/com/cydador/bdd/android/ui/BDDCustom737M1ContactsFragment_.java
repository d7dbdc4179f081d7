/*
 * onCreate registers this fragment as a listener on its own notifier and sets app, setting, bam
 * and contactsUtil. After the base onViewCreated, the notifier calls onViewChanged, which binds
 * the progress bar, search view, list and empty page by id and then runs afterViews. onDestroyView
 * clears those fields and the cached root, so between views every lookup returns null.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.SimpleEmptyPageHintView;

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

/**
 * Subclass that runs the base fragment on AndroidAnnotations plumbing: it injects beans and
 * arguments, binds views and moves bgLoad, loadContactsData and onLoadingComplete onto their
 * threads. Instances must come from builder(), because only this subclass does the wiring.
 */
public final class BDDCustom737M1ContactsFragment_
    extends BDDCustom737M1ContactsFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's notifier is current only while init_ and the base onCreate run, then the
        // previous one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ registers this fragment on its notifier while that notifier is current. That
        // registration is what later sends notifyViewChanged from onViewCreated to onViewChanged.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so binding outside that window leaves
        // the fields null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root comes only from the base onCreateView. If that returns null, every bound view
        // is null too.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clearing the bound views drops references to the destroyed hierarchy. onViewChanged sets
        // them again for the next view.
        progressBar = null;
        searchView = null;
        pdrListView = null;
        emptyPage = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CoreApplication_.getInstance();

        // The beans are looked up with getActivity() as context, so the fragment must be attached,
        // which holds during onCreate.
        setting = SkyMobileSetting_.getInstance_(getActivity());
        bam = BuddyAccountManager_.getInstance_(getActivity());
        contactsUtil = ContactsUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.extra_bar));
        searchView = ((IconSearchView) hasViews.internalFindViewById(R.id.search_view));
        pdrListView = ((PDRListView) hasViews.internalFindViewById(R.id.list_view));
        emptyPage = ((SimpleEmptyPageHintView) hasViews.internalFindViewById(R.id.empty_page));
        // afterViews runs after all four fields are bound. An id missing from the layout leaves
        // its field null.
        afterViews();
    }

    @Override
    protected void onLoadingComplete(final ArrayList<ContactWrapper> dataArray) {
        // Posts the base onLoadingComplete to the UI thread with zero delay, so a background
        // caller can hand over the list. The list is passed on as is.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                    BDDCustom737M1ContactsFragment_ .super.onLoadingComplete(dataArray);
            }
        }, 0);
    }

    @Override
    protected void bgLoad() {
        // Runs the base bgLoad on a background thread with no delay. Any Throwable goes to the
        // default uncaught-exception handler for the current worker thread, so it is reported as
        // an uncaught failure.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    BDDCustom737M1ContactsFragment_ .super.bgLoad();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    protected void loadContactsData() {
        // The permission callback may arrive on the UI thread, after the permission page; the
        // blocking contact match always runs off it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    // Failures are routed the same way as in bgLoad.
                    BDDCustom737M1ContactsFragment_ .super.loadContactsData();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDDCustom737M1ContactsFragment>
    {


        @Override
        public BDDCustom737M1ContactsFragment build() {
            // Building this subclass, not the base class, is what makes the wiring above happen.
            // The builder defines no argument setters of its own, so args holds only what
            // FragmentBuilder collected.
            BDDCustom737M1ContactsFragment_ fragment_ = new BDDCustom737M1ContactsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
