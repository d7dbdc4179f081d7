/*
 * Concrete change record that adds no members to EmpChangeCoreData.
 */
package com.belvalia.pal.android.data;

@SuppressWarnings("serial")
public class EmpChangeData extends EmpChangeCoreData
{

}
