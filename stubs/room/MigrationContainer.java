package room;

// Stands for androidx.room's migration container (CodePairing's room configuration role; nothing reaches it).
public class MigrationContainer {
}
