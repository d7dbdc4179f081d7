/*
 * Shows a web page in a WebView inside a SingleFragmentActivity, set up by a BaseWebViewData
 * subclass that supplies the title, base path, an optional direct URL, a custom up icon and close
 * handling. afterViews copies those values, sets the action bar and hides the progress bar. It
 * then loads either a locale-specific folder URL built from the server root, basePath and
 * normalized locale, or the direct URL if one is given. A page client shows the progress bar only
 * while a page loads. The back listener it registers last walks the WebView history first, then
 * offers handleClose, and otherwise finishes the activity.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.bdd.android.util.BddWebViewClient;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.LocaleEnum;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.DeviceUtil;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.io.Serializable;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebViewFragment extends AmaFragment<SingleFragmentActivity> {
	private static final Logger logger = LoggerFactory.getLogger(WebViewFragment.class);
	
	protected WebView webView;
	
	private SmoothProgressBar loadingBar;
	
	protected String title;

	protected String basePath;

	protected URL urlpath;

	protected BaseWebViewData webViewData;

	protected CoreApplication app;
	
	private final SingleFragmentActivity.onFragBackPressed backListener = new SingleFragmentActivity.onFragBackPressed() {
		@Override
		public void onBackPressed() {
			// Goes back through in-page history before closing, so a back press leaves the screen
			// only once the history is empty.
			if(webView.canGoBack()) {
				webView.goBack();
			} else if(webViewData == null || !webViewData.handleClose(WebViewFragment.this)) {
				getActivityInstance().finish();
			}
		}
	};

	/**
	 * The defaults below are the "not provided" values that afterViews checks for.
	 */
	public abstract static class BaseWebViewData implements Serializable {//abstract修饰的类说明该类只能定义引用不能定义实体,子类继承之后才能定义实体
		//重写toString方法
		@Override
		public String toString() {
			return super.toString() + "[title=" + getTitle() + ",basePath=" + getBasePath() + ",urlPath=" + getUrlPath() + "]";
		}

		//自定制标题栏样式
		int customHomeAsUpIndicator() {
			// -1 means no custom up icon; afterViews skips setHomeAsUpIndicator for it.
			return -1;
		}

		//获取服务器根目录下发布文件夹
		String getBasePath() {
		    return null;
		}

		//获取页面标题
		abstract String getTitle();
		//abstract修饰的方法说明该方法必须被子类重写

		//获取具体url路径
		URL getUrlPath() {
		    // Returning null makes afterViews load the locale folder URL instead of a direct URL.
		    return null;
		}

		boolean handleClose(WebViewFragment fragment) {
			// Returning false lets the back press finish the activity; returning true keeps it
			// open.
			return false;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.bdd_webview, container, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(savedInstanceState  == null) {
			logger.debug("onCreate");
		} else {
			logger.debug("onCreate: NOT null");
		}
	}

	/**
	 * Assumes webView, app and the loading_bar view already exist, and that webViewData is set
	 * before this runs so its values are used.
	 */
	protected void afterViews() {
		if(webViewData != null) {
			title = webViewData.getTitle();
			basePath = webViewData.getBasePath();
			urlpath = webViewData.getUrlPath();
		}
		
		ActionBar actionBar = getActivityInstance().getActionBar();
		if(actionBar != null) {
			actionBar.setTitle(title);//此时填入了标题
			
			if(webViewData != null
				&& webViewData.customHomeAsUpIndicator() != -1
				&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				actionBar.setHomeAsUpIndicator(webViewData.customHomeAsUpIndicator());//此时改变了标题上的图标
			}
		}
		
		loadingBar = (SmoothProgressBar) getActivityInstance().findViewById(R.id.loading_bar);//初始化进度条
		loadingBar.setVisibility(View.GONE);

		//此后是初始化数据的过程
		//动态加载，根据语言环境加载不同的页面
		String rootPath = app.getGeneralRsc().getServerRootPath();//获取服务器根目录
		String localeStr_ = getResources().getConfiguration().locale.toString();
		String localeStr = LocaleEnum.getEnum(localeStr_).toString();
		logger.debug(rootPath);//服务器根目录
		logger.debug(localeStr_);//语言环境
		logger.debug(localeStr);//规范后语言环境
		// The folder URL is root, base path and locale joined by slashes; for example root R,
		// basePath help and locale L give R/help/L.
		String urlString = String.format("%1$s/%2$s/%3$s", rootPath, basePath, localeStr);
		logger.debug(urlString);//发布页面所在文件夹
		webView.setWebViewClient(new BddWebViewClient(getActivity()) {
			@Override
			public void onPageLoading()
			{
				loadingBar.progressiveStart();
				loadingBar.setVisibility(View.VISIBLE);
			}
			@Override
			public void onPageLoaded()
			{
				loadingBar.progressiveStop();
				loadingBar.setVisibility(View.GONE);
			}
		});
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);//JS
		Map<String, String> extraHeaders = new HashMap<>();
		// The same headers go with either load, carrying the device language code and an embedded
		// marker.
		extraHeaders.put("Accept-Language", DeviceUtil.getSystemLanguageCode());
		extraHeaders.put("embedded", "true");
		if(urlpath == null){
			webView.loadUrl(urlString, extraHeaders);
		} else {
			// Multiple windows are enabled only for direct URLs, so that onCreateWindow below is
			// called for links that ask to open a new window.
			webSettings.setSupportMultipleWindows(true);//设置支持多窗口
			webView.setWebChromeClient(new WebChromeClient(){
				/**
				 * 点击连接时新窗口的处理方法
				 */
				@Override
				public boolean onCreateWindow(WebView view, boolean isDialog,boolean isUserGesture, Message resultMsg){// 拦截到点击超链接后的动作
					WebView newWebView = view;
					WebView.HitTestResult result = newWebView.getHitTestResult();
					// The link target comes from the last hit test; if there is none, no window is
					// opened.
					String data = result.getExtra();
					if(data == null) {
						return false;
					}
					Context mContext = view.getContext();
					Intent browser = new Intent(Intent.ACTION_VIEW,Uri.parse(data));
					try {
						mContext.startActivity(browser);//交给外部应用打开链接
					} catch(ActivityNotFoundException e) {
						logger.debug("No activity to open " + data, e);
					}
					// Returning false tells the WebView that no new window was made, so the page
					// stays as it is while the link opens in an outside app.
					return false;
				}
			});
			webView.loadUrl(urlpath.toString(), extraHeaders);
		}
		// Registered after setup, so back presses reach backListener only once the view is ready.
		getActivityInstance().setOnFragBackPressed(backListener);//设置返回监听
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Only logs the current URL; the WebView is not reloaded on configuration change.
		logger.debug("onConfigurationChanged: 1)" + webView.getUrl());  
	}
}
