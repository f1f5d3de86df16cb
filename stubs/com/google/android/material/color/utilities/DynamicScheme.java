// Stand-in for material's color-utilities DynamicScheme (absent from material 1.4.0): dark or light, with its surface colors.
package com.google.android.material.color.utilities;

public class DynamicScheme {
    public final boolean isDark;
    /** ARGB of the brightest and of the dimmest surface. */
    public final int surfaceBright;
    public final int surfaceDim;

    public DynamicScheme(boolean isDark, int surfaceBright, int surfaceDim) {
        this.isDark = isDark;
        this.surfaceBright = surfaceBright;
        this.surfaceDim = surfaceDim;
    }
}
