// Stands for androidx.lifecycle's ViewModelInitializer (its clazz is internal there): the class
// a view-model factory can make.
package lifecycle;

import androidx.lifecycle.ViewModel;

public class ViewModelInitializer<T extends ViewModel> {
    public final Class<T> clazz;

    public ViewModelInitializer(Class<T> clazz) {
        this.clazz = clazz;
    }
}
