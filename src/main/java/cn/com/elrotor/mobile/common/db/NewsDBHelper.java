/*
 * Opens one ORMLite SQLite database, news.db, shared through a lazily built singleton. On first
 * creation it makes the menu, news detail and topic tables. getRuntimeDao hands out DAOs whose
 * methods wrap SQLException in unchecked exceptions. The instance holds the application context,
 * so callers may pass any context.
 */
package cn.com.elrotor.mobile.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.com.elrotor.mobile.common.db.tables.NewsMenu;
import cn.com.elrotor.mobile.common.db.tables.News_detail;
import cn.com.elrotor.mobile.common.db.tables.Zhuanti;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The news database (ORMLite), one for the app.
 */
public class NewsDBHelper extends OrmLiteSqliteOpenHelper {
    /**
     * Changing the name opens a different file and leaves the old data behind.
     */
    private static final String DATABASE_NAME = "news.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on an existing database rather than
     * onCreate.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * Built and read only inside the synchronized getInstance.
     */
    private static NewsDBHelper instance;

    private NewsDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized NewsDBHelper getInstance(Context context) {
        if (instance == null) {
            // The application context lives as long as the process, so the singleton keeps no
            // activity alive.
            instance = new NewsDBHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The DAO of a table whose id is a string.
     */
    public <T> RuntimeExceptionDao<T, String> getRuntimeDao(Class<T> clazz) {
        // The id type String is not checked against the table's id field; a mismatch shows only
        // when the DAO is used.
        return getRuntimeExceptionDao(clazz);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // "IfNotExists" makes each create harmless when the table is already there.
            TableUtils.createTableIfNotExists(connectionSource, NewsMenu.class);
            TableUtils.createTableIfNotExists(connectionSource, News_detail.class);
            TableUtils.createTableIfNotExists(connectionSource, Zhuanti.class);
        } catch (SQLException e) {
            // A failure stops database creation with an unchecked exception carrying the SQL
            // cause.
            throw new IllegalStateException("cannot create the news tables", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}
