/*
 * Lists the Wi-Fi networks that a WifiScanner finds in a RecyclerView, and shows a text view
 * instead when none are found. onViewCreated first builds the list and its adapter, then asks the
 * scanner whether scanning is allowed. If it is, it installs a result callback, starts the
 * scanner, shows a blocking loading dialog and schedules a 30-second timeout. Each result delivery
 * replaces the adapter's results on the UI thread, and both the delivery and the timeout dismiss
 * the dialog and switch between the list and the empty text. onDestroy drops the callback and
 * stops the scanner.
 */
package com.belvalia.ccn.android.ui

import android.content.Context
import android.net.wifi.ScanResult
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvalia.bdd.R
import com.cydador.acc.android.ui.SingleFragmentActivity
import com.cydador.bdd.android.ui.DividerItemDecorator
import com.ralvovo.ama.ui.AmaFragment
import com.ralvovo.ama.util.postDelay
import com.ralvovo.ama.util.show
import com.ralvovo.ama.util.threadUISafe
import com.ralvovo.ama.util.WifiScanner
import com.ralvovo.ama.widget.LoadingIndicatorDialog

open class CCN100M2ListAvailableWifiFragment : AmaFragment<SingleFragmentActivity>() {
    //<editor-fold desc="State Variable">
    private val timeout = 30_000L
    //</editor-fold>

    //<editor-fold desc="View">
    private val rvAvailableWifi: RecyclerView by lazy {
        // Resolved lazily on first access, which happens in initViews, after onCreateView has
        // inflated the layout.
        findViewById(R.id.list_availableWifi) as RecyclerView
    }
    private val tvNoDetectedWifi: View by lazy {
        findViewById(R.id.tv_noDetectedWifi)
    }
    private val wifiScanner: WifiScanner by lazy {
        WifiScanner(requireContext())
    }
    //</editor-fold>

    //<editor-fold desc="Life Cycle">

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.ccn_100m2_list_available_wifi, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must run first, because the scanner callbacks and updateViewVisibility read
        // adapter, a lateinit assigned there.
        initViews()
        setupScanner()
    }

    //</editor-fold>

    //<editor-fold desc="Init">

    private fun initViews() {
        val rclAvailableWifi = rvAvailableWifi
        rclAvailableWifi.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapter = MethodListAdapter(requireContext())
        rclAvailableWifi.adapter = adapter
        val decoration = ContextCompat.getDrawable(requireContext(), R.drawable.divider_start_56dp)
        if (decoration != null) {
            rclAvailableWifi.addItemDecoration(DividerItemDecorator(decoration))
        }
    }

    private fun setupScanner() {
        // When scanning is not allowed, results are still empty, so only the no-networks text ends
        // up showing.
        wifiScanner.checkScannable(requireActivity()) { allow: Boolean ->
            if (!allow) {
                updateViewVisibility()
                return@checkScannable
            }
            // The callback is installed before start and startScan so that any delivery after
            // scanning begins reaches it.
            wifiScanner.callback = {
                threadUISafe {
                    this.loadingDialog?.dismiss()
                    // Each delivery replaces the previous results, so a callback that fires more
                    // than once does not list the same networks again.
                    adapter.results.clear()
                    adapter.results.addAll(it)
                    adapter.notifyDataSetChanged()
                    updateViewVisibility()
                }
            }
            wifiScanner.start()
            // The dialog cannot be cancelled, so it stays until results arrive, the timeout fires
            // or the fragment is destroyed.
            this.loadingDialog = LoadingIndicatorDialog(context).also {
                it.setCancelable(false)
                it.setCanceledOnTouchOutside(false)
                it.show()
            }
            wifiScanner.startScan()

            // Stop waiting for results once the timeout has passed
            Runnable {
                // Runs after 30 000 ms whether or not results came, so the screen never waits on
                // the dialog longer than that.
                threadUISafe {
                    this.loadingDialog?.dismiss()
                    updateViewVisibility()
                }
            }.postDelay(timeout)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.dismiss()
        // The callback is cleared before stopping, so a late delivery no longer touches this
        // fragment's views.
        wifiScanner.callback = null
        wifiScanner.stop()
    }

    fun updateViewVisibility() {
        // The list gets true and the empty text gets false when there are results, and the reverse
        // otherwise, so the two are always driven to opposite states.
        rvAvailableWifi.show(adapter.results.isNotEmpty())
        tvNoDetectedWifi.show(adapter.results.isEmpty())
    }

    //</editor-fold>

    //<editor-fold desc="Recycler View Adapter">
    class MethodListAdapter(val context: Context) : RecyclerView.Adapter<MethodListAdapter.ViewHolder>() {
        /**
         * Filled only by the fragment's scan callback, which clears it, refills it and then calls
         * notifyDataSetChanged.
         */
        val results = mutableListOf<ScanResult>()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view =
                LayoutInflater.from(context).inflate(R.layout.ccn_100m2_list_clock_methods_list_item, parent, false)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int {
            return results.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val scanResult = results[position]
            // Each row shows the network's SSID with its BSSID, and the MAC label and value are
            // made visible on every bind.
            holder.tvTargetName.text = scanResult.SSID
            holder.viewMacAddressLabel.show()
            holder.tvMacAddress.text = scanResult.BSSID
            holder.tvMacAddress.show()
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Lazy, so each holder looks up its view once, on first bind.
             */
            val tvTargetName: TextView by lazy {
                itemView.findViewById(R.id.tv_targetName)
            }
            val viewMacAddressLabel: View by lazy {
                itemView.findViewById(R.id.tv_macAddressLabel)
            }
            val tvMacAddress: TextView by lazy {
                itemView.findViewById(R.id.tv_macAddress)
            }
        }
    }

    /**
     * Assigned in initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: MethodListAdapter

    /**
     * Stays null until scanning is allowed, hence the safe calls wherever it is dismissed.
     */
    var loadingDialog: LoadingIndicatorDialog? = null
    //</editor-fold>
}
