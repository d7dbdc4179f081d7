package com.cydador.acc.android.ui.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvovo.ama.util.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseProgressViewModel : ViewModel() {
    /**
     * A single-shot event, so a new observer after rotation does not replay a stale show or hide.
     */
    protected val _showProgress = SingleLiveEvent<Boolean>()
    val showProgress: LiveData<Boolean> = _showProgress

    protected fun CoroutineScope.launchProgress(block: suspend CoroutineScope.() -> Unit): Job =
        launch {
            progress(block)
        }

    // Shows the progress indicator on the main thread while the block runs, then hides it.
    protected suspend fun <T> CoroutineScope.progress(block: suspend CoroutineScope.() -> T): T {
        // Switching to Main lets callers run this from any dispatcher, since LiveData.value may
        // only be set on the main thread.
        withContext(Dispatchers.Main) { _showProgress.value = true }
        try {
            return block()
        } finally {
            // Runs even if block throws, so the indicator is hidden after a failure.
            withContext(NonCancellable + Dispatchers.Main) { _showProgress.value = false }
        }
    }

    protected fun changeProgressState(show: Boolean) {
        // Launched in viewModelScope so the value is set on the main thread even when called
        // elsewhere; the update is dropped once the ViewModel is cleared.
        viewModelScope.launch {
            _showProgress.value = show
        }
    }
}
