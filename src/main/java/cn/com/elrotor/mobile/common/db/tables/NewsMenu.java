package cn.com.elrotor.mobile.common.db.tables;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A sub-menu of a channel (or a function entrance of the home page), kept per channel (ColumnID).
 */
@DatabaseTable(tableName = "NewsMenu")
public class NewsMenu {
    @DatabaseField(generatedId = true)
    public int _id;
    @DatabaseField
    public int IsAtlas;
    @DatabaseField
    public String Url;
    @DatabaseField
    public String Title;
    @DatabaseField
    public String ID;
    @DatabaseField
    public String ClassID;
    @DatabaseField
    public String pic;
    @DatabaseField
    public String toppic;
    @DatabaseField(columnName = "ColumnID")
    public String ColumnID;
    @DatabaseField
    public int newsType;
}
