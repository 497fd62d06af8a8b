// Stands for appcompat's AppCompatDelegateImpl (obfuscated): the fields its insets listener reads.
package g;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class y_2 extends appcompat.DelegateImpl {
    public Context y;
    public View J;
    public ViewGroup P;
    public View R;
    public boolean W;
    public Rect r0;
    public Rect s0;
}
