/*
 * Holds SQL text that creates and drops three tables, vi, ev and el. Both ev and el carry a
 * foreign key to vi's a1 column with ON DELETE CASCADE, so deleting a vi row also deletes its ev
 * and el rows.
 */
package app.behavioral;

import org.jetbrains.annotations.NotNull;

public final class DatabaseSchema {

    @NotNull
    public static String createElementLinkTable = "CREATE TABLE el (" + "a1" + " TEXT NOT NULL, " + "a2" + " INTEGER NOT NULL, " + "FOREIGN KEY (" + "a2" + ") REFERENCES " + "vi" + " (" + "a1" + ") ON DELETE CASCADE)";
    @NotNull
    public static String createEventTable = "CREATE TABLE ev (" + "a1" + " INTEGER NOT NULL, " + "a2" + " TEXT NOT NULL, " + "a3" + " INTEGER NOT NULL, " + "FOREIGN KEY (" + "a3" + ") REFERENCES " + "vi" + " (" + "a1" + ") ON DELETE CASCADE)";
    @NotNull
    public static String createVisitorTable = "CREATE TABLE vi (" + "a1" + " INTEGER PRIMARY KEY AUTOINCREMENT, " + "a2" + " TEXT NOT NULL UNIQUE)";
    @NotNull
    public static String dropElementLinkTable = "DROP TABLE IF EXISTS el";
    @NotNull
    public static String dropEventTable = "DROP TABLE IF EXISTS ev";
    @NotNull
    public static String dropVisitorTable = "DROP TABLE IF EXISTS vi";
    @NotNull
    public static final DatabaseSchema.Marker marker;

    static {
        // Field initializers have already run by this point, and the block rebuilds each statement
        // piece by piece and overwrites the field with the same text; createVisitorTable, for
        // example, ends as "CREATE TABLE vi (a1 INTEGER PRIMARY KEY AUTOINCREMENT, a2 TEXT NOT
        // NULL UNIQUE)".
        DatabaseSchema.Marker instance = new DatabaseSchema.Marker();
        marker = instance;
        String sql = "CREATE TABLE ";
        sql = sql + "el" + " (";
        sql = sql + "a1" + " TEXT NOT NULL, ";
        sql = sql + "a2" + " INTEGER NOT NULL, ";
        sql = sql + "FOREIGN KEY (";
        sql = sql + "a2" + ") REFERENCES ";
        sql = sql + "vi" + " (";
        sql = sql + "a1" + ") ON DELETE CASCADE)";
        createElementLinkTable = sql;
        sql = "CREATE TABLE ";
        // Because sql is a String on the left, the chars are appended as text " (" and not added
        // together as numbers.
        sql = sql + "ev" + ' ' + '(';
        sql = sql + "a1" + " INTEGER NOT NULL, ";
        sql = sql + "a2" + " TEXT NOT NULL, ";
        sql = sql + "a3" + " INTEGER NOT NULL, ";
        sql = sql + "FOREIGN KEY (";
        sql = sql + "a3" + ") REFERENCES ";
        sql = sql + "vi" + " (";
        sql = sql + "a1" + ") ON DELETE CASCADE)";
        createEventTable = sql;
        sql = "CREATE TABLE ";
        sql = sql + "vi" + ' ' + '(';
        sql = sql + "a1" + " INTEGER PRIMARY KEY AUTOINCREMENT, ";
        // UNIQUE on a2 makes a second insert of the same a2 text fail, while a1 gets its value
        // from AUTOINCREMENT.
        sql = sql + "a2" + " TEXT NOT NULL UNIQUE)";
        createVisitorTable = sql;
        sql = "DROP TABLE IF EXISTS ";
        sql = sql + "el";
        dropElementLinkTable = sql;
        sql = "DROP TABLE IF EXISTS ";
        sql = sql + "ev";
        dropEventTable = sql;
        sql = "DROP TABLE IF EXISTS ";
        sql = sql + "vi";
        dropVisitorTable = sql;
    }

    /**
     * An empty nested class whose one instance is created at the start of the static block and
     * kept in marker.
     */
    public static final class Marker {
    }
}
