package i3;

/** Stand-in for the consent SDK's (UMP) OnConsentInfoUpdateSuccessListener (not served here). */
public interface b_2 {
    void a();
}
