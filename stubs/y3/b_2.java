// Stands for Firebase analytics-connector's event listener (obfuscated).
package y3;

import android.os.Bundle;

public interface b_2 {
    void a(String origin, Bundle params);
}
