/*
 * Sets the shared view model's gpsState and positioning state from the outcome of a location
 * permission check; both callbacks do their work inside viewModelScope. When permission is allowed
 * and neither hasChanged nor forceRePositioning is set, the scanner's last result is reused;
 * otherwise a new scan starts. A denial sets both states to their permission-denied values.
 */
package com.belvalia.ccn.android.ui.list102m2

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.belvalia.ccn.android.ui.CCNLocationScanner
import com.ralvovo.ama.util.permission.OnPermCheckCallback
import kotlinx.coroutines.launch

class CCNList102M2SharedViewModelLocationPermissionCallback(
    private val viewModel: CCNList102M2SharedViewModel,
    private val hasChanged: Boolean,
    private val forceRePositioning: Boolean,
    private val activity: Activity
) : OnPermCheckCallback() {
    override fun onAllowed() {
        viewModel.viewModelScope.launch {
            // This is set first, and later branches overwrite it only for a matched GPS target or
            // when GPS targets exist. So a Wi-Fi match, or no match, keeps NoGPSTarget.
            if (!viewModel.locationScanner.hasGPSTarget) {
                viewModel.gpsState = GPSState.NoGPSTarget
            }

            if (!hasChanged && !forceRePositioning) {
                val matchedTarget = viewModel.locationScanner.matchedTarget
                if (matchedTarget != null) {
                    if (matchedTarget is CCNLocationScanner.GPSTarget) {
                        viewModel.gpsState = GPSState.HasMatchedGPSTarget
                        viewModel.lastMatchedGPSLocation = viewModel.locationScanner.lastGPSLocation
                    }
                    // A matched Wi-Fi target updates only the positioning state; gpsState is left
                    // as it was.
                    viewModel._positioningState.value = PositioningState.HasMatchedTarget(matchedTarget)
                } else {
                    if (viewModel.locationScanner.hasGPSTarget) {
                        viewModel.gpsState = GPSState.NoMatchedGPSTarget
                    }
                    // The last GPS fix, which can be null, is stored as lastMatchedGPSLocation
                    // even though nothing matched.
                    viewModel.lastMatchedGPSLocation = viewModel.locationScanner.lastGPSLocation
                    viewModel._positioningState.value = PositioningState.NoMatchedTarget()
                }
            } else {
                // The Positioning state is published before the scan is started.
                viewModel._positioningState.value = PositioningState.Positioning
                viewModel.locationScanner.startScan(activity)
            }
        }
    }

    override fun onDenied() {
        viewModel.viewModelScope.launch {
            viewModel.gpsState = GPSState.NoLocationPermission
            viewModel._positioningState.value = PositioningState.LocationPermissionDenied
        }
    }
}
