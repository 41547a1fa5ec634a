/*
 * Loads a Zhuanti record from the network or from the local database, and turns its JSON-held
 * parts into in-memory lists. fetchZhuanti picks a request path from BaseApplication.sIsXinhunan
 * and hands the reply to ZhuantiObserver. That observer unwraps the reply, converts it with
 * convertToZhuanti, stores it with saveOrUpdateZhuanti, and only then notifies the caller. Tag,
 * data and banner lists are kept in the Zhuanti row as JSON strings. parseNestedData decodes data
 * into tagList and banner into bannerList on both the network path and the getZhuanti read, so
 * both return the same shape.
 */
package cn.com.elrotor.mobile.xhnnews.zhuanti.model;

import android.content.Context;
import android.text.TextUtils;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.db.tables.Zhuanti;
import cn.com.elrotor.mobile.common.db.tables.Zhuanti_banner;
import cn.com.elrotor.mobile.common.db.tables.Zhuanti_data;
import cn.com.elrotor.mobile.common.db.tables.Zhuanti_tag;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.xhnnews.zhuanti.api.ZhuantiApi;
import cn.com.elrotor.mobile.xhnnews.zhuanti.bean.XhnCloudZhuantiPackage;
import cn.com.elrotor.mobile.xhnnews.zhuanti.bean.Xhn_Zhuanti;
import cn.com.elrotor.mobile.xhnnews.zhuanti.bean.Xhn_Zhuanti_Data;
import cn.com.elrotor.mobile.xhnnews.zhuanti.bean.Xhn_Zhuanti_Tag;
import cn.com.elrotor.mobile.xhnnews.zhuanti.bean.Xhn_Zhuanti_banner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.ArrayList;
import java.util.List;

public class ZhuantiModel extends BaseModel {

    public ZhuantiModel(Context context) {
        this.context = context;
    }

    /**
     * Upserts by id. A null argument is ignored, an unknown id is created, and an existing row is
     * rewritten only when equals reports a difference, so an unchanged reply causes no database
     * write.
     */
    public static void saveOrUpdateZhuanti(Zhuanti zhuanti) {
        if(zhuanti != null)
        {
            RuntimeExceptionDao<Zhuanti, String> dao = NewsDBHelper.getInstance(BaseApplication.INSTANCE).getRuntimeDao(Zhuanti.class);
            Zhuanti current = dao.queryForId(zhuanti.id);
            if (current != null) {
                if(!zhuanti.equals(current)) {
                    dao.update(zhuanti);
                }
            } else {
                dao.create(zhuanti);
            }
        }
    }

    /**
     * Copies the scalar fields and stores the tag, data and banner lists as typed-list JSON. A
     * null list leaves its string field at its default. parseNestedData then fills tagList and
     * bannerList, so the caller gets them without a database read.
     */
    private Zhuanti convertToZhuanti(Xhn_Zhuanti xhnZhuanti) {
        Zhuanti zhuanti = new Zhuanti();
        zhuanti.descriptions = xhnZhuanti.descriptions;
        zhuanti.id = xhnZhuanti.id;
        zhuanti.picurl = xhnZhuanti.picurl;
        zhuanti.title = xhnZhuanti.title;
        zhuanti.url = xhnZhuanti.url;
        zhuanti.share_img = xhnZhuanti.shareImg;
        if (xhnZhuanti.getTag() != null) {
            zhuanti.tag = new Gson().toJson(xhnZhuanti.getTag(), new TypeToken<List<Xhn_Zhuanti_Tag>>(){}.getType());
        }
        if (xhnZhuanti.getData() != null) {
            zhuanti.data = new Gson().toJson(xhnZhuanti.getData(), new TypeToken<List<Xhn_Zhuanti_Data>>(){}.getType());
        }
        if (xhnZhuanti.getBanner() != null) {
            zhuanti.banner = new Gson().toJson(xhnZhuanti.getBanner(), new TypeToken<List<Xhn_Zhuanti_banner>>(){}.getType());
        }
        zhuanti.lanmustyle = xhnZhuanti.lanmustyle;
        zhuanti.headType = xhnZhuanti.headType;
        // Video is serialized only for headType 1. For example, a reply with headType 0 and a
        // video keeps zhuanti.video unset.
        if (xhnZhuanti.video != null && zhuanti.headType == 1) {
            zhuanti.video = GsonUtils.toJson(xhnZhuanti.video);
        }
        parseNestedData(zhuanti);
        return zhuanti;
    }

