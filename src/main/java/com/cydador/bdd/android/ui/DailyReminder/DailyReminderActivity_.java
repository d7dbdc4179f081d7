/*
 * Wires DailyReminderActivity through a notifier owned by the activity. onCreate registers the
 * activity with it, every setContentView fires it, and onViewChanged then finds the views,
 * attaches the click handlers and calls afterView. Extras are read both at creation and whenever
 * setIntent replaces the intent. IntentBuilder_ can start the activity from a context or from
 * either kind of fragment, so the result goes back to whichever one started it.
 */
package com.cydador.bdd.android.ui.DailyReminder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.belvalia.bdd.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of DailyReminderActivity: copies reminderNumber from the intent before
 * onCreate, sets the popup layout after it, binds content and the Close/Open buttons and then runs
 * afterView. intent(...) returns the builder that sets reminderNumber.
 */
public final class DailyReminderActivity_
    extends DailyReminderActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String REMINDER_NUMBER_EXTRA = "reminderNumber";
    /**
     * Notifier owned by this activity; onViewChanged is reached only through it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds beans stored by putBean and read back by getBean, keyed by class; a class never stored
     * gives null.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only for init_ and super.onCreate, so listeners registered
        // meanwhile land on this activity's notifier; the previous one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so reminderNumber is already read from the intent when the
        // parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate, so the parent's requestWindowFeature comes before any content.
        setContentView(R.layout.daily_reminder_dialog);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of another type fails with ClassCastException where the result is
        // used, and an unknown id gives null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload fires the notifier, so each new content view rebinds
        // content and the buttons and runs afterView again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static DailyReminderActivity_.IntentBuilder_ intent(Context context) {
        return new DailyReminderActivity_.IntentBuilder_(context);
    }

    public static DailyReminderActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new DailyReminderActivity_.IntentBuilder_(fragment);
    }

    public static DailyReminderActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new DailyReminderActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public< T extends Object > T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public< T extends Object > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Null if the layout has no view with this id.
        this.content = ((TextView) hasViews.internalFindViewById(R.id.content));
        {
            View view = hasViews.internalFindViewById(R.id.btn_close);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        DailyReminderActivity_.this.onCloseClicked();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.btn_open);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        DailyReminderActivity_.this.onOpenClicked();
                    }

                }
                );
            }
        }
        // Runs after all views are bound, so afterView can use content and the click handlers are
        // already attached.
        afterView();
    }

    /**
     * A missing key keeps reminderNumber at its default of 0.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(REMINDER_NUMBER_EXTRA)) {
                this.reminderNumber = extras_.getInt(REMINDER_NUMBER_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent is read the same way; a missing key keeps the value from the previous
        // intent rather than resetting it to 0.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<DailyReminderActivity_.IntentBuilder_>
    {

        /**
         * At most one of the two fragment fields is set, by the fragment constructors; the context
         * constructor leaves both null.
         */
        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, DailyReminderActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // Uses the fragment's activity as the context, which is null for a fragment not
            // attached to an activity.
            super(fragment.getActivity(), DailyReminderActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), DailyReminderActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Tries the support fragment first, then the platform fragment, then the activity, so the
         * result reaches onActivityResult of whichever started it.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so
                        // requestCode is dropped and the activity simply starts.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // PostActivityStarter wraps the builder's context.
            return new PostActivityStarter(context);
        }

        public DailyReminderActivity_.IntentBuilder_ reminderNumber(int reminderNumber) {
            // Uses the same key that injectExtras_ reads, so the value arrives as reminderNumber.
            return super.extra(REMINDER_NUMBER_EXTRA, reminderNumber);
        }

    }

}
