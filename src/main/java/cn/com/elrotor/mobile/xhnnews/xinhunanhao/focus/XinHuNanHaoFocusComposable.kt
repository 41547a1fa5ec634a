package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import cn.com.elrotor.mobile.base.widget.MyToast
import coil.compose.AsyncImage
import com.google.auto.service.AutoService
import kotlinx.coroutines.launch

/**
 * The followed accounts over their news: each with its avatar, name and "已关注", a tap on which
 * unfollows it.
 */
@AutoService(INewsListComposableService::class)
class XinHuNanHaoFocusComposable : INewsListComposableService<XinHuNanHaoFocusViewModel> {
    override val content: @Composable (XinHuNanHaoFocusViewModel) -> Unit = { model ->
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        Row(Modifier.horizontalScroll(rememberScrollState()).padding(8.dp)) {
            model.focusItems().forEach { item ->
                Column(Modifier.padding(horizontal = 8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    AsyncImage(item.avatar, item.account_name, Modifier.size(44.dp).clip(CircleShape))
                    Text(item.account_name ?: "", fontSize = 13.sp, color = Color(0xFF191F24))
                    Text("已关注", fontSize = 12.sp, color = Color(0xFF909399), modifier = Modifier.clickable {
                        scope.launch {
                            XinHuNanHaoFocusModel.focus(item.account_id, false)?.let { MyToast.show(context, it) }
                        }
                    })
                }
            }
        }
    }

    override val backgroundColor: Color = Color.White

    override val type: String
        get() = XinHuNanHaoFocusViewModel::class.java.name
}
