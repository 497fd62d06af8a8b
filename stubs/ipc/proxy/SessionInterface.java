// Stands for AndroidX Custom Tabs' ICustomTabsService AIDL interface.
package ipc.proxy;

import android.os.IInterface;

public interface SessionInterface extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";
}
