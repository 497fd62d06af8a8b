// Stands for AndroidX Custom Tabs' ICustomTabsCallback AIDL interface.
package callback;

import android.os.IInterface;

public interface CallbackInterface extends IInterface {
}
