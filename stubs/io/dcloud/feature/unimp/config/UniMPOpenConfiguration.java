/*
 * Stand-in for the uni-app mini-program SDK's UniMPOpenConfiguration: what a mini-program is
 * opened with (data handed to it, its splash view, the page to open).
 */
package io.dcloud.feature.unimp.config;

import org.json.JSONObject;

public class UniMPOpenConfiguration {
    public JSONObject extraData = new JSONObject();
    public Class splashClass;
    public String redirectPath;
}
