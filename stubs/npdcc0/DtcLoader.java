/* Stand-in for the native loader runtime: binds native methods from the project's JNI library. */
package npdcc0;

public class DtcLoader {
    static {
        System.loadLibrary("npdcc0");
    }

    public static native void registerNativesForClass(int index, Class<?> cls);
}
