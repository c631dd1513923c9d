/*
 * Stand-in for the Douyin open SDK's ImageObject: the local image paths of a share.
 */
package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

public class ImageObject implements IMediaObject {
    public ArrayList<String> mImagePaths;
}
