/*
 * Small thread helpers: sleeps that swallow interruption, a naming helper that appends the thread
 * id, and a per-thread flag that marks image loader threads.
 */
package com.ralvovo.ama.util;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public class ThreadUtils  {
	
	public static void sleepSilently(long milis){
		sleepSilently(milis, false);
	}
	
	/**
	 * An interruption ends the sleep early. The exception is printed only when printIfException is
	 * true, and the method returns normally either way.
	 */
	public static void sleepSilently(long milis, boolean printIfException){
		try {
			Thread.sleep(milis);
		} catch (InterruptedException e) {
			if(printIfException){
				ThrowableExtension.printStackTrace(e);
			}
		}
	}
	
	public static void setCurrentThreadName(String clsName){
		// For example, "Sync" on a thread with id 12 becomes "Sync_12".
		Thread.currentThread().setName(clsName + "_" + Thread.currentThread().getId());
	}
	
	private static final ThreadLocal<Boolean> imageLoaderThread = new ThreadLocal<Boolean>();
	
	public static void markImageLoaderThread(){
		imageLoaderThread.set(true);
	}
	
	public static boolean isImageLoaderThread(){
		Boolean isImageLoaderThread = imageLoaderThread.get();
		// A thread that never called markImageLoaderThread holds null here and reports false.
		return isImageLoaderThread != null && isImageLoaderThread;
	}
	
}
