package C1;

/** Stand-in for the AdMob SDK's LoadAdError (not served here). */
public final class m_2 {
}
