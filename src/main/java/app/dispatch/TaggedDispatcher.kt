package app.dispatch

import adevents.OverlayEvent

import app.ads.client.ClientRegistry as AdsClientConfig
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

import fragment.FragmentManagerState as FragmentManager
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

import com.google.android.gms.common.util.PlatformVersion as Versions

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

import events.EventListener

import fido.FidoClient
import fido.TaskCallback

import fidodata.CredentialOptions

import filters.EventFilter

import functions.Callback

import handlers.DispatchCallback

import ids.RandomId

import inject.Provider

import app.game.LoginTask as Handshake
import app.game.DatabaseSync as RoomWatcher

import menu.MenuBuilder
import menu.MenuCallback
import menu.SubMenuBuilder

import messaging.MessageSink

import module.AppModule
import module.ModuleFactory

import net.MessageListener

import org.json.JSONObject

import dialogs.DialogRequest as Packet

import relay.EventRelay

import androidx.activity.result.ActivityResultCallback

import results.Failures

import snapshot.Node

import store.FileProducer
import store.StoreDefaults

import datastore.Stores

import token.TokenRefresher

import messaging.Channel as MessageChannel

import tree.TreeVisitor

import control.Controller as ActivityRef

import text.Codec as AppBackupAgent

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

    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    constructor(t: Any?, kind: Int) {
        this.kind = kind
        target = t
    }

    override fun accept(client: Any, source: TaskCompletionSource<Any?>) {
        val options = target as CredentialOptions
        val gmsClient = client as FidoServiceClient
        val callback = TaskCallback(source)
        (gmsClient.getService() as FidoService).requestCredential(callback, options)
    }

    override fun onMenuClosed(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        when (kind) {
            18 -> {
                (target as DelegateImpl).checkCloseActionMenu(menu)
                return
            }
            else -> {
                if (menu is SubMenuBuilder) {
                    menu.parentMenu.getRootMenu().close(false)
                }
                val callback = (target as ActionMenuPresenter).callback
                callback?.onMenuClosed(menu, allMenusAreClosing)
                return
            }
        }
    }

    override fun putEntry(path: Path, value: Any?, accumulator: Any?): Any? {
        when (kind) {
            6 -> {
                val node = value as Node
                return (accumulator as CompoundWrite).addWrite((target as Path).child(path), node)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as ArrayList<Any?>).add(AbstractMap.SimpleImmutableEntry(path, value))
                return null
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        val map = result as Map<String, Boolean>
        val fragmentManager = target as FragmentManager
        val permissions = map.keys.toTypedArray()
        val values = ArrayList(map.values)
        val grantResults = IntArray(values.size)
        for (i in 0 until values.size) {
            grantResults[i] = if (values[i]) 0 else -1
        }
        val info = fragmentManager.mLaunchedFragments.pollFirst()
        if (info == null) {
            Log.w("FragmentManager", "No permissions were requested for $this")
            return
        }
        val who = info.mWho
        val fragment = fragmentManager.mFragmentStore.findFragmentByWho(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment $who")
            return
        }
        fragment.onRequestPermissionsResult(info.mRequestCode, permissions, grantResults)
    }

    override fun onStringReceived(message: String, bySelf: Boolean) {
        when (kind) {
            10 -> {
                val activity = target as MainActivity
                if (!bySelf) {
                    if (message.startsWith(AppBackupAgent.decode(String(byteArrayOf())))) {
                        if (!activity.busy && activity.inPlay) {
                            activity.finishRound()
                            activity.selectTask(94)
                            if (!AppBackupAgent.isEmpty(activity.lastTag)) {
                                Database.getInstance().getReference(activity.lastTag).setValue(null)
                            }
                            val connection = activity.localizer
                            val first = Codec.localized(byteArrayOf(), connection)
                            val second = activity.localizer.translate(RandomId(16).toString())
                            val sameConnection = activity.localizer
                            val third = Codec.localized(byteArrayOf(), sameConnection)
                            activity.showDialogOnUi(Packet(first, second, third))
                        }
                    } else if (activity.settings.mode == 2) {
                        if (message.startsWith(AppBackupAgent.decode(String(byteArrayOf())))) {
                            MainActivity.applyRemoteMove(activity, message.substring(7))
                        }
                    } else {
                        if (message.startsWith(AppBackupAgent.decode(String(byteArrayOf())))) {
                            MainActivity.applyRemoteMove(activity, message.substring(7))
                        }
                    }
                }
                return
            }
            else -> {
                val handshake = target as Handshake
                if (!AppBackupAgent.isEmpty(message)) {
                    if (message.contains(AppBackupAgent.decode(String(byteArrayOf())))) {
                        val payload = message.substring(6)
                        if (!AppBackupAgent.isEmpty(payload)) {
                            // Same splitting rules as String.split(regex)
                            val parts = Pattern.compile(AppBackupAgent.decode(String(byteArrayOf()))).split(payload)
                            if (parts.size >= 3) {
                                val nonce = handshake.items as String?
                                if (nonce != null && nonce == parts[2]) {
                                    handshake.retry = false
                                    Handshake.finish(handshake)
                                }
                            }
                        }
                    } else {
                        if (message.contains(AppBackupAgent.decode(String(byteArrayOf())))) {
                            val name = message.substring(4)
                            if (!AppBackupAgent.isEmpty(name)) {
                                if (!name.contains(AppBackupAgent.decode(String(byteArrayOf())))) {
                                    handshake.suffix = name
                                    handshake.items = (SecureRandom().nextInt(9000000) + 100).toString()
                                    val channel = handshake.signInTask as MessageChannel
                                    val prefix = AppBackupAgent.decode(String(byteArrayOf()))
                                    val localName = handshake.prefix
                                    val separator = AppBackupAgent.decode(String(byteArrayOf()))
                                    channel.send(
                                        prefix + localName + separator + name +
                                            AppBackupAgent.decode(String(byteArrayOf())) + (handshake.items as String)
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

    override fun addListener(query: QuerySpec, tag: Tag, hash: ListenCallback, onComplete: ListenCallback) {
        (target as Repo).post(ListenRunnable(this, query, onComplete))
    }

    override fun recordEvent(origin: String?, name: String, params: Bundle, timestamp: Long) {
        if (origin != null && !EventFilter.ignoredNames.contains(name)) {
            val bundle = Bundle()
            bundle.putString("name", name)
            bundle.putLong("timestampInMillis", timestamp)
            bundle.putBundle("params", params)
            ((target as EventRelay).sink as MessageSink).send(3, bundle)
        }
    }

    override fun get(): Any? {
        val context = (target as AppModule).context as Context
        return Stores.create(TaggedDispatcher(StoreDefaults.ON_CORRUPTION), FileProducer(context, 0))
    }

    override fun notifyMenuOpened(menu: MenuBuilder): Boolean {
        when (kind) {
            18 -> {
                val callback = (target as DelegateImpl).window.callback
                callback?.onMenuOpened(108, menu)
                return true
            }
            else -> {
                val presenter = target as ActionMenuPresenter
                var handled = false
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

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        @Suppress("UNCHECKED_CAST")
        val initializers = target as Array<ViewModelInitializer<*>>
        var viewModel: ViewModel? = null
        for (initializer in initializers) {
            if (initializer.clazz == modelClass) {
                viewModel = initializer.initializer.invoke(extras)
            }
        }
        if (viewModel == null) {
            throw IllegalArgumentException("No initializer set for given class " + modelClass.name)
        }
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }

    fun addAdMobExtras(extras: Bundle) {
        val builder = target as RequestExtras
        builder.networkExtras.putBundle(AdMobAdapter::class.java.name, extras)
        if (AdMobAdapter::class.java == AdMobAdapter::class.java && extras.getBoolean("_emulatorLiveAds")) {
            builder.testDeviceIds.remove("")
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppInfo(flags: Int, packageName: String): ApplicationInfo {
        return (target as Context).packageManager.getApplicationInfo(packageName, flags)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppLabel(packageName: String): CharSequence {
        val context = target as Context
        return context.packageManager.getApplicationLabel(context.packageManager.getApplicationInfo(packageName, 0))
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo2(flags: Int, packageName: String): PackageInfo {
        return (target as Context).packageManager.getPackageInfo(packageName, flags)
    }

    override fun onMessage(snapshot: Snapshot) {
        val watcher = target as RoomWatcher
        if (snapshot.exists()) {
            for (child in snapshot.children) {
                val reference = (snapshot.reference as Reference).child(child.key!!)
                val childSnapshot = child
                val key = reference.getKey()
                if (key != null) {
                    if (childSnapshot.child(AppBackupAgent.decode(String(byteArrayOf()))).getValue(Long::class.java) as Long > watcher.lastUpdate) {
                        watcher.sync()
                        val first = childSnapshot.child(AppBackupAgent.decode(String(byteArrayOf()))).getValue(String::class.java) as String?
                        val second = childSnapshot.child(AppBackupAgent.decode(String(byteArrayOf()))).getValue(String::class.java) as String?
                        val opponent: String?
                        if (watcher.userId == first) {
                            opponent = childSnapshot.child(AppBackupAgent.decode(String(byteArrayOf()))).getValue(String::class.java) as String?
                        } else {
                            opponent = childSnapshot.child(AppBackupAgent.decode(String(byteArrayOf()))).getValue(String::class.java) as String?
                        }
                        val bridge = watcher.handler
                        val isSecond = watcher.userId == second
                        val path = AppBackupAgent.decode(String(byteArrayOf())) + key
                        val database = Database.getInstance()
                        database.getReference(path + AppBackupAgent.decode(String(byteArrayOf()))).setValue(null)
                        val activity = (bridge.host as ActivityRef).activity as MainActivity
                        activity.setStatusMessage(opponent)
                        activity.onMatchFound(true, path, isSecond)
                        return
                    }
                }
            }
        }
    }

    fun isCallerInstantApp(): Boolean {
        val context = target as Context
        if (Binder.getCallingUid() == Process.myUid()) {
            return InstantApps.isInstantApp(context)
        }
        if (Versions.isAtLeastO()) {
            val nameForUid: String? = context.packageManager.getNameForUid(Binder.getCallingUid())
            if (nameForUid != null) {
                return context.packageManager.isInstantApp(nameForUid)
            }
        }
        return false
    }

    override fun onComplete(task: Task<Any?>) {
        val continuation = target as ResumableTask
        val exception = task.exception
        if (exception == null) {
            if (task.isCanceled) {
                continuation.cancel(null)
                return
            }
            continuation.resumeWith(task.result)
            return
        }
        continuation.resumeWith(Failures.create(exception))
    }

    override fun onFailure(e: Exception) {
        if (e is NetworkException) {
            val logger = TokenRefresher.logger
            logger.verbose("Failure to refresh token; scheduling refresh after failure")
            val refresher = (target as token.RefresherHolder).refresher as TokenRefresher
            val seconds = refresher.delaySeconds.toInt()
            refresher.delaySeconds =
                if (seconds != 30 && seconds != 60 && seconds != 120 && seconds != 240 && seconds != 480) {
                    if (seconds != 960) 30L else 960L
                } else {
                    2L * refresher.delaySeconds
                }
            val currentTimeMillis = System.currentTimeMillis()
            refresher.nextRefreshMillis = refresher.delaySeconds * 1000L + currentTimeMillis
            logger.verbose("Scheduling refresh for " + refresher.nextRefreshMillis)
            refresher.handler.postDelayed(refresher.refreshRunnable, refresher.delaySeconds * 1000L)
        }
    }

    fun copyWithBoxedArrays(map: HashMap<String?, Any?>) {
        for ((key, value) in map) {
            @Suppress("UNCHECKED_CAST")
            val self = target as HashMap<String?, Any?>

            if (value == null) {
                self[key] = null
            } else {
                val cls = value.javaClass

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
                    self[key] = value
                } else if (cls == BooleanArray::class.java) {
                    val obj = value as BooleanArray
                    val objArr1 = Array<Boolean>(obj.size) { false }
                    for (k in obj.indices) {
                        objArr1[k] = obj[k]
                    }
                    self[key] = objArr1
                } else if (cls == ByteArray::class.java) {
                    val obj = value as ByteArray
                    val objArr1 = Array<Byte>(obj.size) { 0 }
                    for (k in obj.indices) {
                        objArr1[k] = obj[k]
                    }
                    self[key] = objArr1
                } else if (cls == IntArray::class.java) {
                    val obj = value as IntArray
                    val objArr1 = Array<Int>(obj.size) { 0 }
                    for (k in obj.indices) {
                        objArr1[k] = obj[k]
                    }
                    self[key] = objArr1
                } else if (cls == LongArray::class.java) {
                    val obj = value as LongArray
                    val objArr1 = Array<Long>(obj.size) { 0 }
                    for (k in obj.indices) {
                        objArr1[k] = obj[k]
                    }
                    self[key] = objArr1
                } else if (cls == FloatArray::class.java) {
                    val obj = value as FloatArray
                    val objArr1 = Array<Float>(obj.size) { 0F }
                    for (k in obj.indices) {
                        objArr1[k] = obj[k]
                    }
                    self[key] = objArr1
                } else if (cls == DoubleArray::class.java) {
                    val obj = value as DoubleArray
                    val objArr1 = Array<Double>(obj.size) { 0.0 }
                    for (k in obj.indices) {
                        objArr1[k] = obj[k]
                    }
                    self[key] = objArr1
                } else {
                    throw IllegalArgumentException("Key $key has invalid type $cls")
                }
            }
        }
    }

    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var stream: FileInputStream? = null
        try {
            val file = target as File
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
            stream = FileInputStream(file)
            val text = IoUtils.readText(stream)
            return JSONObject(text)
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            return null
        } finally {
            IoUtils.closeOrLog(stream, "Error while closing settings cache file.")
        }
    }

    override fun stopListening(query: QuerySpec) {}

    override fun onCancelled(error: DatabaseError) {
        val message = AppBackupAgent.decode(String(byteArrayOf())) + error.message
        Bridge.notifyError(message)
    }

    override fun onStatus(zzftpVar: OverlayStatusEvent) {
        val session = target as OverlaySession
        if (!TextUtils.isEmpty(zzftpVar.getToken())) {
            val flag = Flags.ignoreOverlayToken
            if (!(AdsClientConfig.instance.flags.read(flag) as Boolean)) {
                session.token = zzftpVar.getToken()
            }
        }
        when (zzftpVar.getCode()) {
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
            8157 -> {
                session.token = null
                session.pending = null
                session.isOpen = false
            }
            8160, 8161, 8162 -> {
                val map = HashMap<String, String>()
                map["error"] = zzftpVar.getCode().toString()
                AdExecutors.mainThread.execute(OverlayEvent(session, "onLMDOverlayFailedToOpen", map, 8, false))
            }
            else -> {}
        }
    }

    constructor(client: FidoClient, options: CredentialOptions) {
        kind = 29
        target = options
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> {
                val extras = RequestExtras()
                target = extras
                extras.testDeviceIds.add("")
            }
            2 -> target = HashMap<Any?, Any?>()
            11 -> target = AtomicInteger(0)
            13 -> {
                target = Any()
                Handler(Looper.getMainLooper(), DispatchCallback(this))
            }
            else -> target = HashSet<Any?>()
        }
    }

    constructor(store: FileStore) {
        kind = 3
        target = File(store.filesDir as File, "com.crashlytics.settings.json")
    }

    constructor(callback: Callback) {
        kind = 12
        target = callback
    }

    constructor(initial: Boolean) {
        kind = 15
        target = AtomicBoolean(initial)
    }

    constructor(initializers: Array<ViewModelInitializer<*>>) {
        kind = 19
        target = initializers
    }

    companion object {
        @Volatile
        @JvmField
        var instance: TaggedDispatcher? = null

        @JvmField
        var defaultInstance: TaggedDispatcher? = null
    }
}
