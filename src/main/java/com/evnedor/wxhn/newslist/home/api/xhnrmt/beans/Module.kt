/*
 * Holds the parsed shapes of home-feed modules, one Kotlin data class per module kind, each
 * mapping JSON keys to properties through Moshi's @Json names. Most variants pair a type-specific
 * data payload with the shared title and show_title pair, and every field is nullable except
 * BannerBean.data. Code that consumes a Module can branch on the concrete subclass.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.evnedor.wxhn.newslist.home.views.theme.ThemeContentData
import com.squareup.moshi.Json

/**
 * Being sealed, with every subclass nested here, lets a when over Module be exhaustive without an
 * else branch.
 */
sealed class Module(){
    data class BaseModule(
        @Json(name = "title") val title: String?,
        @Json(name = "show_title") val showTitle: Boolean?
    ) : Module()
    /**
     * Unlike every other variant, data is non-nullable, so Moshi's Kotlin adapters reject a banner
     * whose "data" is missing or null rather than yielding null.
     */
    data class BannerBean(
        @Json(name = "data") val data: XhnRmtBannerData,
        @Json(name = "title") val title: String?,
        @Json(name = "show_title") val showTitle: Boolean?
    ) : Module()

    data class FunctionEntrances(
        @Json(name = "data") val data: FunctionData?,
        @Json(name = "title") val title: String?,
        @Json(name = "show_title") val showTitle: Boolean?
    ) : Module()

    data class News(
        @Json(name = "data") val data: XhnRmtNewsItem?,
        @Json(name = "title") val title: String?,
        @Json(name = "show_title") val showTitle: Boolean?
    ) : Module()

    data class HeXinYaoWen(
        @Json(name = "data") val data: HeXinYaoWenData?,
        @Json(name = "title") val title: String?,
        @Json(name = "show_title") val showTitle: Boolean?
    ) : Module()

    /**
     * TwentyForHoursListCard, MainEditorCard, CityListCard and JingXuan share the ListCardData
     * payload type.
     */
    data class TwentyForHoursListCard(
        @Json(name = "data") val data: ListCardData?,
        @Json(name = "title") val title: String?,
        @Json(name = "show_title") val showTitle: Boolean?
    ) : Module()

    data class MainEditorCard(
        @Json(name = "data") val data: ListCardData?,
        @Json(name = "title") val title: String?,
        @Json(name = "show_title") val showTitle: Boolean?
    ) : Module()

    data class CityListCard(
        @Json(name = "data") val data: ListCardData?,
        @Json(name = "title") val title: String?,
        @Json(name = "show_title") val showTitle: Boolean?,
        @Json(name = "module_type") val moduleType: String?
    ) : Module()

    /**
     * The collection fields keep the snake_case JSON key as the Kotlin property name.
     */
    data class JingXuan(
        @Json(name = "data") val data: ListCardData?,
        @Json(name = "title") val title: String?,
        @Json(name = "show_title") val showTitle: Boolean?,
        @Json(name = "collection_id") val collection_id: List<String>?,
        @Json(name = "collection_title") val collection_title: String?,
        @Json(name = "collection_url") val collection_url: String?
    ) : Module()

    data class DuanShiPin(
        @Json(name = "data") val data: XhnRmtDuanShiPinData?,
        @Json(name = "id") val id: String?,
        @Json(name = "lock") val lock: Boolean?,
        @Json(name = "title") val title: String?,
        @Json(name = "content") val content: String?,
        @Json(name = "index") val index: String?,
        @Json(name = "show_title") val showTitle: Boolean?
    ) : Module()
    /**
     * Carries no show_title, so any caller reading that flag gets nothing from this variant.
     */
    data class XinHuNanHaoRecommend(
        @Json(name = "id") val id: String?,
        @Json(name = "title") val title: String?,
        @Json(name = "data") val data: XinHuNanHaoRecommendData?,
    ) : Module()

    /**
     * Has neither title nor show_title, and its payload type comes from the view-layer theme
     * package.
     */
    data class ThemeContent(
        @Json(name = "url") val url: String?,
        @Json(name = "theme") val theme: ThemeContentData?
    ) : Module()
}
