/*
 * Wraps the content stream of an Apache HttpResponse or an OkHttp Response and counts the declared
 * content length down as bytes are read or skipped. Once the count reaches zero, the stream
 * reports its end. A length of -1 from the source turns counting off. A missing OkHttp body gives
 * a stream that is empty from the start. Closing closes the inner stream and then, in a finally,
 * the response when it is Closeable.
 */
package com.ralvovo.ama.http;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The content stream of an HTTP response that ends after the length the response declares, so a
 * read past the end of the content never reaches the SSL connection below. Closing it closes the
 * response. A response without a declared length is read to its own end.
 */
public class SSLSizeFixedInputStream extends InputStream {
	private final InputStream in;
	private final Closeable response;
	// Bytes left to read; -1 when the length is not known.
	private long remaining;
	private long mark = -1;

	public SSLSizeFixedInputStream(HttpResponse rsp) throws IOException {
		this(rsp.getEntity(), rsp);
	}

	private SSLSizeFixedInputStream(HttpEntity entity, HttpResponse rsp) throws IOException {
		this(entity.getContent(), entity.getContentLength(), rsp instanceof Closeable ? (Closeable) rsp : null);
	}

	public SSLSizeFixedInputStream(Response response) {
		this(response.body(), response);
	}

	private SSLSizeFixedInputStream(ResponseBody body, Response response) {
		this(body != null ? body.byteStream() : null, body != null ? body.contentLength() : 0,
				body != null ? response : null);
	}

	private SSLSizeFixedInputStream(InputStream in, long length, Closeable response) {
		this.in = in;
		// With no inner stream, remaining starts at 0, so every call ends at once and in is never
		// touched.
		this.remaining = in == null ? 0 : length;
		this.response = response;
	}

	@Override
	public int read() throws IOException {
		if (remaining == 0) {
			return -1;
		}
		int b = in.read();
		// An early end from the source also sets remaining to 0, so later calls return -1 without
		// reading again.
		if (b == -1) {
			remaining = 0;
		} else if (remaining > 0) {
			remaining--;
		}
		return b;
	}

	@Override
	public int read(byte[] buffer, int offset, int count) throws IOException {
		if (remaining == 0) {
			return -1;
		}
		if (count == 0) {
			return 0;
		}
		// The request is capped to the bytes left: remaining 10 and count 4096 read at most 10.
		// The cast cannot overflow because remaining is below count, an int, here.
		if (remaining > 0 && count > remaining) {
			count = (int) remaining;
		}
		int read = in.read(buffer, offset, count);
		if (read == -1) {
			remaining = 0;
		} else if (remaining > 0) {
			remaining -= read;
		}
		return read;
	}

	@Override
	public long skip(long count) throws IOException {
		if (remaining == 0) {
			return 0;
		}
		// The skip is capped the same way, so it never skips past the declared end.
		if (remaining > 0 && count > remaining) {
			count = remaining;
		}
		long skipped = in.skip(count);
		if (remaining > 0) {
			remaining -= skipped;
		}
		return skipped;
	}

	@Override
	public int available() throws IOException {
		if (remaining == 0) {
			return 0;
		}
		int available = in.available();
		return remaining > 0 ? (int) Math.min(available, remaining) : available;
	}

	@Override
	public boolean markSupported() {
		return in != null && in.markSupported();
	}

	@Override
	public synchronized void mark(int readLimit) {
		if (in != null) {
			in.mark(readLimit);
			// The count left at the mark is saved, so reset restores it together with the inner
			// stream's position.
			mark = remaining;
		}
	}

	@Override
	public synchronized void reset() throws IOException {
		if (in == null || !in.markSupported()) {
			throw new IOException("Mark not supported");
		}
		in.reset();
		remaining = mark;
	}

	@Override
	public void close() throws IOException {
		// The finally closes the response even if closing the inner stream throws.
		try {
			if (in != null) {
				in.close();
			}
		} finally {
			if (response != null) {
				response.close();
			}
		}
	}
}
