/*
 * Stand-in for the Douyin open SDK's MediaContent: holds the media of a share.
 */
package com.bytedance.sdk.open.aweme.base;

public class MediaContent {
    public IMediaObject mMediaObject;
}
