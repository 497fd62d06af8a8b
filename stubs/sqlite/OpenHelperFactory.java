package sqlite;

// Stands for androidx.sqlite SupportSQLiteOpenHelper.Factory (LoginTask's room configuration role; nothing reaches it).
public interface OpenHelperFactory {
}
