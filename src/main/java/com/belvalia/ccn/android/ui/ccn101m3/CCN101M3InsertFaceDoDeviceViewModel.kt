/*
 * Holds the state for the device-registration form. bind stores the tid and token and publishes
 * the device details; onDeviceNameChanged keeps the latest name and its length counter. register
 * sends tid, token and that name to the repository and raises nextPage when the first emitted
 * result is true. bind must have run first, because tid and token are lateinit.
 */
package com.belvalia.ccn.android.ui.ccn101m3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.belvalia.bdc.android.data.DeviceInfoData
import com.cydador.acc.android.ui.viewModel.BaseProgressViewModel
import com.cydador.bdd.android.util.DisplayNameRetriever
import com.ralvovo.ama.util.SingleLiveEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

class CCN101M3InsertFaceDoDeviceViewModel : BaseProgressViewModel() {
    companion object {
        const val MAX_DEVICE_NAME_LENGTH = 128

        /**
         * For example, 5.toDeviceLengthText() gives "5/128".
         */
        fun Int.toDeviceLengthText() = "${this}/${MAX_DEVICE_NAME_LENGTH}"
    }

    /**
     * Set only inside bind's coroutine; calling register before that runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tid: String
    private lateinit var token: String

    private val _deviceNameLength = MutableLiveData(0.toDeviceLengthText())
    val deviceNameLength: LiveData<String> get() = _deviceNameLength

    private val _domainName = MutableLiveData<String>()
    val domainName: LiveData<String> get() = _domainName

    private val _deviceOSVersion = MutableLiveData<String>()
    val deviceOSVersion: LiveData<String> get() = _deviceOSVersion

    private val _deviceModel = MutableLiveData<String>()
    val deviceModel: LiveData<String> get() = _deviceModel

    private val _faceDoAppVersion = MutableLiveData<String>()
    val faceDoAppVersion: LiveData<String> get() = _faceDoAppVersion

    private val _nextPage = SingleLiveEvent<Boolean>()
    val nextPage: LiveData<Boolean> get() = _nextPage

    private val repo by lazy { CCN101M3ClockingMethodsRepository() }

    /**
     * Stays empty until the user types, so registering without typing sends "".
     */
    private var lastDeviceName = ""

    fun bind(tid: String, data: DeviceInfoData) {
        viewModelScope.launch {
            this@CCN101M3InsertFaceDoDeviceViewModel.tid = tid
            token = data.token
            // The lookup runs on Dispatchers.Default; the OS version, model and app version are
            // published only after it returns.
            _domainName.value = withContext(Dispatchers.Default) { DisplayNameRetriever.obtainDomainName(tid) }
            _deviceOSVersion.value = data.osVersion
            _deviceModel.value = data.model
            _faceDoAppVersion.value = data.appVersion
        }
    }

    fun onDeviceNameChanged(text: String) {
        viewModelScope.launch {
            lastDeviceName = text
            _deviceNameLength.value = text.length.toDeviceLengthText()
        }
    }

    fun register() {
        viewModelScope.launchProgress {
            val flow = repo.registerFaceDoDevice(tid, token, lastDeviceName)
            // first() reads only the first emitted value and throws NoSuchElementException if the
            // flow completes empty; false leaves the screen open with no event.
            if (flow.first()) {
                _nextPage.value = true
            }
        }
    }
}
