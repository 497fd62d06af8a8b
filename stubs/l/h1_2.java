// Stands for appcompat's ViewUtils API 29 helper (obfuscated): computeFitSystemWindows.
package l;

import android.graphics.Rect;
import android.view.View;

public class h1_2 {
    public static void a(View view, Rect inoutInsets, Rect outLocalInsets) {
        outLocalInsets.setEmpty();
    }
}
