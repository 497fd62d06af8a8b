// Stands for the analytics event listener (AnalyticsConnector's listener).
package events;

import android.os.Bundle;

public interface EventListener {
    void recordEvent(String origin, String name, Bundle params, long timestamp);
}
