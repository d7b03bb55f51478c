package com.tornerio.pelvelix.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.pelvelix.base.BaseEntity;
import com.pelvelix.utils.LogUtils;

import java.sql.SQLException;
import java.util.List;

/**
 * 数据库Helper基类（ORMLite）
 * <p>
 * Creates one table per class that getEntityClasses() lists. The tables only cache data, so an
 * upgrade drops them and creates them anew.
 */
public abstract class BaseDBHelper extends OrmLiteSqliteOpenHelper {

    protected final String TAG = getClass().getSimpleName();

    public BaseDBHelper(Context context, String databaseName, int databaseVersion) {
        super(context, databaseName, null, databaseVersion);
    }

    /**
     * The entity classes (Class objects) whose tables this database holds. The subclasses return
     * a raw list of Class objects through this generic signature.
     */
    protected abstract <T extends BaseEntity> List<T> getEntityClasses();

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> clazz : entityClasses()) {
                TableUtils.createTable(connectionSource, clazz);
            }
        } catch (SQLException e) {
            LogUtils.logError(TAG, "onCreate: " + e.getMessage());
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            for (Class<?> clazz : entityClasses()) {
                TableUtils.dropTable(connectionSource, clazz, true);
            }
        } catch (SQLException e) {
            LogUtils.logError(TAG, "onUpgrade: " + e.getMessage());
            throw new RuntimeException(e);
        }
        onCreate(database, connectionSource);
    }

    /**
     * Reads the list raw: its elements are Class objects, not entities.
     */
    @SuppressWarnings("unchecked")
    private List<Class<?>> entityClasses() {
        List list = getEntityClasses();
        return (List<Class<?>>) list;
    }
}
