package app.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Runtime exception that carries the {@link Fragment} it concerns.
 */
public final class FragmentException extends RuntimeException {

    /**
     * The fragment this exception concerns, kept so a handler can tell which fragment the failure
     * came from.
     */
    public final Fragment fragment;

    /**
     * Constructs this instance for the given fragment.
     *
     * @param fragment the fragment this exception concerns
     * @param message the detail message for the exception
     */
    public FragmentException(@NonNull Fragment fragment, @NonNull String message) {
        super(message);
        this.fragment = fragment;
    }
}
