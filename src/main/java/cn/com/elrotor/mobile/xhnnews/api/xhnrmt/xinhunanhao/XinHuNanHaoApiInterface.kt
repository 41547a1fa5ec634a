/*
 * Declares coroutine Retrofit endpoints for media accounts: a paged media feed, recommended and
 * followed account lists, a follow-state lookup, account profile pages and follow or unfollow.
 * Each call suspends and returns its parsed body wrapped in NetworkResponse. GET calls send query
 * parameters, POST calls send form fields, and every call carries appid.
 */
package cn.com.elrotor.mobile.xhnnews.api.xhnrmt.xinhunanhao

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.beans.XinHuNanHaoFocusListBean
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.beans.XinHuNanHaoIsFocusBean
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.beans.XinHuNanHaoPersonalPageBean

import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.XhnRmtNewsListBean

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface XinHuNanHaoApiInterface {
    /**
     * Retrofit leaves out any query or field whose argument is null, so a null page is omitted
     * from the request rather than sent as an empty value.
     */
    @GET("v3/media/getH5Media")
    suspend fun getH5Media(@Query("appid") appId:String?,
                           @Query("page") page:String?): NetworkResponse<XhnRmtNewsListBean>

    //获取加关注账号列表
    @GET("v3/media/recaccount")
    suspend fun getRecommendAccount(
                            @Query("appid") appId:String?,
                            @Query("page") page:String?,
                            @Query("group_id") group_id:String?
    ): NetworkResponse<XinHuNanHaoFocusListBean>

    //查询关注账号
    @FormUrlEncoded
    @POST("v4/media/getaccountcheck")
    suspend fun isFocus(@Field("appid") appId:String?,
                           @Field("account_id") account_id:String?,
                           @Field("uid") uid:String? = "0"): NetworkResponse<XinHuNanHaoIsFocusBean>

    /**
     * Returns the same bean as getAccount below, but this v4 form post also sends uid, which is
     * "0" when the caller omits it.
     */
    @FormUrlEncoded
    @POST("v4/media/account")
    suspend fun getPersonalAccount(@Field("appid") appId:String?,
                           @Field("account_id") account_id:String?,
                           @Field("uid") uid:String? = "0"): NetworkResponse<XinHuNanHaoPersonalPageBean>

    /**
     * Pages a media feed by uid rather than account_id, and returns the same list bean as
     * getH5Media.
     */
    @GET("v4/media/getmedianews")
    suspend fun getMediaNews(
        @Query("appid")appId:String?,
        @Query("uid")uid:String?,
        @Query("page") page: String?,
    ): NetworkResponse<XhnRmtNewsListBean>

    @GET("v3/media/account")
    suspend fun getAccount(
        @Query("appid")appId:String?,
        @Query("account_id")account_id:String?,
    ): NetworkResponse<XinHuNanHaoPersonalPageBean>

    /**
     * type is an Int that Retrofit writes as its decimal text; only a BaseBean status comes back,
     * not an updated account.
     */
    @FormUrlEncoded
    @POST("v4/media/focus")
    suspend fun focusAccount(
        @Field("appid") appId: String?,
        @Field("account_id") account_id: String?,
        @Field("type") type: Int?,
    ): NetworkResponse<BaseBean>

    /**
     * type is "0" when omitted; page and type go as form fields, not as query parameters.
     */
    @FormUrlEncoded
    @POST("v4/media/myfocus")
    suspend fun getMyFocus(
        @Field("appid") appId: String?,
        @Field("page") page: String?,
        @Field("type") type: String? = "0",
    ): NetworkResponse<XinHuNanHaoFocusListBean>

    /**
     * Unlike getRecommendAccount, this v4 post takes no group_id and sends page as a form field.
     */
    @FormUrlEncoded
    @POST("v4/media/recaccount")
    suspend fun getRecommendAccountPage(
        @Field("appid") appId: String?,
        @Field("page") page: String?,
    ): NetworkResponse<XinHuNanHaoFocusListBean>


}
