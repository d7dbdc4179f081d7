/*
 * Hosts a WebView that loads the configured url with optional extra headers and exposes JavaScript
 * bridges for image preview, bottom-tab selection, headers and, after doInit, user info.
 * initViewsFG must run once mWebView and mProgressBar are set, because it creates webSettings,
 * which doInit then configures on the first reload. The host of url is the reference point:
 * isTrustedUrl compares navigations against it, onProgressChanged stores the result in
 * pageTrusted, and the header and user-info bridges return empty strings while it is false. File
 * picks from the chooser return through onActivityResult to whichever ValueCallback the chrome
 * client stored.
 */
package com.ralvovo.ama.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.cydador.bdd.android.util.BddWebViewClient;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.Photo;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.data.SkyUserInfo;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.util.DeviceUtil;
import com.ralvovo.ama.util.FileUtil;
import com.ralvovo.ama.util.JsonUtil;
import com.ralvovo.ama.util.RequestCodeStore;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.io.FileUtils;
import org.codehaus.jackson.type.TypeReference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebFragment extends Fragment {
	private static final Logger logger = LoggerFactory.getLogger(WebFragment.class);

	/**
	 * The listener is only called at the end of initViewsFG, so it must be set before the views
	 * are bound to be notified.
	 */
	public void setInitedListener(OnInitializedListener initedListener) {
		this.initedListener = initedListener;
	}

	public interface OnInitializedListener {
        void onWebFragmentInitialized();
	}

	/**
	 * Supplies the cache and databases directories that doInit divides per user.
	 */
	protected CoreApplication mApp;

	/**
	 * Its user oid names the per-user cache and database subdirectories, and its JSON is served by
	 * the skyUserInfo bridge.
	 */
	protected SkyUserInfo skyUserInfo;
	protected SmoothProgressBar mProgressBar;
	protected WebView mWebView;
	protected View mWebViewLayout;

	/**
	 * The host of this value is what isTrustedUrl compares against; reload and loadUrl replace it.
	 */
	protected String url;
	protected String title;

	/**
	 * Extra HTTP headers sent with loads of url and same-host navigations; may be null, in which
	 * case loadUrl uses the plain overload.
	 */
	protected HashMap<String, String> headers;
	/**
	 * Set by doInit so that reload configures cache and storage only once.
	 */
	private boolean singleFlag = false;

	/**
	 * Single-Uri callback from openFileChooser; mFilePathCallback5 holds the Uri-array callback
	 * from onShowFileChooser, and both are cleared after each picker result.
	 */
	private ValueCallback<Uri> mFilePathCallback4;
	private ValueCallback<Uri[]> mFilePathCallback5;

	private OnInitializedListener initedListener;


	/**
	 * Copies url, fileName and canDownload from each Photo into a new T3File in the same order; an
	 * empty list gives an empty list.
	 */
	private ArrayList<T3File> map(ArrayList<Photo> photos) {
		ArrayList<T3File> ret = new ArrayList<>();
		for(Photo photo : photos) {
			T3File file = new T3File();
			file.setLargeUrl(photo.url);
			file.fileName = photo.fileName;
			file.canDownload = photo.canDownload;
			ret.add(file);
		}

		return ret;
	}

	/**
	 * Settings, clients and bridges are installed before the first load so the first page can
	 * already reach the bridges. Max 100 matches the 0 to 100 progress range, and the bar stays
	 * hidden until onProgressChanged reports less than 100.
	 */
	protected void initViewsFG() {
		mProgressBar.setMax(100);
		mProgressBar.setVisibility(View.GONE);

		webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);

		mWebView.setWebViewClient(new MyWebViewClient(getActivity()));
		mWebView.setWebChromeClient(new MyWebChromeClient());
		mWebView.addJavascriptInterface(new LaunchImagePreviewer(), "preview");
		mWebView.addJavascriptInterface(new InGroupBottomTab(), "inGroupBottomTab");
		mWebView.addJavascriptInterface(new Headers(), "androidHeaders");
		logger.debug("loading url = " + url);

		try {
			if(url !=null) {
				mWebView.loadUrl(url, headers);
			}
		}
		catch(NullPointerException e) {
			StringBuffer buff = new StringBuffer().append("url=" + url + ", header=" + headers);
			throw new IllegalStateException(buff.toString());
		}
		if(this.title != null && this.getActivity()!= null) {
			this.getActivity().setTitle(this.title);
		}
		// Notified after the first load has been started, not after it finishes.
		if(initedListener != null) {
			initedListener.onWebFragmentInitialized();
		}
	}

	/**
	 * Enables app cache, DOM storage and database storage under per-user subdirectories named by
	 * the user oid, e.g. oid 42 gives cacheDir/42. A directory that cannot be created is only
	 * logged and its path is still set. Needs webSettings from initViewsFG and a non-null
	 * skyUserInfo for the directory names.
	 */
	private void doInit() {
		webSettings .setAppCacheEnabled(true);

		File cacheDirFile = new File(mApp.getCacheDir().getPath(), skyUserInfo.getUserOid()+"");
		if (!cacheDirFile.exists()) {
			try {
				FileUtils.forceMkdir(cacheDirFile);
			} catch (IOException e) {
				logger.warn("Fail to make cacheDir : " + e.getMessage(), e);
			}
		}

		String cachePath = cacheDirFile.getPath();
		logger.debug("cachePath : " + cachePath);

		webSettings.setAppCachePath(cachePath);
		// 5 * 1024 * 1024 = 5,242,880 bytes.
		webSettings.setAppCacheMaxSize(5 * 1024 * 1024);
		webSettings.setDatabaseEnabled(true);
		webSettings.setDomStorageEnabled(true);

		File databaseDir = new File(mApp.getDir("databases", Context.MODE_PRIVATE) .getPath(), skyUserInfo.getUserOid() + "");
		if (!databaseDir.exists()) {
			try {
				FileUtils.forceMkdir(databaseDir);
			} catch (IOException e) {
				logger.warn("Fail to make databaseDir : " + e.getMessage(), e);
			}
		}

		String databasePath = databaseDir.getPath();
		logger.debug("databasePath : " + databasePath);
		webSettings.setDatabasePath(databasePath);


		// The locale is refreshed from the device language right before the user-info bridge is
		// exposed; without user info no bridge is added.
		if(null != skyUserInfo) {
			skyUserInfo.setLocale(DeviceUtil.getSystemLanguageCode());
			mWebView.addJavascriptInterface(new StringGetter(), "skyUserInfo");
		}
		singleFlag = true;

	}

	/**
	 * The first call runs doInit before loading; later calls only load, always passing headers.
	 */
	public void reload(String url) {
		logger.debug("reloading url = " + url);
		// The page the app loads itself is the one whose host gets the headers and the bridges.
		this.url = url;
		if(!singleFlag) {
			doInit();
		}
		mWebView.loadUrl(url, headers);
	}

	/**
	 * Picks the loadUrl overload by whether headers exist and, unlike reload, never runs doInit.
	 */
	public void loadUrl(String url) {
		this.url = url;
		if(headers != null) {
			mWebView.loadUrl(url, headers);
		}
		else {
			mWebView.loadUrl(url);
		}
	}

	/**
	 * doInit reads this when it first runs, so a value set later no longer changes the cache and
	 * database directories.
	 */
	public void setSkyUserInfo(SkyUserInfo userInfo) {
		logger.debug("setting skyUserInfo = " + skyUserInfo);
		this.skyUserInfo = userInfo;
	}


	private WebSettings webSettings;

	/**
	 * Written by onProgressChanged on the UI thread and read by bridge methods, which WebView
	 * calls on another thread, hence volatile. Starts true so bridges answer before the first
	 * progress update.
	 */
	private volatile boolean pageTrusted = true;

	private boolean isTrustedUrl(String target) {
		if (url == null || target == null) return false;
		String host = Uri.parse(url).getHost();
		return host != null && host.equalsIgnoreCase(Uri.parse(target).getHost());
	}


	private class StringGetter {

		public StringGetter() {
		}

		@JavascriptInterface
		public String getString() {

			String jsonContent = "";
			if(null != skyUserInfo && pageTrusted) {
				jsonContent = new JsonUtil<SkyUserInfo>().writeJson(skyUserInfo);

				logger.debug( "skyUserInfo : " + skyUserInfo);
				logger.debug("jsonContent : " + jsonContent);
			}
			else {
				logger.debug("jsonContent is null");
			}

			return jsonContent;
		}
	}

	private class LaunchImagePreviewer {
		@JavascriptInterface
		public void launch(String content) {
			logger.debug(MessageFormat.format("launchImagePreview() called content={0}", content));
			TypeReference<SkyListWrapper<Photo>> ref = new TypeReference<SkyListWrapper<Photo>>() {};
			try {
				SkyListWrapper<Photo> wrapper = new JsonUtil<SkyListWrapper<Photo>>().parseJson(content, ref);
				ArrayList<Photo> photos = new ArrayList<>(wrapper.list);
				ArrayList<T3File> files = map(photos);
				Intent intent = new Intent("com.belvalia.bdd.ACTION_PREVIEW");
				intent.setPackage(getActivity().getPackageName());
				intent.putExtra("photos", files);
				startActivity(intent);
			} catch (Exception e) {
				logger.error(e.getLocalizedMessage(), e);
			}
		}
	}

	private class InGroupBottomTab {
		@JavascriptInterface
		public void checked(String args) {
			logger.debug(MessageFormat.format("InGroupBottomTab.checked(args) called, args:{0}",
					args));
			try {
				Integer index = new JsonUtil<Integer>().parseJson(args, Integer.class);
				WebFragmentReceiver.broadcastIndex(getActivity(), index);
			} catch(Exception e) {
				logger.error(e.getLocalizedMessage(), e);
			}
		}
	}

	private class Headers {
		@JavascriptInterface
		public String get() {
			logger.debug("Headers.get() called");
			if(!pageTrusted) {
				return "";
			}
			return new JsonUtil<HashMap<String,String>>().writeJson(headers);
		}
	}

	private class MyWebViewClient extends BddWebViewClient {

		public MyWebViewClient(Activity activity) {
			super(activity);
		}

		/**
		 * Both page hooks are empty.
		 */
		public void onPageLoading() {
		}

		public void onPageLoaded() {
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if(url.startsWith("mailto:") || url.startsWith("tel:")) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(intent);
			} else if(isTrustedUrl(url)) {
				view.loadUrl(url, headers);
			} else {
				view.loadUrl(url);
			}
			return super.shouldOverrideUrlLoading(view, url);
		}
	}

	private class MyWebChromeClient extends WebChromeClient {

		/**
		 * Both openFileChooser overloads store a single-Uri callback that onActivityResult later
		 * answers.
		 */
		public void openFileChooser( ValueCallback uploadMsg, String acceptType )
		{
			logger.debug("[For Android 3.0+] called");
			mFilePathCallback4 = uploadMsg;
			showAttachmentDialog();
		}

		public void openFileChooser( ValueCallback<Uri> uploadMsg, String acceptType, String capture )
		{
			logger.debug("[For Android 4.1+] called");
			mFilePathCallback4 = uploadMsg;
			showAttachmentDialog();
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			pageTrusted = isTrustedUrl(view.getUrl());
			if (mProgressBar != null) {
				if(newProgress < 100 && mProgressBar.getVisibility() == View.GONE) {
					mProgressBar.progressiveStart();
					mProgressBar.setVisibility(View.VISIBLE);
				}
				mProgressBar.setProgress(newProgress);
				if (newProgress == 100) {
					mProgressBar.setVisibility(View.GONE);
					mProgressBar.progressiveStop();
				}
			}
			super.onProgressChanged(view, newProgress);
		}

		/**
		 * Returning true tells WebView that filePathCallback will be answered, here from
		 * onActivityResult.
		 */
		public boolean onShowFileChooser( WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams)
		{
			logger.debug("[For Android 5.0+] called");
			mFilePathCallback5 = filePathCallback;
			showAttachmentDialog();
			return true;
		}

		/**
		 * Accepts any openable type; the result arrives in onActivityResult under FILE_PICKER.
		 */
		private void showAttachmentDialog() {
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");
			startActivityForResult(Intent.createChooser(i, "File Browser"), RequestCodeStore.FILE_PICKER);
		}

		@Override
		public void onExceededDatabaseQuota(String url, String databaseIdentifier,
		                                    long currentQuota, long estimatedDatabaseSize,
		                                    long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
			quotaUpdater.updateQuota(estimatedDatabaseSize * 2);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if(requestCode == RequestCodeStore.FILE_PICKER) {

			if(mFilePathCallback4 != null) {
				Uri result = intent == null || resultCode != Activity.RESULT_OK ? null :intent.getData();
				if(result != null) {
					String path = FileUtil.getPathFromUri(getActivity(), result);
					if(path != null) {
						Uri uri = Uri.fromFile(new File(path));
						mFilePathCallback4.onReceiveValue(uri);
					} else {
						mFilePathCallback4.onReceiveValue(null);
					}
				}
				else {
					mFilePathCallback4.onReceiveValue(null);
				}
			}

			if(mFilePathCallback5 != null) {
				Uri result = intent == null || resultCode != Activity.RESULT_OK ? null :intent.getData();
				if(result != null) {
					String path = FileUtil.getPathFromUri(getActivity(), result);
					if(path != null) {
						Uri uri = Uri.fromFile(new File(path));
						mFilePathCallback5.onReceiveValue(new Uri[]{uri});
					} else {
						mFilePathCallback5.onReceiveValue(null);
					}
				}
				else {
					mFilePathCallback5.onReceiveValue(null);
				}
			}
			mFilePathCallback4 = null;
			mFilePathCallback5 = null;
		}
	}

	private static final int REQUEST_FILE_PICKER = 1;
}
