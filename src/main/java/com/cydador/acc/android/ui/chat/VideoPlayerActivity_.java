/*
 * Concrete activity behind VideoPlayerActivity. It reads the intent extras into the parent's
 * fields and finds the player view once a layout is set, then calls afterViews. Its IntentBuilder_
 * starts the activity with those same extras. The order in onCreate matters: extras are read and
 * this activity is registered as a view-change listener before super.onCreate, and setContentView
 * afterwards fires onViewChanged. As a result, afterViews sees both the extras and the bound
 * playerView.
 */
package com.cydador.acc.android.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.app.ActivityCompat;
import com.belvalia.bdd.R;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoPlayerActivity_
    extends VideoPlayerActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * These keys equal the parent's field names; the builder setters write and injectExtras_ reads
     * these same keys.
     */
    public final static String CM_ID_EXTRA = "cmId";
    public final static String VIDEO_URL_EXTRA = "videoUrl";
    public final static String IS_AUTO_FINISH_EXTRA = "isAutoFinish";
    public final static String VIDEO_NAME_EXTRA = "videoName";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Store behind getBean and putBean, keyed by class; this class itself puts nothing into it.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is made current only during init_ and super.onCreate, then the
        // previous one is restored, so listener registration in that span goes to this activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout calls notifyViewChanged, which leads to onViewChanged and so to
        // afterViews.
        setContentView(R.layout.activity_video_player);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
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

    public static VideoPlayerActivity_.IntentBuilder_ intent(Context context) {
        return new VideoPlayerActivity_.IntentBuilder_(context);
    }

    public static VideoPlayerActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new VideoPlayerActivity_.IntentBuilder_(fragment);
    }

    public static VideoPlayerActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new VideoPlayerActivity_.IntentBuilder_(supportFragment);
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
        // Binds playerView before afterViews uses it; it is null if the layout has no player_view.
        this.playerView = ((SimpleExoPlayerView) hasViews.internalFindViewById(R.id.player_view));
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        // Only keys that are present overwrite fields, so missing extras leave Strings null and
        // isAutoFinish false.
        if (extras_!= null) {
            if (extras_.containsKey(CM_ID_EXTRA)) {
                this.cmId = extras_.getString(CM_ID_EXTRA);
            }
            if (extras_.containsKey(VIDEO_URL_EXTRA)) {
                this.videoUrl = extras_.getString(VIDEO_URL_EXTRA);
            }
            if (extras_.containsKey(IS_AUTO_FINISH_EXTRA)) {
                this.isAutoFinish = extras_.getBoolean(IS_AUTO_FINISH_EXTRA);
            }
            if (extras_.containsKey(VIDEO_NAME_EXTRA)) {
                this.videoName = extras_.getString(VIDEO_NAME_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reads the extras again when a new intent is set, so the fields follow the latest intent;
        // afterViews is not run again here.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<VideoPlayerActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, VideoPlayerActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's activity serves as the context for building the intent.
            super(fragment.getActivity(), VideoPlayerActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), VideoPlayerActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Prefers the support fragment, then the platform fragment, so the result goes back to
         * that fragment. Otherwise an Activity context starts the screen for a result.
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
                        // A context that is not an Activity cannot get a result back, so
                        // requestCode is not used here.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Each setter stores one extra under its key and returns the builder, so calls can be
         * chained.
         */
        public VideoPlayerActivity_.IntentBuilder_ cmId(String cmId) {
            return super.extra(CM_ID_EXTRA, cmId);
        }

        public VideoPlayerActivity_.IntentBuilder_ videoUrl(String videoUrl) {
            return super.extra(VIDEO_URL_EXTRA, videoUrl);
        }

        public VideoPlayerActivity_.IntentBuilder_ isAutoFinish(boolean isAutoFinish) {
            return super.extra(IS_AUTO_FINISH_EXTRA, isAutoFinish);
        }

        public VideoPlayerActivity_.IntentBuilder_ videoName(String videoName) {
            return super.extra(VIDEO_NAME_EXTRA, videoName);
        }

    }

}
