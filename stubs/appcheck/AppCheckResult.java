// Stands for Firebase App Check's token result (used as a type only).
package appcheck;

public class AppCheckResult {
}
