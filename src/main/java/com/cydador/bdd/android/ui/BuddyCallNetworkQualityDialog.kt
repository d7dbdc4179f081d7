/*
 * Shows an AlertDialog with live statistics for the current video call. show builds and displays
 * the dialog, then registers a callback on the video call manager's network quality manager, using
 * this class's simple name as the key. Each stats update rebuilds an HTML summary and replaces the
 * message text. Dismissing the dialog unregisters the callback with the same key and drops the
 * manager reference.
 */
package com.cydador.bdd.android.ui

import android.app.AlertDialog
import android.content.Context
import android.text.Html
import android.view.View
import android.widget.TextView
import com.belvalia.bdd.R
import com.belvalia.bdd.vcall.service.NetworkQualityManager
import com.cydador.acc.android.service.SkyMessagingManager
import com.ralvovo.ama.util.format
import java.text.SimpleDateFormat
import java.util.Locale

class BuddyCallNetworkQualityDialog(
        val context: Context
) {
    private var dialog: AlertDialog? = null
    var networkQualityManager: NetworkQualityManager? = null
    private var tvMessage: TextView? = null

    /**
     * Formats the log time as 24-hour hours:minutes:seconds. Locale.US keeps the output
     * independent of the device locale.
     */
    private val dateFormat = SimpleDateFormat("HH:mm:ss", Locale.US)

    fun show() {
        val messageView = View.inflate(context, R.layout.dialog_message, null)
        tvMessage = messageView.findViewById(R.id.message)
        val dialog = AlertDialog.Builder(context)
                .setTitle("BuddyCall Network Quality")
                .setView(messageView)
                .create()
        // The listener is in place before show. Its key must match the one used for registration,
        // or the callback stays registered after dismissal.
        dialog.setOnDismissListener {
            networkQualityManager?.unregisterStatsInfoUpdatedCallback(BuddyCallNetworkQualityDialog::class.java.simpleName)
            networkQualityManager = null
        }
        dialog.show()
        this.dialog = dialog
        networkQualityManager = SkyMessagingManager.getInstance().videoCallManager.networkQualityManager
        networkQualityManager?.registerStatsInfoUpdatedCallback(BuddyCallNetworkQualityDialog::class.java.simpleName){
            val sb = StringBuilder()
            sb.append("<b>Network Quality Level:</b> ").append(it.mos.format(2)).append("<br/><br/>")
            sb.append("Update Time: ").append(dateFormat.format(it.logTime)).append("<br/><br/>")
            sb.append("Average Latency: ").append(it.averageLatency.format(2)).append("ms").append("<br/>")
            sb.append("Jitter: ").append(it.jitter).append("ms").append("<br/>")
            // Prints lost over received packets, for example 5/1000, followed by
            // packetLossPercentage in parentheses.
            sb.append("packetLossPercentage=")
                    .append(it.totalPacketsLost).append("/").append(it.totalPacketsReceived)
                    .append("(").append(it.packetLossPercentage.format(2)).append("), ")
                    .append("<br/><br/>")
            sb.append("totalOutboundBitrate=").append(it.totalOutboundBitrate.format(2)).append("KB/s, ").append("<br/>")
            sb.append("totalInboundBitrate=").append(it.totalInboundBitrate.format(2)).append("KB/s, ").append("<br/><br/>")
            sb.append("audioOutboundBitrate=").append(it.audioOutboundBitrate.format(2)).append("KB/s, ").append("<br/>")
            sb.append("audioInboundBitrate=").append(it.audioInboundBitrate.format(2)).append("KB/s")

            // Html.fromHtml turns the b and br tags into bold text and line breaks.
            tvMessage?.text = Html.fromHtml(sb.toString())
        }

        // This is checked after registration. A null manager skipped the registration call, so the
        // dialog stays open with this message.
        if (networkQualityManager == null) {
            tvMessage?.text = "No call found"
        }
    }
}
