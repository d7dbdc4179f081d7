package com.belvalia.bdd.api.android.data;

/** QueryBean Comment (common). 
 *
 */
public class CommentQueryBean extends CommentCoreQueryBean {
}
