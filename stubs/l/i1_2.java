// Stands for appcompat's ViewUtils (obfuscated): the reflected computeFitSystemWindows method.
package l;

import java.lang.reflect.Method;

public class i1_2 {
    public static boolean a;
    public static Method b;
}
