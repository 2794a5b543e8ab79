// Stand-in for androidx.lifecycle.viewmodel.CreationExtras (lifecycle-viewmodel 2.5+; the served
// lifecycle is 2.3.1, which lacks it). Only used as the receiver type of ViewModel initializers.
package androidx.lifecycle.viewmodel;

public abstract class CreationExtras {
}
