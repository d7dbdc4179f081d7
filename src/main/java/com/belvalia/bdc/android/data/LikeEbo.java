/*
 * Concrete like entity with no members of its own; fields and toString come from LikeCoreEbo.
 */
package com.belvalia.bdc.android.data;

public class LikeEbo extends LikeCoreEbo {
}
