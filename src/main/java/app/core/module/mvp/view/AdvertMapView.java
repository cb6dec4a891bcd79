package app.core.module.mvp.view;

/**
 * AdvertListView under the name AdvertMapCallback gives it.
 */
public interface AdvertMapView extends AdvertListView {
}
