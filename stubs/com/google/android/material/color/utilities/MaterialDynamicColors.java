// Stand-in for material's color-utilities MaterialDynamicColors (absent from material 1.4.0): highestSurface and the background functions DynamicColorFunction calls.
package com.google.android.material.color.utilities;

public class MaterialDynamicColors {
    /** The surface farthest from the text: the brightest in a dark scheme, the dimmest in a light one (ARGB). */
    public Object highestSurface(DynamicScheme scheme) {
        return scheme.isDark ? scheme.surfaceBright : scheme.surfaceDim;
    }

    // The background functions of the color roles: in this stand-in each role sits on the highest surface.

    public static Object q1(MaterialDynamicColors colors, DynamicScheme scheme) {
        return colors.highestSurface(scheme);
    }

    public static Object v1(MaterialDynamicColors colors, DynamicScheme scheme) {
        return colors.highestSurface(scheme);
    }

    public static Object h(MaterialDynamicColors colors, DynamicScheme scheme) {
        return colors.highestSurface(scheme);
    }

    public static Object J1(MaterialDynamicColors colors, DynamicScheme scheme) {
        return colors.highestSurface(scheme);
    }

    public static Object A0(MaterialDynamicColors colors, DynamicScheme scheme) {
        return colors.highestSurface(scheme);
    }

    public static Object f1(MaterialDynamicColors colors, DynamicScheme scheme) {
        return colors.highestSurface(scheme);
    }

    public static Object s0(MaterialDynamicColors colors, DynamicScheme scheme) {
        return colors.highestSurface(scheme);
    }

    public static Object a(MaterialDynamicColors colors, DynamicScheme scheme) {
        return colors.highestSurface(scheme);
    }

    public static Object f(MaterialDynamicColors colors, DynamicScheme scheme) {
        return colors.highestSurface(scheme);
    }

    public static Object y0(MaterialDynamicColors colors, DynamicScheme scheme) {
        return colors.highestSurface(scheme);
    }
}
