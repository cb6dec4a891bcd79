package app.core.xdd.ui.adapter.item;

/**
 * A row of the app's lists (jokes, ads, banners, the earn and mine tabs' rows); each adapter draws
 * its own kinds.
 */
public class ExchangeItem {
}
