package com.cydador.crm.android.data;

/**
 * Social information
 */
public class SocialInfoEbo extends SocialInfoCoreEbo {

}
