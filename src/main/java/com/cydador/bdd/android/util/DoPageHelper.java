/*
 * Gives an AppListDomainTableLayout its app code list, first refreshing the app list cache when an
 * icon entry is missing. setAppCodeList checks each code against appIconDao and sets the list
 * directly when all are cached. Otherwise updateIconCacheByAppCode forces the refresh and then
 * calls afterUpdateIconCacheByAppCode to set it.
 */
package com.cydador.bdd.android.util;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.cydador.acc.android.ui.widget.AppListDomainTableLayout;
import com.cydador.acc.android.ui.widget.AppUrl;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.AppIconDao;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.ralvovo.ama.CoreApplication;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DoPageHelper {
	

	CoreApplication app;
	AppIconDao appIconDao;
	Context context;
	CacheRevampUtil cacheRevampUtil = CacheRevampUtil.INSTANCE;

	public boolean isCoreApp(String appCode) {
		return AppServiceUtil.isCoreApp(appCode);
	}

	/**
	 * Refreshes the whole app list, not just the given codes, before the list is set.
	 */
	void updateIconCacheByAppCode(AppListDomainTableLayout appListView
		, List<String> appCodeList
		, View.OnClickListener onAppClicked
		, DispGroupData groupData
		, String tid
		, Button expandBtn) {
		cacheRevampUtil.forceRetrieveAppList();
		afterUpdateIconCacheByAppCode(appListView, appCodeList, onAppClicked, groupData, tid, expandBtn);
	}

	void afterUpdateIconCacheByAppCode(AppListDomainTableLayout appListView
		, List<String> appCodeList
		, View.OnClickListener onAppClicked
		, DispGroupData groupData
		, String tid
		, Button expandBtn) {
		appListView.internalSetAppCodeList(appCodeList, onAppClicked, groupData, tid, expandBtn);
	}

	public void setAppCodeList(AppListDomainTableLayout appListView
		, List<String> appCodeList
		, View.OnClickListener onAppClicked
		, DispGroupData groupData
		, String tid
		, Button expandBtn) {
		// A null list is treated as empty, which skips the cache check and sets an empty list at
		// once.
		if (appCodeList == null) {
			appCodeList = new ArrayList<String>();
		}

		//Check cache
		boolean needUpdateIconUrl = false;
		// The scan stops at the first missing code; an SQLException also counts as a miss, so a
		// failed lookup leads to a refresh.
		try {
			for(String appCode : appCodeList) {
				if(appIconDao.query(appCode) == null) {
					needUpdateIconUrl = true;
					break;
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
			needUpdateIconUrl = true;
		}
		if(needUpdateIconUrl) {
			updateIconCacheByAppCode(appListView, appCodeList, onAppClicked, groupData, tid, expandBtn);
		} else {
			appListView.internalSetAppCodeList(appCodeList, onAppClicked, groupData, tid, expandBtn);
		}
	}

	public static AppUrl createAppUrl(String appCode) {
		return new AppIconController.AppUrlImpl(appCode);
	}
}
