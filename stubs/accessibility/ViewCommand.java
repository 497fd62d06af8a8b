// Stands for the swipe-dismiss accessibility command.
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean dismissView(View child);
}
