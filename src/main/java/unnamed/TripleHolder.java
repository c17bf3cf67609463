/*
 * Holds three ItemCard references taken from the first three slots of an array.
 */
package unnamed;

public final class TripleHolder {
    public final ItemCard first;
    public final ItemCard second;
    public final ItemCard third;

    /**
     * The array needs at least three elements; extra elements are ignored.
     */
    public TripleHolder(ItemCard[] cards) {
        this.first = cards[0];
        this.second = cards[1];
        this.third = cards[2];
    }


    public ItemCard getFirst() {
        return this.first;
    }


    public ItemCard getSecond() {
        return this.second;
    }


    public ItemCard getThird() {
        return this.third;
    }

}
