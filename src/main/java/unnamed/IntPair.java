/*
 * Immutable pair of ints with value equality, usable as a hash key.
 */
package unnamed;

public class IntPair {

   public final int first;
   public final int second;

   public IntPair(int first, int second) {
      this.first = first;
      this.second = second;
   }

   public final int getSecond() {
      return this.second;
   }

   public final int getFirst() {
      return this.first;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = false;
      // Also false for null, since instanceof fails on null.
      if (!(other instanceof IntPair)) {
         return false;
      } else {
         IntPair that = (IntPair)other;
         boolean firstEqual;
         if (this.first == that.first) {
            firstEqual = true;
         } else {
            firstEqual = false;
         }

         boolean secondEqual;
         if (this.second == that.second) {
            secondEqual = true;
         } else {
            secondEqual = false;
         }

         if (firstEqual && secondEqual) {
            result = true;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      // XOR makes swapped pairs collide, e.g. (1, 2) and (2, 1) both give 3, and any (n, n) gives
      // 0; equal pairs still share a hash.
      return this.first ^ this.second;
   }

   @Override
   public final String toString() {
      // (3, 4) prints as "3(4)".
      return this.first + "(" + this.second + ')';
   }
}
