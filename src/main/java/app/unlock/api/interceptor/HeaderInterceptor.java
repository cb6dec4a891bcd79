/*
 * Adds package, version and channel headers to every outgoing request, then passes the rebuilt
 * request down the OkHttp chain.
 */
package app.unlock.api.interceptor;

import android.content.Context;

import com.rallevel.baselib.myapplication.App;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Tells the backend which build is asking: the package name, the version and the channel.
 */
public class HeaderInterceptor implements Interceptor {
    public final Context context;

    public HeaderInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any header of the same name already on the request; version and
        // channel are read from App on each call, so a change to them reaches later requests.
        return chain.proceed(chain.request().newBuilder()
                .header("package", context.getPackageName())
                .header("version", App.version)
                .header("channel", App.channel)
                .build());
    }
}
