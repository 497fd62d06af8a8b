// Stands for the AdMob SDK's flag registry; shares the flag store of K1.t_2 (the same singleton).
package app.ads.client;

import com.google.android.gms.internal.ads.zzbct;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final zzbct flags = K1.t_2.d.c;
}
