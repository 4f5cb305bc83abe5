package app.util;

import java.util.Comparator;
import java.util.List;

public final class MathUtil {

    private MathUtil() {
    }

    public static int compare(double first, double second) {
        return Double.compare(first, second);
    }

    /** Sorts the list stably; a null comparator sorts by natural order. */
    public static <T> void sort(List<T> list, Comparator<? super T> comparator) {
        list.sort(comparator);
    }

    public static double pow(double base, int exponent) {
        return Math.pow(base, exponent);
    }
}
