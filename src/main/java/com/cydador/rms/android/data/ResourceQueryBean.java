package com.cydador.rms.android.data;

/**
 * Query criteria for resources
 */
public class ResourceQueryBean extends ResourceCoreQueryBean
{
}
