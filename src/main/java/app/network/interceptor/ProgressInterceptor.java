/*
 * An OkHttp interceptor that forwards the request unchanged. It returns a copy of the response
 * whose body is wrapped in ProgressResponseBody with the listener, so reading the body goes
 * through that wrapper.
 */
package app.network.interceptor;

import app.network.api.ProgressResponseBody;

import app.core.base.network.download.ProgressListener;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class ProgressInterceptor implements Interceptor {

    public ProgressListener listener;

    public ProgressInterceptor(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response originalResponse = chain.proceed(request);
        Response.Builder builder = originalResponse.newBuilder();
        // Only the response body is wrapped, so request uploads are not reported to the listener.
        builder.body(new ProgressResponseBody(originalResponse.body(), listener));
        return builder.build();
    }

}
