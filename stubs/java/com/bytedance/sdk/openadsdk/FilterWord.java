/*
 * Stand-in for the ad SDK (an ad service that can't be had here): one reason a viewer can give
 * for disliking an ad, as the app's own dislike dialog hands it on.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Empty here; the SDK's word has an id and a name.
 */
public class FilterWord {
}
