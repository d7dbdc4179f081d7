/*
 * Creates sockets for the XMPP connection with TCP keepalive switched on. On Android P and older
 * it also sets the keepalive idle time, probe interval and probe count from the server settings,
 * by reflection into libcore. Every createSocket overload builds a CustomSocket and passes it
 * through configSocket. CustomSocket reports the outcome and duration of each connect call to the
 * shared BlackBox. It also arms a delayed task on one shared background thread, which closes the
 * socket if, when the connect timeout runs out, the socket is connected and still open.
 */
package com.cydador.acc.android.service;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.cydador.acc.android.data.IMSystemData;
import com.cydador.bdd.android.util.BddDataPoint;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.SocketImpl;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Locale;

import javax.net.SocketFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EjabberdSocketFactory extends SocketFactory {
	
	private static final Logger logger = LoggerFactory.getLogger(EjabberdSocketFactory.class);
	
	/**
	 * These are the level and option numbers handed to setsockoptInt. All three keepalive options
	 * below are set at this TCP level, in the order idle, interval, count.
	 */
	private static final int SOL_TCP = 6;
	
	private static final int TCP_KEEPIDLE = 4;  /* Start keeplives after this period */
	private static final int TCP_KEEPINTVL = 5; /* Interval between keepalives */
	private static final int TCP_KEEPCNT = 6;   /* Number of keepalives before death */

	/**
	 * The three keepalive values are ints copied once at construction, so later changes to the
	 * server data do not reach sockets this factory makes.
	 */
	private final int idleSec;
	private final int retryIntervalSec;
	private final int retryCount;
	
	private final BlackBox blackBox;
	
	/**
	 * Example: heartbeatInterval 60, retryTimeout 10 and retryMax 3 mean a silent connection gets
	 * its first probe after 60 s and more probes every 10 s, and is dropped after 3 unanswered
	 * probes.
	 */
	EjabberdSocketFactory(IMSystemData imServerData, BlackBox blackBox) {
		this.idleSec = imServerData.heartbeatInterval;
		this.retryIntervalSec = imServerData.retryTimeout;
		this.retryCount = imServerData.retryMax;
		this.blackBox = blackBox;
	}

	@Override
	public Socket createSocket() throws IOException {
		// The no-argument socket is not yet connected, so its options are set before connect. The
		// host/port overloads connect inside the Socket constructor, so their options are applied
		// to an already connected socket.
		return this.configSocket(new CustomSocket(blackBox));
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException,
		UnknownHostException {
		return this.configSocket(new CustomSocket(host, port, blackBox));
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localHost,
		int localPort) throws IOException, UnknownHostException {
		return this.configSocket(new CustomSocket(host, port, localHost, localPort, blackBox));
	}

	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException {
		return this.configSocket(new CustomSocket(host, port, blackBox));
	}

	@Override
	public Socket createSocket(InetAddress address, int port,
		InetAddress localAddress, int localPort) throws IOException {
		return this.configSocket(new CustomSocket(address, port, localAddress, localPort, blackBox));
	}
	
	/**
	 * Always returns the socket it was given. Any failure, including in setKeepAlive, is logged at
	 * info level rather than thrown, so a socket may come back with fewer settings than intended.
	 */
	private Socket configSocket(Socket socket) {
		try {
			socket.setKeepAlive(true);
			// Recorded as soon as setKeepAlive has not thrown, before any reflection is tried.
			blackBox.supportKeepAlive();
			
			// Above API 28 the socket keeps plain keepalive with the system's default timings.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
				// Hidden API reflection is not attempted on newer Android versions
				return socket;
			}

			// Set TCP keepalive options on the underlying file descriptor via hidden libcore APIs
			Field implField = Class.forName("java.net.Socket").getDeclaredField("impl");
			implField.setAccessible(true);
			if (implField != null) {
				// Reflection chain: Socket.impl gives the SocketImpl, its fd field gives the
				// FileDescriptor, Libcore.os gives the OS object, and setsockoptInt is then called
				// on that fd.
				Object socketImplInstance = implField.get(socket);
				Field fdField = Class.forName("java.net.SocketImpl").getDeclaredField("fd");

				if (fdField != null) {
					fdField.setAccessible(true);
					FileDescriptor fileDescriptor = (FileDescriptor) fdField.get(socketImplInstance);
					
					Class libCoreClass = Class.forName("libcore.io.Libcore");
					Field field = libCoreClass.getDeclaredField("os");
					field.setAccessible(true);
					Object os = field.get(libCoreClass);
					
					Method setsockoptIntMethod =
						Class.forName("libcore.io.ForwardingOs")
							.getDeclaredMethod("setsockoptInt",
								FileDescriptor.class, int.class, int.class, int.class);
					if (setsockoptIntMethod != null) {
						// If one invoke throws, the later options are not set and
						// supportReflectionKeepAlive is not recorded. Options already applied stay
						// in effect.
						setsockoptIntMethod.invoke(os, fileDescriptor, SOL_TCP, TCP_KEEPIDLE, this.idleSec);
						setsockoptIntMethod.invoke(os, fileDescriptor, SOL_TCP, TCP_KEEPINTVL, this.retryIntervalSec);
						setsockoptIntMethod.invoke(os, fileDescriptor, SOL_TCP, TCP_KEEPCNT, this.retryCount);
						logger.debug(String.format(Locale.getDefault(), "Set keep alive values success [TCP_KEEPIDLE]:%d, [TCP_KEEPINTVL]:%d, [TCP_KEEPCNT]:%d", this.idleSec, this.retryIntervalSec, this.retryCount));
						blackBox.supportReflectionKeepAlive();
					}
				}
			}
		} catch (Exception e) {
			// Ignore if not support
			logger.info("do not supports keep alive", e);
		}

		return socket;
	}
	
	public static class CustomSocket extends Socket {
		
		/**
		 * One thread and handler serve every CustomSocket in the process. They start when the
		 * class loads and are never stopped here. The handler also serves as the lock for the
		 * tracker field.
		 */
		private static final HandlerThread handlerThread;

		private static final Handler timeoutHandler;
		
		static {
			handlerThread = new HandlerThread("Socket_timeout_tracker", Process.THREAD_PRIORITY_BACKGROUND);
			handlerThread.start();
			timeoutHandler = new Handler(handlerThread.getLooper());
		}
		
		/**
		 * The pending timeout task for this socket; it is null when none is armed or after it has
		 * been cancelled.
		 */
		private Runnable timeoutTracker;
		
		private BlackBox blackBox;
		
		public CustomSocket(BlackBox blackBox) {
			super();
			this.blackBox = blackBox;
		}

		public CustomSocket(Proxy proxy, BlackBox blackBox) {
			super(proxy);
			this.blackBox = blackBox;
		}

		public CustomSocket(String host, int port, BlackBox blackBox)
			throws IOException {
			super(host, port);
			this.blackBox = blackBox;
		}

		public CustomSocket(String host, int port, InetAddress localAddr,
			int localPort, BlackBox blackBox) throws IOException {
			super(host, port, localAddr, localPort);
			this.blackBox = blackBox;
		}

		public CustomSocket(String host, int port, boolean stream,
			BlackBox blackBox) throws IOException {
			super(host, port, stream);
			this.blackBox = blackBox;
		}

		public CustomSocket(InetAddress addr, int port, BlackBox blackBox)
			throws IOException {
			super(addr, port);
			this.blackBox = blackBox;
		}

		public CustomSocket(InetAddress address, int port,
			InetAddress localAddr, int localPort, BlackBox blackBox)
			throws IOException {
			super(address, port, localAddr, localPort);
			this.blackBox = blackBox;
		}

		public CustomSocket(InetAddress host, int port, boolean stream,
			BlackBox blackBox) throws IOException {
			super(host, port, stream);
			this.blackBox = blackBox;
		}

		public CustomSocket(SocketImpl impl, BlackBox blackBox)
			throws SocketException {
			super(impl);
			this.blackBox = blackBox;
		}


		/**
		 * Records Success, Timeout (for SocketTimeoutException) or Error as the last socket status
		 * and rethrows the original throwable. In both success and failure the finally block
		 * records the elapsed milliseconds: a connect started at 1000 and ending at 1350 records
		 * 350.
		 */
		@Override
		public void connect(SocketAddress remoteAddr, int timeout)
			throws IOException {
			long start = System.currentTimeMillis();
			try {
				this.startTimeoutTracker(timeout);
				
				logger.debug("Start socket connecting");
				super.connect(remoteAddr, timeout);
				logger.debug("Socket connected");
				
				blackBox.setLastSocketStatus(BddDataPoint.SocketStatus.Success);
			} catch (Throwable e) {
				logger.warn("Connect to socket server failed", e);
				
				if (e instanceof SocketTimeoutException) {
					blackBox.setLastSocketStatus(BddDataPoint.SocketStatus.Timeout);
				} else {
					blackBox.setLastSocketStatus(BddDataPoint.SocketStatus.Error);
				}
				
				throw e;
			} finally {
				// Cancelling here stops the tracker from firing after connect has returned.
				this.cancelTimeoutTracker();
				blackBox.setLastSocketCreationSpent((int) (System.currentTimeMillis() - start));
			}
		}
		
		/**
		 * The delay is the connect timeout in milliseconds, posted on the shared handler thread.
		 */
		private void startTimeoutTracker(int miliseconds) {
			synchronized (timeoutHandler) {
				this.timeoutTracker = new Runnable() {
					@Override
					public void run() {
						// At firing time the socket is closed only if it is connected and still
						// open; otherwise the task does nothing and records no status.
						if (isConnected() && !isClosed()) {
							try {
								logger.debug("Fire timeout tracker");
								close();
							} catch (IOException e) {
								logger.warn("Close socket with exception", e);
							} finally {
								// Timeout is recorded even when close throws.
								blackBox.setLastSocketStatus(BddDataPoint.SocketStatus.Timeout);
							}
						}
					}
				};
				logger.debug("Start timeout tracker");
				timeoutHandler.postDelayed(this.timeoutTracker, miliseconds);
			}
		}
		
		private void cancelTimeoutTracker() {
			logger.debug("Cancel timeout tracker");
			// The check outside the lock skips locking when nothing is armed. It is repeated
			// inside because another thread may have cleared the field in between.
			if (this.timeoutTracker != null) {
				synchronized (timeoutHandler) {
					if (this.timeoutTracker != null) {
						timeoutHandler.removeCallbacks(this.timeoutTracker);
						this.timeoutTracker = null;
					}
				}
			}
		}

	}

}
