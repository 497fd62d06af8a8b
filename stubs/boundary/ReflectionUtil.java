// Stands for androidx.webkit's BoundaryInterfaceReflectionUtil.castToSuppLibClass.
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class ReflectionUtil {
    public static Object castTo(Class cls, InvocationHandler handler) {
        return handler == null ? null : Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls}, handler);
    }
}
