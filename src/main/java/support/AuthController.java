package support;

import com.brarelin.dame.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/** Sign-in at start: signs in anonymously if nobody is, then starts the online session with the user's id as share code. */
public final class AuthController implements OnCompleteListener<AuthResult> {
    public final MainActivity activity;

    public AuthController(MainActivity activity) {
        this.activity = activity;
    }

    public final void updateUser(FirebaseUser user) {
        if (user == null) {
            FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener(this);
            return;
        }
        activity.initSession(user.getUid());
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            updateUser(task.getResult().getUser());
        }
    }
}
