/*
 * Stand-in for the uni-app mini-program SDK's IDCUniMPPreInitCallback: whether the runtime started.
 */
package io.dcloud.feature.sdk.Interface;

public interface IDCUniMPPreInitCallback {
    void onInitFinished(boolean isSuccess);
}
