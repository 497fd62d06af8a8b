// Another name of the AdMob SDK's logger; see AdLogger.
package app.ads.util;

public final class DebugLog extends app.ads.support.AdLogger {}
