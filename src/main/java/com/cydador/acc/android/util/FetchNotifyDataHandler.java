/*
 * Looks up notification data for a link through a synchronous REST call scoped to the current
 * domain id, then acts on it from whatever activity is on top at that moment. Share links go to
 * the deep link service, and its callback routes the result, opens the share detail web view or
 * shows a client error message. Results with one particular event id go straight to the route
 * helper. Any other result is opened as a plain view intent. The package-private dependency fields
 * are never assigned here, so they must be set before handle or a fetch runs.
 */
package com.cydador.acc.android.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.belvalia.bdd.api.android.data.InviteCodeReqGetNotifyDataByUrlArgData;
import com.belvalia.bdd.api.android.resource.BDD771MRsc;
import com.cydador.acc.android.notification.RouteUtil;
import com.cydador.acc.android.ui.BDDShareDetailWebViewActivity_;
import com.cydador.acc.android.ui.deeplink.DeepLinkService;
import com.cydador.acc.android.ui.deeplink.FetchShareLinkNotifyDataCallback;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.ActivityStackHolder;
import com.ralvovo.ama.util.Callback;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting;

public class FetchNotifyDataHandler {
    CoreApplication app;

    RouteUtil routeUtil;

    DeepLinkService deepLinkService;

    SkyMobileSetting setting;

    /**
     * Every path reads the top available activity when it runs rather than keeping one, so a
     * result that arrives late is shown on whatever screen is current then.
     */
    private ActivityStackHolder stackHolder = ActivityStackHolder.INSTANCE;

    /**
     * Receives the deep link service's answer for a share link; each branch looks up the top
     * activity again because the answer may arrive after the screen has changed.
     */
    private FetchShareLinkNotifyDataCallback fetchShareLinkNotifyDataCallback = new FetchShareLinkNotifyDataCallback() {
        @Override
        public void onInGroupOrBuddy(NotifyData result) {
            Activity activity = stackHolder.getTopAvailableActivity();
            if (UiUtils.isActivityAvailable(activity)) {
                // The dialog callback lets any dialog the route helper shows be dismissed when it
                // is confirmed.
                routeUtil.route(activity, result, dialogOkCallback);
            }
        }

        @Override
        public void onOpenGroupAndInDomain(NotifyData result, String shareUrl) {
            Activity activity = stackHolder.getTopAvailableActivity();
            if (UiUtils.isActivityAvailable(activity)) {
                BDDShareDetailWebViewActivity_.intent(activity)
                        .shareUrl(shareUrl)
                        .start();
            }
        }

        @Override
        public void onReject(NotifyData result, String shareUrl) {
            Activity activity = stackHolder.getTopAvailableActivity();
            if (UiUtils.isActivityAvailable(activity)) {
                ErrorMessageUtil_.getInstance_(activity).showMessageByClientErrorCode(activity, 307, null);
            }
        }

        @Override
        public void onError(Exception e) {
        }
    };

    /**
     * Dismisses the dialog it is given; a null input does nothing.
     */
    private Callback<DialogInterface> dialogOkCallback = new Callback<DialogInterface>() {
        @Override
        public void call(DialogInterface input) {
            if (input != null) {
                input.dismiss();
            }
        }
    };

    /**
     * Public entry point; it goes through the overridable fetch, so the subclass decides which
     * thread the network call runs on.
     */
    public void handle(String link) {
        getNotifyDataByLink(link);
    }

    /**
     * Does nothing when there is no usable activity or the result is null; the share-link check
     * comes first, so a share link takes that path whatever its event id.
     */
    protected void handle(NotifyData result, String url) {
        Activity activity = stackHolder.getTopAvailableActivity();
        if (UiUtils.isActivityAvailable(activity)) {
            if (result != null) {
                if (deepLinkService.isShareLink(result)) {
                    handleShareNote(result);
                } else if (result.getEventId()!= null && result.getEventId().intValue() == 11833) {
                    // The event id is null-checked before unboxing, so a missing id falls through
                    // to the view intent instead of throwing.
                    routeUtil.route(activity, result, null);
                } else {
                    // Catching Exception rather than only ActivityNotFoundException also absorbs
                    // other launch failures, such as a security rejection.
                    Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        activity.startActivity(myIntent);
                    } catch (Exception e) {
                        // no app can open the link
                    }
                }
            }
        }
    }

    /**
     * Blocks the calling thread until the REST response returns; the generated subclass runs it on
     * a background executor.
     */
    protected void getNotifyDataByLink(String linkAddress) {
        BDD771MRsc bdd771MRsc = RestRscHolder.getObjectMap(BDD771MRsc.class);
        InviteCodeReqGetNotifyDataByUrlArgData bdd771MGetNotifyDataByUrlArgData = new InviteCodeReqGetNotifyDataByUrlArgData();
        bdd771MGetNotifyDataByUrlArgData.url = linkAddress;

        String curDomain = setting.getCurrentDomainIdCheckedS33();
        // The current domain id travels with the request inside the Ids holder.
        Ids ids = new Ids().did(curDomain);
        RestResult<NotifyData> result = bdd771MRsc.getNotifyDataByUrlSync(bdd771MGetNotifyDataByUrlArgData, ids);
        // On failure the raw link is opened directly; as in handle, a link that no app
        // can open is ignored.
        if (result.isSuccess()) {
            // The original link is passed along so the view-intent branch in handle can still open
            // it when the result is not a share link.
            handle(result.getEntity(), linkAddress);
        } else {
            //try open the link
            Activity activity = stackHolder.getTopAvailableActivity();
            if (UiUtils.isActivityAvailable(activity)) {
                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkAddress));
                try {
                    activity.startActivity(myIntent);
                } catch (ActivityNotFoundException e) {
                    // no app can open the link
                }
            }
        }
    }

    /**
     * Only starts the request; the outcome arrives later through fetchShareLinkNotifyDataCallback.
     */
    private void handleShareNote(NotifyData result) {
        deepLinkService.requestShareLink(result, fetchShareLinkNotifyDataCallback);
    }
}
