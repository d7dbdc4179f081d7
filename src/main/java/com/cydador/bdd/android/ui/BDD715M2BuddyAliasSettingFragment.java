package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.BuddySetAliasArgData;
import com.belvalia.bdd.api.android.resource.BDD750MRsc;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.bdd.android.app.PhotoUrlRetrieverImpl;
import com.cydador.bdd.android.data.DispBuddyData;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.DeviceUtil;
import com.ralvovo.ama.util.LongTermAsyncTask;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.StringUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment(resName = "bdd_715m2_buddy_alias_setting")
@OptionsMenu(resName = "common_menu_done")
public class BDD715M2BuddyAliasSettingFragment extends AmaFragment<SingleFragmentActivity> {
    private static final Logger logger = LoggerFactory.getLogger(BDD715M2BuddyAliasSettingFragment.class);
    private static final int MAX_LEN_BUDDY_ALIAS = 40;

    @App
    protected CoreApplication app;
    @Bean
    protected BuddyDao buddyDao;
    @Bean
    protected PhotoUrlRetrieverImpl photoUrlRetriever;
    @Bean
    protected DisplayNameRetriever displayNameRetriever;
    @ViewById(resName = "buddy_alias_input")
    protected EditText buddyAliasInputWidget;
    @ViewById(resName = "counter_view")
    protected TextView buddyAliasCounterView;
    @ViewById(resName = "buddy_alias_info")
    protected TextView buddyAliasInfo;

    @FragmentArg
    protected String did;
    @FragmentArg
    protected String buddyAlias;
    @FragmentArg
    protected String buddyDispName;
    @FragmentArg
    protected Integer buddyOid;
    @FragmentArg
    protected Integer buddyUserOid;

    @AfterViews
    protected void afterViews() {
        setupActionBar();
        setupKeyboard();
        initAliasInputWidget();
        initAliasInfo();

        // Starts the counter at the incoming alias length, e.g. "Bob" gives "3/40"; a missing
        // buddyAlias argument leaves the field null and fails here and in initAliasInputWidget.
        buddyAliasCounterView.setText(genCounterString(buddyAlias.length()));
    }

    private void initAliasInputWidget() {
        buddyAliasInputWidget.setText(buddyAlias);
        // Puts the cursor after the existing text so typing appends to the alias.
        buddyAliasInputWidget.setSelection(buddyAlias.length());
        //max buddy alias length is 40 character
        buddyAliasInputWidget.setFilters(new InputFilter[] { new InputFilter.LengthFilter(MAX_LEN_BUDDY_ALIAS) });
    }

    private void initAliasInfo() {
        // Appends a space and then the display name to the label; a null buddyDispName is appended
        // as the text "null".
        buddyAliasInfo.setText(getString(R.string.bdd_854m_2_ppListItem_buddyName).concat(" " + buddyDispName));
    }

    @OptionsItem(resName = "btn_done")
    protected void onClickedOnSaveBtn() {
        DeviceUtil.hideSoftKeyboard(getActivity());

        // Leading and trailing whitespace is trimmed before validation, so "  @x" is rejected the
        // same as "@x".
        String alias = buddyAliasInputWidget.getText().toString().trim();
        if (checkIsInputLegal(alias)) {
            // Writes the trimmed text back so the field matches what is sent to the server.
            buddyAliasInputWidget.setText(alias);
            fireSetBuddyAliasTask(alias);
        }
    }

    /**
     * An alias that starts with "@" or "&" is rejected with a dialog; an empty alias passes and is
     * sent as is.
     */
    private boolean checkIsInputLegal(String alias) {
        boolean legal = false;
        if (StringUtil.startWithAny(alias, new String[] { "@", "&" })) {
            showDialog(getString(R.string.bdd_system_common_msg_nameSymbol));
        } else {
            legal = true;
        }
        return legal;
    }

    @TextChange(resName = "buddy_alias_input")
    protected void onTextChangedOnBuddyAliasInputWidget(CharSequence s, TextView view, int before, int start, int count){
        // Reads the widget instead of the callback's CharSequence; the two hold the same text, so
        // the count stays equal to the field length.
        int currentLength = buddyAliasInputWidget.getText().toString().length();
        buddyAliasCounterView.setText(genCounterString(currentLength));
    }

    private String genCounterString(int currentLength) {
        // Formats as current/max, e.g. 12 characters gives "12/40".
        return String.format("%1$s/%2$s", currentLength, MAX_LEN_BUDDY_ALIAS);
    }

    private void setupActionBar() {
        ActionBar actionBar = getActivity().getActionBar();
        if (actionBar != null){
            actionBar.setTitle(R.string.bdd_715m_2_header_buddyAlias);
            actionBar.setSubtitle(displayNameRetriever.obtainUserDisplayNameForActionBarSubtitle(buddyUserOid, did));
        }
    }

    private void setupKeyboard() {
        DeviceUtil.setSoftKeyboardHideable(buddyAliasInputWidget, getActivity());
    }

    private void fireSetBuddyAliasTask(String buddyAlias) {
        // The task is built with the activity, so getActivity() must be non-null when the save
        // button fires.
        new SetBuddyAliasTask(getActivity(), buddyAlias).execute();
    }

    private class SetBuddyAliasTask extends LongTermAsyncTask<Void, Void, Void> {
        private String buddyAlias;

        public SetBuddyAliasTask(Context context, String buddyAlias) {
            super(context);
            this.buddyAlias = buddyAlias;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                BuddySetAliasArgData args = new BuddySetAliasArgData();
                args.buddyAlias = buddyAlias;

                Ids ids = new Ids().did(did);
                app.getObjectMap(BDD750MRsc.class).setAliasSync(buddyOid, args, ids);
            } catch (RestException e) {
                logger.error(e.getMessage(), e);
                // On a REST failure the task is cancelled, which keeps the success toast and
                // finish in onPostExecute from running.
                cancelOnException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            MessageUtil.showToastWithoutMixpanel(getActivity(), R.string.bdd_system_common_msg_successful);
            // Closes the whole host activity, since this fragment is its only content.
            getActivity().finish();
        }
    }

    public static void start(Context context, DispBuddyData buddyEbo) {
        start(context, buddyEbo.getDid()
                , buddyEbo.getBuddyAlias()
                , buddyEbo.getUserDispName()
                , buddyEbo.getBuddyOid()
                , buddyEbo.getBuddyUserOid());
    }

    /**
     * Keys must match the *_ARG constants in the generated subclass, which reads them back; the
     * Strings are read with getString, so they must stay String values.
     */
    public static void start(Context context, String did, String buddyAlias, String buddyDispName, Integer buddyOid, Integer buddyUserOid) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("did", did);
        bundle.putSerializable("buddyAlias", buddyAlias);
        bundle.putSerializable("buddyDispName", buddyDispName);
        bundle.putSerializable("buddyOid", buddyOid);
        bundle.putSerializable("buddyUserOid", buddyUserOid);
        // Launches the generated subclass by name so injection and argument binding take place.
        SingleFragmentActivity_.intent(context).fragmentClass(BDD715M2BuddyAliasSettingFragment_.class.getCanonicalName()).args(bundle).start();
    }
}
