/*
 * Holds the configured tab colours and head icons with value equality. Two objects holding the
 * same configuration compare equal and hash alike, because equals and hashCode use the same six
 * fields.
 */
package cn.com.elrotor.mobile.common.basicdata.welcome.bean;

import java.util.Objects;

/**
 * The configured colours and icons of the channel tabs and the user head (Gson, from the stored
 * MoshiNewsTopBg JSON).
 */
public class NewsTopBg {
    public String colorColumnTextNormal;
    public String colorColumnTextSelected;
    public String colorColumnTextUnderline;
    public String iconHeadUnderline;
    public String iconHeadUser;
    public boolean isUsed;

    @Override
    public boolean equals(Object o) {
        // The identity check returns early, and instanceof also rejects null.
        if (this == o) return true;
        if (!(o instanceof NewsTopBg)) return false;
        NewsTopBg that = (NewsTopBg) o;
        // Objects.equals counts two null strings as equal, so fields left unset on both sides
        // still match.
        return isUsed == that.isUsed
                && Objects.equals(colorColumnTextNormal, that.colorColumnTextNormal)
                && Objects.equals(colorColumnTextSelected, that.colorColumnTextSelected)
                && Objects.equals(colorColumnTextUnderline, that.colorColumnTextUnderline)
                && Objects.equals(iconHeadUnderline, that.iconHeadUnderline)
                && Objects.equals(iconHeadUser, that.iconHeadUser);
    }

    @Override
    public int hashCode() {
        // Hashes the six fields that equals compares, so equal objects always get equal hashes.
        return Objects.hash(colorColumnTextNormal, colorColumnTextSelected, colorColumnTextUnderline,
                iconHeadUnderline, iconHeadUser, isUsed);
    }
}
