// Stands for androidx.fragment FragmentManager.LaunchedFragmentInfo: who and request code.
package fragment;

public class LaunchedFragmentInfo {
    public String mWho;
    public int mRequestCode;
}
