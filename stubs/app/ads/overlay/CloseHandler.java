// Stands for the AdMob SDK's overlay close handler (used as a type only).
package app.ads.overlay;

public interface CloseHandler {
}
