// Stand-in for the ad shell's reflection helper (the shell can't be had here). It looks the named
// public method up on the object's class and invokes it with the arguments given.
package com.android.boot.ad.proxy;

import android.util.Log;

import java.lang.reflect.Method;

public class RefInvoke {
    public static Object invokeMethod(Object obj, String methodName, Object... args) {
        for (Method method : obj.getClass().getMethods()) {
            if (method.getName().equals(methodName) && accepts(method.getParameterTypes(), args)) {
                try {
                    return method.invoke(obj, args);
                } catch (ReflectiveOperationException e) {
                    Log.e("RefInvoke", methodName + ": " + e);
                    return null;
                }
            }
        }
        Log.e("RefInvoke", "no public method " + methodName + " on " + obj.getClass().getName());
        return null;
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length)
            return false;
        for (int i = 0; i < types.length; i++) {
            if (args[i] != null && !types[i].isInstance(args[i]))
                return false;
        }
        return true;
    }
}
