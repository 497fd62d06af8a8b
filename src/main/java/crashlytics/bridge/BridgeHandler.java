/*
 * Routes callbacks from many unrelated interfaces into one object. Each handler casts the shared
 * untyped target field to the type its callback expects and forwards the event to it, so an
 * instance works only for callbacks that match the object it was built with; any other call fails
 * with ClassCastException. The kind field is fixed at construction and only get() reads it. A
 * lazily created static instance wraps the sign-in store, which clearPreferences also expects as
 * its target. The other handlers cover crash breadcrumbs, database auth and listens, ad loading,
 * dialogs, window insets and match messages.
 */
package crashlytics.bridge;

import crashlytics.BreadcrumbHandler;
import crashlytics.BreadcrumbWriter;
import crashlytics.CrashlyticsCore;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.os.CancellationSignal;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import core.Connection;
import core.ListenProvider;
import core.SyncPoint;
import core.SyncTree;
import core.TokenChangeListener;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.TaggedDispatcher;
import app.game.DatabaseSync;
import app.glue.CallbackAdapter;
import app.state.MatchStatus;

import database.Reference;

import net.MessageListener;

import com.brarelin.dame.MainActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.internal.ads.NetworkResponseListener;
import com.google.android.gms.internal.ads.NetworkResponse;
import com.google.android.gms.internal.ads.SettableResult;
import com.google.android.gms.internal.ads.AdLoadResultReceiver;
import com.google.android.gms.internal.ads.TimingCallback;
import com.google.android.gms.internal.ads.FutureCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import options.Option;

import connection.GetTokenCallback;

import crashlytics.AnalyticsEventReceiver;
import crashlytics.BreadcrumbSource;

import tree.TreeVisitor;

import com.google.android.gms.auth.api.signin.internal.Storage;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.locks.ReentrantLock;

import appcompat.ViewUtils;
import appcompat.ViewUtilsApi29;
import appcompat.WidgetCallback;

import org.json.JSONException;
import org.json.JSONObject;

import text.Codec;

import transport.StoreComponent;

public class BridgeHandler implements SuccessContinuation, TimingCallback, NetworkResponseListener, GetTokenCallback, TokenChangeListener, TreeVisitor, FutureCallback, Observer, CancellationSignal.OnCancelListener, OnApplyWindowInsetsListener, messaging.TextMessageListener, WidgetCallback, OnCompleteListener, inject.Provider, AnalyticsEventReceiver, BreadcrumbSource, MessageListener {
	/**
	 * Fixed per instance; get() builds a DependentComponent for 22 and a StoreComponent for any
	 * other value, and the Context constructor sets 0.
	 */
	public final int kind;
	/**
	 * Lazily set by getInstance, which is synchronized on the class, so concurrent first calls
	 * create only one handler.
	 */
	public static BridgeHandler instance;
  /**
   * Delegate whose type depends on which callback this instance serves; handlers cast it without
   * checking.
   */
  public Object target;

	/**
	 * Produces {"name": eventName, "parameters": {...}} with one entry per bundle key; e.g. event
	 * "x" with a=1 gives {"name":"x","parameters":{"a":1}}. A value that JSONObject rejects throws
	 * JSONException to the caller.
	 */
	public static String toEventJson(String eventName, Bundle params) throws JSONException {
		JSONObject paramsJson = new JSONObject();
		for (String key : params.keySet()) {
			paramsJson.put(key, params.get(key));
		}

		JSONObject eventJson = new JSONObject();
		eventJson.put("name", eventName);
		eventJson.put("parameters", paramsJson);
		return eventJson.toString();
	}

	/**
	 * Stores the application context so the singleton holds no activity; later calls ignore their
	 * argument and return the first instance.
	 */
	public static synchronized BridgeHandler getInstance(Context context) {
		Context appContext = context.getApplicationContext();
		return instance == null ? instance = new BridgeHandler(appContext) : instance;
	}

