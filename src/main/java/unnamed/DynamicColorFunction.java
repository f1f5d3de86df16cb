package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
    public final int index;
    public final MaterialDynamicColors colors;

    public DynamicColorFunction(MaterialDynamicColors colors, int index) {
        this.index = index;
        this.colors = colors;
    }

    @Override
    public final Object apply(Object scheme) {
        int index = this.index;
        MaterialDynamicColors materialDynamicColors = this.colors;
        DynamicScheme dynamicScheme = (DynamicScheme) scheme;
        switch (index) {
            case 0:
                return MaterialDynamicColors.q1(materialDynamicColors, dynamicScheme);
            case 1:
                return MaterialDynamicColors.v1(materialDynamicColors, dynamicScheme);
            case 2:
                return MaterialDynamicColors.h(materialDynamicColors, dynamicScheme);
            case 3:
                return MaterialDynamicColors.J1(materialDynamicColors, dynamicScheme);
            case 4:
                return MaterialDynamicColors.A0(materialDynamicColors, dynamicScheme);
            case 5:
                return MaterialDynamicColors.f1(materialDynamicColors, dynamicScheme);
            case 6:
                return MaterialDynamicColors.s0(materialDynamicColors, dynamicScheme);
            case 7:
                return MaterialDynamicColors.a(materialDynamicColors, dynamicScheme);
            case 8:
                return MaterialDynamicColors.f(materialDynamicColors, dynamicScheme);
            case 9:
                return MaterialDynamicColors.y0(materialDynamicColors, dynamicScheme);
            default:
                return materialDynamicColors.highestSurface(dynamicScheme);
        }
    }
}
