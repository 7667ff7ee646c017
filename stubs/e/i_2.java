// Stand-in: the shortened name of AppCompatActivity that the decompiled code extends. It only
// forwards the one shortened call the code makes to the real activity.
package e;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

public class i_2 extends AppCompatActivity {
    /** getSupportFragmentManager */
    public final FragmentManager k() {
        return getSupportFragmentManager();
    }
}