  @Override
  public void onChanged(Object dialog) {
    androidx.lifecycle.LifecycleOwner owner = (androidx.lifecycle.LifecycleOwner) dialog;
    DialogFragment associatedObjectContext = ((DialogFragment) target);
    if (owner != null && associatedObjectContext.getShowsDialog()) {
      View requireView = associatedObjectContext.requireView();
      // A view that already has a parent cannot also become the dialog's content, so this is
      // rejected.
      if (requireView.getParent() != null) {
        throw new IllegalStateException("DialogFragment can not be attached to a container view");
      } else {
        // With no dialog created, the view is left where it is.
        if (associatedObjectContext.getDialog() != null) {
          if (FragmentManager.isLoggingEnabled(Log.DEBUG)) {
            Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + associatedObjectContext.getDialog());
          }
          associatedObjectContext.getDialog().setContentView(requireView);
        }
      }
    }
  }

  @Override
  public void onTokenChange(String token) {
    ((core.Repo) target).operationLogger.logDebug(null, "Auth token changed, triggering auth token refresh");
    Connection connection = ((core.Repo) target).connection;
    connection.logger.logDebug(null, "Auth token refreshed.");
    connection.authToken = token;
    if (connection.connected()) {
        // A non-null token re-authenticates. A null token sends an unauth action with an empty map
        // instead, after checks that restate the connected and cleared-token state.
        if (token != null) {
            connection.sendAuth(false);
        } else {
            util.Support.check(connection.connected(), "Must be connected to send unauth.");
            util.Support.check(connection.authToken == null, "Auth token must not be set.");
            connection.sendAction("unauth", false, Collections.EMPTY_MAP, null);
        }
    }
  }

  @Override
  public void onEvent(String origin, Bundle bundle) {
    BreadcrumbHandler receiver = (BreadcrumbHandler) target;
    // Events that arrive before registerBreadcrumbHandler sets a receiver are dropped.
    if (receiver != null) {
      try {
        String breadcrumb = "" + toEventJson(origin, bundle);
        CrashlyticsCore core = receiver.core;
        // Relative timestamp; e.g. start 1000 and now 4500 gives 3500.
        long elapsed = System.currentTimeMillis() - core.startTime;
        core.crashlyticsWorkers.common.submit(new BreadcrumbWriter(core, elapsed, breadcrumb, 0));
      } catch (JSONException e) {
        Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
      }
    }
  }

  @Override
  public void registerBreadcrumbHandler(BreadcrumbHandler receiver) {
    target = receiver;
    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
    }
  }

  @Override
  public void recordSuccess(int result, long elapsedTime) {
    admob.TimingHolder holder = (admob.TimingHolder) target;

    holder.reporter.recordSuccess(result, System.currentTimeMillis() - elapsedTime);
  }

  @Override
  public void recordFailure(int result, long elapsedTime, String error) {
    admob.TimingHolder holder = (admob.TimingHolder) target;

    holder.reporter.recordFailure(result, System.currentTimeMillis() - elapsedTime, error);
  }

  @Override
  public void onResponse(NetworkResponse result) {
    SettableResult userContext = (SettableResult) target;

    userContext.set(result);
  }

  @Override
  public void onError(String error) {
    TaskCompletionSource<String> taskCompletionSource = (TaskCompletionSource<String>) target;

    taskCompletionSource.setException(new Exception(error));
  }

  @Override
  public void onSuccess(String result) {
    TaskCompletionSource<String> taskCompletionSource = (TaskCompletionSource<String>) target;

    taskCompletionSource.setResult(result);
  }

  @Override
  public Task then(Object settings) {
    config.AppSettings appSettings = (config.AppSettings) settings;
    crashlytics.ControllerHolder owner = (crashlytics.ControllerHolder) target;

    if (appSettings == null) {
      Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
      return Tasks.forResult(null);
    }
    crashlytics.CrashController controller = (crashlytics.CrashController) owner.controller;
    crashlytics.CrashController.logAnalyticsAppExceptionEvents(controller);
    controller.reportingCoordinator.sendReports(controller.commonWorker.executor, null);
    // trySetResult does not throw if the signal was already completed.
    controller.unsentReportsHandled.trySetResult(null);
    return Tasks.forResult(null);
  }

  @Override
  public Object putEntry(core.Path path, Object value, Object accumulator) {
    SyncPoint syncPoint = (SyncPoint) value;
    Void ignored = (Void) accumulator;

    SyncTree syncTree = (SyncTree) target;
    ListenProvider listenProvider = syncTree.listenProvider;
    if (!path.isEmpty() && syncPoint.hasCompleteView()) {
      view.QuerySpec query = syncPoint.getCompleteView().query;
      // The listen provider receives the spec from queryForListening rather than the view's own
      // query.
      view.QuerySpec listenQuery = SyncTree.queryForListening(query);
      syncTree.tagForQuery(query);

      listenProvider.stopListening(listenQuery);
    } else {
      ArrayList views = syncPoint.getQueryViews();
      int size = views.size();
      int index = 0;
      while (index < size) {
        Object queryView = views.get(index);
        index++;
        view.QuerySpec viewQuery = ((view.View) queryView).query;
        view.QuerySpec viewListenQuery = SyncTree.queryForListening(viewQuery);
        syncTree.tagForQuery(viewQuery);

        listenProvider.stopListening(viewListenQuery);
      }
    }

    return null;
  }

  /**
   * Appends a type-22 option with a decoded title to the list held in target; keys are not checked
   * for duplicates.
   */
  public void addPendingEntry(String key, String title, boolean checked) {
    ArrayList list = (ArrayList) target;
    String decodedTitle = Codec.decode(title);
    Option entry = new Option();
    entry.checked = checked;
    entry.key = key;
    entry.title = decodedTitle;
    entry.type = 22;
    list.add(entry);
  }

  @Override
  public Object get() {
    switch (this.kind) {
      case 22: {
        transport.Dependency source = (transport.Dependency) ((transport.InstanceFactory) target).instance;
        return new transport.DependentComponent(source);
      }
      default: {
        transport.StoreDependency value = (transport.StoreDependency) ((inject.Provider) target).get();
        return (new StoreComponent(value));
      }
    }
  }

  /**
   * Leaves target null, so callbacks that dereference it fail until it is assigned, for example by
   * registerBreadcrumbHandler.
   */
  public BridgeHandler(int kind) {
		this.kind = kind;
	}

  public BridgeHandler(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Reads the saved default account and, for a non-empty key, that account's stored options
	 * JSON; a parse failure is swallowed.
	 */
	public BridgeHandler(Context context) {
		this.kind = 0;
		target = Storage.getInstance(context);
		Storage store = (Storage) target;

		store.getSavedDefaultAccountId();
		String accountKey = store.getFromStore("defaultGoogleSignInAccount");
		if (!TextUtils.isEmpty(accountKey)) {
			String optionsJson = store.getFromStore(Storage.storeKey("googleSignInOptions", accountKey));
			if (optionsJson != null) {
				try {
					GoogleSignInOptions.fromJson(optionsJson);
				} catch (JSONException unused) {
				}
			}
		}
	}

  @Override
  public void onFailure(Throwable error) {
    ((AdLoadResultReceiver) target).onFailure(error.getMessage());
  }

  @Override
  public void onSuccess(Object object) {
		AdLoadResultReceiver receiver = (AdLoadResultReceiver) target;
		receiver.onSuccess((admob.AdLoadResult) object);
	}

  @Override
  public void onCancel() {
    ((fragment.CancellableOperation) target).cancel();
  }

  // The room's control channel delivers here (onTextMessage).
  @Override
  public void onStringReceived(String message, boolean bySelf) {
    onTextMessage(message, bySelf);
  }

  @Override
  public void onTextMessage(String input, boolean bySelf) {
    if(!bySelf) {
      MatchStatus status = (MatchStatus) target;
      MainActivity mainActivity = (MainActivity) status.activity;
      String message = input.trim();
      byte raw = (byte) 89;
			if (Codec.decode(new String(new byte[]{})).equals(message)) {
				int dialogState = status.dialogState;
				// States 5 and 30 trigger menu action (80, 11), and states 76 and 95 trigger (80,
				// 22); any other state ignores this message.
				if (dialogState != 5 && dialogState != 30) {
					if (dialogState == 76 || dialogState == 95) {
						mainActivity.onMenuItemSelected(80, 22);
					}
				} else {
					mainActivity.onMenuItemSelected(80, 11);
				}
			}
			// A message that starts with the local side's text and matches sets dialogState to 30
			// and returns early.
			if (message.startsWith(String.valueOf(status.localSide))) {
				if ((status.localSide + Codec.decode(new String(new byte[]{}))).equals(message)) {
					status.dialogState = 30;
					mainActivity.onMenuItemSelected(80, 63);
					return;
				}
				if ((status.localSide + Codec.decode(new String(new byte[]{}))).equals(message)) {
					status.dialogState = 95;
					mainActivity.onMenuItemSelected(80, 54);
				}
			}
    }
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    WindowInsetsCompat.Builder builder;
    WindowInsetsCompat result = insets;
    int originalTop = insets.getSystemWindowInsetTop();
    appcompat.DelegateImpl delegate = (appcompat.DelegateImpl) target;
    Context context = delegate.context;
    // Top inset passed on; cleared when the status guard takes it
    int top = insets.getSystemWindowInsetTop();
    boolean showGuard = false;
    boolean marginsChanged = false;
    View contentView = delegate.actionModeView;
    // Only an action-mode view with margin layout params is adjusted; otherwise showGuard stays
    // false and the guard is hidden below.
    if(contentView != null && contentView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) delegate.actionModeView.getLayoutParams();
        boolean isShown = delegate.actionModeView.isShown();
        boolean hasGuard = true;
        if(isShown) {
            if(delegate.tempRect1 == null) {
                delegate.tempRect1 = new Rect();
                delegate.tempRect2 = new Rect();
            }
            Rect rect = delegate.tempRect1;
            Rect localInsets = delegate.tempRect2;
            rect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
            ViewGroup viewGroup = delegate.subDecor;
            int sdk = Build.VERSION.SDK_INT;
            // From API 29 the fitting method is called directly. Older versions look up the hidden
            // View method by reflection, cache it in static fields, and skip this step if the
            // lookup or the call fails.
            if(sdk >= Build.VERSION_CODES.Q) {
                ViewUtilsApi29.computeFitSystemWindows(viewGroup, rect, localInsets);
            } else {
                // The flag is set before the lookup, so a missing method is searched for only
                // once.
                if(!ViewUtils.initComputeFitSystemWindowsMethod) {
                    ViewUtils.initComputeFitSystemWindowsMethod = true;
                    try {
                        Method declaredMethod = View.class.getDeclaredMethod("computeFitSystemWindows", new Class[]{Rect.class, Rect.class});
                        ViewUtils.computeFitSystemWindowsMethod = declaredMethod;
                        if(!declaredMethod.isAccessible()) {
                            ViewUtils.computeFitSystemWindowsMethod.setAccessible(true);
                        }
                    } catch(NoSuchMethodException e) {
                        Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                    }
                }
                Method fitMethod = ViewUtils.computeFitSystemWindowsMethod;
                if(fitMethod != null) {
                    try {
                        fitMethod.invoke(viewGroup, rect, localInsets);
                    } catch(Exception e) {
                        Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                    }
                }
            }
            // rect now holds the insets left after the sub-decor's fitting, and these become the
            // view's margins.
            int insetTop = rect.top;
            int insetLeft = rect.left;
            int insetRight = rect.right;
            ViewGroup viewGroup2 = delegate.subDecor;
            WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(viewGroup2);
            int rootLeft = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetLeft();
            int rootRight = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetRight();
            // Layout params are reapplied only when a margin actually changed.
            if(marginLayoutParams.topMargin != insetTop || marginLayoutParams.leftMargin != insetLeft || marginLayoutParams.rightMargin != insetRight) {
                marginLayoutParams.topMargin = insetTop;
                marginLayoutParams.leftMargin = insetLeft;
                marginLayoutParams.rightMargin = insetRight;
                marginsChanged = true;
            }
            // A guard is created only for a positive top margin when none exists yet; an existing
            // guard is resized to the top margin and the root side insets.
            if(insetTop <= 0 || delegate.statusGuard != null) {
                View guardView = delegate.statusGuard;
                if(guardView != null) {
                    ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) guardView.getLayoutParams();
                    if(guardParams.height != marginLayoutParams.topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
                        guardParams.height = marginLayoutParams.topMargin;
                        guardParams.leftMargin = rootLeft;
                        guardParams.rightMargin = rootRight;
                        delegate.statusGuard.setLayoutParams(guardParams);
                    }
                }
            } else {
                // The new guard starts hidden and is added last among the sub-decor's children, at
                // full width and top-margin height.
                delegate.statusGuard = new View(context);
                delegate.statusGuard.setVisibility(View.GONE);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, marginLayoutParams.topMargin, Gravity.LEFT | Gravity.TOP);
                layoutParams.leftMargin = rootLeft;
                layoutParams.rightMargin = rootRight;
                delegate.subDecor.addView(delegate.statusGuard, -1, layoutParams);
            }
            if(delegate.statusGuard == null) {
                hasGuard = false;
            }
            if(hasGuard) {
                View guard = delegate.statusGuard;
                // The colour is set only while the guard is not visible, from one of two color
                // resources chosen by the window's light-status-bar flag.
                if(guard.getVisibility() != View.VISIBLE) {
                    View statusGuard = delegate.statusGuard;
                    if((statusGuard.getWindowSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0) {
                        statusGuard.setBackgroundColor(ContextCompat.getColor(context, 2131034118));
                    } else {
                        statusGuard.setBackgroundColor(ContextCompat.getColor(context, 2131034117));
                    }
                }
            }
            // Outside overlay mode, the guard absorbs the top inset, so children receive 0; e.g.
            // top 63 becomes 0.
            if(!delegate.overlayActionMode && hasGuard) {
                top = 0;
            }
            showGuard = hasGuard;
        } else if(marginLayoutParams.topMargin != 0) {
            marginLayoutParams.topMargin = 0;
            marginsChanged = true;
        }
        if(marginsChanged) {
            delegate.actionModeView.setLayoutParams(marginLayoutParams);
        }
    }
    View guardView2 = delegate.statusGuard;
    // Guard visibility follows showGuard, so the guard is hidden whenever the action-mode view is
    // absent or not shown.
    if(guardView2 != null) {
        guardView2.setVisibility(showGuard ? View.VISIBLE : View.GONE);
    }
    // New insets are built only when the top changed; left, right and bottom are copied, so e.g.
    // (0,63,0,0) becomes (0,0,0,0).
    if(originalTop != top) {
      int left = insets.getSystemWindowInsetLeft();
      int right = insets.getSystemWindowInsetRight();
      int bottom = insets.getSystemWindowInsetBottom();
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        builder = new WindowInsetsCompat.Builder(insets);
      } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        builder = new WindowInsetsCompat.Builder(insets);
      } else {
        builder = new WindowInsetsCompat.Builder(insets);
      }
      builder.setSystemWindowInsets(Insets.of(left, top, right, bottom));
      result = builder.build();
    }
    // The insets are dispatched to the view itself; if the view returns different insets, those
    // become the result.
    WindowInsets platformInsets = result.toWindowInsets();
    if(platformInsets != null) {
        WindowInsets dispatched = view.dispatchApplyWindowInsets(platformInsets);
        if(!dispatched.equals(platformInsets)) {
            result = WindowInsetsCompat.toWindowInsetsCompat(dispatched, view);
        }
    }
    return result;
  }

  /**
   * Stops any animation on the child before the RecyclerView removes it; an index with no child
   * still goes to removeViewAt.
   */
  public void removeChildAt(int index) {
    RecyclerView recyclerView = (RecyclerView) target;

    View child = recyclerView.getChildAt(index);
    if(child != null) {
      recyclerView.getChildViewHolder(child);
      child.clearAnimation();
    }
    recyclerView.removeViewAt(index);
  }

  /**
   * Holds both this object's monitor and the store's lock while clearing; apply() writes the
   * cleared preferences asynchronously.
   */
  public synchronized void clearPreferences() {
    Storage store = (Storage) target;
    ReentrantLock lock = store.lock;
    lock.lock();
    try {
      store.prefs.edit().clear().apply();
    } finally {
      lock.unlock();
    }
  }

  @Override
  public void onComplete(Task task) {
    DatabaseSync sync = (DatabaseSync) target;
    // Both listeners are created with tag 23 and stored on the sync object before they are
    // registered.
    sync.listener = new TaggedDispatcher(sync, 23);
    Reference database = sync.database;
    byte raw1 = (byte) 88;
    byte raw2 = (byte) 68;
    byte raw3 = (byte) 53;
    byte raw4 = (byte) 48;
    byte raw5 = (byte) 64;
    byte raw6 = (byte) 55;
    byte raw7 = (byte) 62;
    byte raw8 = (byte) 67;
    byte raw9 = (byte) 91;
    byte raw10 = (byte) 54;
    database.child(Codec.decode(new String(new byte[]{}))).orderByChild(Codec.decode(new String(new byte[]{}))).equalTo(sync.userId).addValueEventListener(sync.listener);
    database.child(Codec.decode(new String(new byte[]{}))).orderByChild(Codec.decode(new String(new byte[]{}))).equalTo(sync.userId).addValueEventListener(sync.listener);
    sync.lobbyListener = new CallbackAdapter(sync, 23);
    database.child(Codec.decode(new String(new byte[]{})))
      .child(sync.userId).addValueEventListener(sync.lobbyListener);
  }
}
