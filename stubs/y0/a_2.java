package y0;

// Stands in for androidx.sqlite SupportSQLiteOpenHelper.Factory (CodePairing's merged androidx.room configuration role; no job reaches it).
public interface a_2 {
}
