/*
 * Stand-in for the uni-app mini-program SDK's IUniMP: an opened mini-program.
 */
package io.dcloud.feature.sdk.Interface;

public interface IUniMP {
    String getAppid();
}
