package sqlite;

// Stands for androidx.sqlite SupportSQLiteOpenHelper.Factory (CodePairing's room configuration role; nothing reaches it).
public interface OpenHelperFactory {
}
