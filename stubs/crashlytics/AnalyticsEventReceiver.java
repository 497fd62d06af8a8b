// Stands for Crashlytics' analytics event receiver (the analytics connector's listener).
package crashlytics;

import android.os.Bundle;

public interface AnalyticsEventReceiver {
    void onEvent(String name, Bundle params);
}
