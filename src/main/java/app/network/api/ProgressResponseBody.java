/*
 * Wraps an OkHttp ResponseBody and passes content type and length through to it. On the first
 * source() call it reports the length to the listener and wraps the real source in a counting
 * ForwardingSource. Later source() calls return that same wrapper, so onStart fires once per body
 * and the count is never reset.
 */
package app.network.api;

import app.core.base.network.download.ProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * A response body that tells its listener the total size when reading starts and the percentage
 * read as it goes.
 */
public class ProgressResponseBody extends ResponseBody {
    public final ResponseBody body;
    public final ProgressListener listener;
    /**
     * Built lazily by source() and reused after that; it stays null until the body is first read.
     */
    public BufferedSource source;

    public ProgressResponseBody(ResponseBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (source == null) {
            // contentLength is -1 when the response declares no length, so onStart can receive -1.
            listener.onStart(contentLength());
            source = Okio.buffer(new ForwardingSource(body.source()) {
                long read;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    // super.read returns -1 at the end of the stream, and that value is not added
                    // to the count.
                    long n = super.read(sink, byteCount);
                    if (n != -1) {
                        read += n;
                    }
                    long total = contentLength();
                    // An unknown length (-1) or an empty body skips progress reporting entirely,
                    // which also avoids a division by zero.
                    if (total > 0) {
                        // The multiplication is done in long before dividing. For example, 5,120
                        // of 20,480 bytes gives 512,000 / 20,480 = 25. The final end-of-stream
                        // read reports 100 a second time.
                        listener.onProgress((int) (read * 100 / total));
                    }
                    return n;
                }
            });
        }
        return source;
    }
}
