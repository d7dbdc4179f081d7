/*
 * Holds only the fields a user submits as feedback, each starting null, without the answer, state
 * or timestamps.
 */
package com.ralvovo.ama.data;

public class FeedbackData extends AmaEbo {

	public String svcCode = null;
	public String subject = null;
	public String body = null;
	public String url = null;
	public String screenshotDataUri = null;
	public String replyEmail = null;
	public Integer category = null;

}
