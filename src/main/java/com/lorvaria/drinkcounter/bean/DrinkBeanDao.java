/*
 * Maps DrinkBean objects to rows of DRINK_BEAN, with column 0 the autoincrement key and column 1
 * the day of the year. greenDAO calls bindValues to fill insert and update statements and the
 * readEntity and readKey methods to turn cursor rows back into objects. It calls
 * updateKeyAfterInsert to copy the new row id into the entity.
 */
package com.lorvaria.drinkcounter.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DRINK_BEAN", in the form greenDAO generates.
 */
public class DrinkBeanDao extends AbstractDao<DrinkBean, Long> {

    public static final String TABLENAME = "DRINK_BEAN";

    /**
     * Properties of entity DrinkBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals 0 and 1 match the column order used by the cursor reads below, which read
         * offset and offset + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DayOfYear = new Property(1, int.class, "dayOfYear", false, "DAY_OF_YEAR");
    }

    public DrinkBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With AUTOINCREMENT, SQLite does not reuse an id, even one freed by deleting the highest
        // row.
        db.execSQL("CREATE TABLE " + constraint + "\"DRINK_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"DAY_OF_YEAR\" INTEGER NOT NULL );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRINK_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DrinkBean entity) {
        // Clearing first leaves slot 1 unbound, which means NULL, when the id is null. SQLite then
        // assigns the next key instead of reusing a value left on this cached statement by the
        // previous entity.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDayOfYear());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DrinkBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDayOfYear());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DrinkBean readEntity(Cursor cursor, int offset) {
        // A NULL key column becomes a null id. The day column is declared NOT NULL, so getInt
        // needs no null check.
        return new DrinkBean(cursor.isNull(offset) ? null : cursor.getLong(offset), cursor.getInt(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, DrinkBean entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setDayOfYear(cursor.getInt(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(DrinkBean entity, long rowId) {
        // For example, a new DrinkBean with a null id that SQLite stores as row 7 gets its id set
        // to 7 here.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DrinkBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DrinkBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
