/*
 * Stand-in for the Douyin open SDK's MixObject: the local image and video paths of a share.
 */
package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

public class MixObject implements IMediaObject {
    public ArrayList<String> mMediaPaths;
}
