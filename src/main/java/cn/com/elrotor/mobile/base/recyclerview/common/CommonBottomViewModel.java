/*
 * Holds the display data for a list item's bottom row and answers its layout's visibility
 * questions. A tag click posts a half-expanded bottom-sheet event over RxBus. An account click
 * opens that account's home page through a service loaded at call time.
 */
package cn.com.elrotor.mobile.base.recyclerview.common;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.compose.material.ModalBottomSheetValue;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.rxbusevent.ModalBottomSheetLayoutEvent;
import cn.com.elrotor.mobile.base.autoservice.IXinHuNanHaoService;

import java.io.Serializable;

public class CommonBottomViewModel implements Serializable {
    public String publishTimeStr;
    public long pushTime;
    public long publishTime;

    public String commentNumber;
    public String readNumber;

    public boolean isShowClose = true;

    public String className;
    public String tag;
    public String adTag;
    /**
     * Defaults to -1, so click posts nothing and getTagTypeName returns an empty string until a
     * positive type is set.
     */
    public int tagType = -1; // 标签类型
    public String xhnHaoAccountId;
    public String xhnHaoAccountName;
    public String xhnHaoAccountAvatar;
    public String xhnHaoAccountStyle;

    public boolean isWitnessViewBottom;

    @SuppressLint("UnsafeOptInUsageError")
    public void click(View view) {
        if ( tagType > 0){
            RxBus.getDefault().post(new ModalBottomSheetLayoutEvent(ModalBottomSheetValue.HalfExpanded, tagType));
        }

    }

    /**
     * Only 1 and 2 have names; 0, -1 or any other value gives an empty string.
     */
    public String getTagTypeName(){
        String typeName = "";
        if (tagType == 1){
            typeName = "要闻推送";
        }  else if (tagType == 2){
            typeName = "原创";
        }
        return typeName;
    }

    /**
     * The class name shows only when there is no account name, so a null or empty
     * xhnHaoAccountName yields true.
     */
    public boolean isShowClassName() {
        return TextUtils.isEmpty(xhnHaoAccountName);
    }

    public boolean isShowReadNumber() {
        // Hidden for null, empty or "0" (case ignored); any other text, such as "12", is shown.
        return !"0".equalsIgnoreCase(readNumber) && !TextUtils.isEmpty(readNumber);
    }

    public boolean isShowXhnHao() {
        // Null or any value other than exactly "0" hides the account block.
        return "0".equals(xhnHaoAccountStyle);
    }

    public void onXhnHaoClicked() {
        Log.d("CommonBottomViewModel", "onClicked");
        VocServiceLoader.load(IXinHuNanHaoService.class).startXinHuNanHaoPersonalHome(xhnHaoAccountId,
                xhnHaoAccountName, xhnHaoAccountAvatar);
    }
}
