/*
 * Copies an array's elements, in order, into a new ArrayList that can grow or shrink.
 */
package arrays;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ArrayConversions {

    public static <T> List<T> toList(T[] array) {
        return new ArrayList<>(Arrays.asList(array));
    }
}
