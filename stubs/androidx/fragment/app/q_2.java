// Stand-in: the shortened name of Fragment. It only forwards the real calls to the shortened
// names the decompiled fragments override (v) and call (J, k, l).
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class q_2 extends Fragment {
    /** onCreateView without the saved state. */
    public View v(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return v(inflater, container);
    }

    /** startActivity */
    public final void J(Intent intent) {
        startActivity(intent);
    }

    /** requireContext */
    public final Context k() {
        return requireContext();
    }

    /** getString */
    public final String l(int resId) {
        return getString(resId);
    }
}
