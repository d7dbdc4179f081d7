/*
 * Prepares the fragment's helpers, binds its views and click handlers, and moves two of the
 * parent's methods onto set threads. In onCreate, this instance's notifier is made the current one
 * while init_ registers the fragment as a listener and fills the app, data-access, settings and
 * error-message fields before the parent's onCreate runs. Once the view exists, onViewCreated
 * fires the notifier. That calls onViewChanged, which finds views in contentView_, attaches click
 * listeners that forward to the parent's handlers, and then calls afterViews. onDestroyView drops
 * every view reference until the next view is created.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.TimezoneData;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.cydador.bdd.android.provider.DomainDao;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD701MMyInfoFragment_
        extends BDD701MMyInfoFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Holds the listeners registered while it is the current notifier in onCreate, and calls them
     * back once the content view is available.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in init_ goes to whichever notifier is current, so this one is swapped
        // in first and the earlier one is restored afterwards, leaving any outer notifier
        // untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before the parent's onCreate so the injected fields are already set when that code
        // uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView this returns null, so every lookup in
        // onViewChanged then gives null.
        return (contentView_ == null)?null:(T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
// Inflate the layout for this fragment
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated only when the parent supplies no view of its own. The false flag
        // leaves attaching the view to the container to the fragment framework.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_my_info, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these keeps a destroyed view hierarchy from being held while the fragment
        // itself lives on. The next onCreateView and onViewCreated fill them again.
        contentView_ = null;
        firstName = null;
        lastName = null;
        gender = null;
        region = null;
        regionArrow = null;
        timezone = null;
        timezoneArrow = null;
        rlLocale = null;
        localeSelect = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CoreApplication_.getInstance();
        userExtDao = UserExtDao_.getInstance_(getActivity());
        domainDao = DomainDao.INSTANCE;
        setting = SkyMobileSetting_.getInstance_(getActivity());
        errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // contentView_ is set by this point, so the lookups in onViewChanged resolve against the
        // new layout.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        firstName = ((TextView) hasViews.internalFindViewById(R.id.first_name));
        lastName = ((TextView) hasViews.internalFindViewById(R.id.last_name));
        gender = ((TextView) hasViews.internalFindViewById(R.id.gender));
        region = ((TextView) hasViews.internalFindViewById(R.id.region));
        regionArrow = hasViews.internalFindViewById(R.id.region_arrow);
        timezone = ((TextView) hasViews.internalFindViewById(R.id.timezone));
        timezoneArrow = hasViews.internalFindViewById(R.id.timezone_arrow);
        rlLocale = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_locale));
        localeSelect = ((TextView) hasViews.internalFindViewById(R.id.locale_select));
        // These rows serve only as click targets, so they stay local instead of being kept as
        // fields.
        View view_rl_first_name = hasViews.internalFindViewById(R.id.rl_first_name);
        View view_rl_last_name = hasViews.internalFindViewById(R.id.rl_last_name);
        View view_rl_gender = hasViews.internalFindViewById(R.id.rl_gender);
        View view_rl_region = hasViews.internalFindViewById(R.id.rl_region);
        View view_rl_timezone = hasViews.internalFindViewById(R.id.rl_timezone);
        // A row missing from the layout gets no listener, and no error is raised.
        if (view_rl_first_name!= null) {
            view_rl_first_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD701MMyInfoFragment_.this.onFirstNameClicked();
                }
            });
        }
        if (view_rl_last_name!= null) {
            view_rl_last_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD701MMyInfoFragment_.this.onLastNameClicked();
                }
            });
        }
        if (view_rl_gender!= null) {
            view_rl_gender.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD701MMyInfoFragment_.this.onGenderClicked();
                }
            });
        }
        // rlLocale is both a kept field and a click target, so its listener is attached through
        // the field.
        if (rlLocale!= null) {
            rlLocale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD701MMyInfoFragment_.this.onLocaleClicked();
                }
            });
        }
        if (view_rl_region!= null) {
            view_rl_region.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD701MMyInfoFragment_.this.onRegionClicked();
                }
            });
        }
        if (view_rl_timezone!= null) {
            view_rl_timezone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD701MMyInfoFragment_.this.onTimezoneClicked();
                }
            });
        }
        // Called last, so the parent's setup sees every field bound and every listener in place.
        afterViews();
    }

    @Override
    protected void updateCountryAndTimeZone(final List<TimezoneData> timeZoneResultList) {
        // The parent's method runs on the UI thread with zero delay, so this override may be
        // called from any thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BDD701MMyInfoFragment_.super.updateCountryAndTimeZone(timeZoneResultList);
            }
        }, 0L);
    }

    @Override
    protected void setGenderToServer(final int position) {
        // The parent's call runs on a background executor with no id, no delay and no serial
        // queue, keeping its work off the UI thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    BDD701MMyInfoFragment_.super.setGenderToServer(position);
                } catch (Throwable e) {
                    // Any Throwable is passed to the default uncaught handler instead of being
                    // lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, BDD701MMyInfoFragment> {


        @Override
        public BDD701MMyInfoFragment build() {
            // The subclass is what gets built, so its init_ and view binding take part. The
            // arguments gathered by the builder are attached before the fragment is returned.
            BDD701MMyInfoFragment_ fragment_ = new BDD701MMyInfoFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
