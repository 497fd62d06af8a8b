// Stands for an AdMob SDK ad-load result type; used as a type only.
package admob;

public class AdLoadResult {
}
