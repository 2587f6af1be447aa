/* Stand-in for the native-method loader runtime's static set-up; the callers have none left. */
package npdcc0.hidden;

public class Hidden0 {
    public static void special_clinit_0_00(Class<?> cls) {
    }

    public static void special_clinit_1_00(Class<?> cls) {
    }

    public static void special_clinit_2_20(Class<?> cls) {
    }
}
