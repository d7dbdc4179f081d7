/*
 * Subclasses the recommend screen fragment and adds to it view binding, click wiring, injected
 * helper objects and thread control. In onCreate, init_ registers the fragment as a view-change
 * listener and fills the helper fields. onCreateView keeps the root view, and onViewCreated then
 * triggers onViewChanged, which looks up every child view, attaches the click handlers and calls
 * afterViews. UI-facing calls check the shared viewDestroyed_ flag and are dropped once the view
 * is gone. getIsLocateAtChina is moved onto a background thread.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.CountryUtils_;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustomRecommendFragment_ extends BDDCustomRecommendFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view returned by onCreateView. It is null before the view exists and after
     * onDestroyView, and internalFindViewById then returns null for every id.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap();

    /**
     * Starts true, so any UI call made before onCreateView is ignored. It is volatile because
     * callers on other threads read it before a task is posted to the main thread.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in only for the duration of init_, so the registration
        // there attaches to this fragment's own notifier. The previous notifier is restored
        // afterwards, which keeps any outer registration from leaking into this one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the parent class supplies a view, that view is used; otherwise the
        // bdd_custom_recommend layout is inflated without attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_custom_recommend, container, false);
        }
        // From this point, posted UI tasks and guarded calls are allowed to run.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // All view references are cleared so the fragment does not hold the old view tree after
        // its views are torn down. The flag is then set, so later UI calls are skipped.
        contentView_ = null;
        about = null;
        web = null;
        webIcon = null;
        webTitle = null;
        webIntro = null;
        app = null;
        app_icon = null;
        appTitle = null;
        appIntro = null;
        fbSeparate = null;
        fb = null;
        fbIcon = null;
        fbTitle = null;
        fbIntro = null;
        referralLink_link = null;
        tv_thanksForSupport = null;
        tv_directInvite_count = null;
        tv_indirectInvite_count = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs inside onCreate, so the fragment is already attached and getActivity supplies the
        // context used for the inflater and the helper singletons.
        layoutInflater = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        mApp = CoreApplication_.getInstance();
        setting = SkyMobileSetting_.getInstance_(getActivity());
        displayUtil = DisplayUtil_.getInstance_(getActivity());
        countryUtils = CountryUtils_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated. contentView_ is already set at this point, so the
        // lookups in onViewChanged can find the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDDCustomRecommendFragment_.FragmentBuilder_ builder() {
        return new BDDCustomRecommendFragment_.FragmentBuilder_();
    }

    /**
     * Returns null for any class that was never stored with putBean. The map is keyed by exact
     * class.
     */
    public <T > T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public <T > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * Each field receives the matching view from contentView_, or null if the id is missing from
     * the layout. The click handlers below are attached only to views that were found.
     */
    public void onViewChanged(HasViews hasViews) {
        about = ((LinearLayout) hasViews.internalFindViewById(R.id.about_layout));
        web = ((RelativeLayout) hasViews.internalFindViewById(R.id.web_relayout));
        webIcon = ((RoundedImageView) hasViews.internalFindViewById(R.id.web_icon));
        webTitle = ((TextView) hasViews.internalFindViewById(R.id.web_title));
        webIntro = ((TextView) hasViews.internalFindViewById(R.id.web_intro));
        app = ((RelativeLayout) hasViews.internalFindViewById(R.id.app_relayout));
        app_icon = ((RoundedImageView) hasViews.internalFindViewById(R.id.app_icon));
        appTitle = ((TextView) hasViews.internalFindViewById(R.id.app_title));
        appIntro = ((TextView) hasViews.internalFindViewById(R.id.app_intro));
        fbSeparate = hasViews.internalFindViewById(R.id.fb_separate);
        fb = ((RelativeLayout) hasViews.internalFindViewById(R.id.fb_relayout));
        fbIcon = ((RoundedImageView) hasViews.internalFindViewById(R.id.fb_icon));
        fbTitle = ((TextView) hasViews.internalFindViewById(R.id.fb_title));
        fbIntro = ((TextView) hasViews.internalFindViewById(R.id.fb_intro));
        referralLink_link = ((TextView) hasViews.internalFindViewById(R.id.referralLink_link));
        tv_thanksForSupport = ((TextView) hasViews.internalFindViewById(R.id.tv_thanksForSupport));
        tv_directInvite_count = ((TextView) hasViews.internalFindViewById(R.id.tv_directInvite_count));
        tv_indirectInvite_count = ((TextView) hasViews.internalFindViewById(R.id.tv_indirectInvite_count));
        {
            // These two views get click handlers but are not kept in fields.
            View view = hasViews.internalFindViewById(R.id.referralLink_layout);
            View view1 = hasViews.internalFindViewById(R.id.bt_referralsDesc);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        BDDCustomRecommendFragment_.this.onClickReferralLink();
                    }

                }
                );
            }
            if (view1 != null) {
                view1 .setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        BDDCustomRecommendFragment_.this.onClickReferralsDesc();
                    }

                }
                );
            }
            if (web!= null) {
                web.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        BDDCustomRecommendFragment_.this.onClickTerms();
                    }

                }
                );
            }
            if (fb!= null) {
                fb.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        BDDCustomRecommendFragment_.this.onClickFBTerms();
                    }

                }
                );
            }
            if (app!= null) {
                app.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        BDDCustomRecommendFragment_.this.onClickPrivacy();
                    }

                }
                );
            }
            // Called last, so that every field and click handler is in place before afterViews
            // uses them.
            afterViews();
        }
    }

    protected void displayFacebookLayout(final boolean isShow) {
        // On the main thread, the parent method runs at once. From any other thread, it is posted
        // to the main thread with no delay, and the destroyed check is made again when the task
        // actually runs.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.displayFacebookLayout(isShow);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                public void run() {
                    if (!viewDestroyed_) {
                        BDDCustomRecommendFragment_ .super.displayFacebookLayout(isShow);
                    }
                }

            }
                    , 0L);
        }
    }

    /**
     * This method does not switch threads. It only skips the parent call once the view has been
     * destroyed.
     */
    protected void displayInviteData(final Map<String, String> displayData) {
        if (!viewDestroyed_) {
            super.displayInviteData(displayData);
        }
    }

    protected void getIsLocateAtChina() {
        // Runs the parent method on a background thread. Tasks that share this serial name run one
        // after another, not at the same time.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "GET_IS_LOCATE_AT_CHINA_THREAD"){


            public void execute() {
                try {
                    BDDCustomRecommendFragment_ .super.getIsLocateAtChina();
                } catch (Throwable e) {
                    // Throwables are passed to the default uncaught handler instead of being lost
                    // inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<BDDCustomRecommendFragment_.FragmentBuilder_ , BDDCustomRecommendFragment>
    {


        @Override
        public BDDCustomRecommendFragment build() {
            // The builder's collected arguments bundle becomes the new fragment's arguments.
            BDDCustomRecommendFragment_ fragment_ = new BDDCustomRecommendFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
