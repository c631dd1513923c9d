/*
 * Callback that delivers a single int sum to the listener.
 */
package elmemex.com.wp.listener;

public interface OnCommonSumListener {
    void getSum(int sum);
}
