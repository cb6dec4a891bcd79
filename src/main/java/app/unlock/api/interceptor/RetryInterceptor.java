/*
 * An OkHttp interceptor that reruns the same request after an IOException and applies one timeout,
 * in seconds, to connecting, reading and writing.
 */
package app.unlock.api.interceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends a request again when it fails in transport, up to maxRetry more times, each try bounded by
 * the timeout in seconds.
 */
public class RetryInterceptor implements Interceptor {
    public final int maxRetry;
    public final long timeout;

    public RetryInterceptor(int maxRetry, long timeout) {
        this.maxRetry = maxRetry;
        this.timeout = timeout;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The timeout is cast to int seconds and set on a derived chain, and every later proceed
        // goes through that chain.
        Chain timed = chain.withConnectTimeout((int) timeout, TimeUnit.SECONDS)
                .withReadTimeout((int) timeout, TimeUnit.SECONDS)
                .withWriteTimeout((int) timeout, TimeUnit.SECONDS);
        // With maxRetry 2 the request is tried three times: failures at retry 0 and 1 loop again,
        // and a failure at retry 2 is rethrown. maxRetry 0 means a single try, and only
        // IOException is retried; any other exception leaves at once.
        for (int retry = 0; ; retry++) {
            try {
                return timed.proceed(chain.request());
            } catch (IOException e) {
                if (retry >= maxRetry) {
                    throw e;
                }
            }
        }
    }
}
