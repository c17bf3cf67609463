// Stands in for a GA v4 internal (the library is served by no registry).
package unnamed;

/**
 * What a campaign is tracked with.
 */
public class TrackingContext {
}
