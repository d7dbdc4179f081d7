/*
 * Prepares CustomGalleryViewActivity. onCreate reads title, allowDownload and isUseUrl from the
 * intent extras, runs the parent's onCreate, and then sets the gallery layout. Each setContentView
 * overload fires onViewChanged, which binds the count and album-name labels and the grid, hooks up
 * the close button and grid taps, and finally calls init. setIntent re-reads the extras for a new
 * intent. IntentBuilder_ writes the same extra keys and starts the activity from a context, a
 * framework fragment or a support fragment.
 */
package com.cydador.common.android.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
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

public final class CustomGalleryViewActivity_
    extends CustomGalleryViewActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String TITLE_EXTRA = "title";
    public final static String ALLOW_DOWNLOAD_EXTRA = "allowDownload";
    public final static String IS_USE_URL_EXTRA = "isUseUrl";
    /**
     * Receives the listener registered in init_ and is notified directly by every setContentView
     * override.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap lasts only through init_ and super.onCreate, so the registration goes to this
        // activity's notifier and the previous one comes back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the parent's onCreate, so the views do not exist while the parent's
        // onCreate runs. init is reached only through this call.
        setContentView(R.layout.custom_gallery_view_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches the activity's whole window. The cast is unchecked.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies. A second setContentView therefore rebinds the views,
        // re-attaches the listeners and runs init again.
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

    public static CustomGalleryViewActivity_.IntentBuilder_ intent(Context context) {
        return new CustomGalleryViewActivity_.IntentBuilder_(context);
    }

    public static CustomGalleryViewActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new CustomGalleryViewActivity_.IntentBuilder_(fragment);
    }

    public static CustomGalleryViewActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new CustomGalleryViewActivity_.IntentBuilder_(supportFragment);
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
        this.number = ((TextView) hasViews.internalFindViewById(R.id.number));
        this.mAlbumName = ((TextView) hasViews.internalFindViewById(R.id.album_name));
        this.mGridView = ((GridView) hasViews.internalFindViewById(R.id.grid));
        // The close button is optional. Without it in the layout, no close listener is attached.
        View view_action_bar_close = hasViews.internalFindViewById(R.id.action_bar_close);
        if (view_action_bar_close!= null) {
            view_action_bar_close.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The outer-instance qualifier is needed because plain this refers to the
                    // anonymous listener.
                    CustomGalleryViewActivity_.this.onCloseClick();
                }
            }
            );
        }
        if (this.mGridView!= null) {
            this.mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only the position is passed on, so itemClick must map it to its own data.
                    CustomGalleryViewActivity_.this.itemClick(position);
                }
            }
            );
        }
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // A missing key leaves the field as it was. After setIntent, a key absent from the new
            // intent keeps the value from the old one.
            if (extras_.containsKey(TITLE_EXTRA)) {
                this.title = extras_.getString(TITLE_EXTRA);
            }
            if (extras_.containsKey(ALLOW_DOWNLOAD_EXTRA)) {
                this.allowDownload = extras_.getBoolean(ALLOW_DOWNLOAD_EXTRA);
            }
            if (extras_.containsKey(IS_USE_URL_EXTRA)) {
                this.isUseUrl = extras_.getBoolean(IS_USE_URL_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Lets a newer intent, such as one delivered to a running activity, refresh the extra
        // fields before they are used again.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<CustomGalleryViewActivity_.IntentBuilder_>
    {

        /**
         * Each constructor sets at most one of these, and startForResult uses it to decide where
         * the result is delivered.
         */
        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CustomGalleryViewActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment must be attached, since its activity supplies the context for the
            // intent.
            super(fragment.getActivity(), CustomGalleryViewActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), CustomGalleryViewActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment is tried first, then the framework fragment, then the context.
            // Whoever started the activity receives onActivityResult. The support-fragment branch
            // does not pass lastOptions.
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
                        // requestCode is dropped and the activity is started plainly.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public CustomGalleryViewActivity_.IntentBuilder_ title(String title) {
            // Uses the same key constant that injectExtras_ reads, so the value reaches the title
            // field.
            return super.extra(TITLE_EXTRA, title);
        }

        public CustomGalleryViewActivity_.IntentBuilder_ allowDownload(boolean allowDownload) {
            return super.extra(ALLOW_DOWNLOAD_EXTRA, allowDownload);
        }

        public CustomGalleryViewActivity_.IntentBuilder_ isUseUrl(boolean isUseUrl) {
            return super.extra(IS_USE_URL_EXTRA, isUseUrl);
        }

    }

}
