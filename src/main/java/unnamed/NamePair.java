/*
 * Pair of two mutable, possibly null strings compared by value. Both equals and hashCode treat
 * null as a value, so two pairs with null on the same side are equal.
 */
package unnamed;

public class NamePair {

   public String left;
   public String right;

   public String getLeft() {
      return this.left;
   }

   public String getRight() {
      return this.right;
   }

   public final int hashOf(String value) {
      int hash;
      // Null hashes to 1, so a pair of two nulls hashes to 1 + 1 * 31 = 32.
      if (value == null) {
         hash = 1;
      } else {
         hash = value.hashCode();
      }

      return hash;
   }

   public final boolean equalsNullSafe(String first, String second) {
      boolean equal;
      // Two nulls count as equal through the reference check; exactly one null gives false.
      if (first == second) {
         equal = true;
      } else {
         equal = false;
         if (first != null) {
            equal = false;
            if (second != null) {
               equal = first.equals(second);
            }
         }
      }

      return equal;
   }

   @Override
   public boolean equals(Object other) {
      boolean defaultResult = false;
      if (!(other instanceof NamePair)) {
         return false;
      } else {
         NamePair that = (NamePair)other;
         boolean same;
         if (that == this) {
            same = true;
         } else {
            same = false;
         }

         boolean result;
         if (same) {
            result = true;
         } else {
            result = defaultResult;
            if (this.equalsNullSafe(this.left, that.left)) {
               result = defaultResult;
               if (this.equalsNullSafe(this.right, that.right)) {
                  result = true;
               }
            }
         }

         return result;
      }
   }

   @Override
   public int hashCode() {
      // The fields feed the hash, so changing one while the pair sits in a hash-based collection
      // leaves it under its old hash.
      return this.hashOf(this.left) + this.hashOf(this.right) * 31;
   }
}
