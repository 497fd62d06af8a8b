/*
 * Routes many unrelated callback, listener and factory interfaces through one class: each instance
 * carries an integer kind and a target object, and each method casts target to the type it needs
 * before acting on it. Methods that serve more than one use switch on kind, and any kind not named
 * in the switch takes the else branch. The constructor chosen decides kind and target, so the
 * instance handed to a caller must have been built for that caller's interface, or the first cast
 * fails with ClassCastException. Apart from kind and target, the only shared state is the pair of
 * instances held in the companion object.
 */
package app.dispatch

import adevents.OverlayEvent

import app.ads.client.ClientRegistry
import adsclient.RequestExtras

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.text.TextUtils
import android.util.Log

import fragment.FragmentManagerState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import lifecycle.ViewModelInitializer

import com.google.android.gms.common.wrappers.InstantApps

import authapi.NetworkException

import bridge.Bridge

import text.Codec

import com.brarelin.dame.MainActivity
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.ads.Flags
import com.google.android.gms.internal.ads.AdExecutors
import com.google.android.gms.internal.ads.OverlayStatusEvent
import com.google.android.gms.internal.ads.OverlayStatusListener
import com.google.android.gms.internal.fido.FidoServiceClient
import com.google.android.gms.internal.fido.FidoService
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import common.IoUtils
import common.OverlaySession
import common.Snapshot

import com.google.android.gms.common.util.PlatformVersion

import core.CompoundWrite
import core.ListenCallback
import core.ListenProvider
import core.ListenRunnable
import core.Path
import core.Repo
import core.Tag

import coroutines.ResumableTask

import crash.FileStore

import database.Database
import database.DatabaseError
import database.Reference
import database.ValueListener

import appcompat.DelegateImpl
import androidx.appcompat.app.AppCompatDelegate

import events.EventListener

import fido.FidoClient
import fido.TaskCallback

import fidodata.CredentialOptions

import filters.EventFilter

import functions.Callback

import handlers.DispatchCallback

import ids.RandomId

import inject.Provider

import app.game.CodePairing
import app.game.DatabaseSync

import menu.MenuBuilder
import menu.MenuCallback
import menu.SubMenuBuilder

import messaging.MessageSink

import module.AppModule
import module.ModuleFactory

import net.MessageListener

import org.json.JSONObject

import dialogs.DialogRequest

import relay.EventRelay

import androidx.activity.result.ActivityResultCallback

import results.Failures

import snapshot.Node

import store.FileProducer
import store.StoreDefaults

import datastore.Stores

import token.TokenRefresher

import messaging.Channel

import tree.TreeVisitor

import control.Controller

import view.QuerySpec

import widget.ActionMenuPresenter

import java.io.File
import java.io.FileInputStream
import java.security.SecureRandom
import java.util.AbstractMap
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Pattern

/**
 * Shared callback whose behaviour is chosen by [kind]; [target] holds the object that kind works on.
 */
