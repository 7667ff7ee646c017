// Stand-in: the shortened name of RecyclerView.Adapter. The decompiled adapters override a
// (getItemCount), d (onBindViewHolder) and e (onCreateViewHolder); this forwards the real calls.
package e0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class z_2 extends RecyclerView.Adapter<X_2> {
    public abstract int a();

    public abstract void d(X_2 holder, int position);

    public abstract X_2 e(ViewGroup parent);

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(X_2 holder, int position) {
        d(holder, position);
    }

    @Override
    public final X_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return e(parent);
    }
}
