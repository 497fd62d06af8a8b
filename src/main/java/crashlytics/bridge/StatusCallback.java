/*
 * Binder interface that reports a Status through success and failure callbacks.
 */
package crashlytics.bridge;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface StatusCallback extends IInterface {
  
  void onStatus(Status status);
  
  void onStatusFailed(Status status);
}
