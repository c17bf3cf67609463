package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public class ArrayUtilsKt {

  /**
   * Returns the array as an Object[], copying it unless the flag is set and it already is an Object[].
   */
  public static final <T> Object[] toObjectArray(T[] $receiver, boolean copyOnWrite) {
    Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
    if ((!copyOnWrite) || (!Intrinsics.areEqual($receiver.getClass(), Object[].class))) {
      // Arrays such as String[] are always copied, so storing other object types in the result
      // cannot throw ArrayStoreException.
      Object[] copy = Arrays.copyOf($receiver, $receiver.length, Object[].class);
      Intrinsics.checkExpressionValueIsNotNull(copy, "java.util.Arrays.copyOf(\u2026 Array<Any?>::class.java)");
      return copy;
    }
    return $receiver;
  }

  /**
   * Returns a new read-only list of only the specified element.
   */
  public static final <T> List<T> singletonList(T element) {
    // The element may be null. The list cannot be changed: set and add throw
    // UnsupportedOperationException.
    List list = Collections.singletonList(element);
    Intrinsics.checkExpressionValueIsNotNull(list, "java.util.Collections.singletonList(element)");
    return list;
  }


}
