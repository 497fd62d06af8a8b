package K1;

import com.google.android.gms.internal.ads.zzbct;

/** Stand-in for the AdMob SDK's client singleton (not served here): d instance, c flag store. */
public final class t_2 {
    public static final t_2 d = new t_2();

    public final zzbct c = new zzbct();
}
