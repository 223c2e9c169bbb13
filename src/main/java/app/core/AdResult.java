/*
 * Immutable pair of an ad request and the loader typed to its ad kind.
 */
package app.core;

public final class AdResult<AdT extends Ad> {

  public final AdRequest adRequest;

  public final AdLoader<AdT> adLoader;

  public AdResult(AdRequest adRequest, AdLoader<AdT> adLoader) {
    this.adRequest = adRequest;
    this.adLoader = adLoader;
  }
}
