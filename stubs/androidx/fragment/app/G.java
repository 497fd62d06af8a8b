// Stands for androidx.fragment FragmentManager's internals (obfuscated G): the launched-fragment
// queue (C / mLaunchedFragments) and the fragment store (c / mFragmentStore).
package androidx.fragment.app;

import android.content.Intent;

import java.util.ArrayDeque;

public class G {
    public final ArrayDeque<D_2> C = new ArrayDeque<>();
    public final Store c = new Store();

    public ArrayDeque<D_2> getMLaunchedFragments() {
        return C;
    }

    public Store getMFragmentStore() {
        return c;
    }

    // FragmentStore: no fragment is kept here.
    public static class Store {
        public Entry n(String who) {
            return null;
        }

        public Entry findFragmentByWho(String who) {
            return n(who);
        }
    }

    // A fragment as the result and permission dispatches see it.
    public static class Entry {
        public void t(int requestCode, int resultCode, Intent data) {
        }

        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        }
    }
}
