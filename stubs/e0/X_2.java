// Stand-in: the shortened name of RecyclerView.ViewHolder; it only extends the real class.
package e0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class X_2 extends RecyclerView.ViewHolder {
    public X_2(View itemView) {
        super(itemView);
    }
}
