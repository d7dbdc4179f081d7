/*
 * Concrete like result; likeCount, alreadyLiked and dbgstr come from LikeResultCoreData.
 */
package com.belvalia.bdc.android.data;

public class LikeResultData extends LikeResultCoreData {

}
