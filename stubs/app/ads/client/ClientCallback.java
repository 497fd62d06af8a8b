// Stands for the AdMob SDK's ad client listener (used as a type only).
package app.ads.client;

public interface ClientCallback {
}
