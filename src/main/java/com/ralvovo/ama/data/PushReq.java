/*
 * Empty request type with no fields or methods.
 */
package com.ralvovo.ama.data;

public class PushReq {

}
