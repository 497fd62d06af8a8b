package C1;

import android.content.Context;

/** Stand-in for the AdMob SDK's AdView (not served here): the banner view, see k_2. */
public final class i extends k_2 {
    public i(Context context) {
        super(context);
    }
}
