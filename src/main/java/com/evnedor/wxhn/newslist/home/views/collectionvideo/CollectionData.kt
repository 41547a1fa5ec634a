package com.evnedor.wxhn.newslist.home.views.collectionvideo

/**
 * The video collection a news belongs to.
 */
data class CollectionData(val collectionId: String?, val collectionTitle: String?, val collectionUrl: String?)
