// Stand-in: the outlined API-31 call the decompiled HomeFragment/OrderCallback name
// ContentInfoHelper.createRenderEffect. It only forwards to the real RenderEffect.createBlurEffect
// (the blur behind the order image).
package compat;

import android.graphics.RenderEffect;
import android.graphics.Shader;

public final class ContentInfoHelper {
    public static RenderEffect createRenderEffect(Shader.TileMode tileMode) {
        return RenderEffect.createBlurEffect(25f, 25f, tileMode);
    }
}
