package com.ralvovo.ama.data;

/**
 * How the user signed in: with an e-mail account of our own (Self), a mobile number, or a
 * federated Google, Facebook or WeChat account.
 */
public enum LoginType {
	Self,
	Mobile,
	Google,
	Facebook,
	Wechat;
}
