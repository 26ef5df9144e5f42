// Stand-in for the TorleLia SDK's initializer holder: initializer.
package startup;

public final class SdkHolder {
    private SdkHolder() {}

    public static Object initializer = new Object();
}
