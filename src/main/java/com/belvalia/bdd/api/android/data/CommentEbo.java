package com.belvalia.bdd.api.android.data;

/** Domain object for 'Comment' (customized class for client) 
 *
 */
public class CommentEbo extends CommentCoreEbo {
}
