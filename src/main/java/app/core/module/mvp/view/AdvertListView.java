/*
 * Single callback that hands the ad-id map to whichever view keeps it.
 */
package app.core.module.mvp.view;

import java.util.Map;

/**
 * A view that keeps the ad-id map the backend sends: the app's ad id to the ad code id.
 */
public interface AdvertListView {
    void saveIdMap(Map<String, String> idMap);
}
