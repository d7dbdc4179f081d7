/*
 * Carries an event body with a sync key and a sync time, as a serializable record with public
 * fields.
 */
package com.ralvovo.ama.data;

import java.io.Serializable;

public class EventSyncData implements Serializable {

	public String eventBody;
	public String syncKey;
	public Long syncTime;
}
