/*
 * Downloads a CSS file and one or two script files over HTTP for the news detail page, and caches
 * each body as text in SharedPreferencesTools. One OkHttp client sends every request. Each request
 * is queued, and its callback stores the body under its own key. The third download does not use
 * the method's arguments. A boolean resource turns it on or off, and its URL is fixed. The outer
 * try only covers building and queuing the requests. The callbacks run later on OkHttp's threads,
 * outside that try.
 */
package cn.com.elrotor.mobile.common.basicdata.appconfig;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.common.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 资讯详情页注入css和js
 */
public class NewsDetailCssAndJsModel {
    /**
     * A single client instance is shared by all three requests, so they share its dispatcher and
     * connection pool.
     */
    OkHttpClient httpClient = new OkHttpClient();

    /**
     * Starts up to three independent asynchronous downloads and returns at once, so their
     * completion order is not fixed. A null or empty URL skips that download. When a successful
     * answer arrives and its body is not empty, it is cached in SharedPreferencesTools for the
     * detail page. A failed request writes nothing.
     */
    @SuppressLint("CheckResult")
    public void loadNewsDetailAssets(String newsDetailCss, String newsDetailJs) {
        try {
            if (!TextUtils.isEmpty(newsDetailCss)) {
                // OkHttp's url(String) throws on a malformed URL, and the outer catch swallows
                // that; e.g. a bad CSS URL stops the method before the script and video-share
                // requests are queued.
                Request request = new Request.Builder()
                        .url(newsDetailCss)
                        .build();
                Call call = httpClient.newCall(request);
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // string() reads the whole body into memory and closes it; it is read
                        // before the success check, so an error page's body is read too and then
                        // discarded.
                        String cssInfo = response.body().string();
                        // An error answer or an empty body is not stored, so neither can
                        // replace a stylesheet cached earlier.
                        if(response.isSuccessful() && !TextUtils.isEmpty(cssInfo)){
                            // Each successful download overwrites the stylesheet cached by an
                            // earlier call.
                            SharedPreferencesTools.setNewsDetailCss(cssInfo);
                            Logcat.D("下发的新闻newsDetail.css缓存成功");
                        }
                    }
                });
            }

            if (!TextUtils.isEmpty(newsDetailJs)) {
                Request request = new Request.Builder()
                        .url(newsDetailJs)
                        .build();
                Call call = httpClient.newCall(request);
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String jsInfo = response.body().string();
                        // The same rule as the CSS branch applies: only a successful, non-empty
                        // body replaces the cached script.
                        if(response.isSuccessful() && !TextUtils.isEmpty(jsInfo)){
                            SharedPreferencesTools.setNewsDetailJs(jsInfo);
                            Logcat.D("下发的新闻newsDetailPlus.js缓存成功");
                        }
                    }
                });

            }

            // This download runs whatever the arguments are, so passing two empty URLs can still
            // fetch this script.
            if (BaseApplication.INSTANCE.getResources().getBoolean(R.bool.is_share_news_detail_video)) {

                Request request = new Request.Builder()
                        .url("https://cdn.example/assets/common/js/newsVideoShare.js")
                        .build();
                Call call = httpClient.newCall(request);
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String jsInfo = response.body().string();
                        if(response.isSuccessful() && !TextUtils.isEmpty(jsInfo)){
                            // The video-share script is stored under its own setter, separate from
                            // the detail-page script set above.
                            SharedPreferencesTools.setNewsVideoShareJs(jsInfo);
                            Logcat.D("新闻详情页视频分享newsVideoShare.js缓存成功");
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
    }
}
