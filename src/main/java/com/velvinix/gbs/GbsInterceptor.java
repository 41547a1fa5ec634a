/*
 * Records each HTTP exchange passing through an OkHttp chain and adds it to GbsQueue before
 * returning the response unchanged. The record holds the method, URL, request body text and
 * response body text.
 */
package com.velvinix.gbs;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

public class GbsInterceptor implements Interceptor {
    private static final String TAG = "Gbs";
    private static final Gson gson = new Gson();

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        GbsParam param = new GbsParam();
        Request request = chain.request();
        param.setMethod(request.method());
        param.setUrl(request.url().toString());
        Buffer requestBuffer = new Buffer();
        // Without a request body nothing is written, so the buffer is read while still empty.
        if (request.body() != null) {
            request.body().writeTo(requestBuffer);
        }
        param.setRequestBody(requestBuffer.readUtf8());
        Response response = chain.proceed(request);
        BufferedSource source = response.body().source();
        // Buffer the entire body.
        source.request(Long.MAX_VALUE);
        // Reading a clone leaves the source's own buffer intact, so the caller can still consume
        // the response body.
        param.setResponseBody(source.getBuffer().clone().readUtf8());
        GbsQueue.add(param);
        return response;
    }

}
