/*
 * Callback interface that reports a total, an amount so far, and a completion flag in one call.
 */
package base.callback;

public interface ProgressCallback {

    public void onProgress(long total, long downLoaded, boolean completed);
}
