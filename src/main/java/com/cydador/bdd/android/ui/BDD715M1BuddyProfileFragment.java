/*
 * Shows one buddy's profile. On every resume it switches progressLayout to its progress state and
 * starts a DataLoadingTask, which fetches the buddy for buddyGroupTid in the background and
 * converts it to DispBuddyData. On completion the task stores the result in buddyEbo and calls
 * bindDataToUi, which fills the title, name, photo, email, phone, alias and status text before
 * showing content. The click handlers for the alias, status, email and phone rows all read
 * buddyEbo and do nothing until a load has set it. The domain id did is read once in afterInject
 * and used for the display name, photo path and alias lookups.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.BuddyEbo;
import com.belvalia.bdd.api.android.data.BuddyGetMyBuddyByTidArgData;
import com.belvalia.bdd.api.android.resource.BDD750MRsc;
import com.cydador.acc.android.ui.ACC700M3PersonalStatusActivityStarter;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.data.DispBuddyData;
import com.cydador.bdd.android.data.DispBuddyDataCreator;
import com.cydador.bdd.android.util.BddImageLoader;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.AmaErrorMessageUtil_;
import com.ralvovo.ama.util.ImageLoaderConstant;
import com.ralvovo.ama.util.LongTermAsyncTask;
import com.ralvovo.ama.util.PhoneNumberFormatter;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.ProgressLayout;
import com.ralvovo.ama.widget.RoundedImageView;
import com.ralvovo.ama.widget.TinyImageViewAware;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Annotations bind fields and click handlers to ids in the named layout;
 * BDD715M1BuddyProfileFragment_ performs the actual wiring.
 */
@EFragment(resName = "bdd_715m1_buddy_profile")
public class BDD715M1BuddyProfileFragment extends AmaFragment<SingleFragmentActivity> {
    private static final Logger logger = LoggerFactory.getLogger(BDD715M1BuddyProfileFragment.class);

    /**
     * Tid passed as a fragment argument; it is the only input DataLoadingTask uses to look up the
     * buddy.
     */
    @FragmentArg
    protected String buddyGroupTid;

    @ViewById(resName = "progress_layout")
    protected ProgressLayout progressLayout;

    @ViewById(resName = "buddy_photo")
    protected RoundedImageView buddyPhoto;

    @ViewById(resName = "buddy_name")
    protected TextView buddyName;

    @ViewById(resName = "buddy_status_text_layout")
    protected View buddyStatusTextLayout;
    @ViewById(resName = "buddy_status_text")
    protected TextView buddyStatusText;

    @ViewById(resName = "buddy_email")
    protected TextView buddyEmail;

    @ViewById(resName = "buddy_phone")
    protected TextView buddyPhone;

    @ViewById(resName = "buddy_alias_view")
    protected TextView buddyAliasView;

    @App
    protected CoreApplication app;

    @Bean
    protected BuddyAccountManager bam;

    @Bean
    protected SkyMobileSetting setting;

    @Bean
    protected DisplayNameRetriever displayNameRetriever;

    /**
     * Null until the first DataLoadingTask completes; replaced on each reload.
     */
    private DispBuddyData buddyEbo;

    /**
     * Current domain id, set once in afterInject.
     */
    protected String did;

