/*
 * Shows either a web page or a news detail, chosen in onCreate by the news_id extra. Without a
 * news id, a WebView loads the url extra and set-up stops there. With one, a news-detail model
 * fills the detail layout through onLoadFinish or onLoadFail, a favourite check sets the toggle's
 * first state, and a comment fragment is added. These steps share url, title and favourite:
 * showDetail may replace url and title, and toggleFavourite sends them with whichever request
 * favourite selects.
 */
package com.voc.xhn.social_sdk_library;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.List;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener;
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.PagingResult;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.beans.XhnFavBaseBean;
import cn.com.elrotor.mobile.common.commonview.comment.model.CommentModel;
import cn.com.elrotor.mobile.common.db.tables.News_detail;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.comment.CommentFragment;
import cn.com.elrotor.mobile.xhnnews.detail.api.NewsDetailApi;
import cn.com.elrotor.mobile.xhnnews.detail.model.NewsDetailModelForXhnRmt;

/**
 * The app's web page: shows the page of the "url" extra; its links open in it. A news (the
 * "news_id" extra, with "class_id") shows its detail instead, with its favourite toggle and its
 * comments.
 */
@Route(path = "/social_sdk_library/web")
public class WebPageActivity extends BaseSlideBackActivity implements IBaseModelListener<List<News_detail>> {
    private String newsId;
    private String url;
    private String title;
    /**
     * Mirrors the toggle's shown state. Only showFavourite writes it, and toggleFavourite reads it
     * to choose between cancel and set.
     */
    private boolean favourite;
    private TextView favouriteView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        newsId = getIntent().getStringExtra("news_id");
        // A null or empty news_id selects the plain web page. The early return skips all detail
        // set-up, so favouriteView stays null in this mode.
        if (TextUtils.isEmpty(newsId)) {
            WebView webView = new WebView(this);
            webView.getSettings().setJavaScriptEnabled(true);
            // With a WebViewClient set, tapped links load in this WebView instead of being handed
            // to another app.
            webView.setWebViewClient(new WebViewClient());
            setContentView(webView);
            if (url != null) {
                webView.loadUrl(url);
            }
            return;
        }
        setContentView(R.layout.news_detail_page);
        ((TextView) findViewById(R.id.news_detail_title)).setText(title);
        favouriteView = findViewById(R.id.news_detail_favourite);
        favouriteView.setOnClickListener(v -> toggleFavourite());
        // Shows "not favourite" until checkFavorite answers.
        showFavourite(false);
        // This activity is passed to the model, and refresh starts loading the detail.
        new NewsDetailModelForXhnRmt(this, newsId, getIntent().getStringExtra("class_id")).refresh();
        // With a null target, the observer takes the state from the check's response.
        NewsDetailApi.Companion.checkFavorite(newsId, url, title, favouriteObserver(null));
        // After the activity is recreated, the fragment manager restores the comment fragment
        // itself. The fragment is therefore added only on first creation, so no second copy
        // appears.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putString("news_id", newsId);
            arguments.putString("url", url);
            arguments.putString("title", title);
            CommentFragment comments = new CommentFragment();
            comments.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(R.id.news_detail_comments, comments).commit();
        }
    }

    @Override
    public void onLoadFinish(MvvmBaseModel<?, ?> model, List<News_detail> data, @NonNull PagingResult... pagingResult) {
        // Only the first detail is used; a null or empty list leaves the page as it is.
        News_detail detail = data == null || data.isEmpty() ? null : data.get(0);
        // Posted to the UI thread, because views may only be changed there.
        if (detail != null) runOnUiThread(() -> showDetail(detail));
    }

    private void showDetail(News_detail detail) {
        // An empty url from the detail keeps the current one, while the title is always replaced.
        // Later favourite requests send these values.
        url = TextUtils.isEmpty(detail.getUrl()) ? url : detail.getUrl();
        title = detail.getTitle();
        ((TextView) findViewById(R.id.news_detail_title)).setText(title);
        ((TextView) findViewById(R.id.news_detail_content)).setText(Html.fromHtml(detail.getContent() == null ? "" : detail.getContent(), Html.FROM_HTML_MODE_COMPACT));
    }

    @Override
    public void onLoadFail(MvvmBaseModel<?, ?> model, BaseBean errorBean, @NonNull PagingResult... pagingResult) {
        // A "404" message shows the news-gone text; any other message, or none, is shown as it is.
        String message = errorBean == null ? null : errorBean.message;
        runOnUiThread(() -> ((TextView) findViewById(R.id.news_detail_content)).setText("404".equals(message) ? getString(R.string.news_detail_gone) : message));
    }

    private void toggleFavourite() {
        // Without a login, a toast and the login error handling run and no request is sent.
        if (!SharedPreferencesTools.isLogin()) {
            MyToast.show(this, getString(R.string.news_detail_login_first));
            CommentModel.Companion.handleErrorCode(this, 20000);
            return;
        }
        // The target state is the opposite of the shown one, and it is applied only when the
        // server confirms.
        if (favourite) {
            NewsDetailApi.Companion.cancelFavorite(newsId, url, title, favouriteObserver(false));
        } else {
            NewsDetailApi.Companion.setFavorite(newsId, url, title, favouriteObserver(true));
        }
    }

    /**
     * @param toggledTo the state a set or cancel leads to; null for a check, which answers it
     */
    private MvvmNetworkObserver<BaseBean> favouriteObserver(Boolean toggledTo) {
        return new MvvmNetworkObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean, boolean isFromCache) {
                // A missing bean, or a statecode other than 1, shows the bean's message, passes
                // its errorID on and leaves the toggle unchanged.
                if (bean == null || bean.statecode != 1) {
                    MyToast.show(WebPageActivity.this, bean == null ? null : bean.message);
                    if (bean != null) CommentModel.Companion.handleErrorCode(WebPageActivity.this, bean.errorID);
                    return;
                }
                // A set that returns statecode 1 shows favourited. For a check, an XhnFavBaseBean
                // whose data has status 1 shows favourited; status 0, null data or any other bean
                // type shows not favourited.
                showFavourite(toggledTo != null ? toggledTo : bean instanceof XhnFavBaseBean && ((XhnFavBaseBean) bean).data != null && ((XhnFavBaseBean) bean).data.status == 1);
            }

            @Override
            public void onFailure(@NonNull ResponseThrowable e) {
                // A failed request only shows its message and leaves the state unchanged.
                MyToast.show(WebPageActivity.this, e.getMessage());
            }
        };
    }

    private void showFavourite(boolean favourite) {
        // The field and the view change together, so toggleFavourite always acts on the state the
        // user sees; the selected flag lets the view's state-based styling follow it.
        this.favourite = favourite;
        favouriteView.setText(favourite ? R.string.news_detail_favourited : R.string.news_detail_favourite);
        favouriteView.setSelected(favourite);
    }
}
