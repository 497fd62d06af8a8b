package W3;

// Stands in for androidx.room's migration container (CodePairing's merged androidx.room configuration role; no job reaches it).
public class a_2 {
}
