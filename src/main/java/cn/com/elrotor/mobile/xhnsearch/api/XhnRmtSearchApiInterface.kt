/*
 * Searches Xinhunan accounts by keyword in a suspend call. The page number is sent as a string,
 * and the result, success or error, arrives wrapped in NetworkResponse.
 */
package cn.com.elrotor.mobile.xhnsearch.api

import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.xhnhaofragment.XhnHaoSearchResultBean
import retrofit2.http.GET
import retrofit2.http.Query

interface XhnRmtSearchApiInterface {
    @GET("v4/media/search")
    suspend fun searchAccounts(
        @Query("keyword") keyword: String?,
        @Query("appid") appid: String?,
        @Query("page") page: String
    ): NetworkResponse<XhnHaoSearchResultBean>
}
