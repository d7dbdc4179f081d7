package com.cydador.rms.android.data;

/**
 * This enterprise bean class represents the business entity object
 */
public class ResourceEbo extends ResourceCoreEbo
{
}
