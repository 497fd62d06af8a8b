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

import viewcompat.ViewRegistry;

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
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;

import appcompat.ViewUtils;
import appcompat.ViewUtilsApi29;
import appcompat.WidgetCallback;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

import transport.StoreComponent;

public class BridgeHandler implements SuccessContinuation, TimingCallback, NetworkResponseListener, GetTokenCallback, TokenChangeListener, TreeVisitor, FutureCallback, Observer, CancellationSignal.OnCancelListener, OnApplyWindowInsetsListener, messaging.TextMessageListener, WidgetCallback, OnCompleteListener, inject.Provider, AnalyticsEventReceiver, BreadcrumbSource, MessageListener {
	public final int kind;
	public static BridgeHandler instance;
  public Object target;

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
      if (requireView.getParent() != null) {
        throw new IllegalStateException("DialogFragment can not be attached to a container view");
      } else {
        if (associatedObjectContext.getDialog() != null) {
          if (FragmentManager.isLoggingEnabled(3)) {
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
    Connection repoInfo = ((core.Repo) target).connection;
    repoInfo.logger.logDebug(null, "Auth token refreshed.");
    repoInfo.authToken = token;
    if (repoInfo.connected()) {
        if (token != null) {
            repoInfo.sendAuth(false);
        } else {
            util.Support.check(repoInfo.connected(), "Must be connected to send unauth.");
            util.Support.check(repoInfo.authToken == null, "Auth token must not be set.");
            repoInfo.sendAction("unauth", false, Collections.EMPTY_MAP, null);
        }
    }
  }

  @Override
  public void onEvent(String origin, Bundle bundle) {
    BreadcrumbHandler receiver = (BreadcrumbHandler) target;
    if (receiver != null) {
      try {
        String breadcrumb = "" + toEventJson(origin, bundle);
        CrashlyticsCore core = receiver.core;
        long elapsed = System.currentTimeMillis() - core.startTime;
        core.crashlyticsWorkers.common.submit(new BreadcrumbWriter(core, elapsed, breadcrumb, 0));
      } catch (JSONException e) {
        Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", (Throwable) null);
      }
    }
  }

  @Override
  public void registerBreadcrumbHandler(BreadcrumbHandler receiver) {
    target = receiver;
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", (Throwable) null);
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
      Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", (Throwable) null);
      return Tasks.forResult((Object) null);
    }
    crashlytics.CrashController controller = (crashlytics.CrashController) owner.controller;
    crashlytics.CrashController controller2 = (crashlytics.CrashController) owner.controller;
    crashlytics.CrashController.logAnalyticsAppExceptionEvents(controller);
    controller2.reportingCoordinator.sendReports(controller2.commonWorker.executor, null);
    controller2.unsentReportsHandled.trySetResult(null);
    return Tasks.forResult(null);
  }

  @Override
  public Object putEntry(core.Path path, Object optionalHash, Object compound) {
    SyncPoint merge = (SyncPoint) optionalHash;
    Void value = (Void) compound;

    SyncTree owner = (SyncTree) target;
    ListenProvider tree = owner.listenProvider;
    if (!path.isEmpty() && merge.hasCompleteView()) {
      view.QuerySpec key = merge.getCompleteView().query;
      view.QuerySpec mapped = SyncTree.queryForListening(key);
      owner.tagForQuery(key);

      tree.stopListening(mapped);
    } else {
      ArrayList list = merge.getQueryViews();
      int size = list.size();
      int index = 0;
      while (index < size) {
        Object item = list.get(index);
        index++;
        view.QuerySpec itemKey = ((view.View) item).query;
        view.QuerySpec itemMapped = SyncTree.queryForListening(itemKey);
        owner.tagForQuery(itemKey);

        tree.stopListening(itemMapped);
      }
    }

    return null;
  }

  public void addPendingEntry(String path, String field, boolean value) {
    ArrayList list = (ArrayList) target;
    String decodedField = StringDecoder.decode(field);
    Option entry = new Option();
    entry.checked = value;
    entry.key = path;
    entry.title = decodedField;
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

  public BridgeHandler(int i) {
		this.kind = i;
	}

  public BridgeHandler(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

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
		AdLoadResultReceiver zzden = (AdLoadResultReceiver) target;
		zzden.onSuccess((admob.AdLoadResult) object);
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
  public void onTextMessage(String input, boolean ignore) {
    if(!ignore) {
      androidx.emoji2.text.o_2 state = (androidx.emoji2.text.o_2) target;
      MainActivity mainActivity = (MainActivity) state.f;
      String trim = input.trim();
      byte raw = (byte) 89;
			if (StringDecoder.decode(new String(new byte[]{})).equals(trim)) {
				int i = state.a;
				if (i != 5 && i != 30) {
					if (i == 76 || i == 95) {
						mainActivity.onMenuItemSelected(80, 22);
					}
				} else {
					mainActivity.onMenuItemSelected(80, 11);
				}
			}
			if (trim.startsWith(String.valueOf(state.b))) {
				if ((state.b + StringDecoder.decode(new String(new byte[]{}))).equals(trim)) {
					state.a = 30;
					mainActivity.onMenuItemSelected(80, 63);
					return;
				}
				if ((state.b + StringDecoder.decode(new String(new byte[]{}))).equals(trim)) {
					state.a = 95;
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
            Rect rect2 = delegate.tempRect2;
            rect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
            ViewGroup viewGroup = delegate.subDecor;
            int sdk = Build.VERSION.SDK_INT;
            if(sdk >= 29) {
                boolean methodLookedUp = ViewUtils.initComputeFitSystemWindowsMethod;
                ViewUtilsApi29.computeFitSystemWindows(viewGroup, rect, rect2);
            } else {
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
                        fitMethod.invoke(viewGroup, rect, rect2);
                    } catch(Exception e) {
                        Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                    }
                }
            }
            int insetTop = rect.top;
            int insetLeft = rect.left;
            int insetRight = rect.right;
            ViewGroup viewGroup2 = delegate.subDecor;
            WeakHashMap viewMap = ViewRegistry.views;
            WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(viewGroup2);
            int rootLeft = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetLeft();
            int rootRight = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetRight();
            if(marginLayoutParams.topMargin != insetTop || marginLayoutParams.leftMargin != insetLeft || marginLayoutParams.rightMargin != insetRight) {
                marginLayoutParams.topMargin = insetTop;
                marginLayoutParams.leftMargin = insetLeft;
                marginLayoutParams.rightMargin = insetRight;
                marginsChanged = true;
            }
            if(insetTop <= 0 || delegate.statusGuard != null) {
                View guardView = delegate.statusGuard;
                if(guardView != null) {
                    ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) guardView.getLayoutParams();
                    if(marginLayoutParams2.height != marginLayoutParams.topMargin || marginLayoutParams2.leftMargin != rootLeft || marginLayoutParams2.rightMargin != rootRight) {
                        marginLayoutParams2.height = marginLayoutParams.topMargin;
                        marginLayoutParams2.leftMargin = rootLeft;
                        marginLayoutParams2.rightMargin = rootRight;
                        delegate.statusGuard.setLayoutParams(marginLayoutParams2);
                    }
                }
            } else {
                delegate.statusGuard = new View(context);
                delegate.statusGuard.setVisibility(8);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51);
                layoutParams.leftMargin = rootLeft;
                layoutParams.rightMargin = rootRight;
                delegate.subDecor.addView(delegate.statusGuard, -1, layoutParams);
            }
            if(delegate.statusGuard == null) {
                hasGuard = false;
            }
            if(hasGuard) {
                View guard = delegate.statusGuard;
                if(guard.getVisibility() != 0) {
                    View statusGuard = delegate.statusGuard;
                    if((statusGuard.getWindowSystemUiVisibility() & 8192) != 0) {
                        statusGuard.setBackgroundColor(ContextCompat.getColor(context, 2131034118));
                    } else {
                        statusGuard.setBackgroundColor(ContextCompat.getColor(context, 2131034117));
                    }
                }
            }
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
    if(guardView2 != null) {
        guardView2.setVisibility(showGuard ? 0 : 8);
    }
    if(originalTop != top) {
      int left = insets.getSystemWindowInsetLeft();
      int right = insets.getSystemWindowInsetRight();
      int bottom = insets.getSystemWindowInsetBottom();
      if(Build.VERSION.SDK_INT >= 30) {
        builder = new WindowInsetsCompat.Builder(insets);
      } else if(Build.VERSION.SDK_INT >= 29) {
        builder = new WindowInsetsCompat.Builder(insets);
      } else {
        builder = new WindowInsetsCompat.Builder(insets);
      }
      builder.setSystemWindowInsets(Insets.of(left, top, right, bottom));
      result = builder.build();
    }
    WeakHashMap viewMap2 = ViewRegistry.views;
    WindowInsets platformInsets = result.toWindowInsets();
    if(platformInsets != null) {
        WindowInsets dispatched = view.dispatchApplyWindowInsets(platformInsets);
        if(!dispatched.equals(platformInsets)) {
            result = WindowInsetsCompat.toWindowInsetsCompat(dispatched, view);
        }
    }
    return result;
  }

  public void removeChildAt(int i) {
    RecyclerView recyclerView = (RecyclerView) target;

    View childAt = recyclerView.getChildAt(i);
    if(childAt != null) {
      recyclerView.getChildViewHolder(childAt);
      childAt.clearAnimation();
    }
    recyclerView.removeViewAt(i);
  }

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
    database.child(StringDecoder.decode(new String(new byte[]{}))).orderByChild(StringDecoder.decode(new String(new byte[]{}))).equalTo(sync.userId).addValueEventListener(sync.listener);
    database.child(StringDecoder.decode(new String(new byte[]{}))).orderByChild(StringDecoder.decode(new String(new byte[]{}))).equalTo(sync.userId).addValueEventListener(sync.listener);
    sync.fallbackListener = new CallbackAdapter(sync, 23);
    database.child(StringDecoder.decode(new String(new byte[]{})))
      .child(sync.userId).addValueEventListener(sync.fallbackListener);
  }
}
