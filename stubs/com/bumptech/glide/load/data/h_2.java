// Declarations only (a Glide rewinder as a library copy names it: app.data.fetch), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package com.bumptech.glide.load.data;

public final class h_2 implements g {
    public h_2(Object data) {
    }
}
