// Stands for androidx.loader's LoaderViewModel (not public there; holds nothing here).
package loader;

import androidx.lifecycle.ViewModel;

public final class LoaderViewModel extends ViewModel {
}
