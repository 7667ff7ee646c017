/*
 * Picks, by an integer type code, both the data class it reports and the wrapper it builds around
 * a model. Code 0 pairs ByteBuffer with k_2, and any code other than 0 or 1 wraps a
 * ParcelFileDescriptor in h_2. Code 1 wraps any object in h_2, but b() throws for it. The model
 * passed to a() must match the type code, or its cast fails.
 */
package app.data.fetch;

import T0.k_2;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.f;
import com.bumptech.glide.load.data.g;
import com.bumptech.glide.load.data.h_2;

import java.nio.ByteBuffer;

public final class DataFetcherFactory implements f {

    // 0: ByteBuffer, 1: any data, otherwise ParcelFileDescriptor
    public final int type;

    public DataFetcherFactory(int type) {
        this.type = type;
    }


    @Override
    public final Class b() {
        switch (type) {
            case 0:
                return ByteBuffer.class;
            case 1:
                throw new UnsupportedOperationException("Not implemented");
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override
    public final g a(Object model) {
        switch (type) {
            case 0:
                return new k_2((ByteBuffer) model, 4);
            case 1:
                return new h_2(model);
            default:
                return new h_2((ParcelFileDescriptor) model);
        }
    }


}
