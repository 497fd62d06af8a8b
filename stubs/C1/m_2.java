package C1;

/** Stand-in for the AdMob SDK's LoadAdError (not served here): code and message. */
public final class m_2 {
    public m_2(int code, String message) {
    }
}
