// Stands for play-services-auth's work-account service AIDL interface (no method called).
package auth.api;

import android.os.IInterface;

public interface AccountServiceInterface extends IInterface {
}
