/*
 * Registers, through AutoService, a Moshi adapter factory that answers only for Module. It
 * dispatches on the module_type field to one of twelve labelled subtypes, and the BaseModule
 * adapter reads any label it does not know. Moshi's polymorphic adapter still fails when the
 * module_type key is missing altogether.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import cn.com.elrotor.composebase.moshi.IPolymorphicJsonAdapterFactory
import com.google.auto.service.AutoService
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Reads a page module as the subtype its "module_type" names; a module of another type is read as
 * a BaseModule.
 */
@AutoService(IPolymorphicJsonAdapterFactory::class)
class ModuleJsonAdapterFactory : IPolymorphicJsonAdapterFactory {
    /**
     * Moshi calls this for each type it needs an adapter for. getRawType compares the class
     * whatever type arguments the requested type carries.
     */
    override fun getJsonAdapterFactory(): JsonAdapter.Factory = JsonAdapter.Factory { type, annotations, moshi ->
        if (Types.getRawType(type) != Module::class.java) {
            // Null tells Moshi that this factory does not handle the type, so Moshi tries its next
            // factory.
            null
        } else {
            // The cast is needed because withFallbackJsonAdapter takes a JsonAdapter<Any>.
            // moshi.adapter for BaseModule does not loop back here, because its raw type is not
            // Module.
            @Suppress("UNCHECKED_CAST")
            PolymorphicJsonAdapterFactory.of(Module::class.java, "module_type")
                .withSubtype(Module.BaseModule::class.java, "base")
                .withSubtype(Module.BannerBean::class.java, "banner")
                .withSubtype(Module.FunctionEntrances::class.java, "function_entrances")
                .withSubtype(Module.News::class.java, "news")
                .withSubtype(Module.HeXinYaoWen::class.java, "hexinyaowen")
                .withSubtype(Module.TwentyForHoursListCard::class.java, "24hours_list_card")
                .withSubtype(Module.MainEditorCard::class.java, "main_editor_card")
                .withSubtype(Module.CityListCard::class.java, "city_list_card")
                .withSubtype(Module.JingXuan::class.java, "jingxuan")
                .withSubtype(Module.DuanShiPin::class.java, "duanshipin")
                .withSubtype(Module.XinHuNanHaoRecommend::class.java, "xinhunanhao_recommend")
                .withSubtype(Module.ThemeContent::class.java, "theme_content")
                .withFallbackJsonAdapter(moshi.adapter(Module.BaseModule::class.java) as JsonAdapter<Any>)
                .create(type, annotations, moshi)
        }
    }
}
