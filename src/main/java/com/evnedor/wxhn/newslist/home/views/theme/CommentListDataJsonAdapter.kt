/*
 * Converts a CommentListData to and from a JSON object with eighteen keys, using Moshi adapters
 * for Int, String and List<Any> that are fetched once from the given Moshi instance. fromJson
 * matches each key to its place in a fixed name table, hands the value to the matching adapter and
 * holds the results in local nullable variables. Only after the object closes does it require that
 * every field was seen. toJson writes the same eighteen keys in the same order, so its output can
 * be read back by fromJson.
 */
package com.evnedor.wxhn.newslist.home.views.theme

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CommentListDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommentListData>() {

  /**
   * The position of each name is the number used by the when in fromJson: "AddTime" is 0 and
   * "UserName" is 17. Inserting a name shifts every later number, so the branches must be
   * renumbered to match. Matching is exact, so a key such as "addtime" falls to -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("AddTime", "address", "avatar",
      "Content", "digest", "ID", "imgs", "is_media", "location", "NewsID", "reply", "reply_num",
      "score", "thumb_imgs", "update_time", "upvote", "UserID", "UserName")

  /**
   * One Int adapter serves all seven integer fields; the trailing name only labels errors raised
   * while looking the adapter up.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "addTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "address")

  /**
   * Shared by imgs, reply and thumbImgs. The element type is Any, so the shape of each entry isn't
   * checked here; entries come back in whatever form this Moshi instance uses for untyped JSON.
   */
  private val listAdapter: JsonAdapter<List<Any>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
      "imgs")

  override fun fromJson(reader: JsonReader): CommentListData {
    // Every local starts as null, so a null left after the loop means that key never appeared in
    // the object.
    var addTime: Int? = null
    var address: String? = null
    var avatar: String? = null
    var content: String? = null
    var digest: Int? = null
    var iD: String? = null
    var imgs: List<Any>? = null
    var isMedia: Int? = null
    var location: String? = null
    var newsID: String? = null
    var reply: List<Any>? = null
    var replyNum: Int? = null
    var score: Int? = null
    var thumbImgs: List<Any>? = null
    var updateTime: Int? = null
    var upvote: Int? = null
    var userID: String? = null
    var userName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for a name not in the table.
      when (reader.selectName(options)) {
        // A key that is present with an explicit JSON null throws at once, naming both the Kotlin
        // property and the JSON key. For example, {"AddTime":null} fails here rather than at the
        // missing-key check. If a key repeats, the later value overwrites the earlier one.
        0 -> addTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addTime",
            "AddTime", reader)
        1 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
        2 -> avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar",
            "avatar", reader)
        3 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "Content", reader)
        4 -> digest = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("digest", "digest",
            reader)
        5 -> iD = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iD", "ID", reader)
        6 -> imgs = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imgs", "imgs", reader)
        7 -> isMedia = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMedia", "is_media",
            reader)
        8 -> location = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
            "location", reader)
        9 -> newsID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newsID", "NewsID",
            reader)
        10 -> reply = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reply", "reply",
            reader)
        11 -> replyNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("replyNum",
            "reply_num", reader)
        12 -> score = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score",
            reader)
        13 -> thumbImgs = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbImgs",
            "thumb_imgs", reader)
        14 -> updateTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
            "update_time", reader)
        15 -> upvote = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upvote", "upvote",
            reader)
        16 -> userID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userID", "UserID",
            reader)
        17 -> userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName",
            "UserName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped along with the name so the reader lands on the next name.
          // For example, an extra "nickname":{...} is consumed whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are evaluated in order, so only the first absent key is reported. If both AddTime
    // and UserName are missing, the error names addTime.
    return CommentListData(
        addTime = addTime ?: throw Util.missingProperty("addTime", "AddTime", reader),
        address = address ?: throw Util.missingProperty("address", "address", reader),
        avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
        content = content ?: throw Util.missingProperty("content", "Content", reader),
        digest = digest ?: throw Util.missingProperty("digest", "digest", reader),
        iD = iD ?: throw Util.missingProperty("iD", "ID", reader),
        imgs = imgs ?: throw Util.missingProperty("imgs", "imgs", reader),
        isMedia = isMedia ?: throw Util.missingProperty("isMedia", "is_media", reader),
        location = location ?: throw Util.missingProperty("location", "location", reader),
        newsID = newsID ?: throw Util.missingProperty("newsID", "NewsID", reader),
        reply = reply ?: throw Util.missingProperty("reply", "reply", reader),
        replyNum = replyNum ?: throw Util.missingProperty("replyNum", "reply_num", reader),
        score = score ?: throw Util.missingProperty("score", "score", reader),
        thumbImgs = thumbImgs ?: throw Util.missingProperty("thumbImgs", "thumb_imgs", reader),
        updateTime = updateTime ?: throw Util.missingProperty("updateTime", "update_time", reader),
        upvote = upvote ?: throw Util.missingProperty("upvote", "upvote", reader),
        userID = userID ?: throw Util.missingProperty("userID", "UserID", reader),
        userName = userName ?: throw Util.missingProperty("userName", "UserName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CommentListData?) {
    // A null value is refused here, so callers that need to write null must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All keys are written unconditionally, because every property is non-null by the time
    // fromJson builds the object.
    writer.beginObject()
    writer.name("AddTime")
    intAdapter.toJson(writer, value_.addTime)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("avatar")
    stringAdapter.toJson(writer, value_.avatar)
    writer.name("Content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("digest")
    intAdapter.toJson(writer, value_.digest)
    writer.name("ID")
    stringAdapter.toJson(writer, value_.iD)
    writer.name("imgs")
    listAdapter.toJson(writer, value_.imgs)
    writer.name("is_media")
    intAdapter.toJson(writer, value_.isMedia)
    writer.name("location")
    stringAdapter.toJson(writer, value_.location)
    writer.name("NewsID")
    stringAdapter.toJson(writer, value_.newsID)
    writer.name("reply")
    listAdapter.toJson(writer, value_.reply)
    writer.name("reply_num")
    intAdapter.toJson(writer, value_.replyNum)
    writer.name("score")
    intAdapter.toJson(writer, value_.score)
    writer.name("thumb_imgs")
    listAdapter.toJson(writer, value_.thumbImgs)
    writer.name("update_time")
    intAdapter.toJson(writer, value_.updateTime)
    writer.name("upvote")
    intAdapter.toJson(writer, value_.upvote)
    writer.name("UserID")
    stringAdapter.toJson(writer, value_.userID)
    writer.name("UserName")
    stringAdapter.toJson(writer, value_.userName)
    writer.endObject()
  }

  /**
   * The capacity 37 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 15 for "CommentListData" and 1 for ")".
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CommentListData").append(')') }
}
