/*
 * Stand-in for the ad SDK (an ad service that can't be had here): a reason a viewer gives for
 * disliking an ad.
 */
package com.bytedance.sdk.openadsdk;

public class FilterWord {
}
