/*
 * AndroidAnnotations subclass that wires WebFragment into the lifecycle. The builder stores
 * arguments in a Bundle; onCreate copies them back into fields and sets mApp; onCreateView
 * inflates web_fragment; onViewCreated triggers onViewChanged, which binds the views and calls
 * initViewsFG. Arguments are injected before the views are bound, so initViewsFG sees url, title
 * and headers.
 */
package com.ralvovo.ama.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.SkyUserInfo;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WebFragment_
    extends WebFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> ,Object>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this fragment's notifier is installed, the registration in init_ goes to it; the
        // previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view exists and after onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return (contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates web_fragment only when the superclass supplies no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.web_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Drops the view references; the next view creation binds fresh views and runs initViewsFG
        // again, which reloads url.
        super.onDestroyView();
        contentView_ = null;
        mProgressBar = null;
        mWebView = null;
        mWebViewLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        mApp = ((CoreApplication_) CoreApplication_.getInstance());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on this fragment, which was registered in init_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static WebFragment_.FragmentBuilder_ builder() {
        return new WebFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Object> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds the three views by id before initViewsFG uses them.
        mProgressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.progress_bar));
        mWebView = ((WebView) hasViews.internalFindViewById(R.id.webview));
        mWebViewLayout = ((View) hasViews.internalFindViewById(R.id.web_content));
        initViewsFG();
    }

    /**
     * Only keys present in the arguments are copied; missing keys leave the fields unchanged.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(WebFragment_.SKY_USER_INFO_ARG)) {
                skyUserInfo = ((SkyUserInfo) args_.getSerializable(WebFragment_.SKY_USER_INFO_ARG));
            }
            if (args_.containsKey(WebFragment_.URL_ARG)) {
                url = args_.getString(WebFragment_.URL_ARG);
            }
            if (args_.containsKey(WebFragment_.TITLE_ARG)) {
                title = args_.getString(WebFragment_.TITLE_ARG);
            }
            if (args_.containsKey(WebFragment_.HEADERS_ARG)) {
                headers = ((HashMap<String,String> ) args_.getSerializable(WebFragment_.HEADERS_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<WebFragment_.FragmentBuilder_, WebFragment>
    {


        @Override
        public WebFragment build() {
            // Each build creates a new instance carrying the arguments gathered so far.
            WebFragment_ fragment_ = new WebFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public WebFragment_.FragmentBuilder_ skyUserInfo(SkyUserInfo skyUserInfo) {
            args.putSerializable(WebFragment_.SKY_USER_INFO_ARG, skyUserInfo);
            return this;
        }

        public WebFragment_.FragmentBuilder_ url(String url) {
            args.putString(WebFragment_.URL_ARG, url);
            return this;
        }

        public WebFragment_.FragmentBuilder_ title(String title) {
            args.putString(WebFragment_.TITLE_ARG, title);
            return this;
        }

        public WebFragment_.FragmentBuilder_ headers(HashMap<String,String> headers) {
            args.putSerializable(WebFragment_.HEADERS_ARG, headers);
            return this;
        }

    }

    /**
     * Keys shared by the builder and injectFragmentArguments_.
     */
    public static final String TITLE_ARG = "title";
    public static final String URL_ARG = "url";
    public static final String HEADERS_ARG = "headers";
    public static final String SKY_USER_INFO_ARG = "skyUserInfo";

}
