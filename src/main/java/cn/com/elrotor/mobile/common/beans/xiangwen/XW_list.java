/*
 * Holds one question-and-answer entry as private strings behind getters and setters, with no
 * checks or conversions, so every value is exactly what was set. The question side has id, title,
 * content, status and add time. A typeName and an areaName sort the question. The reply side has
 * replyTime and replyContent.
 */
package cn.com.elrotor.mobile.common.beans.xiangwen;

/**
 * A question of Xiangwen (the TS site) with its answer.
 */
public class XW_list {
    /**
     * All twelve fields are strings, including times and status, so any parsing or comparing falls
     * to the reader.
     */
    private String id;
    private String title;
    private String url;
    private String content;
    private String status;
    private String addTime;
    private String shareUrl;
    /**
     * A single string, not a list; it is stored and returned unsplit.
     */
    private String pics;
    private String typeName;
    private String areaName;
    private String replyTime;
    /**
     * Stays null until set, which tells an unanswered entry from an answered one only if the
     * filler leaves it unset.
     */
    private String replyContent;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getAddTime() { return addTime; }
    public void setAddTime(String addTime) { this.addTime = addTime; }
    public String getShareUrl() { return shareUrl; }
    public void setShareUrl(String shareUrl) { this.shareUrl = shareUrl; }
    public String getPics() { return pics; }
    public void setPics(String pics) { this.pics = pics; }
    public String getTypeName() { return typeName; }
    public void setTypeName(String typeName) { this.typeName = typeName; }
    public String getAreaName() { return areaName; }
    public void setAreaName(String areaName) { this.areaName = areaName; }
    public String getReplyTime() { return replyTime; }
    public void setReplyTime(String replyTime) { this.replyTime = replyTime; }
    public String getReplyContent() { return replyContent; }
    public void setReplyContent(String replyContent) { this.replyContent = replyContent; }
}