    private DisplayImageOptions imageOptions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Display options are built once per fragment and reused by every photo load in
        // bindDataToUi, with the default-member drawable passed to the builder.
        imageOptions = ImageLoaderConstant.cloneDefaultDisplayImageOptionsBuilder(R.drawable.img_bdd731m_default_member).build();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Progress stays visible until bindDataToUi ends with showContent.
        progressLayout.showProgress();
        // A fresh task per resume means the data is reloaded each time the fragment returns to the
        // foreground, for example after the alias screen closes.
        DataLoadingTask task = new DataLoadingTask(getActivity(), buddyGroupTid);
        task.execute();
        manageAsyncTask(task);
    }

    @Click(resName = "buddy_alias_layout")
    protected void goBuddyAliasSetting() {
        if (buddyEbo != null) {
            BDD715M2BuddyAliasSettingFragment.start(getActivity(), buddyEbo);
        }
    }

    @Click(resName = "buddy_status_text_layout")
    protected void goBuddyStatus() {
        if (buddyEbo != null) {
            ACC700M3PersonalStatusActivityStarter.startPersonalStatusActivityForBuddy(getActivity(), buddyEbo);
        }
    }

    @Click(resName = "buddy_email_layout")
    protected void goBuddyEmail() {
        // Requires a loaded buddy with a non-empty address; ACTION_SENDTO with a mailto: URI
        // limits the handlers to email apps.
        if (buddyEbo != null && StringUtil.isNonEmpty(buddyEbo.getEmail())) {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:" + buddyEbo.getEmail()));
            // If no installed app handles the intent, startActivity throws and a toast is shown
            // instead.
            try {
                getActivity().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                AmaErrorMessageUtil_.getInstance_(getActivity()).showAToastNoTrack(getActivity(), "No applications can perform this action.");
            }
        }
    }

    @Click(resName = "buddy_phone_layout")
    protected void goBuddyPhone() {
        if (buddyEbo != null && StringUtil.isNonEmpty(buddyEbo.getPhoneNumber())) {
            Uri uri = Uri.parse("tel:" + buddyEbo.getPhoneNumber());
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            try {
                getActivity().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                AmaErrorMessageUtil_.getInstance_(getActivity()).showAToastNoTrack(getActivity(), "No applications can perform this action.");
            }
        }
    }

    @AfterInject
    protected void afterInject() {
        // Runs after setting is assigned (the subclass's init_ calls it last), so did is ready
        // before any load completes.
        did = setting.getCurrentDomainId();
    }

    /**
     * Requires buddyEbo to be non-null and the view fields to be bound, so it is only called from
     * onPostExecute after a load.
     */
    private void bindDataToUi() {
        ActionBar actionBar = getActivity().getActionBar();
        // The title uses the name resolved from the user uid and domain id, which can differ from
        // the getUserDispName text set below.
        actionBar.setTitle(displayNameRetriever.obtainUserDisplayName(buddyEbo.getBuddyUserUid(), did, null));

        buddyName.setText(buddyEbo.getUserDispName());

        // No photo request is made without a uid; the image view keeps whatever it showed before.
        if (buddyEbo.getBuddyUserUid() != null) {
            String photoUrl = app.getGeneralRsc().getUserPhotoPath(did, buddyEbo.getBuddyUserUid(), ImageSizeEnum.Tiny);
            BddImageLoader.displayImage(photoUrl, new TinyImageViewAware(buddyPhoto), imageOptions);
        }

        // A null email leaves the text view unchanged rather than clearing it.
        if (buddyEbo.getEmail() != null) {
            buddyEmail.setText(buddyEbo.getEmail());
        }

        // Empty numbers are skipped; others go through prefixFormat before display.
        if (buddyEbo.getPhoneNumber() != null && StringUtil.isNonEmpty(buddyEbo.getPhoneNumber())) {
            buddyPhone.setText(PhoneNumberFormatter.getInstance().prefixFormat(buddyEbo.getPhoneNumber()));
        }

        // The alias is looked up by user oid and domain rather than taken from buddyEbo.
        setBuddyAliasView(displayNameRetriever.queryBuddyAlias(buddyEbo.getBuddyUserOid(), did));
        setBuddyStatusText(buddyEbo.getStatusText());
        progressLayout.showContent();
    }

    private void setBuddyAliasView(String alias) {
        // When isEmpty reports the alias empty, the not-set hint string is shown instead.
        if (StringUtil.isEmpty(alias)) {
            buddyAliasView.setText(R.string.bdd_715m_1_hint_notSet);
        } else {
            buddyAliasView.setText(alias);
        }
    }

    private void setBuddyStatusText(String statusText) {
        if (StringUtil.isEmpty(statusText)) {
            buddyStatusText.setText(R.string.bdd_715m_1_hint_notSet);
            // Disabling the row stops its click from opening the status screen when there is no
            // status text.
            buddyStatusTextLayout.setEnabled(false);
        } else {
            buddyStatusText.setText(statusText);
            buddyStatusTextLayout.setEnabled(true);
        }
    }

    /**
     * Background loader for one tid; its DispBuddyData result is what bindDataToUi consumes.
     */
    private class DataLoadingTask extends LongTermAsyncTask<Void, Void, DispBuddyData> {
        private String buddyGroupTid;

        public DataLoadingTask(Context context, String buddyGroupTid) {
            super(context);
            // The task is told not to show its own progress; the fragment's progressLayout,
            // switched in onResume, covers that.
            setShowProgress(false);
            this.buddyGroupTid = buddyGroupTid;
        }

        @Override
        protected DispBuddyData doInBackground(Void... params) {
            BuddyGetMyBuddyByTidArgData arg = new BuddyGetMyBuddyByTidArgData();
            arg.tid = buddyGroupTid;

            try {
                // The tid goes both into the request argument and into the Ids passed with it.
                final Ids ids = new Ids().tid(buddyGroupTid);
                // Blocking request; the response entity is cast to BuddyEbo and converted to
                // DispBuddyData.
                return DispBuddyDataCreator.create((BuddyEbo) app.getObjectMap(BDD750MRsc.class).getMyBuddyByTidSync(arg, ids).getEntity());
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
                cancelOnException(e);
            }

            return null;
        }

        @Override
        protected void onPostExecute(DispBuddyData result) {
            super.onPostExecute(result);

            // Store the result before binding, since bindDataToUi and the click handlers all read
            // buddyEbo.
            buddyEbo = result;
            bindDataToUi();
            logger.debug(String.format("buddyUid[%s] buddyUserOid[%s] buddyOid[%s] userOid[%s]", buddyEbo.getBuddyUserUid()
                , buddyEbo.getBuddyUserOid(), buddyEbo.getBuddyOid(), buddyEbo.getBuddyUserOid()));
        }
    }
}
