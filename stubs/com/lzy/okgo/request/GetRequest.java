/*
 * Stand-in for OkGo 2.x's GetRequest: downloads the answer's body into the callback's folder and
 * file, reporting progress, success and error on the main thread.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lzy.okgo.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Builds an OkHttp GET from the URL, tag and headers, and execute enqueues it; a successful answer
 * is streamed in 8192-byte chunks into the callback's folder (made if absent) and file, posting
 * progress per chunk, then success, to the main looper. A non-2xx status, a network failure or a
 * save error posts onError instead.
 */
public class GetRequest {
    private final OkHttpClient client;
    private final Request.Builder builder;
    private final Handler main = new Handler(Looper.getMainLooper());

    public GetRequest(OkHttpClient client, String url) {
        this.client = client;
        this.builder = new Request.Builder().url(url);
    }

    public GetRequest tag(Object tag) {
        builder.tag(tag);
        return this;
    }

    public GetRequest headers(String name, String value) {
        builder.header(name, value);
        return this;
    }

    public void execute(final FileCallback callback) {
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(callback, call, null, e);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final File file = save(callback, response);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(file, call, response);
                        }
                    });
                } catch (Exception e) {
                    error(callback, call, response, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private File save(final FileCallback callback, Response response) throws IOException {
        File dir = new File(callback.getDestDir());
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, callback.getDestName());
        final long total = response.body().contentLength();
        long done = 0;
        long start = SystemClock.elapsedRealtime();
        byte[] buf = new byte[8192];
        try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                done += n;
                final long current = done;
                final long size = total > 0 ? total : done;
                final long speed = current * 1000 / Math.max(1, SystemClock.elapsedRealtime() - start);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.downloadProgress(current, size, (float) current / size, speed);
                    }
                });
            }
        }
        return file;
    }

    private void error(final FileCallback callback, final Call call, final Response response, final Exception e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
            }
        });
    }
}
