/*
 * A callback that receives a single boolean result.
 */
package unnamed;

public interface BoolCallback {
    void onResult(boolean result);
}
