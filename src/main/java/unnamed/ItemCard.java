package unnamed;

/**
 * One card of a three-card row.
 */
public class ItemCard {
}
