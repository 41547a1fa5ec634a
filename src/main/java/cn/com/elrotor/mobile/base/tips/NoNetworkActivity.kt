/*
 * A Compose screen for when the network is missing: a heading, a grey hint and a red tappable line
 * that opens the system's wireless settings. It keeps no state and does not check connectivity
 * itself; whoever starts it decides when it shows.
 */
package cn.com.elrotor.mobile.base.tips

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * What to do without a network, with a way to the system's network settings.
 */
class NoNetworkActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Column(Modifier.fillMaxSize().padding(20.dp)) {
                Text("网络连接不可用", fontSize = 18.sp)
                Text(
                    "请打开移动数据或连接Wi-Fi，并检查本应用的网络权限。",
                    fontSize = 14.sp,
                    color = Color(0xFF666666),
                    modifier = Modifier.padding(top = 12.dp)
                )
                Text(
                    "打开网络设置",
                    fontSize = 15.sp,
                    color = Color(0xFFD32F2F),
                    modifier = Modifier.padding(top = 20.dp).clickable {
                        // Opens the settings over this activity without finishing it, so Back from
                        // the settings returns to this screen.
                        startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
                    }
                )
            }
        }
    }
}
