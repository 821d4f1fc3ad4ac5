/*
 * Callback for a request with three outcomes: a result on success, a failure, or a cancellation.
 */
package unnamed;

public interface RequestCallback<T> {

    void onSuccess(T result);

    void onFailed();

    void onCancelled();
}
