/*
 * Concrete entity class that adds nothing to ReplyMaybeUserCoreEbo.
 */
package com.cydador.evt.android.data;

public class ReplyMaybeUserEbo extends ReplyMaybeUserCoreEbo{}
