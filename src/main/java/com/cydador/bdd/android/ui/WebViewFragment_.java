/*
 * Wraps WebViewFragment with argument injection and view binding. During onCreate, while this
 * instance's notifier is current and before super.onCreate, init_ registers for view callbacks,
 * copies title, basePath, urlpath and webViewData from the arguments, and sets app. After
 * onViewCreated, the notifier calls onViewChanged, which binds the web view and then calls
 * afterViews. onCreateView inflates no layout of its own, so the parent's onCreateView must return
 * the view or every lookup finds nothing.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.belvalia.bdd.R;
import com.ralvovo.ama.CoreApplication_;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WebViewFragment_
    extends WebViewFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * injectFragmentArguments_ reads all four keys when they are present, but the builder below
     * has a setter only for WEB_VIEW_DATA_ARG.
     */
    public final static String TITLE_ARG = "title";
    public final static String BASE_PATH_ARG = "basePath";
    public final static String URLPATH_ARG = "urlpath";
    public final static String WEB_VIEW_DATA_ARG = "webViewData";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, so only the registration made in
        // init_ is attached to this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // There is no fallback layout. If the parent returns null, contentView_ stays null,
        // webView is bound as null, and afterViews still runs.
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // webView is cleared together with the content view; the next onViewChanged binds a fresh
        // instance.
        this.webView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // The application instance is obtained without a context argument, unlike the
        // activity-based lookups in the other fragments.
        this.app = CoreApplication_.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static WebViewFragment_.FragmentBuilder_ builder() {
        return new WebViewFragment_.FragmentBuilder_();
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
        this.webView = ((WebView) hasViews.internalFindViewById(R.id.webView));
        // afterViews runs only after webView has been assigned from the current view.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // When there is no bundle, or a key is absent, the field keeps the value the parent class
        // gave it.
        if (args_!= null) {
            if (args_.containsKey(TITLE_ARG)) {
                this.title = args_.getString(TITLE_ARG);
            }
            if (args_.containsKey(BASE_PATH_ARG)) {
                this.basePath = args_.getString(BASE_PATH_ARG);
            }
            if (args_.containsKey(URLPATH_ARG)) {
                // A value of another type stored under this key makes this cast throw
                // ClassCastException.
                this.urlpath = ((URL) args_.getSerializable(URLPATH_ARG));
            }
            if (args_.containsKey(WEB_VIEW_DATA_ARG)) {
                this.webViewData = ((BaseWebViewData) args_.getSerializable(WEB_VIEW_DATA_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<WebViewFragment_.FragmentBuilder_, WebViewFragment>
    {


        @Override
        public WebViewFragment build() {
            WebViewFragment_ fragment_ = new WebViewFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public WebViewFragment_.FragmentBuilder_ webViewData(BaseWebViewData webViewData) {
            // The value goes in as Serializable, so everything it references must also be
            // serializable when the bundle is saved.
            args.putSerializable(WEB_VIEW_DATA_ARG, webViewData);
            return this;
        }

    }

}
