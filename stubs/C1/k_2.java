package C1;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the AdMob SDK's BaseAdView (not served here). A real, empty view: a load never
 * fills, so the view stays empty; pause, resume and destroy have nothing to act on.
 */
public class k_2 extends FrameLayout {
    public h adSize;

    public k_2(Context context) {
        super(context);
    }

    public void setAdSize(h adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
    }

    // loadAd: no fill, nothing is shown.
    public void b(g_2 request) {
    }

    // destroy
    public void a() {
    }

    // pause
    public void c() {
    }

    // resume
    public void d() {
    }
}
