/*
 * Opens a single-table SQLite database through SQLiteOpenHelper; the database, table and column
 * names are decoded once at class load, and the statement run in onCreate is built by joining
 * decoded fragments around those names. The schema version is fixed at 1, so onUpgrade runs only
 * if that number is raised, and it ends by calling onCreate again.
 */
package app.support;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import text.Codec;
import app.settings.SettingsFetcher;
import app.context.HiddenSettingText;
import sql.StatementPart;

public final class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = Codec.decode(new byte[]{});

    public static final String TABLE_NAME = Codec.decode(new byte[]{});

    public static final String PRIMARY_KEY_COLUMN = Codec.decode(new byte[]{});

    public static final String TRAILING_COLUMN = Codec.decode(new byte[]{});

    public static final String COLUMN_TYPE = Codec.decode(new byte[]{});

    public DatabaseHelper(Context context) {
        // null selects the default cursor factory.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        database.execSQL(Codec.decode(new StatementPart(29).toString()) + TABLE_NAME + "(" + PRIMARY_KEY_COLUMN + Codec.decode(new SettingsFetcher(29).toString()) + COLUMN_TYPE + Codec.decode(new HiddenText(0x0).toString()) + TRAILING_COLUMN + Codec.decode(new ComponentHelper(0x0).toString()) + ")");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL(Codec.decode(new HiddenSettingText(29).toString()) + TABLE_NAME);
        onCreate(database);
    }
}
