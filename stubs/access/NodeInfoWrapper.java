// Stands for androidx AccessibilityNodeInfoCompat (its platform info is private there).
package access;

import android.view.accessibility.AccessibilityNodeInfo;

public final class NodeInfoWrapper {
    public AccessibilityNodeInfo info;

    public void setHintText(CharSequence hint) {
        info.setHintText(hint);
    }

    public boolean getBooleanProperty(int property) {
        // The compat class keeps its boolean properties as bits of one int in the extras.
        int bits = info.getExtras().getInt("androidx.view.accessibility.AccessibilityNodeInfoCompat.BOOLEAN_PROPERTY_KEY", 0);
        return (bits & property) == property;
    }
}
