/*
 * Two static slots with no code of their own: putIBinderMethod holds the looked-up Method, and
 * putIBinderMethodFetched records that the lookup has run.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * Bundle's hidden putIBinder, looked up once by reflection on releases older than API 18.
 */
public final class BinderReflection {
    public static Method putIBinderMethod;
    public static boolean putIBinderMethodFetched;
}
