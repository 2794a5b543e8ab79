package appcheck;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.util.Listener;

/**
 * A base class which allows providing tokens, and listening for updates to tokens.
 *
 * @param <T> The type of token this TokenProvider provides.
 */
public abstract class TokenProvider<T> {

    /**
     * Asynchronously retrieves the current token provided by this {@link TokenProvider}.
     *
     * @return A task which will complete with the token or will fail.
     */
    public abstract Task<String> getToken();

    /** Invalidates the current token, requiring it to be refreshed. */
    public abstract void refresh();

    /**
     * Sets the listener to receive updates when the token provided by this {@link TokenProvider}
     * changes.
     *
     * @param listener The listener to call when the token changes.
     */
    public abstract void setListener(Listener<T> listener);
}
