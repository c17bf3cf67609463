/*
 * Turns a Codabar message into a row of modules for ZXing's one-dimensional writer, where true
 * means bar. encode first checks or adds the start/stop guards, then adds up module widths to size
 * the array. Last, it writes each character's pattern from CodabarUtils, followed by a one-module
 * gap.
 */
package unnamed;

import com.google.zxing.oned.OneDimensionalCodeWriter;

public final class CodabarWriter extends OneDimensionalCodeWriter {

   public static final char[] START_STOP_CHARS = new char[] {'A', 'B', 'C', 'D'};
   public static final char[] ALT_START_STOP_CHARS = new char[] {'T', 'N', '*', 'E'};
   public static final char[] DELIMITER_CHARS = new char[] {'/', ':', '+', '.'};
   /**
    * Set in the static block, which runs after the arrays above are filled, so it holds 'A'.
    */
   public static final char DEFAULT_GUARD;

   @Override
   public boolean[] encode(String contents) {
      // Too short to hold both guards, so no check is made: "5" becomes "A5A" and "" becomes "AA".
      if (contents.length() < 2) {
         contents = DEFAULT_GUARD + contents + DEFAULT_GUARD;
      } else {
         char firstChar = Character.toUpperCase(contents.charAt(0));
         char lastChar = Character.toUpperCase(contents.charAt(contents.length() - 1));
         boolean startsNormal = CodabarUtils.arrayContains(START_STOP_CHARS, firstChar);
         boolean endsNormal = CodabarUtils.arrayContains(START_STOP_CHARS, lastChar);
         boolean startsAlt = CodabarUtils.arrayContains(ALT_START_STOP_CHARS, firstChar);
         boolean endsAlt = CodabarUtils.arrayContains(ALT_START_STOP_CHARS, lastChar);
         // Both ends must come from the same guard set, in either case: "a12b" and "T12*" pass,
         // while "A12*" throws.
         if (startsNormal) {
            if (!endsNormal) {
               throw new IllegalArgumentException("Invalid start/end guards: " + contents);
            }
         } else if (startsAlt) {
            if (!endsAlt) {
               throw new IllegalArgumentException("Invalid start/end guards: " + contents);
            }
         } else {
            // With no leading guard, a trailing guard on its own throws; otherwise defaults are
            // added, so "123" becomes "A123A".
            if (endsNormal || endsAlt) {
               throw new IllegalArgumentException("Invalid start/end guards: " + contents);
            }

            contents = DEFAULT_GUARD + contents + DEFAULT_GUARD;
         }
      }

      // The two guards take 20 modules; every inner character takes 9 or 10
      int resultLength = 20;

      for (int i = 1; i < contents.length() - 1; ++i) {
         if (!Character.isDigit(contents.charAt(i)) && contents.charAt(i) != '-' && contents.charAt(i) != '$') {
            if (!CodabarUtils.arrayContains(DELIMITER_CHARS, contents.charAt(i))) {
               throw new IllegalArgumentException("Cannot encode : '" + contents.charAt(i) + "'");
            }

            resultLength += 10;
         } else {
            resultLength += 9;
         }
      }

      // One narrow gap sits between each pair of neighbouring characters, so "A12A" gives 20 + 9 +
      // 9 = 38 modules plus 3 gaps, 41 in all.
      boolean[] result = new boolean[resultLength + (contents.length() - 1)];
      int position = 0;

      for (int index = 0; index < contents.length(); ++index) {
         char ch = Character.toUpperCase(contents.charAt(index));
         if (index == 0 || index == contents.length() - 1) {
            // Alternate guard characters are encoded as their standard counterparts
            if (ch == '*') {
               ch = 'C';
            } else if (ch == 'E') {
               ch = 'D';
            } else if (ch == 'N') {
               ch = 'B';
            } else if (ch == 'T') {
               ch = 'A';
            }
         }

         int code = 0;
         // The character's index in ALPHABET picks its pattern in CHARACTER_ENCODINGS; only the
         // low 7 bits are read below.
         for (int i = 0; i < CodabarUtils.ALPHABET.length; ++i) {
            if (ch == CodabarUtils.ALPHABET[i]) {
               code = CodabarUtils.CHARACTER_ENCODINGS[i];
               break;
            }
         }

         // Each of the 7 bits gives a bar or space, a set bit making it twice as wide
         boolean color = true;
         int counter = 0;
         int bit = 0;
         while (bit < 7) {
            result[position] = color;
            ++position;
            // Bits are read from bit 6 down to bit 0. Pattern 0000011 gives bar, space, bar,
            // space, bar, double space, double bar: 9 modules.
            if ((code >> 6 - bit & 1) == 0 || counter == 1) {
               color = !color;
               ++bit;
               counter = 0;
            } else {
               ++counter;
            }
         }

         // No gap follows the last guard, which matches the length minus one gaps counted above.
         if (index < contents.length() - 1) {
            result[position] = false;
            ++position;
         }
      }

      return result;
   }

   static {
      DEFAULT_GUARD = START_STOP_CHARS[0];
   }
}
