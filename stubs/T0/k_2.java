// Declarations only (Glide's ByteBuffer rewinder as a library copy names it: app.data.fetch), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package T0;

import com.bumptech.glide.load.data.g;

import java.nio.ByteBuffer;

public final class k_2 implements g {
    public k_2(ByteBuffer buffer, int kind) {
    }
}
