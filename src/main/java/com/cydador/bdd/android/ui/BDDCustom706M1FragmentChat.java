/*
 * Shows the chat settings as a preference screen loaded from XML, and titles the action bar. Each
 * onStart attaches a listener that copies the return-key toggle into AppDefaultPreference; the
 * view gets a fixed background colour.
 */
package com.cydador.bdd.android.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.util.AppDefaultPreference;

public class BDDCustom706M1FragmentChat extends PreferenceFragmentCompat {
    private Preference returnKey;
    private View rootView;
    protected CoreApplication mApp;

    protected BuddyAccountManager bam;

    @Override
    public void onCreatePreferences(Bundle bundle, String s) {
       addPreferencesFromResource(R.xml.bdd_custom706m_chat_preferences);
       // The lookup depends on this key being present in the XML loaded just above; onStart uses
       // the result without a null check.
       returnKey =  findPreference("pref_chat_return_key");
       getActivity().getActionBar().setTitle(R.string.bdd_706m_1_listItem_chatSettings);
    }

    @Override
   public void onStart() {
      super.onStart();
      // Set again on every start and replaces the earlier listener; newValue is cast to Boolean,
      // so the preference must produce a boolean. Returning true lets the new value be saved.
      returnKey.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
         @Override
         public boolean onPreferenceChange(Preference preference, Object newValue) {
            AppDefaultPreference.setUserChatReturnKey((Boolean) newValue);
            return true;
         }
      });
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);

      // The colour is parsed from a literal each time the view is created.
      view.setBackgroundColor(Color.parseColor("#EFEBE9"));

   }
}
