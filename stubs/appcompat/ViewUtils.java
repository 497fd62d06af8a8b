// Stands for appcompat's ViewUtils: the reflected computeFitSystemWindows method and whether it
// was looked up.
package appcompat;

import java.lang.reflect.Method;

public class ViewUtils {
    public static boolean initComputeFitSystemWindowsMethod;
    public static Method computeFitSystemWindowsMethod;
}
