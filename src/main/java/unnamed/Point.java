/*
 * Holds an immutable pair of float coordinates, with value equality and hashing based on the exact
 * float bit patterns.
 */
package unnamed;

public final class Point {
    public final float x;
    public final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }

    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof Point) {
                Point point = (Point)other;
                // Float.compare makes NaN equal to NaN and tells 0.0f apart from -0.0f, unlike ==.
                if(Float.compare(this.x, point.x) == 0 && Float.compare(this.y, point.y) == 0) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // floatToIntBits follows the same rules as Float.compare here, so points that are equal
        // always get the same hash.
        return Float.floatToIntBits(this.x) * 31 + Float.floatToIntBits(this.y);
    }

    public String toString() {
        return "PointF(x=" + this.x + ", y=" + this.y + ")";
    }
}
