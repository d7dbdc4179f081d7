/*
 * Concrete credentials type; its fields, copy logic and masked string form come from
 * AwsCredentialsCoreData.
 */
package com.belvalia.hrs.android.data;

public class AwsCredentialsData extends AwsCredentialsCoreData {
}
