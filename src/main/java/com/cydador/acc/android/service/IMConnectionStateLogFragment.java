package com.cydador.acc.android.service;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralvovo.ama.util.LogManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Debug screen opened from the IM status page: shows the current user's IM connection state log
 * file as plain text.
 */
public class IMConnectionStateLogFragment extends Fragment {
    private static final Logger logger = LoggerFactory.getLogger(IMConnectionStateLogFragment.class);

    protected TextView logText;

    protected void afterViews() {
        requireActivity().setTitle("IM connection state log");
        loadLog();
    }

    /**
     * Reads the whole file; the generated subclass runs this on a background thread.
     */
    protected void loadLog() {
        String text;
        try {
            File file = LogManager.INSTANCE.getCurrentIMConnectionStateLogFile();
            text = file.exists() ? FileUtils.readFileToString(file, Charset.defaultCharset()) : "No log file: " + file.getAbsolutePath();
        } catch (IOException e) {
            logger.error("read IM connection state log failed", e);
            text = "Read failed: " + e.getMessage();
        }
        showLog(text);
    }

    /**
     * The generated subclass runs this on the UI thread and skips it once the view is gone.
     */
    protected void showLog(String text) {
        logText.setText(text);
    }
}
