package com.evnedor.wxhn.newslist;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.newslist.databinding.ActivityReadHistoryBindingImpl;
import com.evnedor.wxhn.newslist.databinding.BenRebangLayoutBindingImpl;
import com.evnedor.wxhn.newslist.databinding.BenVideoDetailViewV2BindingImpl;
import com.evnedor.wxhn.newslist.databinding.CardlistRecyclerviewitemBindingImpl;
import com.evnedor.wxhn.newslist.databinding.EditorListItemBannerViewBindingImpl;
import com.evnedor.wxhn.newslist.databinding.FragmentBaseMvvmNewsListBindingImpl;
import com.evnedor.wxhn.newslist.databinding.FragmentMvpNewsListBindingImpl;
import com.evnedor.wxhn.newslist.databinding.ItemAdBannerLayoutForViewpager2BindingImpl;
import com.evnedor.wxhn.newslist.databinding.ItemCityNewsBindingImpl;
import com.evnedor.wxhn.newslist.databinding.ItemCompilationLayoutBindingImpl;
import com.evnedor.wxhn.newslist.databinding.ItemDuanShiPinSubViewBindingImpl;
import com.evnedor.wxhn.newslist.databinding.ItemDuanShiPinViewBindingImpl;
import com.evnedor.wxhn.newslist.databinding.ItemEditorBannerLayoutBindingImpl;
import com.evnedor.wxhn.newslist.databinding.ItemHot24BigpicNewsBindingImpl;
import com.evnedor.wxhn.newslist.databinding.ItemHot24NormalNewsBindingImpl;
import com.evnedor.wxhn.newslist.databinding.ItemHot24VideoplayNewsBindingImpl;
import com.evnedor.wxhn.newslist.databinding.ItemJingxuanSmallViewItemViewBindingImpl;
import com.evnedor.wxhn.newslist.databinding.ItemJingxuanVerticalViewItemViewBindingImpl;
import com.evnedor.wxhn.newslist.databinding.ItemJxPagerViewBindingImpl;
import com.evnedor.wxhn.newslist.databinding.ItemJxPagerViewSmallPictureBindingImpl;
import com.evnedor.wxhn.newslist.databinding.ItemJxPagerViewVerticalPictureBindingImpl;
import com.evnedor.wxhn.newslist.databinding.ItemNewsBannerLayoutForViewpager2BindingImpl;
import com.evnedor.wxhn.newslist.databinding.ItemReWenBindingImpl;
import com.evnedor.wxhn.newslist.databinding.ItemSubEditorBindingImpl;
import com.evnedor.wxhn.newslist.databinding.ItemSubZhuantiPicHorViewBindingImpl;
import com.evnedor.wxhn.newslist.databinding.ItemSubZhuantiSingleHorViewBindingImpl;
import com.evnedor.wxhn.newslist.databinding.ItemZhuantiArticalBigpicLayoutBindingImpl;
import com.evnedor.wxhn.newslist.databinding.ItemZhuantiArticleCardLayoutBindingImpl;
import com.evnedor.wxhn.newslist.databinding.ItemZhuantiBigpicLayoutBindingImpl;
import com.evnedor.wxhn.newslist.databinding.ItemZhuantiPicHorViewBindingImpl;
import com.evnedor.wxhn.newslist.databinding.ItemZhuantiSingleHorViewBindingImpl;
import com.evnedor.wxhn.newslist.databinding.ItemZhuantiTimeLineLayoutBindingImpl;
import com.evnedor.wxhn.newslist.databinding.ItemZhuantiTimelineTextviewBindingImpl;
import com.evnedor.wxhn.newslist.databinding.ListItemJingxuanBindingImpl;
import com.evnedor.wxhn.newslist.databinding.ListItemJingxuanQuickBindingImpl;
import com.evnedor.wxhn.newslist.databinding.ListItemVideoBenBindingImpl;
import com.evnedor.wxhn.newslist.databinding.ListItemVideoBindingImpl;
import com.evnedor.wxhn.newslist.databinding.NewsListFragmentWebviewBindingImpl;
import com.evnedor.wxhn.newslist.databinding.NewsListItemAdBindingImpl;
import com.evnedor.wxhn.newslist.databinding.NewsListItemBigPictureBindingImpl;
import com.evnedor.wxhn.newslist.databinding.NewsListItemCardlistBindingImpl;
import com.evnedor.wxhn.newslist.databinding.NewsListItemCityViewBindingImpl;
import com.evnedor.wxhn.newslist.databinding.NewsListItemCommonBottomViewBindingImpl;
import com.evnedor.wxhn.newslist.databinding.NewsListItemLocalLeaderBindingImpl;
import com.evnedor.wxhn.newslist.databinding.NewsListItemMultiplePicturesBindingImpl;
import com.evnedor.wxhn.newslist.databinding.NewsListItemNoPictureBindingImpl;
import com.evnedor.wxhn.newslist.databinding.NewsListItemNormalBindingImpl;
import com.evnedor.wxhn.newslist.databinding.NewsListItemPictureViewBindingImpl;
import com.evnedor.wxhn.newslist.databinding.NewsListItemTitleLabelBindingImpl;
import com.evnedor.wxhn.newslist.databinding.NewsListItemTopHeadViewBindingImpl;
import com.evnedor.wxhn.newslist.databinding.NewsListItemTopicSquareBindingImpl;
import com.evnedor.wxhn.newslist.databinding.NewsListItemTujiBindingImpl;
import com.evnedor.wxhn.newslist.databinding.NewsListItemWitnessBindingImpl;
import com.evnedor.wxhn.newslist.databinding.NotInterestBindingImpl;
import com.evnedor.wxhn.newslist.databinding.SubItemTextLayoutBindingImpl;
import com.evnedor.wxhn.newslist.databinding.VocVideoViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to their binding classes, and tag strings back to layout
 * ids. The same 56 layouts appear in four places: the constants, INTERNAL_LAYOUT_ID_LOOKUP, the
 * tag checks in the two dispatch methods, and InnerLayoutIdLookup. Adding or removing a layout
 * means updating all four consistently.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 56 without gaps. 0 is left unused because it is the "missing" value
   * of the lookup below. The contiguous range is what lets getDataBinder pick a dispatch method by
   * simple division.
   */
  private static final int LAYOUT_ACTIVITYREADHISTORY = 1;

  private static final int LAYOUT_BENREBANGLAYOUT = 2;

  private static final int LAYOUT_BENVIDEODETAILVIEWV2 = 3;

  private static final int LAYOUT_CARDLISTRECYCLERVIEWITEM = 4;

  private static final int LAYOUT_EDITORLISTITEMBANNERVIEW = 5;

  private static final int LAYOUT_FRAGMENTBASEMVVMNEWSLIST = 6;

  private static final int LAYOUT_FRAGMENTMVPNEWSLIST = 7;

  private static final int LAYOUT_ITEMADBANNERLAYOUTFORVIEWPAGER2 = 8;

  private static final int LAYOUT_ITEMCITYNEWS = 9;

  private static final int LAYOUT_ITEMCOMPILATIONLAYOUT = 10;

  private static final int LAYOUT_ITEMDUANSHIPINSUBVIEW = 11;

  private static final int LAYOUT_ITEMDUANSHIPINVIEW = 12;

  private static final int LAYOUT_ITEMEDITORBANNERLAYOUT = 13;

  private static final int LAYOUT_ITEMHOT24BIGPICNEWS = 14;

  private static final int LAYOUT_ITEMHOT24NORMALNEWS = 15;

  private static final int LAYOUT_ITEMHOT24VIDEOPLAYNEWS = 16;

  private static final int LAYOUT_ITEMJINGXUANSMALLVIEWITEMVIEW = 17;

  private static final int LAYOUT_ITEMJINGXUANVERTICALVIEWITEMVIEW = 18;

  private static final int LAYOUT_ITEMJXPAGERVIEW = 19;

  private static final int LAYOUT_ITEMJXPAGERVIEWSMALLPICTURE = 20;

  private static final int LAYOUT_ITEMJXPAGERVIEWVERTICALPICTURE = 21;

  private static final int LAYOUT_ITEMNEWSBANNERLAYOUTFORVIEWPAGER2 = 22;

  private static final int LAYOUT_ITEMREWEN = 23;

  private static final int LAYOUT_ITEMSUBEDITOR = 24;

  private static final int LAYOUT_ITEMSUBZHUANTIPICHORVIEW = 25;

  private static final int LAYOUT_ITEMSUBZHUANTISINGLEHORVIEW = 26;

  private static final int LAYOUT_ITEMZHUANTIARTICALBIGPICLAYOUT = 27;

  private static final int LAYOUT_ITEMZHUANTIARTICLECARDLAYOUT = 28;

  private static final int LAYOUT_ITEMZHUANTIBIGPICLAYOUT = 29;

  private static final int LAYOUT_ITEMZHUANTIPICHORVIEW = 30;

  private static final int LAYOUT_ITEMZHUANTISINGLEHORVIEW = 31;

  private static final int LAYOUT_ITEMZHUANTITIMELINELAYOUT = 32;

  private static final int LAYOUT_ITEMZHUANTITIMELINETEXTVIEW = 33;

  private static final int LAYOUT_LISTITEMJINGXUAN = 34;

  private static final int LAYOUT_LISTITEMJINGXUANQUICK = 35;

  private static final int LAYOUT_LISTITEMVIDEO = 36;

  private static final int LAYOUT_LISTITEMVIDEOBEN = 37;

  private static final int LAYOUT_NEWSLISTFRAGMENTWEBVIEW = 38;

  private static final int LAYOUT_NEWSLISTITEMAD = 39;

  private static final int LAYOUT_NEWSLISTITEMBIGPICTURE = 40;

  private static final int LAYOUT_NEWSLISTITEMCARDLIST = 41;

  private static final int LAYOUT_NEWSLISTITEMCITYVIEW = 42;

  private static final int LAYOUT_NEWSLISTITEMCOMMONBOTTOMVIEW = 43;

  private static final int LAYOUT_NEWSLISTITEMLOCALLEADER = 44;

  private static final int LAYOUT_NEWSLISTITEMMULTIPLEPICTURES = 45;

  private static final int LAYOUT_NEWSLISTITEMNOPICTURE = 46;

  private static final int LAYOUT_NEWSLISTITEMNORMAL = 47;

  private static final int LAYOUT_NEWSLISTITEMPICTUREVIEW = 48;

  private static final int LAYOUT_NEWSLISTITEMTITLELABEL = 49;

  private static final int LAYOUT_NEWSLISTITEMTOPHEADVIEW = 50;

  private static final int LAYOUT_NEWSLISTITEMTOPICSQUARE = 51;

  private static final int LAYOUT_NEWSLISTITEMTUJI = 52;

  private static final int LAYOUT_NEWSLISTITEMWITNESS = 53;

  private static final int LAYOUT_NOTINTEREST = 54;

  private static final int LAYOUT_SUBITEMTEXTLAYOUT = 55;

  private static final int LAYOUT_VOCVIDEOVIEW = 56;

  /**
   * Translates the platform's R.layout ids into the small internal ids above. The initial capacity
   * of 56 equals the number of entries put into it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(56);

  static {
    // Each R.layout id must appear once. A second put for the same resource id would overwrite the
    // first internal id, not add a new entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_history, LAYOUT_ACTIVITYREADHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ben_rebang_layout, LAYOUT_BENREBANGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ben_video_detail_view_v2, LAYOUT_BENVIDEODETAILVIEWV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cardlist_recyclerviewitem, LAYOUT_CARDLISTRECYCLERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.editor_list_item_banner_view, LAYOUT_EDITORLISTITEMBANNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_mvvm_news_list, LAYOUT_FRAGMENTBASEMVVMNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mvp_news_list, LAYOUT_FRAGMENTMVPNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ad_banner_layout_for_viewpager2, LAYOUT_ITEMADBANNERLAYOUTFORVIEWPAGER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_news, LAYOUT_ITEMCITYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_compilation_layout, LAYOUT_ITEMCOMPILATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_duan_shi_pin_sub_view, LAYOUT_ITEMDUANSHIPINSUBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_duan_shi_pin_view, LAYOUT_ITEMDUANSHIPINVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_editor_banner_layout, LAYOUT_ITEMEDITORBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot24_bigpic_news, LAYOUT_ITEMHOT24BIGPICNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot24_normal_news, LAYOUT_ITEMHOT24NORMALNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot24_videoplay_news, LAYOUT_ITEMHOT24VIDEOPLAYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_jingxuan_small_view_item_view, LAYOUT_ITEMJINGXUANSMALLVIEWITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_jingxuan_vertical_view_item_view, LAYOUT_ITEMJINGXUANVERTICALVIEWITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_jx_pager_view, LAYOUT_ITEMJXPAGERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_jx_pager_view_small_picture, LAYOUT_ITEMJXPAGERVIEWSMALLPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_jx_pager_view_vertical_picture, LAYOUT_ITEMJXPAGERVIEWVERTICALPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_banner_layout_for_viewpager2, LAYOUT_ITEMNEWSBANNERLAYOUTFORVIEWPAGER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_re_wen, LAYOUT_ITEMREWEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_editor, LAYOUT_ITEMSUBEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_zhuanti_pic_hor_view, LAYOUT_ITEMSUBZHUANTIPICHORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_zhuanti_single_hor_view, LAYOUT_ITEMSUBZHUANTISINGLEHORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zhuanti_artical_bigpic_layout, LAYOUT_ITEMZHUANTIARTICALBIGPICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zhuanti_article_card_layout, LAYOUT_ITEMZHUANTIARTICLECARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zhuanti_bigpic_layout, LAYOUT_ITEMZHUANTIBIGPICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zhuanti_pic_hor_view, LAYOUT_ITEMZHUANTIPICHORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zhuanti_single_hor_view, LAYOUT_ITEMZHUANTISINGLEHORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zhuanti_time_line_layout, LAYOUT_ITEMZHUANTITIMELINELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zhuanti_timeline_textview, LAYOUT_ITEMZHUANTITIMELINETEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_jingxuan, LAYOUT_LISTITEMJINGXUAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_jingxuan_quick, LAYOUT_LISTITEMJINGXUANQUICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_video, LAYOUT_LISTITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_video_ben, LAYOUT_LISTITEMVIDEOBEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_fragment_webview, LAYOUT_NEWSLISTFRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_item_ad, LAYOUT_NEWSLISTITEMAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_item_big_picture, LAYOUT_NEWSLISTITEMBIGPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_item_cardlist, LAYOUT_NEWSLISTITEMCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_item_city_view, LAYOUT_NEWSLISTITEMCITYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_item_common_bottom_view, LAYOUT_NEWSLISTITEMCOMMONBOTTOMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_item_local_leader, LAYOUT_NEWSLISTITEMLOCALLEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_item_multiple_pictures, LAYOUT_NEWSLISTITEMMULTIPLEPICTURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_item_no_picture, LAYOUT_NEWSLISTITEMNOPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_item_normal, LAYOUT_NEWSLISTITEMNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_item_picture_view, LAYOUT_NEWSLISTITEMPICTUREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_item_title_label, LAYOUT_NEWSLISTITEMTITLELABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_item_top_head_view, LAYOUT_NEWSLISTITEMTOPHEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_item_topic_square, LAYOUT_NEWSLISTITEMTOPICSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_item_tuji, LAYOUT_NEWSLISTITEMTUJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_item_witness, LAYOUT_NEWSLISTITEMWITNESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.not_interest, LAYOUT_NOTINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_item_text_layout, LAYOUT_SUBITEMTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voc_video_view, LAYOUT_VOCVIDEOVIEW);
  }

  /**
   * Handles internal ids 1 to 50, the first block chosen by getDataBinder. The tag passed in is
   * already known to be non-null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Any id without a case here, including the ids of the second block, reaches the final return
    // null.
    switch(internalId) {
      case  LAYOUT_ACTIVITYREADHISTORY: {
        // The literal goes first in the equals call, so a tag of any other type or value simply
        // fails the comparison. Only the exact string "layout/<name>_0" builds the binding.
        if ("layout/activity_read_history_0".equals(tag)) {
          return new ActivityReadHistoryBindingImpl(component, view);
        }
        // The layout id is known, but the view was tagged for something else. This is reported as
        // an argument error, with the received tag in the message.
        throw new IllegalArgumentException("The tag for activity_read_history is invalid. Received: " + tag);
      }
      case  LAYOUT_BENREBANGLAYOUT: {
        if ("layout/ben_rebang_layout_0".equals(tag)) {
          return new BenRebangLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ben_rebang_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BENVIDEODETAILVIEWV2: {
        if ("layout/ben_video_detail_view_v2_0".equals(tag)) {
          return new BenVideoDetailViewV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ben_video_detail_view_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDLISTRECYCLERVIEWITEM: {
        if ("layout/cardlist_recyclerviewitem_0".equals(tag)) {
          return new CardlistRecyclerviewitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cardlist_recyclerviewitem is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITORLISTITEMBANNERVIEW: {
        if ("layout/editor_list_item_banner_view_0".equals(tag)) {
          return new EditorListItemBannerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for editor_list_item_banner_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASEMVVMNEWSLIST: {
        if ("layout/fragment_base_mvvm_news_list_0".equals(tag)) {
          return new FragmentBaseMvvmNewsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_mvvm_news_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMVPNEWSLIST: {
        if ("layout/fragment_mvp_news_list_0".equals(tag)) {
          return new FragmentMvpNewsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mvp_news_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADBANNERLAYOUTFORVIEWPAGER2: {
        if ("layout/item_ad_banner_layout_for_viewpager2_0".equals(tag)) {
          return new ItemAdBannerLayoutForViewpager2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ad_banner_layout_for_viewpager2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCITYNEWS: {
        if ("layout/item_city_news_0".equals(tag)) {
          return new ItemCityNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_city_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPILATIONLAYOUT: {
        if ("layout/item_compilation_layout_0".equals(tag)) {
          return new ItemCompilationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_compilation_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDUANSHIPINSUBVIEW: {
        if ("layout/item_duan_shi_pin_sub_view_0".equals(tag)) {
          return new ItemDuanShiPinSubViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_duan_shi_pin_sub_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDUANSHIPINVIEW: {
        if ("layout/item_duan_shi_pin_view_0".equals(tag)) {
          return new ItemDuanShiPinViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_duan_shi_pin_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEDITORBANNERLAYOUT: {
        if ("layout/item_editor_banner_layout_0".equals(tag)) {
          return new ItemEditorBannerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_editor_banner_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOT24BIGPICNEWS: {
        if ("layout/item_hot24_bigpic_news_0".equals(tag)) {
          return new ItemHot24BigpicNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot24_bigpic_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOT24NORMALNEWS: {
        if ("layout/item_hot24_normal_news_0".equals(tag)) {
          return new ItemHot24NormalNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot24_normal_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOT24VIDEOPLAYNEWS: {
        if ("layout/item_hot24_videoplay_news_0".equals(tag)) {
          return new ItemHot24VideoplayNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot24_videoplay_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMJINGXUANSMALLVIEWITEMVIEW: {
        if ("layout/item_jingxuan_small_view_item_view_0".equals(tag)) {
          return new ItemJingxuanSmallViewItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_jingxuan_small_view_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMJINGXUANVERTICALVIEWITEMVIEW: {
        if ("layout/item_jingxuan_vertical_view_item_view_0".equals(tag)) {
          return new ItemJingxuanVerticalViewItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_jingxuan_vertical_view_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMJXPAGERVIEW: {
        if ("layout/item_jx_pager_view_0".equals(tag)) {
          return new ItemJxPagerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_jx_pager_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMJXPAGERVIEWSMALLPICTURE: {
        if ("layout/item_jx_pager_view_small_picture_0".equals(tag)) {
          return new ItemJxPagerViewSmallPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_jx_pager_view_small_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMJXPAGERVIEWVERTICALPICTURE: {
        if ("layout/item_jx_pager_view_vertical_picture_0".equals(tag)) {
          return new ItemJxPagerViewVerticalPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_jx_pager_view_vertical_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWSBANNERLAYOUTFORVIEWPAGER2: {
        if ("layout/item_news_banner_layout_for_viewpager2_0".equals(tag)) {
          return new ItemNewsBannerLayoutForViewpager2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news_banner_layout_for_viewpager2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREWEN: {
        if ("layout/item_re_wen_0".equals(tag)) {
          return new ItemReWenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_re_wen is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBEDITOR: {
        if ("layout/item_sub_editor_0".equals(tag)) {
          return new ItemSubEditorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sub_editor is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBZHUANTIPICHORVIEW: {
        if ("layout/item_sub_zhuanti_pic_hor_view_0".equals(tag)) {
          return new ItemSubZhuantiPicHorViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sub_zhuanti_pic_hor_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBZHUANTISINGLEHORVIEW: {
        if ("layout/item_sub_zhuanti_single_hor_view_0".equals(tag)) {
          return new ItemSubZhuantiSingleHorViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sub_zhuanti_single_hor_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMZHUANTIARTICALBIGPICLAYOUT: {
        if ("layout/item_zhuanti_artical_bigpic_layout_0".equals(tag)) {
          return new ItemZhuantiArticalBigpicLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_zhuanti_artical_bigpic_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMZHUANTIARTICLECARDLAYOUT: {
        if ("layout/item_zhuanti_article_card_layout_0".equals(tag)) {
          return new ItemZhuantiArticleCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_zhuanti_article_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMZHUANTIBIGPICLAYOUT: {
        if ("layout/item_zhuanti_bigpic_layout_0".equals(tag)) {
          return new ItemZhuantiBigpicLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_zhuanti_bigpic_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMZHUANTIPICHORVIEW: {
        if ("layout/item_zhuanti_pic_hor_view_0".equals(tag)) {
          return new ItemZhuantiPicHorViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_zhuanti_pic_hor_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMZHUANTISINGLEHORVIEW: {
        if ("layout/item_zhuanti_single_hor_view_0".equals(tag)) {
          return new ItemZhuantiSingleHorViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_zhuanti_single_hor_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMZHUANTITIMELINELAYOUT: {
        if ("layout/item_zhuanti_time_line_layout_0".equals(tag)) {
          return new ItemZhuantiTimeLineLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_zhuanti_time_line_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMZHUANTITIMELINETEXTVIEW: {
        if ("layout/item_zhuanti_timeline_textview_0".equals(tag)) {
          return new ItemZhuantiTimelineTextviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_zhuanti_timeline_textview is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMJINGXUAN: {
        if ("layout/list_item_jingxuan_0".equals(tag)) {
          return new ListItemJingxuanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_jingxuan is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMJINGXUANQUICK: {
        if ("layout/list_item_jingxuan_quick_0".equals(tag)) {
          return new ListItemJingxuanQuickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_jingxuan_quick is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMVIDEO: {
        if ("layout/list_item_video_0".equals(tag)) {
          return new ListItemVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_video is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMVIDEOBEN: {
        if ("layout/list_item_video_ben_0".equals(tag)) {
          return new ListItemVideoBenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_video_ben is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSLISTFRAGMENTWEBVIEW: {
        if ("layout/news_list_fragment_webview_0".equals(tag)) {
          return new NewsListFragmentWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_list_fragment_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSLISTITEMAD: {
        if ("layout/news_list_item_ad_0".equals(tag)) {
          return new NewsListItemAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_list_item_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSLISTITEMBIGPICTURE: {
        if ("layout/news_list_item_big_picture_0".equals(tag)) {
          return new NewsListItemBigPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_list_item_big_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSLISTITEMCARDLIST: {
        if ("layout/news_list_item_cardlist_0".equals(tag)) {
          return new NewsListItemCardlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_list_item_cardlist is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSLISTITEMCITYVIEW: {
        if ("layout/news_list_item_city_view_0".equals(tag)) {
          return new NewsListItemCityViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_list_item_city_view is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSLISTITEMCOMMONBOTTOMVIEW: {
        if ("layout/news_list_item_common_bottom_view_0".equals(tag)) {
          return new NewsListItemCommonBottomViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_list_item_common_bottom_view is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSLISTITEMLOCALLEADER: {
        if ("layout/news_list_item_local_leader_0".equals(tag)) {
          return new NewsListItemLocalLeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_list_item_local_leader is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSLISTITEMMULTIPLEPICTURES: {
        if ("layout/news_list_item_multiple_pictures_0".equals(tag)) {
          return new NewsListItemMultiplePicturesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_list_item_multiple_pictures is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSLISTITEMNOPICTURE: {
        if ("layout/news_list_item_no_picture_0".equals(tag)) {
          return new NewsListItemNoPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_list_item_no_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSLISTITEMNORMAL: {
        if ("layout/news_list_item_normal_0".equals(tag)) {
          return new NewsListItemNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_list_item_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSLISTITEMPICTUREVIEW: {
        if ("layout/news_list_item_picture_view_0".equals(tag)) {
          return new NewsListItemPictureViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_list_item_picture_view is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSLISTITEMTITLELABEL: {
        if ("layout/news_list_item_title_label_0".equals(tag)) {
          return new NewsListItemTitleLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_list_item_title_label is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSLISTITEMTOPHEADVIEW: {
        if ("layout/news_list_item_top_head_view_0".equals(tag)) {
          return new NewsListItemTopHeadViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_list_item_top_head_view is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 1..50.
    return null;
  }

  /**
   * Handles internal ids 51 to 56, the second block chosen by getDataBinder. It follows the same
   * tag rule as the first block.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_NEWSLISTITEMTOPICSQUARE: {
        if ("layout/news_list_item_topic_square_0".equals(tag)) {
          return new NewsListItemTopicSquareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_list_item_topic_square is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSLISTITEMTUJI: {
        if ("layout/news_list_item_tuji_0".equals(tag)) {
          return new NewsListItemTujiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_list_item_tuji is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSLISTITEMWITNESS: {
        if ("layout/news_list_item_witness_0".equals(tag)) {
          return new NewsListItemWitnessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_list_item_witness is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTINTEREST: {
        if ("layout/not_interest_0".equals(tag)) {
          return new NotInterestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for not_interest is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBITEMTEXTLAYOUT: {
        if ("layout/sub_item_text_layout_0".equals(tag)) {
          return new SubItemTextLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sub_item_text_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VOCVIDEOVIEW: {
        if ("layout/voc_video_view_0".equals(tag)) {
          return new VocVideoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for voc_video_view is invalid. Received: " + tag);
      }
    }
    // Reached only for an id that has no case in this block.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold. That is why the internal ids start
    // at 1: a result of 0 can only mean the resource id is not one of this module's layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id from outside this table skips the tag check entirely and gets null back, not an
    // exception.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. It must be present before dispatch, because every
      // case below compares it with its expected "layout/<name>_0" string.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag fails here with a RuntimeException. A tag that
        // is present but does not match fails later with an IllegalArgumentException inside the
        // per-block method.
        throw new RuntimeException("view must have a tag");
      }
      // Ids are split into blocks of 50, each handled by its own method. Example: id 50 gives (50
      // - 1) / 50 = 0, id 51 gives (51 - 1) / 50 = 1. With ids 1..56, only blocks 0 and 1 occur.
      // An id of 101 or more would match neither case, fall through, and return null until a case
      // 2 and a third method are added.
      switch ((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  /**
   * Overload for a layout inflated into several root views. A null or empty array returns null.
   * For a known layout, the first view must carry a tag. No layout in this module is built here,
   * so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. The other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both unknown and known layout ids end here with null once the tag check passes.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here is what first initializes that nested class and fills its
    // map. Java runs a nested class's static initializer on its first use, not when
    // DataBinderMapperImpl loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing is guarded: a missing key yields 0 instead of a NullPointerException from the null
    // Integer.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.base.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.common.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.video.DataBinderMapperImpl());
    result.add(new com.voc.xhn.social_sdk_library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding property ids known to this module, keyed by the same local ids that
   * convertBrIdToString receives. Like InnerLayoutIdLookup, it is filled on first use, the first
   * time convertBrIdToString is called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 maps to "_all". The other entries map to the two variable names used by this module's
      // layouts.
      sKeys.put(0, "_all");
      sKeys.put(1, "commonBottomViewModel");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Inverse of the tag checks in the dispatch methods. Every key here must be exactly the string
   * that the matching case compares against. Otherwise getLayoutId would resolve a tag to a layout
   * whose binding then rejects that same tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 56, one entry per layout in this module.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(56);

    static {
      sKeys.put("layout/activity_read_history_0", R.layout.activity_read_history);
      sKeys.put("layout/ben_rebang_layout_0", R.layout.ben_rebang_layout);
      sKeys.put("layout/ben_video_detail_view_v2_0", R.layout.ben_video_detail_view_v2);
      sKeys.put("layout/cardlist_recyclerviewitem_0", R.layout.cardlist_recyclerviewitem);
      sKeys.put("layout/editor_list_item_banner_view_0", R.layout.editor_list_item_banner_view);
      sKeys.put("layout/fragment_base_mvvm_news_list_0", R.layout.fragment_base_mvvm_news_list);
      sKeys.put("layout/fragment_mvp_news_list_0", R.layout.fragment_mvp_news_list);
      sKeys.put("layout/item_ad_banner_layout_for_viewpager2_0", R.layout.item_ad_banner_layout_for_viewpager2);
      sKeys.put("layout/item_city_news_0", R.layout.item_city_news);
      sKeys.put("layout/item_compilation_layout_0", R.layout.item_compilation_layout);
      sKeys.put("layout/item_duan_shi_pin_sub_view_0", R.layout.item_duan_shi_pin_sub_view);
      sKeys.put("layout/item_duan_shi_pin_view_0", R.layout.item_duan_shi_pin_view);
      sKeys.put("layout/item_editor_banner_layout_0", R.layout.item_editor_banner_layout);
      sKeys.put("layout/item_hot24_bigpic_news_0", R.layout.item_hot24_bigpic_news);
      sKeys.put("layout/item_hot24_normal_news_0", R.layout.item_hot24_normal_news);
      sKeys.put("layout/item_hot24_videoplay_news_0", R.layout.item_hot24_videoplay_news);
      sKeys.put("layout/item_jingxuan_small_view_item_view_0", R.layout.item_jingxuan_small_view_item_view);
      sKeys.put("layout/item_jingxuan_vertical_view_item_view_0", R.layout.item_jingxuan_vertical_view_item_view);
      sKeys.put("layout/item_jx_pager_view_0", R.layout.item_jx_pager_view);
      sKeys.put("layout/item_jx_pager_view_small_picture_0", R.layout.item_jx_pager_view_small_picture);
      sKeys.put("layout/item_jx_pager_view_vertical_picture_0", R.layout.item_jx_pager_view_vertical_picture);
      sKeys.put("layout/item_news_banner_layout_for_viewpager2_0", R.layout.item_news_banner_layout_for_viewpager2);
      sKeys.put("layout/item_re_wen_0", R.layout.item_re_wen);
      sKeys.put("layout/item_sub_editor_0", R.layout.item_sub_editor);
      sKeys.put("layout/item_sub_zhuanti_pic_hor_view_0", R.layout.item_sub_zhuanti_pic_hor_view);
      sKeys.put("layout/item_sub_zhuanti_single_hor_view_0", R.layout.item_sub_zhuanti_single_hor_view);
      sKeys.put("layout/item_zhuanti_artical_bigpic_layout_0", R.layout.item_zhuanti_artical_bigpic_layout);
      sKeys.put("layout/item_zhuanti_article_card_layout_0", R.layout.item_zhuanti_article_card_layout);
      sKeys.put("layout/item_zhuanti_bigpic_layout_0", R.layout.item_zhuanti_bigpic_layout);
      sKeys.put("layout/item_zhuanti_pic_hor_view_0", R.layout.item_zhuanti_pic_hor_view);
      sKeys.put("layout/item_zhuanti_single_hor_view_0", R.layout.item_zhuanti_single_hor_view);
      sKeys.put("layout/item_zhuanti_time_line_layout_0", R.layout.item_zhuanti_time_line_layout);
      sKeys.put("layout/item_zhuanti_timeline_textview_0", R.layout.item_zhuanti_timeline_textview);
      sKeys.put("layout/list_item_jingxuan_0", R.layout.list_item_jingxuan);
      sKeys.put("layout/list_item_jingxuan_quick_0", R.layout.list_item_jingxuan_quick);
      sKeys.put("layout/list_item_video_0", R.layout.list_item_video);
      sKeys.put("layout/list_item_video_ben_0", R.layout.list_item_video_ben);
      sKeys.put("layout/news_list_fragment_webview_0", R.layout.news_list_fragment_webview);
      sKeys.put("layout/news_list_item_ad_0", R.layout.news_list_item_ad);
      sKeys.put("layout/news_list_item_big_picture_0", R.layout.news_list_item_big_picture);
      sKeys.put("layout/news_list_item_cardlist_0", R.layout.news_list_item_cardlist);
      sKeys.put("layout/news_list_item_city_view_0", R.layout.news_list_item_city_view);
      sKeys.put("layout/news_list_item_common_bottom_view_0", R.layout.news_list_item_common_bottom_view);
      sKeys.put("layout/news_list_item_local_leader_0", R.layout.news_list_item_local_leader);
      sKeys.put("layout/news_list_item_multiple_pictures_0", R.layout.news_list_item_multiple_pictures);
      sKeys.put("layout/news_list_item_no_picture_0", R.layout.news_list_item_no_picture);
      sKeys.put("layout/news_list_item_normal_0", R.layout.news_list_item_normal);
      sKeys.put("layout/news_list_item_picture_view_0", R.layout.news_list_item_picture_view);
      sKeys.put("layout/news_list_item_title_label_0", R.layout.news_list_item_title_label);
      sKeys.put("layout/news_list_item_top_head_view_0", R.layout.news_list_item_top_head_view);
      sKeys.put("layout/news_list_item_topic_square_0", R.layout.news_list_item_topic_square);
      sKeys.put("layout/news_list_item_tuji_0", R.layout.news_list_item_tuji);
      sKeys.put("layout/news_list_item_witness_0", R.layout.news_list_item_witness);
      sKeys.put("layout/not_interest_0", R.layout.not_interest);
      sKeys.put("layout/sub_item_text_layout_0", R.layout.sub_item_text_layout);
      sKeys.put("layout/voc_video_view_0", R.layout.voc_video_view);
    }
  }
}
