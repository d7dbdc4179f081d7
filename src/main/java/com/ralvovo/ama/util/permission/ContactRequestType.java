package com.ralvovo.ama.util.permission;

import com.belvalia.coreui.R;

/**
 * Why the app asks for the contacts: each value names the message that tells the user what the
 * contacts will be used for.
 */
public enum ContactRequestType {
    ForSendEmailAndSms(R.string.abs_system_common_ppContent_contactUsageSendEmailAndSms),
    ForUploadContact(R.string.abs_system_common_ppContent_contactUsageUploadContact),
    ForUploadPhoneBook(R.string.abs_system_common_ppContent_contactUsageUploadPhoneBook),
    ;

    private final int msgTextRsc;

    ContactRequestType(int msgTextRsc) {
        this.msgTextRsc = msgTextRsc;
    }

    public int getMsgTextRsc() {
        return msgTextRsc;
    }
}