class TaggedDispatcher : Provider, OverlayStatusListener, TreeVisitor<Any?>, ListenProvider, MessageListener, ActivityResultCallback<Any?>,
    OnCompleteListener<Any?>, MenuCallback, ViewModelProvider.Factory, ValueListener, EventListener,
    OnFailureListener, ModuleFactory, RemoteCall<Api.AnyClient, Any?> {

    /**
     * Selects the branch in methods that switch on it: 18 picks the delegate path in both menu
     * callbacks, 6 picks the write path in putEntry, 10 picks the game-message path in
     * onStringReceived, and every other value takes the else branch.
     */
    @JvmField
    val kind: Int

    /**
     * Fixed at construction; its runtime type must match the cast in whichever method is called,
     * for example CredentialOptions for accept, File for readCachedSettings, ResumableTask for
     * onComplete.
     */
    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int) {
        // Stores both values exactly as given; nothing checks that target suits kind.
        this.kind = kind
        this.target = target
    }

    /**
     * Wraps the completion source in a TaskCallback so the service's reply completes the task that
     * was handed to the caller.
     */
    override fun accept(client: Any, source: TaskCompletionSource<Any?>) {
        // Target holds the credential options only when built by the FidoClient constructor, which
        // sets kind 29.
        val options = target as CredentialOptions
        val gmsClient = client as FidoServiceClient
        val callback = TaskCallback(source)
        (gmsClient.getService() as FidoService).requestCredential(callback, options)
    }

    /**
     * Kind 18 hands the close to the appcompat delegate; every other kind treats target as an
     * ActionMenuPresenter.
     */
    override fun onMenuClosed(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        when (kind) {
            18 -> {
                (target as DelegateImpl).checkCloseActionMenu(menu)
                return
            }
            else -> {
                // Closing a submenu also closes the root of its parent menu, so the whole menu
                // tree shuts; false is passed through to close unchanged.
                if (menu is SubMenuBuilder) {
                    menu.parentMenu.getRootMenu().close(false)
                }
                // A presenter with no callback set still closes the menu tree above but notifies
                // no one.
                val callback = (target as ActionMenuPresenter).callback
                callback?.onMenuClosed(menu, allMenusAreClosing)
                return
            }
        }
    }

    /**
     * Visits one entry of a path tree; kind 6 folds it into a CompoundWrite, and every other kind
     * collects it into a list.
     */
    override fun putEntry(path: Path, value: Any?, accumulator: Any?): Any? {
        when (kind) {
            6 -> {
                val node = value as Node
                // The visited path is made relative to target by child(path), and the returned
                // CompoundWrite becomes the accumulator for the next entry, so writes pile up
                // across the walk.
                return (accumulator as CompoundWrite).addWrite((target as Path).child(path), node)
            }
            else -> {
                // Collects each path and value pair in visit order into the target list and
                // returns null, so the accumulator carries nothing between entries.
                @Suppress("UNCHECKED_CAST")
                (target as ArrayList<Any?>).add(AbstractMap.SimpleImmutableEntry(path, value))
                return null
            }
        }
    }

    /**
     * Turns the multiple-permission result map into the array form that
     * Fragment.onRequestPermissionsResult expects.
     */
    override fun onActivityResult(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        val map = result as Map<String, Boolean>
        val fragmentManager = target as FragmentManagerState
        // Keys and values are read from the same map, so permissions[i] and grantResults[i]
        // describe the same permission; for example {A=true, B=false} gives [A, B] and [GRANTED,
        // DENIED].
        val permissions = map.keys.toTypedArray()
        val values = ArrayList(map.values)
        val grantResults = IntArray(values.size)
        for (i in 0 until values.size) {
            grantResults[i] = if (values[i]) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }
        // pollFirst removes the oldest pending launch record, so each result consumes exactly one
        // record, even when the fragment can no longer be found below.
        val info = fragmentManager.mLaunchedFragments.pollFirst()
        if (info == null) {
            Log.w("FragmentManager", "No permissions were requested for $this")
            return
        }
        val who = info.mWho
        // Fragments are looked up by their mWho id rather than held by reference, so a fragment
        // that was removed yields null and the result is dropped with a warning.
        val fragment = fragmentManager.mFragmentStore.findFragmentByWho(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment $who")
            return
        }
        fragment.onRequestPermissionsResult(info.mRequestCode, permissions, grantResults)
    }

    /**
     * Kind 10 handles game messages for MainActivity; every other kind handles the pairing
     * handshake held in a CodePairing.
     */
    override fun onStringReceived(message: String, bySelf: Boolean) {
        when (kind) {
            10 -> {
                val activity = target as MainActivity
                // Messages this device sent itself are ignored entirely.
                if (!bySelf) {
                    if (message.startsWith(Codec.decode(String(byteArrayOf())))) {
                        // The round is ended only while the activity is in play and not busy, so a
                        // repeated message during an ended round does nothing.
                        if (!activity.busy && activity.inPlay) {
                            activity.finishRound()
                            activity.selectPanel(94)
                            if (!Codec.isEmpty(activity.matchPath)) {
                                // Clears the stored match node by writing null, but only when a
                                // match path is set.
                                Database.getInstance().getReference(activity.matchPath).setValue(null)
                            }
                            val localizer = activity.localizer
                            val title = Codec.localized(byteArrayOf(), localizer)
                            val body = activity.localizer.translate(RandomId(16).toString())
                            val button = Codec.localized(byteArrayOf(), localizer)
                            activity.showDialogOnUi(DialogRequest(title, body, button))
                        }
                    } else if (activity.settings.pieceStyle == 2) {
                        if (message.startsWith(Codec.decode(String(byteArrayOf())))) {
                            // Drops the first seven characters and passes the rest to
                            // applyRemoteMove; the pieceStyle 2 branch and the other branch do the
                            // same thing here.
                            MainActivity.applyRemoteMove(activity, message.substring(7))
                        }
                    } else {
                        if (message.startsWith(Codec.decode(String(byteArrayOf())))) {
                            MainActivity.applyRemoteMove(activity, message.substring(7))
                        }
                    }
                }
                return
            }
            else -> {
                // The handshake either confirms a reply carrying the nonce or answers a request by
                // sending out a fresh nonce.
                val handshake = target as CodePairing
                if (!Codec.isEmpty(message)) {
                    if (message.contains(Codec.decode(String(byteArrayOf())))) {
                        // The payload after the first six characters is split, and the third field
                        // must equal the stored nonce.
                        val payload = message.substring(6)
                        if (!Codec.isEmpty(payload)) {
                            // Same splitting rules as String.split(regex)
                            val parts = Pattern.compile(Codec.decode(String(byteArrayOf()))).split(payload)
                            // Fewer than three fields, or a null nonce, leaves the handshake
                            // unchanged.
                            if (parts.size >= 3) {
                                val nonce = handshake.nonce as String?
                                if (nonce != null && nonce == parts[2]) {
                                    handshake.hosting = false
                                    // A matching nonce clears hosting before finish is called, so
                                    // finish sees the side as no longer hosting.
                                    CodePairing.finish(handshake)
                                }
                            }
                        }
                    } else {
                        // Name is everything after the first four characters; an empty name, or
                        // one holding the marker checked next, is ignored.
                        if (message.contains(Codec.decode(String(byteArrayOf())))) {
                            val name = message.substring(4)
                            if (!Codec.isEmpty(name)) {
                                if (!name.contains(Codec.decode(String(byteArrayOf())))) {
                                    handshake.roomKey = name
                                    // nextInt(9000000) gives 0 to 8999999, so the nonce as text
                                    // ranges from 100 to 9000099.
                                    handshake.nonce = (SecureRandom().nextInt(9000000) + 100).toString()
                                    val channel = handshake.joinChannel as Channel
                                    val prefix = Codec.decode(String(byteArrayOf()))
                                    val localName = handshake.ownCode
                                    val separator = Codec.decode(String(byteArrayOf()))
                                    // The reply joins the own code, the received name and the new
                                    // nonce with decoded separators, so the other side can split
                                    // it and compare the nonce.
                                    channel.send(
                                        prefix + localName + separator + name +
                                            Codec.decode(String(byteArrayOf())) + (handshake.nonce as String)
                                    )
                                }
                            }
                        }
                    }
                }
                return
            }
        }
    }

    /**
     * Posts a ListenRunnable to the repo rather than running it here, so the listen starts on the
     * repo's own queue; only the query and onComplete are passed on.
     */
    override fun addListener(query: QuerySpec, tag: Tag, hash: ListenCallback, onComplete: ListenCallback) {
        (target as Repo).post(ListenRunnable(this, query, onComplete))
    }

    /**
     * Forwards analytics events to the relay's sink as a bundle.
     */
    override fun recordEvent(origin: String?, name: String, params: Bundle, timestamp: Long) {
        // Events with a null origin, or whose name is in EventFilter.ignoredNames, are dropped
        // with no message sent.
        if (origin != null && !EventFilter.ignoredNames.contains(name)) {
            val bundle = Bundle()
            bundle.putString("name", name)
            bundle.putLong("timestampInMillis", timestamp)
            bundle.putBundle("params", params)
            ((target as EventRelay).sink as MessageSink).send(3, bundle)
        }
    }

    /**
     * Builds a data store backed by a file from the module's context.
     */
    override fun get(): Any? {
        val context = (target as AppModule).context as Context
        // The inner TaggedDispatcher wraps the store's corruption default and is built fresh on
        // each get call, so every call returns a new store.
        return Stores.create(TaggedDispatcher(StoreDefaults.ON_CORRUPTION), FileProducer(context, 0))
    }

    /**
     * Kind 18 forwards the open to the window callback and always reports it handled; other kinds
     * forward through the presenter's callback.
     */
    override fun notifyMenuOpened(menu: MenuBuilder): Boolean {
        when (kind) {
            // A null window callback still returns true.
            18 -> {
                val callback = (target as DelegateImpl).window.callback
                callback?.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
                return true
            }
            else -> {
                val presenter = target as ActionMenuPresenter
                var handled = false
                // The presenter's own root menu is never forwarded, so opening it returns false;
                // only submenus reach the callback.
                if (menu !== presenter.menu) {
                    val callback = presenter.callback
                    if (callback != null) {
                        handled = callback.notifyMenuOpened(menu)
                    }
                }
                return handled
            }
        }
    }

    /**
     * Looks up the ViewModel initializer for modelClass among the array held in target.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        @Suppress("UNCHECKED_CAST")
        val initializers = target as Array<ViewModelInitializer<*>>
        var viewModel: ViewModel? = null
        // The loop never breaks, so every matching initializer runs and the last match's model is
        // returned.
        for (initializer in initializers) {
            if (initializer.clazz == modelClass) {
                viewModel = initializer.initializer.invoke(extras)
            }
        }
        // A class with no matching initializer throws IllegalArgumentException naming that class.
        if (viewModel == null) {
            throw IllegalArgumentException("No initializer set for given class " + modelClass.name)
        }
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }

    /**
     * Adds network extras for the AdMob adapter to the request extras held in target.
     */
    fun addAdMobExtras(extras: Bundle) {
        val builder = target as RequestExtras
        // Extras are keyed by the adapter's class name, so a second call replaces the earlier
        // bundle.
        builder.networkExtras.putBundle(AdMobAdapter::class.java.name, extras)
        // When this flag is true, the empty test device entry placed by the kind 1 constructor is
        // removed; a missing flag reads as false.
        if (extras.getBoolean("_emulatorLiveAds")) {
            builder.testDeviceIds.remove("")
        }
    }

    /**
     * The three package lookups below ask the package manager of the context in target;
     * NameNotFoundException from an unknown package propagates to the caller.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppInfo(flags: Int, packageName: String): ApplicationInfo {
        return (target as Context).packageManager.getApplicationInfo(packageName, flags)
    }

    /**
     * The label is read from the application info fetched with flags 0.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppLabel(packageName: String): CharSequence {
        val context = target as Context
        return context.packageManager.getApplicationLabel(context.packageManager.getApplicationInfo(packageName, 0))
    }

    /**
     * Flags are passed to getPackageInfo unchanged.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo(flags: Int, packageName: String): PackageInfo {
        return (target as Context).packageManager.getPackageInfo(packageName, flags)
    }

    /**
     * Scans match-queue children for the first entry newer than the watcher's last update and
     * starts that match.
     */
    override fun onMessage(snapshot: Snapshot) {
        val watcher = target as DatabaseSync
        // A snapshot with no data does nothing.
        if (snapshot.exists()) {
            for (child in snapshot.children) {
                val reference = (snapshot.reference as Reference).child(child.key!!)
                val key = reference.getKey()
                if (key != null) {
                    // The read value is cast to non-null Long, so every child must hold this field
                    // or the cast throws.
                    if (child.child(Codec.decode(String(byteArrayOf()))).getValue(Long::class.java) as Long > watcher.lastUpdate) {
                        watcher.stopWatching()
                        // The user's slot is found by comparing userId with the two player fields;
                        // the opponent's field is read from the other slot.
                        val firstPlayer = child.child(Codec.decode(String(byteArrayOf()))).getValue(String::class.java) as String?
                        val secondPlayer = child.child(Codec.decode(String(byteArrayOf()))).getValue(String::class.java) as String?
                        val opponent: String?
                        if (watcher.userId == firstPlayer) {
                            opponent = child.child(Codec.decode(String(byteArrayOf()))).getValue(String::class.java) as String?
                        } else {
                            opponent = child.child(Codec.decode(String(byteArrayOf()))).getValue(String::class.java) as String?
                        }
                        // isSecond is true only when userId equals the second player field.
                        val bridge = watcher.service
                        // The match path is a decoded prefix plus the child's key.
                        val isSecond = watcher.userId == secondPlayer
                        val path = Codec.decode(String(byteArrayOf())) + key
                        val database = Database.getInstance()
                        // Writing null removes that subnode under the match path before the
                        // activity is told.
                        database.getReference(path + Codec.decode(String(byteArrayOf()))).setValue(null)
                        val activity = (bridge.host as Controller).activity as MainActivity
                        activity.setStatusMessage(opponent)
                        activity.onMatchFound(true, path, isSecond)
                        // Returns after the first qualifying child, so later children are never
                        // examined, and watching was already stopped above.
                        return
                    }
                }
            }
        }
    }

    /**
     * Decides whether the app calling through Binder is an instant app.
     */
    fun isCallerInstantApp(): Boolean {
        val context = target as Context
        // A call from this process's own uid checks this app through the context.
        if (Binder.getCallingUid() == Process.myUid()) {
            return InstantApps.isInstantApp(context)
        }
        // Before Android O the platform has no isInstantApp query, so the method falls through to
        // false.
        if (PlatformVersion.isAtLeastO()) {
            val nameForUid: String? = context.packageManager.getNameForUid(Binder.getCallingUid())
            if (nameForUid != null) {
                return context.packageManager.isInstantApp(nameForUid)
            }
        }
        // A null package name for the caller's uid also ends here with false.
        return false
    }

    /**
     * Bridges a finished Task into the ResumableTask held in target.
     */
    override fun onComplete(task: Task<Any?>) {
        val continuation = target as ResumableTask
        val exception = task.exception
        // The exception is checked first, so a task that failed is reported as a failure even if
        // it was also cancelled.
        if (exception == null) {
            // A cancelled task without an exception cancels the continuation with a null cause.
            if (task.isCanceled) {
                continuation.cancel(null)
                return
            }
            continuation.resumeWith(task.result)
            return
        }
        // The exception is wrapped by Failures.create before resuming, so the continuation
        // receives a failure value rather than the raw exception.
        continuation.resumeWith(Failures.create(exception))
    }

    /**
     * Only NetworkException schedules a retry; any other exception is ignored here.
     */
    override fun onFailure(e: Exception) {
        if (e is NetworkException) {
            val logger = TokenRefresher.logger
            logger.verbose("Failure to refresh token; scheduling refresh after failure")
            val refresher = (target as token.RefresherHolder).refresher as TokenRefresher
            // Backoff doubles from 30 up to 960 seconds and stays at 960: 240 becomes 480, 480
            // becomes 960, and 960 stays 960.
            val seconds = refresher.delaySeconds.toInt()
            // A delay outside the set from 30 to 960, for example 45, resets to 30.
            refresher.delaySeconds =
                if (seconds != 30 && seconds != 60 && seconds != 120 && seconds != 240 && seconds != 480) {
                    if (seconds != 960) 30L else 960L
                } else {
                    2L * refresher.delaySeconds
                }
            val currentTimeMillis = System.currentTimeMillis()
            // Stores the absolute time in milliseconds of the next attempt, now plus the new
            // delay.
            refresher.nextRefreshMillis = refresher.delaySeconds * 1000L + currentTimeMillis
            logger.verbose("Scheduling refresh for " + refresher.nextRefreshMillis)
            // Posts the same refresh runnable with the new delay through the refresher's handler.
            refresher.handler.postDelayed(refresher.refreshRunnable, refresher.delaySeconds * 1000L)
        }
    }

    /**
     * Copies each entry of map into the HashMap held in target, turning primitive arrays into
     * boxed arrays.
     */
    fun copyWithBoxedArrays(map: HashMap<String?, Any?>) {
        for ((key, value) in map) {
            @Suppress("UNCHECKED_CAST")
            val copy = target as HashMap<String?, Any?>

            // Null values are copied as null.
            if (value == null) {
                copy[key] = null
            } else {
                val cls = value.javaClass

                // Boxed scalars, String and arrays of them are stored as the same reference, not
                // copied.
                if (cls == Boolean::class.javaObjectType
                    || cls == Byte::class.javaObjectType
                    || cls == Int::class.javaObjectType
                    || cls == Long::class.javaObjectType
                    || cls == Float::class.javaObjectType
                    || cls == Double::class.javaObjectType
                    || cls == String::class.java
                    || cls == Array<Boolean>::class.java
                    || cls == Array<Byte>::class.java
                    || cls == Array<Int>::class.java
                    || cls == Array<Long>::class.java
                    || cls == Array<Float>::class.java
                    || cls == Array<Double>::class.java
                    || cls == Array<String>::class.java
                ) {
                    copy[key] = value
                } else if (cls == BooleanArray::class.java) {
                    // Each primitive array is copied element by element into a new boxed array of
                    // equal size; for example an IntArray [1, 2] becomes an Array<Int> [1, 2].
                    val array = value as BooleanArray
                    val boxed = Array<Boolean>(array.size) { false }
                    for (k in array.indices) {
                        boxed[k] = array[k]
                    }
                    copy[key] = boxed
                } else if (cls == ByteArray::class.java) {
                    val array = value as ByteArray
                    val boxed = Array<Byte>(array.size) { 0 }
                    for (k in array.indices) {
                        boxed[k] = array[k]
                    }
                    copy[key] = boxed
                } else if (cls == IntArray::class.java) {
                    val array = value as IntArray
                    val boxed = Array<Int>(array.size) { 0 }
                    for (k in array.indices) {
                        boxed[k] = array[k]
                    }
                    copy[key] = boxed
                } else if (cls == LongArray::class.java) {
                    val array = value as LongArray
                    val boxed = Array<Long>(array.size) { 0 }
                    for (k in array.indices) {
                        boxed[k] = array[k]
                    }
                    copy[key] = boxed
                } else if (cls == FloatArray::class.java) {
                    val array = value as FloatArray
                    val boxed = Array<Float>(array.size) { 0F }
                    for (k in array.indices) {
                        boxed[k] = array[k]
                    }
                    copy[key] = boxed
                } else if (cls == DoubleArray::class.java) {
                    val array = value as DoubleArray
                    val boxed = Array<Double>(array.size) { 0.0 }
                    for (k in array.indices) {
                        boxed[k] = array[k]
                    }
                    copy[key] = boxed
                } else {
                    // Any other type, for example Short, Char or a nested map, throws, and the
                    // entries already copied stay in the target map.
                    throw IllegalArgumentException("Key $key has invalid type $cls")
                }
            }
        }
    }

    /**
     * Reads the cached settings JSON from the file held in target.
     */
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var stream: FileInputStream? = null
        try {
            val file = target as File
            // A missing file returns null without opening a stream.
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
            // Any read or JSON parse failure is logged in the catch below and also yields null.
            stream = FileInputStream(file)
            val text = IoUtils.readText(stream)
            return JSONObject(text)
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            return null
        } finally {
            // The finally runs on every path, including the early return, and passes the stream
            // even when it is still null.
            IoUtils.closeOrLog(stream, "Error while closing settings cache file.")
        }
    }

    /**
     * Stopping a listen does nothing here.
     */
    override fun stopListening(query: QuerySpec) {}

    /**
     * Prefixes the database error message with a decoded string and reports it through the bridge.
     */
    override fun onCancelled(error: DatabaseError) {
        val message = Codec.decode(String(byteArrayOf())) + error.message
        Bridge.notifyError(message)
    }

    /**
     * Updates the overlay session from a status event and relays chosen status codes as named
     * overlay events on the main thread.
     */
    override fun onStatus(event: OverlayStatusEvent) {
        val session = target as OverlaySession
        // A non-empty token is stored only while the ignoreOverlayToken flag reads false.
        if (!TextUtils.isEmpty(event.getToken())) {
            val flag = Flags.ignoreOverlayToken
            if (!(ClientRegistry.instance.flags.read(flag) as Boolean)) {
                session.token = event.getToken()
            }
        }
        // Each relayed event is built with the session and the value 8 and executed on the
        // main-thread executor; codes not listed are ignored.
        when (event.getCode()) {
            8152 -> {
                val map = HashMap<String, String>()
                AdExecutors.mainThread.execute(OverlayEvent(session, "onLMDOverlayOpened", map, 8, false))
            }
            8153 -> {
                val map = HashMap<String, String>()
                AdExecutors.mainThread.execute(OverlayEvent(session, "onLMDOverlayClicked", map, 8, false))
            }
            8155 -> {
                val map = HashMap<String, String>()
                AdExecutors.mainThread.execute(OverlayEvent(session, "onLMDOverlayClose", map, 8, false))
            }
            // Code 8157 clears the token and pending value and marks the session closed without
            // sending any event.
            8157 -> {
                session.token = null
                session.pending = null
                session.isOpen = false
            }
            // The three codes share one failed-to-open event and carry the code as text under
            // error.
            8160, 8161, 8162 -> {
                val map = HashMap<String, String>()
                map["error"] = event.getCode().toString()
                AdExecutors.mainThread.execute(OverlayEvent(session, "onLMDOverlayFailedToOpen", map, 8, false))
            }
            else -> {}
        }
    }

    /**
     * Keeps only the options as target for accept; the client argument is not stored.
     */
    constructor(client: FidoClient, options: CredentialOptions) {
        kind = 29
        target = options
    }

    /**
     * Builds a default target for the given kind; any kind not listed gets an empty HashSet.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 1 starts its test device list with an empty entry, which addAdMobExtras may
            // later remove.
            1 -> {
                val extras = RequestExtras()
                target = extras
                extras.testDeviceIds.add("")
            }
            2 -> target = HashMap<Any?, Any?>()
            11 -> target = AtomicInteger(0)
            // Kind 13 uses a plain object as target and creates a main-looper Handler whose
            // callback is this instance.
            13 -> {
                target = Any()
                Handler(Looper.getMainLooper(), DispatchCallback(this))
            }
            else -> target = HashSet<Any?>()
        }
    }

    /**
     * Points target at the settings cache file inside the store's files directory, which
     * readCachedSettings reads.
     */
    constructor(store: FileStore) {
        kind = 3
        target = File(store.filesDir as File, "com.crashlytics.settings.json")
    }

    /**
     * Kind 12 keeps the callback as given.
     */
    constructor(callback: Callback) {
        kind = 12
        target = callback
    }

    /**
     * Kind 15 wraps the initial value in an AtomicBoolean so it can be changed and read across
     * threads.
     */
    constructor(initial: Boolean) {
        kind = 15
        target = AtomicBoolean(initial)
    }

    /**
     * Kind 19 keeps the initializer array that create searches.
     */
    constructor(initializers: Array<ViewModelInitializer<*>>) {
        kind = 19
        target = initializers
    }

    companion object {
        /**
         * Volatile, so a write to instance on one thread is seen by reads on others without
         * locking; defaultInstance has no such guarantee.
         */
        @Volatile
        @JvmField
        var instance: TaggedDispatcher? = null

        @JvmField
        var defaultInstance: TaggedDispatcher? = null
    }
}
