package com.belvalia.bdc.android.data;

// 受邀會員 
public class ContactMemberEbo extends ContactMemberCoreEbo {
}
