// Stands for the AdMob SDK's ad event listener (used as a type only).
package adevents;

public interface AdEventListener {
}
