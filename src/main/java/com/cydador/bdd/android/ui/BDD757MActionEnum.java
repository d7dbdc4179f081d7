package com.cydador.bdd.android.ui;

/**
 * Tells the invite screens which flow was entered; values are passed as Serializable fragment
 * arguments.
 */
public enum BDD757MActionEnum {
    EMAIL,          //進入EMAIL頁面
    PHONE,          //進入PHONE頁面
    Public,         //進入公開頁面
    DOMAIN_URL,     //進入網域備註網址調整
    REFERRAL_LINK,  //進入連結推薦

    UNBINDING_DOMAIN,   //進入取消綁定流程
}
