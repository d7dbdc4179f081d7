package com.belvalia.bts.android.ui.update101m5

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvalia.bts.android.data.TimesheetEbo
import com.belvalia.bts.android.ui.repo.BTSRepository
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.util.SingleLiveEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * View Model for a BTS Timesheet Item page (view/create/edit)
 */
class BTSUpdate101M5ViewModel : ViewModel() {

  private val repo = BTSRepository()

  /**
   * A SingleLiveEvent, so the finish signal is not delivered again after a configuration change
   * re-observes it.
   */
  private val _finishPage = SingleLiveEvent<Boolean>()
  val finishPage: LiveData<Boolean>
    get() = _finishPage

  // on view page
  fun onDeleteClicked(ebo: TimesheetEbo, ids: Ids) {
    viewModelScope.launch {
      // first() collects the single emitted result and then cancels the flow. If the delete fails,
      // the page stays open.
      if (repo.deleteFromView(ebo, ids).first().isSuccess) {
        // if delete was successful, finish the activity
        _finishPage.value = true
      }
    }
  }
}
