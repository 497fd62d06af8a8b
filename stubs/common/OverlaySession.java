// Stands for the AdMob SDK's LMD overlay session state.
package common;

public class OverlaySession {
    public String token;
    public Object pending;
    public boolean isOpen;
}
