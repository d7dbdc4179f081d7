/*
 * Requests a share token from the server for one item and then lets the user choose how to share
 * the resulting link. The service-code overload maps a short code to a Service and forwards to the
 * main shareLink with an empty subject. The main shareLink calls genShareURLAsync, and the nested
 * callback builds the link from the stored server address, a "/o/" or "/s/" path and the returned
 * token. The callback then shows a three-item dialog that sends the link to an in-app activity,
 * passes a formatted message to the system share chooser, or copies the link to the clipboard. The
 * Context given to shareLink must be a FragmentActivity, because the callback casts it for its
 * lifecycle-aware base.
 */
package com.ralvovo.ama.util;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.WallActivityGenShareURLArgData;
import com.belvalia.bdd.api.android.resource.BDD740MRsc;
import com.cydador.bdd.android.ui.BDDCustom727MActivity_;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyObjWrapper;
import com.ralvovo.ama.http.LifecycleAwareApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.service.ShareLinkUtilInterface;

import java.net.MalformedURLException;
import java.net.URL;

public class ShareLinkUtil implements ShareLinkUtilInterface {

    /**
     * Intent extra keys read by the in-app activity started from dialog option 0.
     */
    public static String EXTRA_IS_LINK = "is_link";
    public static String EXTRA_SUBJECT = "subject";

    @Override
    public void shareLink(Context context, Ids ids, String targetUserId, String serviceCode, LinkType linkType) {
        Service service;

        // Any code not matched here, including differing case, becomes Service.UNKNOWN, which
        // later leaves the service name in the shared message empty.
        switch (serviceCode) {
            case "ccn":
                service = Service.ATTENDANCE;
                break;
            case "ers":
                service = Service.EXPENSE;
                break;
            case "lve":
                service = Service.LEAVE;
                break;
            case "lvs":
                service = Service.LEAVE_PRO;
                break;
            case "rfa":
                service = Service.REQUEST_FOR_APPROVAL;
                break;
            default:
                service = Service.UNKNOWN;
                break;
        }

        // This path always shares with an empty subject.
        shareLink(context, ids, targetUserId, service, linkType, "");
    }

    @Override
    public void shareLink(Context context, Ids ids, String targetUserId, Service service, LinkType linkType, String subject) {
        final BDD740MRsc rsc = RestRscHolder.getObjectMap(BDD740MRsc.class);
        WallActivityGenShareURLArgData args = new WallActivityGenShareURLArgData();
        // The item to share is identified only by targetUserId; the server returns the token for
        // it.
        args.itemId = targetUserId;

        // The call returns at once, and the dialog appears only when the callback's onSuccess runs
        // with a non-null entity.
        rsc.genShareURLAsync(args, ids, new ShareLinkApiCallback(context, subject, service, linkType));
    }

