package com.cydador.crm.android.data;

/**
 * AccUser persistent entity
 */
public class AccUserEbo extends AccUserCoreEbo
{
}
