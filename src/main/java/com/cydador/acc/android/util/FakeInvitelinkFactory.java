/*
 * Moves invite links from the clipboard or from notifications into shared preferences and later
 * acts on them. saveClipBoardToPreference takes clipboard text that starts with a WD or BD marker,
 * stores the http(s) link found in it together with the marker, and clears the clipboard.
 * checkClipBoardInviteLink later passes a stored link to UrlLinkHandler when the marker matches
 * the app type, and falls back to opening a stored invite Uri. app, clipBoardUtil,
 * inviteLinkHandler and activity are assigned from outside before use.
 */
package com.cydador.acc.android.util;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.cydador.acc.android.ui.invitefriend.QRCodeFrom;
import com.cydador.acc.android.ui.invitefriend.UrlLinkHandler;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.util.AppDefaultPreference;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.StringUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FakeInvitelinkFactory {
    private static final String BD_PRIFIX = "BD";
    private static final String WD_PRIFIX = "WD";
    private static final String EMPTY = "";

    private static Pattern LINK_PATTERN = Pattern.compile("(http|https)://([\\w_-]+(?:(?:\\.[\\w_-]+)+))([\\w.,@?^=%&:/~+#-]*[\\w@?^=%&/~+#-])?");

    CoreApplication app;
    ClipBoardUtil clipBoardUtil;
    UrlLinkHandler inviteLinkHandler;
    FragmentActivity activity;

    public void saveClipBoardToPreference() {
        ClipData clipboard = clipBoardUtil.getPrimaryClip();
        if (clipboard != null && clipboard.getItemCount() > 0) {
            ClipData.Item item = clipboard.getItemAt(0);
            if (item.getText() != null) {
                String tempStr = item.getText().toString().trim();
                if (tempStr.startsWith(WD_PRIFIX) || tempStr.startsWith(BD_PRIFIX)) {
                    Matcher matcher = LINK_PATTERN.matcher(tempStr);
                    // With several links, each find overwrites the stored link and prefix, so the
                    // last link wins; the clipboard is cleared on every match.
                    while (matcher.find()) {
                        AppDefaultPreference.setPrefInviteLink(matcher.group());
                        AppDefaultPreference.setPrefCurrentPrefix(tempStr.startsWith(WD_PRIFIX) ? WD_PRIFIX : BD_PRIFIX);

                        ClipBoardUtil.setPrimaryClip(EMPTY, EMPTY);
                    }
                }
            }
        }
    }

    public void checkClipBoardInviteLink() {
        String tempStr = AppDefaultPreference.getPrefInviteLink();
        if (LINK_PATTERN.matcher(tempStr).matches()) {
            // The stored link is cleared only when an activity is present, so without one it stays
            // for a later call.
            if (activity != null) {
                operateByInvitelinkType(tempStr);
                AppDefaultPreference.setPrefInviteLink(EMPTY);
            }
        }
    }

    public String getClipBoardInviteLink() {
        return AppDefaultPreference.getPrefInviteLink();
    }

    public void hookInviteLinkToPreference(NotifyData data) {
        String inviteLink = data.getInviteLink();
        if (!StringUtil.isEmpty(inviteLink)) {
            AppDefaultPreference.setPrefInviteLink(inviteLink);
            // Here the marker comes from the running app type, not from the link text, so
            // checkLinkEqualAppType later matches in the same app type.
            AppDefaultPreference.setPrefCurrentPrefix(AppType.isWorkType(activity) ? WD_PRIFIX : BD_PRIFIX);
        }
    }

    public void hookInviteLinkToPreference(Uri uri) {
        if (!StringUtil.isEmpty(uri.toString())) {
            AppDefaultPreference.setPrefInviteUri(uri.toString());
            AppDefaultPreference.setPrefCurrentPrefix(AppType.isWorkType(activity) ? WD_PRIFIX : BD_PRIFIX);
        }
    }

    /**
     * Nothing happens when the stored marker does not match the app type. If the handler declines
     * the link, the separately stored invite Uri is read, cleared and opened with ACTION_VIEW, and
     * any failure to start it is ignored.
     */
    private void operateByInvitelinkType(String tempStr) {
        if (checkLinkEqualAppType()) {
            inviteLinkHandler.userIsClickedUrl();
            if (!inviteLinkHandler.handle(tempStr, QRCodeFrom.Other, false)) {
                String link = AppDefaultPreference.getPrefInviteUri();
                AppDefaultPreference.setPrefInviteUri(EMPTY);
                try {
                    if (Uri.parse(link) != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
        }

    }

    /**
     * BD pairs with the buddy app type and WD with the work type; any other combination gives
     * false.
     */
    private boolean checkLinkEqualAppType() {
        if (AppType.isBuddyType(activity) && AppDefaultPreference.getPrefCurrentPrefix().equals(BD_PRIFIX)) {
            return true;
        } else if (AppType.isWorkType(activity) && AppDefaultPreference.getPrefCurrentPrefix().equals(WD_PRIFIX)) {
            return true;
        }
        return false;
    }
}
