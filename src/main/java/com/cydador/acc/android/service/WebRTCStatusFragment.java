package com.cydador.acc.android.service;

import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.ui.AmaFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.List;

/**
 * Debug screen that shows the WebRTC server state read from BlackBox: host, port and the servers
 * the call service linked to.
 */
@EFragment(R.layout.frag_webrtc_status)
public class WebRTCStatusFragment extends AmaFragment {

    @Bean
    protected BlackBox blackbox;

    @ViewById(R.id.webRTCHost)
    protected TextView hostTx;

    @ViewById(R.id.webRTCPort)
    protected TextView portTx;

    @ViewById(R.id.webRTCLinkedServers)
    protected TextView linkedServersTx;

    @AfterViews
    protected void afterViews() {
        this.setActionBarTitle("WebRTC status");

        hostTx.setText(blackbox.getWebRTCHost());
        portTx.setText(String.valueOf(blackbox.getWebRTCPort()));

        // One linked server per line.
        StringBuilder sb = new StringBuilder();
        List<String> servers = blackbox.getWebRTCLinkedServers();
        if (servers != null) {
            for (String server : servers) {
                sb.append(server).append("\n");
            }
        }
        linkedServersTx.setText(sb.toString());
    }
}
