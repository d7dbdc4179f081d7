/*
 * Concrete, field-free subclass that makes the request-info fields of ApiInfoCoreData
 * instantiable.
 */
package com.belvalia.bdc.android.data;

public class ApiInfoData extends ApiInfoCoreData {
    
}
