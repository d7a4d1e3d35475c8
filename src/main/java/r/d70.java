package r;

/**
 * Build-variant flags that pick the introduction texts.
 */
public class d70 {
    public static boolean c = true;
    public static boolean d = false;
    public static boolean e = false;
}
