// Stands for androidx.lifecycle's ViewModelInitializer (its clazz is internal there): the class
// a view-model factory can make.
package lifecycle;

import androidx.lifecycle.ViewModel;

public class ViewModelInitializer<T extends ViewModel> {
    public Class<T> clazz;
}
