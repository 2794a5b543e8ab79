/*
 * Declares the three views of the no-internet block as final fields, each filled once by a
 * subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the no-internet block: its container, the message and the retry button.
 */
public abstract class ConnectionErrorBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView noInternetMessage;

    @NonNull
    public final CardView retryButton;

    /**
     * Subclasses pass the root container first, then the message text and the retry card.
     * Same-typed views do not occur here, so a wrong order fails to compile.
     */
    protected ConnectionErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, TextView noInternetMessage, CardView retryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.noInternetMessage = noInternetMessage;
        this.retryButton = retryButton;
    }
}
