/*
 * Records one feedback item. It holds what the user sent (subject, body, page URL, screenshot data
 * URI, reply address, category, attached photos) and the reply side (answer, id, timestamps, state
 * and whether the user has read it).
 */
package com.ralvovo.ama.data;

import java.util.Date;

public class Feedback extends AmaEbo {

	public enum FeedbacksState {
		Unused_0, Open, Closed, InProgress
	}

	public String svcCode;
	public String subject;
	public String body;
	public String url;
	public String screenshotDataUri;
	public String replyEmail = null;
	public Integer category = null;
	
	public T3FileSet attachPhotos;

	public String answer = null;
	public String feedbackId;
	public Date updateTime = null;
	public Date createTime = null;
	public FeedbacksState state = null;
	public boolean userRead;
}
