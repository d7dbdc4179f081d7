package com.ralvovo.ama.data;

import java.io.Serializable;

/**
 * The user's instant-messaging account, as held by SkyUserInfo. Nothing reads its content.
 */
public class ImUser implements Serializable {

	private static final long serialVersionUID = 1L;
}
