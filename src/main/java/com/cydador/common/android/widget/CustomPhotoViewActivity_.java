/*
 * Copies the launching intent's extras into the parent's fields, sets the layout, and on each
 * content-view change binds the parent's view fields, wires the close, gallery and download clicks
 * and runs afterView. Order matters: onCreate injects extras before the parent's onCreate and sets
 * the layout after it, so afterView sees both extras and views. IntentBuilder_ writes the same
 * extra keys that injectExtras_ reads, and starts the screen from a context, a platform fragment
 * or a support fragment.
 */
package com.cydador.common.android.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import com.belvalia.bdd.R;
import com.ralvovo.ama.ui.HackyViewPager;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomPhotoViewActivity_
    extends CustomPhotoViewActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Extra keys shared by IntentBuilder_, which writes them, and injectExtras_, which reads them;
     * renaming one side alone leaves that field at its default.
     */
    public final static String INDEX_EXTRA = "index";
    public final static String TITLE_EXTRA = "title";
    public final static String DOWNLOADABLE_EXTRA = "downloadable";
    public final static String DRAWABLE_EXTRA = "drawable";
    public final static String ORIGINAL_SIZE_EXTRA = "originalSize";
    /**
     * Gets this activity as its listener in init_ and is told of every setContentView call.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by their class; a second putBean for a class replaces the first, and getBean
     * gives null for a class never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is made current while init_ runs, so the listener registration in init_
        // goes to it; the previous notifier is restored right after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here, after the parent's onCreate, fires notifyViewChanged and so
        // onViewChanged and afterView, with the extras already in the fields.
        setContentView(R.layout.custom_photo_view_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The unchecked cast means a view of the wrong type fails with ClassCastException only at
        // the casting call in onViewChanged.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant re-runs onViewChanged, so view fields are rebound, listeners
        // set again and afterView called again on every call.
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

    public static CustomPhotoViewActivity_.IntentBuilder_ intent(Context context) {
        return new CustomPhotoViewActivity_.IntentBuilder_(context);
    }

    public static CustomPhotoViewActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new CustomPhotoViewActivity_.IntentBuilder_(fragment);
    }

    public static CustomPhotoViewActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new CustomPhotoViewActivity_.IntentBuilder_(supportFragment);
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
        // A view id missing from the layout leaves its field null; the click listener for such a
        // view is skipped below, but afterView still runs.
        this.upperBar = ((RelativeLayout) hasViews.internalFindViewById(R.id.upper_bar));
        this.lowerBar = ((RelativeLayout) hasViews.internalFindViewById(R.id.lower_bar));
        this.mPager = ((HackyViewPager) hasViews.internalFindViewById(R.id.pager));
        this.close = ((ImageView) hasViews.internalFindViewById(R.id.iv_close));
        this.photosView = ((ImageView) hasViews.internalFindViewById(R.id.photos_view));
        this.albumName = ((TextView) hasViews.internalFindViewById(R.id.album_name));
        this.download = ((ImageView) hasViews.internalFindViewById(R.id.download));
        if (this.close!= null) {
            this.close.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CustomPhotoViewActivity_.this.onCloseClicked();
                }

            }
            );
        }
        if (this.photosView!= null) {
            this.photosView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CustomPhotoViewActivity_.this.onGalleryClicked();
                }

            }
            );
        }
        if (this.download!= null) {
            this.download.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CustomPhotoViewActivity_.this.onDownloadClicked();
                }

            }
            );
        }
        // Runs only after all view fields and click handlers are set.
        afterView();
    }

    private void injectExtras_() {
        // Only keys present in the extras overwrite fields, so a missing key keeps the field's
        // current value; with no extras at all nothing changes.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(INDEX_EXTRA)) {
                this.index = extras_.getInt(INDEX_EXTRA);
            }
            if (extras_.containsKey(TITLE_EXTRA)) {
                this.title = extras_.getString(TITLE_EXTRA);
            }
            if (extras_.containsKey(DOWNLOADABLE_EXTRA)) {
                this.downloadable = extras_.getBoolean(DOWNLOADABLE_EXTRA);
            }
            if (extras_.containsKey(DRAWABLE_EXTRA)) {
                this.drawable = extras_.getInt(DRAWABLE_EXTRA);
            }
            if (extras_.containsKey(ORIGINAL_SIZE_EXTRA)) {
                this.originalSize = extras_.getBoolean(ORIGINAL_SIZE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading extras makes the fields follow the new intent; views are not rebound here, so
        // what afterView set up stays as it was.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<CustomPhotoViewActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CustomPhotoViewActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's activity is taken now, when the builder is made, as the context of
            // the intent.
            super(fragment.getActivity(), CustomPhotoViewActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), CustomPhotoViewActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The starter is chosen in order: support fragment, then platform fragment, then an
            // Activity context; a non-Activity context cannot return a result, so it starts the
            // screen plainly and requestCode is dropped.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public CustomPhotoViewActivity_.IntentBuilder_ index(Integer index) {
            // Each of these methods puts one extra and returns this builder for chaining; index is
            // written as an Integer, matching the getInt read in injectExtras_.
            return super.extra(INDEX_EXTRA, index);
        }

        public CustomPhotoViewActivity_.IntentBuilder_ title(String title) {
            return super.extra(TITLE_EXTRA, title);
        }

        public CustomPhotoViewActivity_.IntentBuilder_ downloadable(Boolean downloadable) {
            return super.extra(DOWNLOADABLE_EXTRA, downloadable);
        }

        public CustomPhotoViewActivity_.IntentBuilder_ drawable(int drawable) {
            return super.extra(DRAWABLE_EXTRA, drawable);
        }

        public CustomPhotoViewActivity_.IntentBuilder_ originalSize(boolean originalSize) {
            return super.extra(ORIGINAL_SIZE_EXTRA, originalSize);
        }

    }

}
