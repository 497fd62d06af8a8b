// Stands for the AdMob SDK's future result (used as a type only).
package future;

public class PendingResult {
}
