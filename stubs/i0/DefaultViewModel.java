// Stands for androidx.loader's LoaderViewModel (holds nothing here).
package i0;

import androidx.lifecycle.P_2;

public final class DefaultViewModel extends P_2 {
}
