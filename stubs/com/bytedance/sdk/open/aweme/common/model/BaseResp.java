/*
 * Stand-in for the Douyin open SDK's BaseResp: Douyin's answer, with its kind and error.
 */
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseResp {
    public int errorCode;
    public String errorMsg;

    public abstract int getType();
}
