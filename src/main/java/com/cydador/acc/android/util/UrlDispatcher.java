/*
 * Routes a link to a handler. A link for this app's own flavour goes to the in-app link handlers.
 * One for the other flavour is sent to a companion app when one is found. Email addresses open a
 * mail composer, and everything else opens through ACTION_VIEW. The String, preview and Uri
 * overloads all end in action(Context, Uri).
 */
package com.cydador.acc.android.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.belvalia.bdc.android.data.UrlPreviewFileData;
import com.belvalia.bdc.android.data.UrlTypeEnum;
import com.cydador.acc.android.ui.invitefriend.UrlLinkHandler_;
import com.cydador.bdd.android.ui.youtube.YoutubePlayerActivity;
import com.cydador.bdd.android.util.QRCodeUtil;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.util.ActivityStackHolder;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.MessageUtil_;
import com.ralvovo.ama.util.StringUtil;

import java.util.regex.Pattern;

public class UrlDispatcher
{
    /**
     * Added to the intent flags when a link is forwarded to the companion app.
     */
    public static final int FLAG_FRIEND_COMMUNICATE = 34952;
    public static final String INTENT_KEY_URL = "INTENT_KEY_URL";
    private static final String BUDDY_DO = "belvalia";
    private static final String WORK_DO = "workdo";

    private static boolean appTypeCorrespondUrl(String url) {
        CoreApplication app = CoreApplication_.getInstance();

        // A URL matches the running app only when it names that app's own flavour; a "belvalia"
        // link in a work app returns false.
        if (url.contains(BUDDY_DO) && AppType.isBuddyType(app)) {

            return true;
        } else if (url.contains(WORK_DO) && AppType.isWorkType(app)) {

            return true;
        }

        return false;
    }

    private static boolean isDoTypeUrl(String url) {
        return url.contains(BUDDY_DO) || url.contains(WORK_DO);
    }

    /**
     * Takes the URL path. matches() needs the whole path to fit one QR pattern, so a pattern that
     * fits only a prefix gives false.
     */
    private static boolean isSpecificUrl(String url) {
        for (Pattern pattern : QRCodeUtil.patterns) {
            if (pattern.matcher(url).matches()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Only YouTube previews count as playable in the app. A null preview gives false.
     */
    public static boolean isSupportedClientVideoPlay(UrlPreviewFileData urlPreviewFileData) {
        if (urlPreviewFileData == null) {
            return false;
        }
        if (urlPreviewFileData.urlType == UrlTypeEnum.Youtube) {
            return true;
        }

        return false;
    }

    public static void sendEmail(Context context, String url) {
        action(context, url);
    }

    /**
     * The number is prefixed with "tel:", so the Uri has no authority and ends in the ACTION_VIEW
     * branch.
     */
    public static void makeCall(Context context, String number) {
        action(context, "tel:" + number);
    }

    public static void action(Context context, UrlPreviewFileData urlPreviewFileData) {
        if (urlPreviewFileData == null) {
            return;
        }

        if (urlPreviewFileData.urlType == UrlTypeEnum.Youtube) {
            //handle url
            YoutubePlayerActivity.start(context, urlPreviewFileData.videoId);
        } else {
            String url = urlPreviewFileData.url;
            if (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("rtsp://")) {
                url = "http://" + url;
            }
            action(context, url);
        }
    }

    @SuppressWarnings("deprecation")
    public static void action(Context context, Uri u) {
        // A null Uri, or one whose text is empty, is ignored.
        if (u == null) return;
        if (StringUtil.isEmpty(u.toString())) return;

        // A non-activity context is swapped for the top activity so the later startActivity calls
        // run from an activity. If there is none, nothing happens.
        if (!(context instanceof Activity)) {
            context = ActivityStackHolder.INSTANCE.getTopAvailableActivity();

            if (context == null) {
                return;
            }
        }

        // App links are those whose host contains belvalia or workdo and whose path matches a QR
        // pattern. All other URLs fall through to the generic view or mail handling below.
        if (u.getAuthority() != null && isDoTypeUrl(u.getAuthority()) && isSpecificUrl(u.getPath())) {
            // The flavour is checked against the authority only, so "belvalia" in the path does
            // not count.
            if (appTypeCorrespondUrl(u.getAuthority())) {
                // UrlLinkHandler gets the first try. If it returns false, the link is passed to
                // FetchNotifyDataHandler. Either way the method returns without opening a generic
                // view.
                if (!UrlLinkHandler_.getInstance_(context).handle(u.toString())) {
                    //if url location in the server side
                    FetchNotifyDataHandler_.getInstance_(context).handle(u.toString());
                }
                return;
            } else {
                // If a companion app is found, the link goes to that activity as ACTION_SEND text
                // under INTENT_KEY_URL. If none is found, it falls through to the generic handling
                // below.
                ResolveInfo resolveInfo = getDestinationPackageName();

                if (resolveInfo != null) {
                    Intent intent = new Intent();
                    intent.setType("text/plain");
                    intent.putExtra(INTENT_KEY_URL, u.toString());
                    intent.setClassName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name);
                    intent.setAction(Intent.ACTION_SEND);
                    intent.addFlags(FLAG_FRIEND_COMMUNICATE);
                    context.startActivity(intent);
                    return;
                }
            }
        }

        try {
            Intent intent;

            // The whole Uri text is tested as an address, and a match becomes a mailto SENDTO
            // intent.
            if (Email.isEmailValid(u.toString())) {
                String email = u.toString();
                intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
            } else {
                intent = new Intent(Intent.ACTION_VIEW, u);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // Reached when no installed activity accepts the intent. The user sees a system error
            // toast.
            MessageUtil_.getInstance_(context).showASystemErrorToastNoTrack(context);
        }
    }

    private static ResolveInfo getDestinationPackageName() {
        return FindDoApplication_.getInstance_(CoreApplication_.getInstance()).getFriendApp();
    }

    public static void action(Context context, String url) {
        // Empty strings are dropped before Uri.parse.
        if (!StringUtil.isEmpty(url)) {
            action(context, Uri.parse(url));
        }
    }
}
