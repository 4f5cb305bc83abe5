package app.util;

public final class MathUtil {

    private MathUtil() {
    }

    public static int compare(double first, double second) {
        return Double.compare(first, second);
    }
}
