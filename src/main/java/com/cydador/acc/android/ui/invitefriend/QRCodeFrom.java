/*
 * Names the places the scanner can be opened from, which decide its extra button.
 */
package com.cydador.acc.android.ui.invitefriend;

public enum QRCodeFrom {
    JoinGroup,
    AddBuddy,
    AddMember,
    AddMemberInDomain,
    Other,
    Promoted,
    StartBelvaLia,
    MyQRCode,
    ClockingMethods
}
