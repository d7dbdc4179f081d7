package com.belvalia.codegen.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.belvalia.codegen.R;
import com.ralvovo.ama.data.SkyUserInfo;
import com.ralvovo.ama.widget.MeasureLayout;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of CgContextActivity that copies the intent extras into the page fields before the
 * parent's onCreate runs, and binds the view fields when the content view is set.
 */
public final class CgContextActivity_
    extends CgContextActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys shared by the builder setters and injectExtras_.
     */
    public final static String APP_CODE_EXTRA = "appCode";
    public final static String TO_PAGE_ID_EXTRA = "toPageId";
    public final static String FROM_PAGE_ID_EXTRA = "fromPageId";
    public final static String PAGE_ARGS_EXTRA = "pageArgs";
    public final static String SKY_USER_INFO_EXTRA = "skyUserInfo";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier for the span of init_ and super.onCreate, so the
        // setContentView there binds the views of this activity; the previous one is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The extras must be in place first: the parent's onCreate shows toPageId of appCode with
        // pageArgs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T)findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static CgContextActivity_.IntentBuilder_ intent(Context context) {
        return new CgContextActivity_.IntentBuilder_(context);
    }

    public static CgContextActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new CgContextActivity_.IntentBuilder_(fragment);
    }

    public static CgContextActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new CgContextActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * A missing id leaves its field null; a view of another type throws ClassCastException.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.progress_bar));
        rootZone = ((MeasureLayout) hasViews.internalFindViewById(R.id.root_zone));
        pageContent = ((ViewGroup) hasViews.internalFindViewById(R.id.page_content));
    }

    /**
     * Copies each extra only when its key is present, so absent keys leave the field at its
     * current value.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(APP_CODE_EXTRA)) {
                appCode = extras_.getString(APP_CODE_EXTRA);
            }
            if (extras_.containsKey(TO_PAGE_ID_EXTRA)) {
                toPageId = extras_.getString(TO_PAGE_ID_EXTRA);
            }
            if (extras_.containsKey(FROM_PAGE_ID_EXTRA)) {
                fromPageId = extras_.getString(FROM_PAGE_ID_EXTRA);
            }
            if (extras_.containsKey(PAGE_ARGS_EXTRA)) {
                pageArgs = extras_.getBundle(PAGE_ARGS_EXTRA);
            }
            if (extras_.containsKey(SKY_USER_INFO_EXTRA)) {
                // The cast fails if something other than a SkyUserInfo was stored under this key.
                skyUserInfo = ((SkyUserInfo) extras_.getSerializable(SKY_USER_INFO_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent delivered to a running instance updates the fields key by key.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<CgContextActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CgContextActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), CgContextActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), CgContextActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Support fragment wins over platform fragment, which wins over the context itself;
            // launching from a fragment routes the result to that fragment's onActivityResult.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    // Only an Activity context can get a result; any other context just starts the
                    // activity and requestCode is ignored.
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public CgContextActivity_.IntentBuilder_ appCode(String appCode) {
            return super.extra(APP_CODE_EXTRA, appCode);
        }

        public CgContextActivity_.IntentBuilder_ toPageId(String toPageId) {
            return super.extra(TO_PAGE_ID_EXTRA, toPageId);
        }

        public CgContextActivity_.IntentBuilder_ fromPageId(String fromPageId) {
            return super.extra(FROM_PAGE_ID_EXTRA, fromPageId);
        }

        public CgContextActivity_.IntentBuilder_ pageArgs(Bundle pageArgs) {
            return super.extra(PAGE_ARGS_EXTRA, pageArgs);
        }

        public CgContextActivity_.IntentBuilder_ skyUserInfo(SkyUserInfo skyUserInfo) {
            return super.extra(SKY_USER_INFO_EXTRA, skyUserInfo);
        }

    }

}
