/*
 * Opens the debug logger the way a user does, by five taps on the intro page's logo, then starts a
 * log and checks both the zip it writes and the share Intent it sends. Storage and overlay
 * permissions are granted before the app starts.
 */
package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

/**
 * The debug logger (G5): five quick taps on the intro page's logo open it; "Start log" writes the device's
 * log and the app's information, copies its settings and zips them, and "Share zip file" hands that zip on.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LoggerTest {

    @Test
    public void theLogIsZippedAndShared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the user has let the app use the storage and draw over other apps
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);
        // The launcher Intent starts the app from its first screen, which then leads on to the
        // intro page.
        AppDriver.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Activity intro = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDD751MIntroPageActivity_"));
        // Exactly five taps are sent, with nothing else in between.
        for (int i = 0; i < 5; i++) {
            AppDriver.tap(intro.findViewById(R.id.intro_logo));
        }
        Activity logger = AppDriver.open(AppDriver.next("com.cydador.logger.LoggerActivity_"));
        View share = logger.findViewById(R.id.share_zip_file);
        // Sharing stays disabled until a zip exists.
        assertFalse(share.isEnabled());

        AppDriver.tap(logger.findViewById(R.id.start_log));
        // The share button turning enabled is the sign that the zip has been written.
        AppDriver.waitUntil("the zip", share::isEnabled);
        File[] zips = new File(app.getCacheDir(), "CydaDorLogger/zip").listFiles();
        // Exactly one zip must be in the cache folder.
        assertEquals(1, zips.length);
        try (ZipFile zip = new ZipFile(zips[0])) {
            // Each assert prints the entry names, so a failure shows what the zip held.
            List<String> names = zip.stream().map(ZipEntry::getName).collect(Collectors.toList());
            assertTrue(names.toString(), names.contains("files/info.txt"));
            assertTrue(names.toString(), names.stream().anyMatch(n -> n.startsWith("files/logcat_main_")));
            assertTrue(names.toString(), names.stream().anyMatch(n -> n.startsWith("files/com.belvalia.bdd/shared_prefs/")));
        }

        AppDriver.tap(share);
        // Started activities are drained in order until the ACTION_SEND one is found, skipping any
        // others the app started; null ends the loop once none are left.
        Intent sent;
        do {
            sent = shadowOf(app).getNextStartedActivity();
        } while (sent != null && !Intent.ACTION_SEND.equals(sent.getAction()));
        // The shared stream must be the content URI that FileProvider gives for the zip under the
        // package name plus ".fileProvider".
        assertEquals(FileProvider.getUriForFile(app, app.getPackageName() + ".fileProvider", zips[0]),
                sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
