/*
 * Sets up the intro pages activity by injecting its inflater and first-help flag, then showing its
 * layout and binding the views. The notifier swap, registration and extra injection happen before
 * the parent's onCreate; setContentView then triggers onViewChanged. onViewChanged ends by calling
 * afterViews.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.SkyMobileConstant;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The generated form of BDD751MIntroPageActivity: injects the inflater and the first-help extra, shows
 * bdd751m_intro_activity, binds the pager, the dot group and the two click handlers, then calls
 * afterViews().
 */
public final class BDD751MIntroPageActivity_
    extends BDD751MIntroPageActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved so it can be put back once init_ has registered this
        // activity on this activity's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier is restored, but it notifies this activity's own notifier
        // directly, which still holds the registration made in init_.
        setContentView(R.layout.bdd751m_intro_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The inflater comes from the system service rather than from a view, so it is available
        // before any layout exists.
        mLayoutInflater = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        injectExtras_();
        // afterInject runs after the inflater and the extras are set and before the parent's
        // onCreate.
        afterInject();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // With no extras or no such key, mIsFirstHelp keeps its default.
            if (extras_.containsKey(SkyMobileConstant.FIRST_HELP_PAGE)) {
                mIsFirstHelp = extras_.getBoolean(SkyMobileConstant.FIRST_HELP_PAGE);
            }
        }
    }

    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No cast is written here: the generic return type is inferred from the field's type, so a
        // view of the wrong type fails at this assignment.
        this.mViewPager = hasViews.internalFindViewById(R.id.intro_pager);
        this.mDotViewGroup = hasViews.internalFindViewById(R.id.intro_dots);
        View startButton = hasViews.internalFindViewById(R.id.intro_start);
        View logo = hasViews.internalFindViewById(R.id.intro_logo);
        // Both click targets are optional; a layout without one simply gets no handler for it.
        if (startButton!= null) {
            startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD751MIntroPageActivity_.this.onBelvaLiaClicked();
                }
            });
        }
        if (logo!= null) {
            logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD751MIntroPageActivity_.this.onLoggerClicked();
                }
            });
        }
        afterViews();
    }
}
