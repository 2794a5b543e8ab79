// Stand-in for androidx.lifecycle.viewmodel.InitializerViewModelFactory (lifecycle-viewmodel 2.5+;
// the served lifecycle is 2.3.1, which lacks it): a ViewModelProvider.Factory that builds a
// ViewModel with the initializer registered for its class.
package androidx.lifecycle.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class InitializerViewModelFactory implements ViewModelProvider.Factory {

    private final ViewModelInitializer<?>[] initializers;

    public InitializerViewModelFactory(ViewModelInitializer<?>... initializers) {
        this.initializers = initializers;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        CreationExtras extras = new CreationExtras() {
        };
        for (ViewModelInitializer<?> initializer : initializers) {
            if (initializer.clazz.equals(modelClass)) {
                return (T) initializer.initializer.invoke(extras);
            }
        }
        throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
    }
}
