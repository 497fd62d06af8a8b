package admob;

/** Stand-in for the AdMob SDK's init-status listener handed to the client manager (not served here). */
public final class InitStatusListener {
    public InitStatusListener(MobileAdsSettingManager manager) {
    }
}
