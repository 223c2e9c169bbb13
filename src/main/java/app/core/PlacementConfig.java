package app.core;

/** A placement's settings as PlacementConfigStore keeps them (AdConfig under the store's name). */
public class PlacementConfig extends AdConfig {
}
