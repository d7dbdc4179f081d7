/*
 * Preference screen for notification settings: it loads one of two preference XML files depending
 * on the SDK level and wires each entry to its behavior. On API 26 and later, the chat and event
 * entries open the system settings for the matching notification channel, and onResume reads each
 * channel's current level back into its preference; on older versions, the sound and vibrate
 * switches write straight to PushNotificationUtil. The daily reminder entry is set up on every
 * version, and when isWorkDoDomain() is true an alert-info entry gets a title naming the current
 * domain. mApp and skyMobileSetting must be set before onCreatePreferences runs, because the setup
 * reads them.
 */
package com.cydador.bdd.android.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.belvalia.bdd.R;
import com.cydador.acc.android.notification.NotificationChannelManager;
import com.cydador.acc.android.notification.PushNotificationUtil;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.ui.DailyReminder.DailyReminderCheckboxPreference;
import com.cydador.bdd.android.ui.notification.NotifyChannelPreference;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.util.SkyMobileSetting;

/**
 * Notification settings for the current domain.
 */
public class BDDCustom706M1FragmentNotification extends PreferenceFragmentCompat {

    /**
     * Current domain id, filled in by afterViews from the settings.
     */
    String did;

    protected CoreApplication mApp;

    protected SkyMobileSetting skyMobileSetting;

    DomainDao domainDao = DomainDao.INSTANCE;

    protected void afterViews() {
        did = skyMobileSetting.getCurrentDomainId();
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String s) {

        getActivity().getActionBar().setTitle(R.string.bdd_706m_1_listItem_notifSettings);

        initPreference();

    }

    private View rootView;

    private void initPreference() {
        initPreferenceScreen();
        setPreferencesListener();
    }

    private void initPreferenceScreen() {
        // Clearing first means a repeated call rebuilds the screen instead of appending a second
        // copy of every preference.
        if (getPreferenceScreen() != null) {
            getPreferenceScreen().removeAll();
        }

        // The API 26 file holds the channel entries and the older one holds the sound and vibrate
        // switches. Every key looked up in setPreferencesListener must exist in the file chosen by
        // this same check, because the lookups are used without a null check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            addPreferencesFromResource(R.xml.bdd_custom706m_notification_preferences_api26);
        } else {
            addPreferencesFromResource(R.xml.bdd_custom706m_notification_preferences);
        }


    }

    private void setPreferencesListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            findPreferenceOnNotificationChannels();
        } else {
            findPreferenceOnAlertSound();

            findPreferenceOnVibrate();
        }
        findPreferenceOnDailyReminder();

        // The alert-info entry is titled only for domains where isWorkDoDomain() is true.
        if (skyMobileSetting.isWorkDoDomain()) {
            findPreferenceOnAlertInfo();
        }
    }

    /**
     * These keys double as channel names: the same string is passed to NotificationChannelManager
     * both to read the level and to derive the channel id.
     */
    private static String CHANNEL_CHAT = "notification_channel_chat";
    private static String CHANNEL_EVENT = "notification_channel_event";

    private void findPreferenceOnNotificationChannels() {

        findPreference(CHANNEL_CHAT)
                .setOnPreferenceClickListener(preference -> {
                    // Returning true marks the click as handled, so the preference takes no
                    // further default action.
                    openSettingsOnSpecificChannel(preference.getKey());
                    return true;
                });


        findPreference(CHANNEL_EVENT)
                .setOnPreferenceClickListener(preference -> {
                    openSettingsOnSpecificChannel(preference.getKey());
                    return true;
                });

    }

    private void readPreferenceOnNotificationChannel(String channelName) {
        // Because onResume calls this each time, a change the user makes in the system screen
        // shows up when they come back.
        int showLevel = NotificationChannelManager.INSTANCE.readNotificationChannelSettings(channelName);
        NotifyChannelPreference preference = findPreference(channelName);

        preference.setNotificationChannelBehavior(showLevel);
    }

    private void openSettingsOnSpecificChannel(String channelName) {

        // ACTION_CHANNEL_NOTIFICATION_SETTINGS needs API 26; this method is reached only from the
        // channel branch.
        Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, mApp.getPackageName())
                .putExtra(Settings.EXTRA_CHANNEL_ID, NotificationChannelManager.getNotificationChannelId(channelName));

        startActivity(intent);

    }


    private void findPreferenceOnAlertSound() {
        findPreference("app_settings_enable_notification_sound").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // The cast assumes a two-state preference, and returning true lets the preference
                // also store the new value.
                PushNotificationUtil.INSTANCE.setEnableNotificationSound((Boolean) newValue);
                return true;
            }
        });
    }

    private void findPreferenceOnVibrate() {
        findPreference("app_settings_enable_notification_vibrate").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                PushNotificationUtil.INSTANCE.setEnableNotificationVibrate((Boolean) newValue);
                return true;
            }
        });
    }

    private void findPreferenceOnDailyReminder() {

        DailyReminderCheckboxPreference checkboxPreference = findPreference("daily_reminder");
        // requireActivity throws if the fragment is not attached, so this must run while it is, as
        // it does from onCreatePreferences.
        checkboxPreference.setDailyReminderSettings(mApp, requireActivity());
    }

    private void findPreferenceOnAlertInfo() {
        Preference preference = findPreference("alert_info");
        // The title is formatted from the app-type domain label and the name of the domain whose
        // id is current in the settings.
        preference.setTitle(getString(R.string.bdd_706m_5_info_notifChatAlert, skyMobileSetting.getLowerDomainNamingByAppType(), domainDao.queryDomainByDid(skyMobileSetting.getCurrentDomainId()).name));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundColor(Color.parseColor("#EFEBE9"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // remove dividers between categories and preferences
            setDividerHeight(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only the channel-based screen has these entries; on older versions they are never
        // loaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            readPreferenceOnNotificationChannel(CHANNEL_CHAT);
            readPreferenceOnNotificationChannel(CHANNEL_EVENT);
        }
    }

}
