// Part of the small working replacement for DSBridge (see DWebView): the answer of a Java handler that answers
// the page later; each answer calls the page's callback with the value.
package wendu.dsbridge;

public interface CompletionHandler<T> {

    /** The last answer: the page's callback gets the value, and is done. */
    void complete(T retValue);

    void complete();

    /** An answer before the last one: the page's callback gets the value and stays. */
    void setProgressData(T value);
}
