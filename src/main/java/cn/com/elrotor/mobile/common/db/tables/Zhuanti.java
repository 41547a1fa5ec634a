/*
 * ORMLite table "Zhuanti", keyed by a caller-supplied id, whose tag, data and banner columns hold
 * JSON strings. tagList and bannerList carry no @DatabaseField, so ORMLite neither stores nor
 * loads them. equals and hashCode cover exactly the twelve stored columns and ignore both lists,
 * so two topics with the same columns are equal even when their rebuilt lists differ. Because both
 * methods use the same fields, the pair stays consistent in hashed collections.
 */
package cn.com.elrotor.mobile.common.db.tables;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;
import java.util.Objects;

/**
 * A special topic as stored: its head, and its tags with their news (data), tags and banners as
 * JSON; tagList and bannerList are rebuilt from that JSON and not stored.
 */
@DatabaseTable(tableName = "Zhuanti")
public class Zhuanti {
    /**
     * The row key is set by the caller and not generated.
     */
    @DatabaseField(id = true)
    public String id;
    @DatabaseField
    public String descriptions;
    @DatabaseField
    public String picurl;
    @DatabaseField
    public String title;
    @DatabaseField
    public String url;
    @DatabaseField
    public String share_img;
    @DatabaseField
    public String tag;
    @DatabaseField
    public String data;
    @DatabaseField
    public String banner;
    @DatabaseField
    public String lanmustyle;
    @DatabaseField
    public int headType;
    @DatabaseField
    public String video;

    /**
     * Not a column: on a row read back it stays null until something fills it.
     */
    public List<Zhuanti_tag> tagList;
    public List<Zhuanti_banner> bannerList;

    /** Compares the stored columns. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so an instance of a subclass can compare equal to a Zhuanti.
        if (!(o instanceof Zhuanti)) return false;
        Zhuanti other = (Zhuanti) o;
        // Objects.equals counts two null fields as equal.
        return headType == other.headType && Objects.equals(id, other.id) && Objects.equals(descriptions, other.descriptions)
                && Objects.equals(picurl, other.picurl) && Objects.equals(title, other.title) && Objects.equals(url, other.url)
                && Objects.equals(share_img, other.share_img) && Objects.equals(tag, other.tag) && Objects.equals(data, other.data)
                && Objects.equals(banner, other.banner) && Objects.equals(lanmustyle, other.lanmustyle) && Objects.equals(video, other.video);
    }

    @Override
    public int hashCode() {
        // Covers the same twelve fields as equals, so equal objects hash alike.
        return Objects.hash(id, descriptions, picurl, title, url, share_img, tag, data, banner, lanmustyle, headType, video);
    }
}
