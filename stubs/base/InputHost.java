// Stand-in for AndroidX's activity base (AppCompatActivity): a framework activity with getSupportFragmentManager().
package base;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public class InputHost extends Activity {

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
