package cn.com.elrotor.mobile.xhnnews.service

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.common.beans.XhnFavBaseBean
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The user's favourite news on the Xinhunan back-end.
 */
interface NewsFavoriteApiInterface {
    @FormUrlEncoded
    @POST("v4/user/check_store")
    fun checkStore(@FieldMap map: Map<String, String>): Observable<XhnFavBaseBean>

    @FormUrlEncoded
    @POST("v4/user/set_store")
    fun setStore(@FieldMap map: Map<String, String>): Observable<BaseBean>

    @FormUrlEncoded
    @POST("v4/user/unset_store")
    fun unsetStore(@FieldMap map: Map<String, String>): Observable<BaseBean>
}
