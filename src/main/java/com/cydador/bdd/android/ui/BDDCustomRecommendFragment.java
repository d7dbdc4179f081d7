/*
 * Builds a screen that recommends a companion app, a product website, a social page and
 * server-supplied links, and shows the user's referral link and invite counts. afterViews fills
 * the fixed card text, decides whether the social card shows, then starts GetInviteStatTask and
 * GetUrlTask. Their onPostExecute callbacks write into the fragment's views and into portalUrl and
 * fbUrl, which the click handlers read later. onResume makes the three cards the same height
 * through layout listeners. The privacy handler opens a sibling package if it is installed;
 * otherwise CheckLocateTask runs and checkInstall picks a store page or a download page.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.AllRecommendedLinkData;
import com.belvalia.bdd.api.android.data.ClientAppTypeEnum;
import com.belvalia.bdd.api.android.data.RecommendedLinkEbo;
import com.belvalia.bdd.api.android.resource.BDD706MRsc;
import com.belvalia.bdd.api.android.resource.BDD771MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.GooglePlayServiceUtil;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.CountryUtils;
import com.ralvovo.ama.util.CountryUtils_;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.LongTermAsyncTask;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.widget.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;

public class BDDCustomRecommendFragment extends Fragment {

    /**
     * Null until a GetUrlTask succeeds. onClickTerms reads null as "not fetched yet" and starts a
     * fetch that opens the page once it finishes.
     */
    private String portalUrl = null;
    /**
     * Same role as portalUrl, for the social card; onClickFBTerms starts a fetch with isGoFb set
     * while this is null.
     */
    private String fbUrl = null;

    CoreApplication mApp;

    protected LayoutInflater layoutInflater;

    protected RoundedImageView app_icon;
    protected TextView webTitle, webIntro, appTitle, appIntro;
    protected RoundedImageView webIcon, fbIcon;
    protected LinearLayout about;

    protected RelativeLayout fb, app, web;
    protected View fbSeparate;
    protected TextView fbTitle, fbIntro;

    protected TextView referralLink_link, tv_directInvite_count, tv_indirectInvite_count, tv_thanksForSupport;

    protected DisplayUtil displayUtil;

    protected CountryUtils countryUtils;

    protected SkyMobileSetting setting;

    /**
     * Tag that onDestroy passes to BackgroundExecutor.cancelAll, with interruption allowed.
     */
    private static final String GET_IS_LOCATE_AT_CHINA_THREAD = "GET_IS_LOCATE_AT_CHINA_THREAD";

    /**
     * Kept so onResume can detach the previous pair before attaching new ones; without this, each
     * resume would stack another pair of listeners on the observers.
     */
    private ViewTreeObserver.OnGlobalLayoutListener webLayoutListener, fbLayoutListener;
    /**
     * Rows and separators added to about by the latest GetUrlTask result, so a later fetch (such
     * as one started from a click) can remove them first instead of duplicating the list.
     */
    private final List<View> addedLinkViews = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Show the recommended header as the action bar title
        ActionBar actionBar = getActivity().getActionBar();
        // getActionBar returns null when the activity has no platform action bar, so the title is
        // set only when one exists.
        if(actionBar != null) {
            actionBar.setTitle(getString(R.string.bdd_762m_1_header_recommended));
            actionBar.setDisplayShowTitleEnabled(true);
        }
    }

    /**
     * Dereferences the view fields, setting and countryUtils, so they must be assigned before this
     * runs. If the app is neither type, the app card and website text keep their layout defaults,
     * and only the web icon is set.
     */
    protected void afterViews() {

        if (AppType.isBuddyType(getActivity())) {
            app_icon.setImageResource(R.drawable.ic_bdd762m_workdo);
            webTitle.setText(getString(R.string.bdd_762m_1_listItem_productWebsite, ClientAppTypeEnum.BelvaLia.toString(getActivity())));
            webIntro.setText(getString(R.string.bdd_762m_1_info_belvaliaWebsite, ClientAppTypeEnum.BelvaLia.toString(getActivity()), "https://portal-one.example"));
            appTitle.setText("WorkDo");
            appIntro.setText(R.string.bdd_762m_1_info_workdoAppIntro);
        } else if (AppType.isWorkType(getActivity())) {
            app_icon.setImageResource(R.drawable.ic_bdd762m_belvalia);
            webTitle.setText(getString(R.string.bdd_762m_1_listItem_productWebsite, "WorkDo"));
            webIntro.setText(getString(R.string.bdd_762m_1_info_belvaliaWebsite, "WorkDo", "https://portal-two.example"));
            appTitle.setText(ClientAppTypeEnum.BelvaLia.toString(getActivity()));
            appIntro.setText(R.string.bdd_762m_1_info_belvaLiaAppIntro);
        }
        webIcon.setImageResource(R.drawable.img_recommended_web);

        // Runs the location check synchronously on the calling thread through countryUtils, unlike
        // CheckLocateTask, which runs it in the background.
        getIsLocateAtChina();

        tv_thanksForSupport.setText(getString(R.string.bdd_762m_1_separator_thanksForSupport,setting.getBrandName()));

        // The two tasks run independently and finish in no fixed order. Each updates different
        // views, so neither depends on the other.
        GetInviteStatTask task = new GetInviteStatTask(getActivity());
        task.execute();
        new GetUrlTask(getActivity()).execute();
    }

    protected void getIsLocateAtChina() {
        displayFacebookLayout(countryUtils.isLocateAtChina());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BackgroundExecutor.cancelAll(GET_IS_LOCATE_AT_CHINA_THREAD, true);
    }

    /**
     * The icon and texts are filled even when the card is hidden. The separator is hidden and
     * shown together with the card, so no stray divider is left behind.
     */
    protected void displayFacebookLayout(boolean _isLocateAtChina) {
        fbIcon.setImageResource(R.drawable.img_recommended_facebook);
        fbTitle.setText(getString(R.string.bdd_762m_1_listItem_appFB, getString(R.string.app_name)));
        fbIntro.setText(getString(R.string.bdd_762m_1_info_FBIntro, getString(R.string.app_name), "https://www.facebook.com/ExamplePage/"));
        if (_isLocateAtChina) {
            fb.setVisibility(View.GONE);
            fbSeparate.setVisibility(View.GONE);
        } else {
            fb.setVisibility(View.VISIBLE);
            fbSeparate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // One-element arrays let the lambdas below write to captured locals, which Java requires
        // to be effectively final.
        final int[] webHeight = new int[1];
        final int[] appHeight = new int[1];
        final int[] fbHeight = new int[1];
        final int[] maxHeight = new int[1];

        ViewTreeObserver webObserver = web.getViewTreeObserver();
        ViewTreeObserver fbObserver = fb.getViewTreeObserver();
        // Drops the listeners from the previous resume so only one pair stays attached.
        if (webLayoutListener != null) webObserver.removeOnGlobalLayoutListener(webLayoutListener);
        if (fbLayoutListener != null) fbObserver.removeOnGlobalLayoutListener(fbLayoutListener);

        // On each global layout pass, sets all three cards to the tallest measured height.
        // Example: web 120, app 150, fb 130 gives max 150; fb is not greater, so all become 150.
        // With fb 200, all become 200.
        webObserver.addOnGlobalLayoutListener(webLayoutListener = () -> {
            webHeight[0] = web.getMeasuredHeight();
            appHeight[0] = app.getMeasuredHeight();
            fbHeight[0] = fb.getMeasuredHeight();
            maxHeight[0] = ((appHeight[0] >= webHeight[0]) ? appHeight[0] : webHeight[0]);
            if(fbHeight[0] > maxHeight[0]){
                app.getLayoutParams().height = fbHeight[0];
                web.getLayoutParams().height = fbHeight[0];
                fb.getLayoutParams().height = fbHeight[0];
            }else {
                app.getLayoutParams().height = maxHeight[0];
                web.getLayoutParams().height = maxHeight[0];
                fb.getLayoutParams().height = maxHeight[0];
            }
        });

        // Same equalisation as the web listener, registered on the social card's observer.
        fbObserver.addOnGlobalLayoutListener(fbLayoutListener = () -> {
            webHeight[0] = web.getMeasuredHeight();
            appHeight[0] = app.getMeasuredHeight();
            fbHeight[0] = fb.getMeasuredHeight();
            maxHeight[0] = ((appHeight[0] >= webHeight[0]) ? appHeight[0] : webHeight[0]);
            if(fbHeight[0] > maxHeight[0]){
                app.getLayoutParams().height = fbHeight[0];
                web.getLayoutParams().height = fbHeight[0];
                fb.getLayoutParams().height = fbHeight[0];
            }else {
                app.getLayoutParams().height = maxHeight[0];
                web.getLayoutParams().height = maxHeight[0];
                fb.getLayoutParams().height = maxHeight[0];
            }
        });
    }

    /**
     * Reads the link from the text view rather than from stored data. Before GetInviteStatTask
     * fills it, this passes whatever text the view currently holds.
     */
    protected void onClickReferralLink() {
        String referralLink = referralLink_link.getText().toString();
        Starter.startBDD757M7InviteViaReferralLink(getActivity(), referralLink);
    }

    protected void onClickReferralsDesc() {
        // Builds two titled paragraphs, each title followed by its brand-specific explanation,
        // joined with CRLF line breaks and separated by a blank line.
        String content = getString(R.string.bdd_762m_1_ppContent_directReferral) + "\r\n"
                + getString(R.string.bdd_762m_1_ppContent_directReferralInfo, setting.getBrandName())
                + "\r\n"
                + "\r\n"
                + getString(R.string.bdd_762m_1_ppContent_indirectReferral) + "\r\n"
                + getString(R.string.bdd_762m_1_ppContent_indirectReferralInfo, setting.getBrandName());

        View dialogView = layoutInflater.inflate(R.layout.dialog_no_button_with_title_with_close_button, null);
        TextView dialogTitle = (TextView) dialogView.findViewById(R.id.dialog_no_button_title);
        dialogTitle.setText(R.string.bdd_762m_1_ppHeader_referrals);
        TextView dialogContent = (TextView) dialogView.findViewById(R.id.dialog_no_button_content);
        dialogContent.setText(content);

        // The helper is captured by the close-button lambda below, so tapping the x dismisses the
        // dialog this method shows.
        DialogHelper dialogContentHelper = new DialogHelper<>(this.getActivity(), dialogView);

        /* For x button click */
        View button = dialogView.findViewById(R.id.dialog_no_button_close_button);
        button.setOnClickListener(v -> dialogContentHelper.dismiss());

        dialogContentHelper.show();
    }

    /**
     * Opens the portal only if some activity resolves the view intent; otherwise the tap does
     * nothing. While the URL is unknown, a GetUrlTask is started with isGoBrowser set, so its
     * onPostExecute opens the fetched URL or a fallback.
     */
    protected void onClickTerms() {
        if (portalUrl != null) {
            Intent getTermsPage = new Intent(Intent.ACTION_VIEW, Uri.parse(portalUrl));
            if (getTermsPage.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(getTermsPage);
            }
        } else
            new GetUrlTask(getActivity(), true,false).execute();
    }

    /**
     * Mirrors onClickTerms for the social page, starting the fetch with isGoFb set when fbUrl is
     * still null.
     */
    protected void onClickFBTerms() {
        if (fbUrl != null) {
            Intent getTermsPage = new Intent(Intent.ACTION_VIEW, Uri.parse(fbUrl));
            if (getTermsPage.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(getTermsPage);
            }
        } else
            new GetUrlTask(getActivity(), false, true).execute();
    }

    /**
     * Derives the sibling package by swapping the substring "buddy" for "work" or the reverse;
     * replace swaps every occurrence. An empty result from queryIntentActivities counts as not
     * installed and hands off to CheckLocateTask. Otherwise the package's launch intent is
     * started.
     */
    protected void onClickPrivacy() {
        PackageManager packageManager = getActivity().getPackageManager();
        String packageName = mApp.getPackageName();
        if (AppType.isBuddyType(getActivity())) {
            packageName = packageName.replace("buddy", "work");
        } else {
            packageName = packageName.replace("work", "buddy");
        }

        List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(
                new Intent().setPackage(packageName), PackageManager.GET_INTENT_FILTERS);

        if (resolveInfo == null || resolveInfo.size() < 1) {
            CheckLocateTask checkLocateTask = new CheckLocateTask(getActivity());
            checkLocateTask.packageName = packageName;
            checkLocateTask.execute();
            return;
        }

        Intent guestIntent = getActivity().getPackageManager().getLaunchIntentForPackage(packageName);
        startActivity(guestIntent);
    }

    /**
     * The store route is taken only when the user is outside China and Play services are
     * available. It tries the market URI first, then the web store URL, and only logs if both
     * fail. Otherwise the download page is picked by app type, first match wins, with a generic
     * page as the last choice.
     */
    private void checkInstall(boolean _isLocateAtChina, String packageName) {
        if (!_isLocateAtChina && GooglePlayServiceUtil.isGooglePlayServiceAvailable(getContext())) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException anfe) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else {
            String url = AppType.isBelvaLia(getActivity()) ? "https://portal-three.example/zh-hans/download/" :
                    AppType.isBuddyGo(getActivity()) ? "https://portal-two.example/zh-hans/download/" :
                            AppType.isWorkDo(getActivity()) ? "https://portal-four.example/zh-hans/download/" :
                                    AppType.isWorkGo(getActivity()) ? "https://portal-one.example/zh-hans/download/" :
                                            "http://www.download-site.example/download";
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
    }

    /**
     * Unknown keys are ignored, and a value that fails to parse leaves its count at 0. The
     * indirect count is total minus direct: total 7 and direct 3 show 4. With the total key absent
     * and direct 3, it shows -3.
     */
    protected void displayInviteData(Map<String, String> data) {
        String referralLink = "";
        int numOfInvitees = 0, numOfTotalInvitees = 0;

        for(Map.Entry<String, String> entry: data.entrySet()) {
            String k= entry.getKey();
            String v= entry.getValue();

            switch(k) {
                case GetInviteStatTask.KEY_NUM_OF_INVITEES:
                    try {
                        numOfInvitees = Integer.parseInt(v);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    break;
                case GetInviteStatTask.KEY_REFERRAL_LINK:
                    referralLink = v;
                    break;
                case GetInviteStatTask.KEY_NUM_OF_TOTAL_INVITEES:
                    try {
                        numOfTotalInvitees = Integer.parseInt(v);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        referralLink_link.setText(referralLink);
        tv_directInvite_count.setText(String.valueOf(numOfInvitees));
        tv_indirectInvite_count.setText(String.valueOf(numOfTotalInvitees - numOfInvitees));
    }

    /**
     * Inflates one row bound to a recommended link. Clicking the row reports the link's URL string
     * to the listener, which decides how to open it.
     */
    private static class RecommendedLinkItemViewCreator {
        public interface Listener {
            void onClickRecommend(String url);
        }

        public static View create(LayoutInflater inflater, RecommendedLinkEbo recommendedLinkEbo, Listener listener) {
            View viewItem = inflater.inflate(R.layout.bdd_custom_recommend_item, null);
            RoundedImageView icon = (RoundedImageView)viewItem.findViewById(R.id.icon);
            TextView title = (TextView)viewItem.findViewById(R.id.title);
            TextView description = (TextView)viewItem.findViewById(R.id.description);
            TextView url = (TextView)viewItem.findViewById(R.id.url);

            // Loads the small variant of the link's icon into the rounded image view.
            BDDImageLoader.loadPhoto(icon, recommendedLinkEbo.icon.getTinyUrl());
            icon.setCornerRadius(5f);
            title.setText(recommendedLinkEbo.title);
            description.setText(recommendedLinkEbo.description);
            // Captured once, so the click lambda reports the URL as it was when the row was built.
            String uri = recommendedLinkEbo.linkUrl.getValue();
            url.setText(uri);

            viewItem.setOnClickListener(v -> {
                 listener.onClickRecommend(uri);
            });
            return viewItem;
        }
    }

    /**
     * Fetches invite statistics in the background and passes them to displayInviteData on
     * completion.
     */
    private class GetInviteStatTask extends AccAsyncTask<Void, Void, Map<String, String>> {

        static final String KEY_REFERRAL_LINK = "referralLink";
        static final String KEY_NUM_OF_INVITEES = "numOfInvitees";
        static final String KEY_NUM_OF_TOTAL_INVITEES = "numOfTotalInvitees";

        private GetInviteStatTask(Context context) {
            super(context);
        }

        @Override
        protected Map<String, String> doInBackground(Void... params) {
            RestResult restResult = RestRscHolder.getObjectMap(BDD706MRsc.class).getInviteStatSync(null);
            // Unlike GetUrlTask, the result's success is not checked here; the entity is cast
            // unchecked to a string map and returned as-is.
            return (Map<String, String>) restResult.getEntity();
        }

        @Override
        protected void onPostExecute(Map<String, String> data) {
            super.onPostExecute(data);
            // A null map leaves the referral link and counts unchanged.
            if (data != null)
                displayInviteData(data);
        }
    }

    /**
     * Fetches the portal URL, the social URL and the recommended links. The two flags decide
     * whether the portal or the social page is opened after the fetch; the plain constructor sets
     * neither.
     */
    private class GetUrlTask extends AccAsyncTask<Void, Void, AllRecommendedLinkData> {

        private boolean isGoBrowser = false;
        private boolean isGoFb = false;

        private GetUrlTask(Context context) {
            super(context);
        }

        private GetUrlTask(Context context, boolean isGoBrowser, boolean isGoFb) {
            super(context);
            this.isGoBrowser = isGoBrowser;
            this.isGoFb = isGoFb;
        }

        @Override
        protected AllRecommendedLinkData doInBackground(Void... params) {
            RestResult<AllRecommendedLinkData> restResult = RestRscHolder.getObjectMap(BDD771MRsc.class).getAllRecommendedLinkSync(null);
            // A failed call yields null, which onPostExecute treats as "change nothing".
            if (restResult.isSuccess()) {
                return restResult.getEntity();
            } else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(AllRecommendedLinkData allRecommendedLinkData) {
            super.onPostExecute(allRecommendedLinkData);
            // The fragment may be detached by the time the result arrives, and getString,
            // startActivity and view updates all need it attached, so the callback stops early.
            if (!isAdded() || allRecommendedLinkData == null) {
                return;
            }
            // Both fields are overwritten, possibly with null, so a later click may trigger
            // another fetch.
            portalUrl = allRecommendedLinkData.portalUrl;
            fbUrl = allRecommendedLinkData.facebookUrl;
            List<RecommendedLinkEbo> recommendedLink = allRecommendedLinkData.recommendedLinks;

            // Clears rows from any earlier result before adding the new ones, keeping about free
            // of duplicates when the task runs again.
            for (View added : addedLinkViews) {
                BDDCustomRecommendFragment.this.about.removeView(added);
            }
            addedLinkViews.clear();
            if (recommendedLink != null) {
                for (RecommendedLinkEbo ebo : recommendedLink) {
                    // Each item needs its own separator view; a view can only have one parent
                    View separator = new View(getActivity());
                    // One dp converted to pixels; the int cast truncates any fraction.
                    separator.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            (int)displayUtil.getPxFromDp(1)));
                    separator.setBackgroundResource(R.drawable.listview_divider_with_round_icon);
                    BDDCustomRecommendFragment.this.about.addView(separator);
                    addedLinkViews.add(separator);
                    // Opens the row's URL only if some activity can handle it; otherwise the tap
                    // does nothing.
                    View viewItem = RecommendedLinkItemViewCreator.create(LayoutInflater.from(getActivity()), ebo, url -> {
                        Intent getPrivacyPage = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        if (getPrivacyPage.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivity(getPrivacyPage);
                        }
                    });
                    BDDCustomRecommendFragment.this.about.addView(viewItem);
                    addedLinkViews.add(viewItem);
                }
            }

            // Rewrites the website intro with the fetched URL in place of the built-in one set in
            // afterViews.
            if (portalUrl != null && AppType.isBuddyType(getActivity())) {
                webIntro.setText(getString(R.string.bdd_762m_1_info_belvaliaWebsite, ClientAppTypeEnum.BelvaLia.toString(getActivity()), portalUrl));
            } else if (portalUrl != null && AppType.isWorkType(getActivity())) {
                webIntro.setText(getString(R.string.bdd_762m_1_info_belvaliaWebsite, "WorkDo", portalUrl));
            }
            // If the fetch returned no portal URL, a built-in one chosen by app type is opened
            // instead. This call skips the resolveActivity check used in onClickTerms.
            if (isGoBrowser && portalUrl != null) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(portalUrl)));
            } else if (isGoBrowser) {
                String url = AppType.isBuddyType(getActivity()) ? "https://portal-one.example" : "https://portal-two.example";
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }

            // Rewrites the social intro only when a URL was returned; otherwise the text from
            // displayFacebookLayout stays.
            if (fbUrl != null) {
                fbIntro.setText(getString(R.string.bdd_762m_1_info_FBIntro, getString(R.string.app_name), fbUrl));
            }
            // Falls back to the built-in social page when the fetch returned no URL.
            if (isGoFb && fbUrl != null) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fbUrl)));
            } else if (isGoFb && fbUrl == null)
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExamplePage/")));
        }
    }

    /**
     * Runs the location lookup off the main thread, then calls checkInstall. packageName must be
     * set before execute, because onPostExecute passes it on unchanged.
     */
    private class CheckLocateTask extends LongTermAsyncTask<Context, Void, Boolean> {
        public String packageName;

        private CheckLocateTask(Context context) {
            super(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Boolean doInBackground(Context... params) {
            try {
                // Any exception is logged and treated as not in China. checkInstall then tries the
                // store if Play services are available, and the download page otherwise.
                return CountryUtils_.getInstance_(getContext()).isLocateAtChina();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Guards against unboxing a null result before calling checkInstall.
            if (aBoolean != null) {
                checkInstall(aBoolean, packageName);
            }
        }
    }
}
