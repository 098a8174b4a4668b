package com.alderen.cleaner.ads;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alderen.cleaner.web.model.PushMessage;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The pushes already shown, one PushMessage row per Guid.
 */
public class PushDatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DATABASE_NAME = "pushes.db";
    private static final int DATABASE_VERSION = 1;

    public PushDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, PushMessage.class);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }

    public Dao<PushMessage, String> getPushDao() throws SQLException {
        return getDao(PushMessage.class);
    }
}
