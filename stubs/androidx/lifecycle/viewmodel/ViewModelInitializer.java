// Stand-in for androidx.lifecycle.viewmodel.ViewModelInitializer (lifecycle-viewmodel 2.5+; the
// served lifecycle is 2.3.1, which lacks it): pairs a ViewModel class with the function that
// builds it.
package androidx.lifecycle.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function1;

public final class ViewModelInitializer<T extends ViewModel> {

    final Class<T> clazz;
    final Function1<CreationExtras, T> initializer;

    public ViewModelInitializer(Class<T> clazz, Function1<CreationExtras, T> initializer) {
        this.clazz = clazz;
        this.initializer = initializer;
    }
}
