package com.cydador.bdd.android.util;

import com.cydador.acc.android.ui.invitefriend.QRCodeFrom;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.StringUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sorts an invite or object link by its path (see {@link QRCodeUtil}) and hands it to the matching
 * handler of the subclass.
 */
public abstract class AbstractUrlLinkHandler {
    private static final Logger logger = LoggerFactory.getLogger(AbstractUrlLinkHandler.class);

    /**
     * True once the link came from a user's click rather than a scan.
     */
    protected boolean userIsClickUrl;

    public void userIsClickedUrl() {
        userIsClickUrl = true;
    }

    /**
     * A link the user clicked.
     *
     * @return false when the link is not one of the known kinds
     */
    public boolean handle(String link) {
        userIsClickedUrl();
        return handle(link, QRCodeFrom.Other, false);
    }

    /**
     * @param from     the screen that scanned or received the link
     * @param isInApp  true when the link was scanned inside the app; an unknown link is then
     *                 reported as invalid
     * @return false when the link is not one of the known kinds
     */
    public boolean handle(String link, QRCodeFrom from, boolean isInApp) {
        if (StringUtil.isEmpty(link)) {
            if (isInApp) {
                handleInvalidLink(link);
            }
            return false;
        }

        String trimmed = QRCodeUtil.trim(link);
        logger.debug("handle(), link: " + link + ", from: " + from + ", isInApp: " + isInApp);

        if (!QRCodeUtil.checkBuddySupported(trimmed)) {
            if (isInApp) {
                handleInvalidLink(link);
            }
            return false;
        }

        if (!Utils.isNetworkConnected(CoreApplication_.getInstance())) {
            onNoNetwork();
            return true;
        }

        if (QRCodeUtil.pFaceDo.matcher(trimmed).matches()) {
            handleFaceDo(link, from);
        } else if (QRCodeUtil.pBuddy.matcher(trimmed).matches()) {
            if (from == QRCodeFrom.AddMember) {
                handleMember(link);
            } else if (from == QRCodeFrom.AddMemberInDomain) {
                handleMemberInDomain(link);
            } else {
                handleBuddy(link, isInApp);
            }
        } else if (QRCodeUtil.pGroup.matcher(trimmed).matches()) {
            handleGroup(link);
        } else if (QRCodeUtil.pDomain.matcher(trimmed).matches()) {
            handleDomain(link);
        } else if (QRCodeUtil.pReferralLink.matcher(trimmed).matches()) {
            handleReferralLink(link);
        } else {
            // object and share links are resolved by the server
            handleObjectLink(link);
        }
        return true;
    }

    protected abstract void handleInvalidLink(String inviteLink);

    protected abstract void handleDomain(String inviteLink);

    protected abstract void handleGroup(String inviteLink);

    protected abstract void handleBuddy(String inviteLink, boolean isInApp);

    protected abstract void handleObjectLink(String link);

    protected abstract void handleReferralLink(String inviteLink);

    protected abstract void handleFaceDo(String url, QRCodeFrom from);

    protected abstract void onNoNetwork();

    protected abstract void handleMember(String inviteLink);

    protected abstract void handleMemberInDomain(String inviteLink);
}
