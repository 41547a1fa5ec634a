package cn.com.elrotor.mobile.common.db.tables;

import com.google.gson.annotations.SerializedName;

/**
 * A comment of a news (or a reply to one): who wrote it, when, its text and likes.
 */
public class Comment {
    @SerializedName("id")
    public String ID;
    @SerializedName("news_id")
    public String NewsID;
    @SerializedName("uid")
    public String UserID;
    @SerializedName("username")
    public String UserName;
    @SerializedName("content")
    public String Content;
    @SerializedName("time")
    public long Time;
    @SerializedName("zan")
    public int Zan;
    @SerializedName("type")
    public int type;
}