    /**
     * 本地获取专题
     */
    public static Zhuanti getZhuanti(String classid) {
        // queryForId returns null when no row has this classid. parseNestedData skips null, so the
        // method then simply returns null.
        Zhuanti zhuanti = NewsDBHelper.getInstance(BaseApplication.INSTANCE).getRuntimeDao(Zhuanti.class).queryForId(classid);
        parseNestedData(zhuanti);
        return zhuanti;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a missing data or banner string leaves
     * tagList or bannerList untouched. The tag JSON string is not read here.
     */
    private static void parseNestedData(Zhuanti zhuanti)
    {
        if(zhuanti != null) {
            if (!TextUtils.isEmpty(zhuanti.data)) {
                List<Xhn_Zhuanti_Data> zhuantiDatas = new Gson().fromJson(zhuanti.data, new TypeToken<List<Xhn_Zhuanti_Data>>() {
                }.getType());
                List<Zhuanti_tag> zhuantiTags = new ArrayList<>();

                // Each data entry becomes one Zhuanti_tag carrying its name, style and id, plus
                // its news items converted to Zhuanti_data rows.
                for (int i = 0; i < zhuantiDatas.size(); i++) {
                    Xhn_Zhuanti_Data zhuantiData = zhuantiDatas.get(i);
                    Zhuanti_tag zhuantiTag = new Zhuanti_tag();
                    // A fresh list is made per tag. newsList is assigned inside the inner loop, so
                    // a tag with an empty news list never receives this list.
                    List zhuanti_datas = new ArrayList<>();
                    zhuantiTag.tagName = zhuantiData.getTagName();
                    zhuantiTag.tagStyle = zhuantiData.getTagStyle();
                    zhuantiTag.tagId = zhuantiData.getTagId();
                    for (int j = 0; j < zhuantiData.getNewsList().size(); j++) {
                        NewsListBean.BaseNewsItem zt_data = zhuantiData.getNewsList().get(j);
                        Zhuanti_data zhuantiDatum = new Zhuanti_data();
                        // parseNewsItem fills the supplied Zhuanti_data and is given the tag name.
                        // The cast throws ClassCastException if it returns anything that is not a
                        // Zhuanti_data.
                        News_list convert = (Zhuanti_data) News_list.parseNewsItem(zhuantiDatum, zt_data, zhuantiTag.tagName, true);
                        convert.zt = 1;
                        zhuanti_datas.add(convert);
                        zhuantiTag.newsList = zhuanti_datas;
                    }
                    zhuantiTags.add(zhuantiTag);
                }
                zhuanti.tagList = zhuantiTags;
            }

            if (!TextUtils.isEmpty(zhuanti.banner)) {
                List<Xhn_Zhuanti_banner> zhuantiDatas = new Gson().fromJson(zhuanti.banner, new TypeToken<List<Xhn_Zhuanti_banner>>() {
                }.getType());
                List<Zhuanti_banner> zhuantiBanners = new ArrayList<>();

                // Copies each banner field by field into a Zhuanti_banner, keeping the list order.
                for (int i = 0; i < zhuantiDatas.size(); i++) {
                    Xhn_Zhuanti_banner zhuantiData = zhuantiDatas.get(i);
                    Zhuanti_banner zhuantiBanner = new Zhuanti_banner();
                    zhuantiBanner.ImgUrl = zhuantiData.imgUrl;
                    zhuantiBanner.adID = zhuantiData.adId;
                    zhuantiBanner.classid = zhuantiData.classId;
                    zhuantiBanner.ADName = zhuantiData.adName;
                    zhuantiBanner.LinkUrl = zhuantiData.linkUrl;
                    zhuantiBanner.ADType = zhuantiData.adType;
                    zhuantiBanner.zt = zhuantiData.zt;
                    // reply is kept in its String.valueOf form, and tag is copied only when
                    // present; otherwise the Zhuanti_banner defaults remain.
                    if (zhuantiData.reply != null) {
                        zhuantiBanner.reply = String.valueOf(zhuantiData.reply);
                    }
                    if (zhuantiData.tag != null) {
                        zhuantiBanner.tag = zhuantiData.tag;
                    }
                    zhuantiBanners.add(zhuantiBanner);
                }
                zhuanti.bannerList = zhuantiBanners;
            }
        }

    }

    /**
     * 网络请求专题
     */
    public void fetchZhuanti(String classid, MvvmNetworkObserver<Xhn_Zhuanti> observer,String from) {
        // Only the second path wraps the observer in BaseObserver and passes from. The sIsXinhunan
        // path ignores from.
        if (BaseApplication.sIsXinhunan) {
            ZhuantiModelForXhnRmt.INSTANCE.requestZhuanti(classid, new ZhuantiObserver(ZhuantiModel.this,observer));
        } else {
            ZhuantiApi.requestZhuanti(classid, new BaseObserver<>(null, new ZhuantiObserver(ZhuantiModel.this,observer)), from);

        }
    }

    /**
     * Adapts the raw BaseBean reply to the caller's Xhn_Zhuanti observer. The BaseModel
     * constructor argument is not kept.
     */
    private class ZhuantiObserver implements MvvmNetworkObserver<BaseBean> {
        private MvvmNetworkObserver<Xhn_Zhuanti> observer;

        public ZhuantiObserver(BaseModel baseModel, MvvmNetworkObserver<Xhn_Zhuanti> observer) {
            this.observer = observer;
        }


        @Override
        public void onSuccess(BaseBean baseBean, boolean fromCache) {
            // Two reply shapes are accepted: a bare Xhn_Zhuanti, or an XhnCloudZhuantiPackage
            // whose data holds it.
            Xhn_Zhuanti xhn_zhuanti = null;
            if (baseBean instanceof Xhn_Zhuanti) {
                xhn_zhuanti = (Xhn_Zhuanti) baseBean;
            } else if (baseBean instanceof XhnCloudZhuantiPackage) {
                xhn_zhuanti = ((XhnCloudZhuantiPackage)baseBean).data;
            }
            // Conversion runs before storing, so the row saved already has its JSON strings. The
            // converted row is also attached to the reply for the caller.
            if (xhn_zhuanti != null) {
                Zhuanti zhuanti = convertToZhuanti(xhn_zhuanti);
                xhn_zhuanti.zhuanti = zhuanti;
                saveOrUpdateZhuanti(zhuanti);
            }
            // Runs even when nothing was unwrapped, so the caller can receive null. fromCache is
            // always reported as false, whatever the incoming flag.
            observer.onSuccess(xhn_zhuanti, false);
        }

        @Override
        public void onFailure(ResponseThrowable throwable) {
            // Failures are forwarded unchanged and nothing is written to the database.
            observer.onFailure(throwable);
        }
    }
}
