// Stands for androidx.lifecycle's ViewModelInitializer (its clazz and initializer are internal
// there): the class a view-model factory can make, and how it makes it.
package lifecycle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;

public class ViewModelInitializer<T extends ViewModel> {
    public Class<T> clazz;
    public Function1<CreationExtras, T> initializer;
}
