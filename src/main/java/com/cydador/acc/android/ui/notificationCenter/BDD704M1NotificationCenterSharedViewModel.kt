package com.cydador.acc.android.ui.notificationCenter

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvalia.bdd.R
import com.cydador.acc.android.service.SkyMessagingManagerProxy
import com.cydador.bdd.android.provider.DomainDao
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.SkyMobileSetting_
import com.ralvovo.ama.util.StringUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Activity-wide state shared by the notification center and its list pages: the action bar
 * titles, one progress indicator for all pages, and refresh requests sent to every page.
 */
class BDD704M1NotificationCenterSharedViewModel : ViewModel() {

    private val context: Context by lazy(BDD704M1NotificationListViewModelAppContextProvider)

    private val setting: SkyMobileSetting by lazy { SkyMobileSetting_.getInstance_(context) }

    /**
     * First is the title, second the subtitle (null when there is none).
     */
    private val _titles = MutableLiveData<Pair<String, String?>>()
    val titles: LiveData<Pair<String, String?>> = _titles

    private val _showProgress = MutableLiveData<Boolean>()
    val showProgress: LiveData<Boolean> = _showProgress

    /**
     * Carries the did to reload; every list page observing it reloads.
     */
    private val _refresh = MutableLiveData<String>()
    val refresh: LiveData<String> = _refresh

    /**
     * The subtitle is "my shelf" for the shelf, otherwise the domain name, except in a WorkDo
     * domain, which shows none.
     */
    fun bind(did: String) {
        viewModelScope.launch {
            // The current domain is read on the main thread, as SkyMobileSetting asks.
            val workDo = setting.isWorkDoDomain
            val subTitle = withContext(Dispatchers.IO) {
                when {
                    setting.isMyShelf(did) -> context.getString(R.string.bdd_system_common_txt_myShelf)
                    !workDo -> DomainDao.queryDomainByDid(did)?.let { StringUtil.decorateSubTitle(it.name) }
                    else -> null
                }
            }
            _titles.value = context.getString(R.string.bdd_704m_1_header_notifications) to subTitle
        }
    }

    fun refresh(did: String) {
        _refresh.value = did
    }

    fun showProgress(show: Boolean) {
        _showProgress.value = show
    }

    /**
     * Clears the cached unread count of the domain; only when it actually changed is the other
     * devices told through the sync event.
     */
    fun clearDomainNotificationUnread(did: String) {
        viewModelScope.launch(Dispatchers.IO) {
            if (DomainDao.cacheNotificationUnreadCount(did, 0)) {
                SkyMessagingManagerProxy.sendSyncEvent(2914, did)
            }
        }
    }
}
