// Stands for androidx.fragment FragmentManager's internals: the launched-fragment queue and the
// fragment store.
package fragment;

import android.content.Intent;

import java.util.ArrayDeque;

public class FragmentManagerState {
    public final ArrayDeque<LaunchedFragmentInfo> mLaunchedFragments = new ArrayDeque<>();
    public final FragmentStore mFragmentStore = new FragmentStore();

    // FragmentStore: no fragment is kept here.
    public static class FragmentStore {
        public Entry findFragmentByWho(String who) {
            return null;
        }
    }

    // A fragment as the result and permission dispatches see it.
    public static class Entry {
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        }

        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        }
    }
}
