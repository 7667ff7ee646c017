package app.api;

/**
 * Receives a request's outcome: a parsed model object, or error text.
 */
public interface ResultCallback {
    void onSuccess(Object response);
    void onError(String message);
}
