// Declarations only (Glide's DataRewinder as a library copy names it: app.data.fetch), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package com.bumptech.glide.load.data;

public interface g {
}