    private void copyToClipboard(Context context, String link) {
        // Below Honeycomb only the older text ClipboardManager exists, so plain text is set
        // directly; newer releases store the link as a plain-text ClipData.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(link);
        } else {
            android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text label", link);
            clipboardManager.setPrimaryClip(clip);
        }
    }

    /**
     * Carries the context, subject, service and link type from the request to the response, since
     * the dialog and intents need all four.
     */
    private class ShareLinkApiCallback extends LifecycleAwareApiCallback<SkyObjWrapper<String>> {
        private Context context;
        private String subject;
        private Service service;
        private LinkType linkType;

        public ShareLinkApiCallback(Context context, String subject, Service service, LinkType linkType) {
            // Throws ClassCastException if the context is not a FragmentActivity, such as an
            // application context.
            super((FragmentActivity) context);
            this.context = context;
            this.subject = subject;
            this.service = service;
            this.linkType = linkType;
        }

        @Override
        public void onSuccess(RestResult<SkyObjWrapper<String>> result) {
            // A null result or a null entity ends the call silently, with no dialog and no
            // message.
            if ((result != null) && (result.getEntity() != null)) {
                String token = result.getEntity().value;
                String baseUrl = CurrentStatePreference.getServerAddr();
                String link = baseUrl + ((this.linkType != null) && (this.linkType == LinkType.ObjectLink) ? "/o/" : "/s/") + token;
                String shortLink = null;
                URL url = null;
                try {
                    url = new URL(link);
                } catch (MalformedURLException e) {
                    // On a malformed link url stays null, no shortening is tried, and the full
                    // link is shared as built.
                    e.printStackTrace();
                }
                // URL.getPort() returns -1 when the address names no port. So the link is only
                // shortened when it is https with an explicit port of 443, and the port is
                // then dropped. The query and fragment are dropped as well.
                if (url != null && url.getProtocol().equalsIgnoreCase("https") && url.getPort() == 443) {
                    shortLink = url.getProtocol() + "://" + url.getHost() + url.getPath();
                }

                final String actualShareURL = (shortLink != null ? shortLink : link);

                // The listener below picks its action by the index of the chosen item, so this
                // order must match the checks 0, 1 and 2.
                CharSequence[] items = new CharSequence[]{
                        context.getString(R.string.bdd_system_common_btn_shareToGroups,context.getString(R.string.app_name)),
                        context.getString(R.string.bdd_system_common_btn_shareToApps),
                        context.getString(R.string.bdd_system_common_btn_copyLink)};

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setItems(items, (dialog, item) -> {
                    if (item == 0) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(EXTRA_IS_LINK, true);
                        intent.putExtra(Intent.EXTRA_TEXT, actualShareURL);
                        intent.putExtra(EXTRA_SUBJECT, subject);
                        // An explicit class keeps this share inside the app, and EXTRA_IS_LINK
                        // with EXTRA_SUBJECT tell that activity what it received.
                        intent.setClass(this.context, BDDCustom727MActivity_.class);
                        this.context.startActivity(intent);
                    } else if (item == 1) {
                        String svcName = "";
                        // Services without a case here, such as UNKNOWN, keep svcName as the empty
                        // string.
                        switch (this.service) {
                            case NOTE:
                                svcName = context.getString(R.string.bdd_system_common_svcName_sNoteL);
                                break;
                            case TASK:
                                svcName = context.getString(R.string.bdd_system_common_svcName_sTaskL);
                                break;
                            case POLL:
                                svcName = context.getString(R.string.bdd_system_common_svcName_sPollL);
                                break;
                            case EVENT:
                                svcName = context.getString(R.string.bdd_system_common_svcName_sEventL);
                                break;
                            case ALBUM:
                                svcName = context.getString(R.string.bdd_system_common_svcName_sAlbumL);
                                break;
                            case FILE:
                                svcName = context.getString(R.string.bdd_system_common_svcName_sFileL);
                                break;
                            case LINK:
                                svcName = context.getString(R.string.bdd_system_common_svcName_sLink);
                                break;
                            case LEAVE:
                                svcName = context.getString(R.string.bdd_system_common_svcName_sLeaveL);
                                break;
                            case LEAVE_PRO:
                                svcName = context.getString(R.string.bdd_system_common_svcName_sLeaveProL);
                                break;
                            case EXPENSE:
                                svcName = context.getString(R.string.bdd_system_common_svcName_sExpenseL);
                                break;
                            case ATTENDANCE:
                                svcName = context.getString(R.string.bdd_system_common_svcName_sAttendanceL);
                                break;
                            case REQUEST_FOR_APPROVAL:
                                svcName = context.getString(R.string.bdd_system_common_svcName_sRequestForApprovalL);
                                break;
                            case Bulletin:
                                svcName = context.getString(R.string.bdd_system_common_svcName_sBulletinL);
                                break;
                        }

                        // The message format gets three arguments in this order: the app name, the
                        // link, then the service name.
                        String msg = context.getString(R.string.bdd_system_common_txt_shareLinkMsg,
                                this.context.getString(R.string.app_name),
                                actualShareURL, svcName);

                        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, msg);
                        // A chooser is shown each time instead of a remembered default app.
                        this.context.startActivity(Intent.createChooser(shareIntent, this.context.getResources().getString(R.string.bdd_system_common_btn_share)));
                    } else if (item == 2) {
                        copyToClipboard(this.context, actualShareURL);
                        // The toast confirms the copy, since the clipboard gives no visible
                        // feedback of its own.
                        MessageUtil.showToastNoTrack(this.context, R.string.abs_system_button_done);
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }
}
