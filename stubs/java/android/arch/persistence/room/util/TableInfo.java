// Stand-in for Room's table shape: a table's columns, foreign keys and indices, read from the
// open database or built by the generated code, to compare the two.
package android.arch.persistence.room.util;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Supplier;

public class TableInfo {
    private final String name;
    private final Map<String, Column> columns;
    private final Set<ForeignKey> foreignKeys;
    private final Set<Index> indices;

    public TableInfo(String name, Map<String, Column> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /** Reads the table's shape from the open database. */
    public static TableInfo read(SupportSQLiteDatabase database, String table) {
        SQLiteDatabase db = database.db;
        Map<String, Column> columns = new HashMap<>();
        try (Cursor c = db.rawQuery("SELECT name, type, \"notnull\", pk FROM pragma_table_info(?)", new String[] {table})) {
            while (c.moveToNext()) {
                columns.put(c.getString(0), new Column(c.getString(0), c.getString(1), c.getInt(2) != 0, c.getInt(3)));
            }
        }
        // One row per referencing column; Room groups a key's columns by its id.
        Set<ForeignKey> foreignKeys = rows(db, "SELECT \"table\", \"from\", \"to\", on_update, on_delete FROM pragma_foreign_key_list(?)", table, ForeignKey::new);
        // Indices made by CREATE INDEX; those of PRIMARY KEY and UNIQUE have no statement.
        Set<Index> indices = rows(db, "SELECT sql FROM sqlite_master WHERE type = 'index' AND tbl_name = ? AND sql IS NOT NULL", table, Index::new);
        // Indices are compared by their whole CREATE INDEX text, where Room compares each one's
        // name, uniqueness and columns.
        return new TableInfo(table, columns, foreignKeys, indices);
    }

    private static <T extends ArrayList<String>> Set<T> rows(SQLiteDatabase db, String sql, String table, Supplier<T> row) {
        Set<T> rows = new HashSet<>();
        try (Cursor c = db.rawQuery(sql, new String[] {table})) {
            while (c.moveToNext()) {
                T r = row.get();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    r.add(c.getString(i));
                }
                rows.add(r);
            }
        }
        return rows;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TableInfo)) {
            return false;
        }
        TableInfo other = (TableInfo) o;
        // Indices always count here; Room skips them when either side's set is null.
        return name.equals(other.name) && columns.equals(other.columns)
                && foreignKeys.equals(other.foreignKeys) && indices.equals(other.indices);
    }

    @Override
    public String toString() {
        return name + " columns=" + columns.values() + " foreignKeys=" + foreignKeys + " indices=" + indices;
    }

    /** A column; primaryKeyPosition is its place in the primary key from 1, or 0. */
    public static class Column {
        private final String name;
        private final String type;
        private final boolean notNull;
        private final int primaryKeyPosition;

        public Column(String name, String type, boolean notNull, int primaryKeyPosition) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Column)) {
                return false;
            }
            Column other = (Column) o;
            return name.equals(other.name) && Objects.equals(type, other.type)
                    && notNull == other.notNull && primaryKeyPosition == other.primaryKeyPosition;
        }

        @Override
        public String toString() {
            return name + " " + type + (notNull ? " NOT NULL" : "") + " pk=" + primaryKeyPosition;
        }
    }

    /** A foreign key column: table, from, to, on update, on delete. */
    public static class ForeignKey extends ArrayList<String> {
    }

    /** An index: its CREATE INDEX statement. */
    public static class Index extends ArrayList<String> {
    }
}
