/*
 * Defines composables kept in internal vars, so code in the same module can swap them.
 * noResultList shows a lazy column, arranged from the top and centred horizontally, whose only
 * item is noResultImage. plainItemWrapper passes a model straight to its content and adds nothing
 * around it.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.xhnhaofragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import cn.com.elrotor.composebase.dimen.dimen
import cn.com.elrotor.composebase.mvvm.composablemodel.BaseComposableModel
import cn.com.elrotor.mobile.xhnsearch.R

// Renders the given model through the supplied content.
internal var plainItemWrapper: @Composable (
    model: BaseComposableModel,
    content: @Composable (model: BaseComposableModel) -> Unit
) -> Unit = { model, content ->
    content(model)
}

/**
 * Width and height both use dimen(210), so the image fills a square; Crop scales it to cover that
 * square and cuts off what falls outside.
 */
internal var noResultImage: @Composable LazyItemScope.() -> Unit = {
    Image(
        painterResource(id = R.mipmap.tips_no_found), contentDescription = "",
        modifier = Modifier
            .width(dimen(210))
            .height(dimen(210)),
        contentScale = ContentScale.Crop
    )
}

internal var noResultList: @Composable () -> Unit = {
    LazyColumn(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Passing noResultImage as the item content makes it the column's single entry.
        item(content = noResultImage)
    }
}
