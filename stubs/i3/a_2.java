package i3;

/**
 * Stand-in for the consent SDK's (UMP) OnConsentInfoUpdateFailureListener (not served here).
 * The stand-in update never fails, so no method is called.
 */
public interface a_2 {
}
