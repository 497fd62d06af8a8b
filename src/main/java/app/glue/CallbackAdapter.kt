/*
 * Routes many unrelated platform and library callbacks through one adapter class whose behaviour
 * comes from the object stored in delegate. Each constructor fixes kind and usually builds or
 * receives that delegate. Each callback method then casts delegate to the one type it needs and
 * forwards to it, so an instance only works through the interface that matches how it was built;
 * any other call fails with ClassCastException. The Context constructor and onStringReceived read
 * kind to pick a branch. Several methods read or change state held by their delegate, such as
 * pending listens, shown menus or a worker's task chain.
 */
package app.glue

import accessibility.ViewCommand

import adevents.AdEventListener

import admob.AdClient

import adsupport.AdQueryBuilder

import appcheck.AppCheckResult
import appcheck.TokenListener

import appcompat.DelegateImpl
import androidx.appcompat.app.AppCompatDelegate

import boundary.ReflectionUtil

import net.MessageListener as TextListener

import connection.ListenSpec
import connection.OutstandingListen


import intrinsics.UnitValue

import coroutines.ResumableTask
import control.Controller

import crashlytics.ContinuationAdapter
import crashlytics.CrashController
import connection.RequestResultCallback
import crashlytics.TaskWaiter
import crashlytics.UncaughtExceptionTask

import crashsettings.SettingsProvider

import core.ListenCallback
import core.Tag
import core.Path
import core.Repo
import tree.TreeVisitor
import database.ValueListener

import common.Snapshot

import dialog.AppDialog

import events.PendingRunnable

import flow.DataCollector
import flow.DataFlow
import flow.FlowHandle

import future.PendingResult

import handlers.TaggedHandler

import intrinsics.CoroutineMarkers

import jsonlog.DigestUtil
import jsonlog.JsonWritable

import prefs.PrefKeys

import core.ListenProvider

import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback

import menu.CascadingInfo
import menu.CascadingPopup
import menu.MenuCallback
import menu.MenuEntry
import menu.MenuBuilder
import menu.PresenterCallback

import pairing.TextChannel

import platform.PlatformWrapper

import store.FileProducer
import prefs.PrefsDefaults

import provider.ContextHolder
import inject.Provider

import view.QuerySpec

import recycler.BoundsCallback
import recycler.ItemLayoutParams
import recycler.ListLayoutManager

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import app.game.CodePairing
import app.game.DatabaseSync

import snapshot.Node

import datastore.Stores

import text.Codec

import tokens.TokenText

import toolbar.ToolbarMenuListener

import app.ads.ActivityTaskRunnable

import util.Support

import viewcompat.ContentBuilder
import viewcompat.ContentData

import webmessage.MessageCompat
import webmessage.MessageListener

import widget.HoverListener

import work.LoaderRunnable

import wrapping.CollectorWrapper

import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Base64
import android.util.JsonWriter
import android.util.Log
import android.view.ContentInfo
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText

import appcompat.ActionMenuView
import appcompat.Toolbar
import fragment.LaunchedFragmentInfo
import fragment.MenuProviderEntry

import com.brarelin.dame.MainActivity
import com.google.android.gms.internal.ads.AsyncCallable
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import behavior.SwipeDismissBehavior

import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface

class CallbackAdapter : WebMessageListenerBoundaryInterface, ViewCommand, ContentBuilder, JsonWritable, ListenProvider,
    TreeVisitor<Void?>, AsyncCallable, OnCompleteListener<Any?>, DataFlow, EmojiCompat.MetadataRepoLoader, ActivityResultCallback<Any?>, PresenterCallback,
    TextListener, HoverListener, MenuCallback, TokenListener, BoundsCallback, Continuation<String, Any?>, Provider,
    ValueListener
{

    // Chooses the variant. In this class only the Context constructor and onStringReceived read
    // it, and it cannot change after construction.
    val kind: Int
    // The object every callback casts to and forwards to. It is public and mutable, so replacing
    // it after construction changes the type that later calls must find there.
    @JvmField
    var delegate: Any? = null

    constructor(kind: Int) { this.kind = kind }
    constructor(delegate: Any?, kind: Int) { this.kind = kind; this.delegate = delegate }
    // Registers a handler tagged 24 on the ad client's inner client, so ad events reach this
    // adapter, and keeps the event listener as the delegate.
    constructor(adSource: AdClient, target: AdEventListener) {
        kind = 24
        delegate = target
        val handler = TaggedHandler(this, 24)
        adSource.client.setHandler(handler)
    }
    // The no-argument form wraps a Handler on the main looper, so anything posted through it runs
    // on the UI thread.
    constructor() {
        kind = 5
        delegate = Handler(Looper.getMainLooper())
    }
    constructor(text: EditText) {
        kind = 17
        delegate = FlowHandle(text)
    }
    // For kind 16 this builds a dialog from the given context. For any other kind it keeps only
    // the application context, so the passed context itself is not stored.
    constructor(context: Context, kind: Int) {
        this.kind = kind
        delegate = when (kind) {
            16 -> AppDialog(context)
            else -> context.applicationContext
        }
    }
    // Wraps a platform ContentInfo.Builder. setFlags, setExtras, setImageUri and build all operate
    // on this builder.
    constructor(data: ClipData, flags: Int) {
        kind = 4
        delegate = ContentInfo.Builder(data, flags)
    }

    override fun onAppCheck(result: AppCheckResult) {}

    // Closing a submenu is resolved to its root menu's panel: the delegate is told that panel
    // closed, and then the panel is closed fully. Closing a root menu closes its panel and passes
    // allMenusAreClosing through. If no panel holds the menu, nothing happens.
    override fun onMenuClosed(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        val delegate = this.delegate as DelegateImpl
        val rootMenu = menu.rootMenu()
        val isSubMenu = rootMenu !== menu
        val menu = if (isSubMenu) rootMenu else menu
        val panel = delegate.panels?.find { it != null && it.menu === menu }

        if (panel != null) {
            if (isSubMenu) {
                delegate.notifyPanelClosed(panel.featureId, panel, rootMenu)
                delegate.closePanel(panel, true)
            } else {
                delegate.closePanel(panel, allMenusAreClosing)
            }
        }
    }

    // The open event goes to the window callback only for a root menu, and only when the delegate
    // has an action bar and is not destroyed. Every path returns true, so the caller always treats
    // the open as handled.
    override fun notifyMenuOpened(menu: MenuBuilder): Boolean {
        val delegate = this.delegate as DelegateImpl
        if (menu === menu.rootMenu() && delegate.hasActionBar) {
            val callback = delegate.window.callback
            if (callback != null && !delegate.destroyed) {
                callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
                return true
            }
        }
        return true
    }

    // Loads emoji metadata on a background executor with no core threads, at most one thread and a
    // 15-second keep-alive, so the thread exits after idling. The runnable receives the executor
    // along with the load callback.
    override fun load(loadCallback: MetadataRepoLoaderCallback) {
        val threadPoolExecutor = ThreadPoolExecutor(
            0,
            1,
            15L,
            TimeUnit.SECONDS,
            LinkedBlockingDeque(),
            emoji.EmojiThreadFactory("EmojiCompatInitializer")
        ).apply {
            allowCoreThreadTimeOut(true)
        }
        threadPoolExecutor.execute(LoaderRunnable(this, loadCallback, threadPoolExecutor, 3))
    }

    // Reports the item as shown if any menu provider registered on the toolbar behind the
    // presenter callback says it shows items. With no presenter callback, or no such provider, the
    // result is false. The callback must be a ToolbarMenuListener or the cast fails.
    override fun isMenuItemShown(menu: MenuBuilder, menuItem: MenuItem): Boolean {
        val itemClickListener = (delegate as ActionMenuView).presenterCallback
        if (itemClickListener != null) {
            val toolbar = (itemClickListener as ToolbarMenuListener).toolbar as Toolbar
            val menuProviders = toolbar.menuHostHelper.menuProviders as CopyOnWriteArrayList<MenuProviderEntry>
            for (provider in menuProviders) {
                if (provider.owner.showsItem()) return true
            }
        }
        return false
    }

    // Collects the text flow into a wrapped collector. The suspension marker is returned unchanged
    // so the caller suspends; any other result becomes Unit to signal that collection finished.
    override fun collect(flowCollector: DataCollector, continuation: ResumableTask): Any? {
        val result = (delegate as FlowHandle).collectInto(CollectorWrapper(flowCollector), continuation)
        return if (result === CoroutineMarkers.COROUTINE_SUSPENDED) result else UnitValue.INSTANCE
    }

    // Together with getFreeCount this gives the edges of the layout manager's content area: start
    // padding here, width minus end padding there. For example, width 400 with paddings 16 and 24
    // gives 16 and 376.
    override fun getCount(): Int { return (delegate as ListLayoutManager).startPadding() }

    // Pairs the result with the oldest launched request by polling the first queued entry, so
    // results must arrive in launch order. The entry is removed even when its fragment is no
    // longer found. Either miss only logs a warning and drops the result.
    override fun onActivityResult(result: Any?) {
        val result = result as ActivityResult
        val fragmentManager = delegate as fragment.FragmentManagerState
        val resultRequest = fragmentManager.mLaunchedFragments.pollFirst() as LaunchedFragmentInfo?

        if (resultRequest == null) {
            Log.w("FragmentManager", "No Activities were started for result for $this")
            return
        }

        val who = resultRequest.mWho
        val requestCode = resultRequest.mRequestCode
        val fragment = fragmentManager.mFragmentStore.findFragmentByWho(who)

        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment $who")
            return
        }

        // Uses the request code stored with the launch record, since the platform result carries
        // only a result code and data.
        fragment.onActivityResult(requestCode, result.resultCode, result.data)
    }

    // Dismisses the child at once, without animation: it is shifted by its full width and made
    // fully transparent before the listener is told. If the behaviour refuses to dismiss the view,
    // the method returns false and leaves the view untouched.
    override fun dismissView(child: View): Boolean {
        val delegate = delegate as SwipeDismissBehavior<*>
        return if (delegate.canSwipeDismissView(child)) {
            val isRtl = child.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val direction = delegate.swipeDirection
            // Slide towards the start edge when the swipe direction points that way for this layout direction
            val fromRight = (direction == 0 && isRtl) ||
                    (direction == 1 && !isRtl)
            // With width 300, direction 1 in a left-to-right layout gives fromRight true and a
            // shift of -300. Direction 0 in the same layout gives +300.
            var offset = child.width
            if (fromRight) offset = -offset
            child.offsetLeftAndRight(offset)
            child.alpha = 0.0f
            delegate.listener?.onDismiss(child)
            true
        } else false
    }

    // Removes only messages posted with this menu as their token, which includes the delayed
    // submenu open scheduled by openMenuDelayed.
    override fun onMenuItemHoverExit(menu: MenuBuilder, item: MenuItem) {
        (delegate as CascadingPopup).handler.removeCallbacksAndMessages(menu)
    }

    override fun getSupportedFeatures(): Array<String> { return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER") }

    // Acts only when the watched value no longer exists. Watching is stopped first, and then a
    // task is run on the main activity's UI thread. Snapshots that still exist are ignored.
    override fun onMessage(snapshot: Snapshot) {
        val delegate = delegate as DatabaseSync
        if (!snapshot.exists()) {
            delegate.stopWatching()
            val activity = (delegate.service.host as Controller).activity as MainActivity
            Codec.decode(String(byteArrayOf()))
            activity.runOnUiThread(ActivityTaskRunnable(activity, 4))
        }
    }

    override fun setFlags(flags: Int) {
        (delegate as ContentInfo.Builder).setFlags(flags)
    }

    override fun setExtras(extras: Bundle) {
        (delegate as ContentInfo.Builder).setExtras(extras)
    }

    // Left edge minus the item's decoration inset and left margin. For example, left 50, inset 4
    // and margin 6 give 40.
    override fun getOffsetLeft(child: View): Int {
        val outBounds = (child.layoutParams as ItemLayoutParams).decorInsets
        return child.left - outBounds.left - (child.layoutParams as ItemLayoutParams).leftMargin
    }

    override fun setImageUri(imageUri: Uri?) {
        (delegate as ContentInfo.Builder).setLinkUri(imageUri)
    }

    // Creates the store through Stores.create from the holder's context and a tagged handler over
    // the default preferences. A null context fails the cast.
    override fun get(): Any {
        val delegate = delegate as ContextHolder
        val context = delegate.context as Context
        return Stores.create(TaggedHandler(PrefsDefaults.DEFAULT), FileProducer(context, 1))
    }

    override fun build(): ContentData {
        return ContentData(PlatformWrapper((delegate as ContentInfo.Builder).build()))
    }

    // A tree-visitor step that copies each node's value into the delegate map under the path's
    // wire key. A repeated key overwrites the earlier value. The method always returns null; the
    // map is its only output.
    override fun putEntry(key: Path, node: Any?, ignored: Void?): Any? {
        (delegate as HashMap<Any?, Any?>).put(key.wireKey(), (node as Node).value(true))
        return null
    }

    // Right edge plus the decoration inset and right margin. For example, right 200, inset 4 and
    // margin 6 give 210.
    override fun getOffsetRight(child: View): Int {
        val params = child.layoutParams as ItemLayoutParams
        return child.right + (child.layoutParams as ItemLayoutParams).decorInsets.right + params.rightMargin
    }

    override fun getChildAt(index: Int): View {
        return (delegate as ListLayoutManager).childAt(index)
    }

    // Clears every pending handler message, then schedules the open for 200 ms later, tagged with
    // the menu so a hover exit can cancel it. It returns early when the menu is not among those
    // shown. The menu shown right after it, if there is one, is passed to the runnable as the
    // submenu.
    override fun openMenuDelayed(menu: MenuBuilder, item: MenuEntry) {
        val delegate = delegate as CascadingPopup
        delegate.handler.removeCallbacksAndMessages(null)
        val shownMenus = delegate.shownMenus
        val index = shownMenus.indexOfFirst { menu === (it as CascadingInfo).menu }
        if (index == -1) return
        val submenu = if (index + 1 < shownMenus.size) shownMenus[index + 1] as CascadingInfo else null

        delegate.handler.postAtTime(
            PendingRunnable(this, submenu, item, menu, 7, false),
            menu,
            SystemClock.uptimeMillis() + 200L)
    }

    // On success this wraps the task's token. On failure it logs the error and wraps a placeholder
    // token instead, so a failed token fetch does not fail this continuation. checkNotNull throws
    // only if a failed task has no exception.
    override fun then(task: Task<String>): Any? {
        val delegate = this.delegate as Support
        return if (task.isSuccessful) delegate.wrapToken(task.result) else {
            val exception = task.exception
            com.google.android.gms.common.internal.Preconditions.checkNotNull(exception)
            Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " + exception!!.message + "\n\n Failing open with a fake token.")
            delegate.wrapToken("NO_RECAPTCHA") }
    }

    // Registers a listen keyed by path and filter in the connection's table; registering the same
    // spec a second time fails the check. The listen is sent at once only when connected, and
    // otherwise is only stored. checkIdle then re-evaluates the connection's idle state.
    override fun addListener(query: QuerySpec, tag: Tag?, hash: ListenCallback, onComplete: ListenCallback) {
        val repo = (delegate as Repo).connection
        val path = query.path.wireList()
        val filter = query.params.wireMap()
        val tagId = tag?.id
        val listener = RequestResultCallback(21, this, onComplete)
        val listenSpec = ListenSpec(path, filter)
        val log = repo.logger
        if (log.isLogging()) log.logDebug(null, "Listening on $listenSpec")
        Support.check(!repo.listens.containsKey(listenSpec), "listen() called twice for same QuerySpec.")
        if (log.isLogging()) log.logDebug(null, "Adding listen query: $listenSpec")
        val outstanding = OutstandingListen(listener, listenSpec, tagId, hash)
        repo.listens.put(listenSpec, outstanding)
        if (repo.connected()) repo.sendListen(outstanding)
        repo.checkIdle()
    }

    // Builds the same path-and-filter key that addListener used and removes that listen. A request
    // is sent only when something was removed and the connection is up; it carries params and tag
    // only when the listen was tagged. checkIdle runs in every case.
    override fun stopListening(query: QuerySpec) {
        val repo = (delegate as Repo).connection
        val path = query.path.wireList()
        val filter = query.params.wireMap()
        val listenSpec = ListenSpec(path, filter)
        val log = repo.logger
        if (log.isLogging()) log.logDebug(null, "unlistening on $listenSpec")
        val listen = repo.removeListen(listenSpec)
        if (listen != null) {
            val spec = listen.spec
            if (repo.connected()) {
                val request = HashMap<Any?, Any?>()
                request.put("", Support.pathString(spec.path))
                val tag = listen.tag
                if (tag != null) {
                    request.put("", spec.params)
                    request.put("", tag)
                }
                repo.sendAction("", false, request, null)
            }
        }
        repo.checkIdle()
    }

    // Runs under the controller's lock, so concurrent uncaught exceptions are handled one at a
    // time. The crashing thread blocks until the queued crash task finishes or the wait fails. A
    // timeout or any other failure is logged, not rethrown.
    fun handleUncaughtException(settingsProvider: SettingsProvider, thread: Thread, ex: Throwable) {
        val delegate = delegate as CrashController
        synchronized(delegate) {
            val message = "Handling uncaught exception \"$ex\" from thread ${thread.name}"
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            val timestampMillis = System.currentTimeMillis()
            val handler = delegate.workers.primary
            val crashTask = UncaughtExceptionTask(delegate, timestampMillis, ex, thread, settingsProvider)
            val task: Task<*>
            // Chain the crash handling onto the worker's queue so it runs after pending work
            synchronized(handler.lock) {
                // Because the tail is replaced inside the lock, work submitted later queues behind
                // the crash task instead of racing it.
                task = handler.tail.continueWithTask(handler.executor, ContinuationAdapter(crashTask, 1))
                handler.tail = task
            }
            try {
                TaskWaiter.awaitResult(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    // Writes a params object for the body. Bodies under 10000 raw bytes are written in full as
    // Base64, so a 9999-byte body becomes over 13000 characters; larger bodies are written as a
    // digest. bodylength always holds the raw byte count, for example 12000.
    @Throws(IOException::class)
    override fun writeJson(writer: JsonWriter) {
        writer.name("params").beginObject()
        val body = delegate as ByteArray
        val length = body.size
        val encoded = Base64.encodeToString(body, Base64.DEFAULT)
        // Large bodies are logged as a digest instead of their full content
        if (length < 10000) {
            writer.name("body").value(encoded)
        } else {
            val digest = DigestUtil.digest(encoded, "")
            // When no digest can be made, the body is left out entirely and only bodylength
            // remains.
            if (digest != null) {
                writer.name("bodydigest").value(digest)
            }
        }
        writer.name("bodylength").value(length.toLong())
        writer.endObject()
    }

    // Forwards menu changes to the view's menu builder callback, if one is set.
    override fun dispatchMenuChanged(menu: MenuBuilder) {
        val listener = (delegate as ActionMenuView).menuBuilderCallback
        listener?.onMenuModeChange(menu)
    }

    // Kind 19 treats the delegate as a text channel; every other kind treats it as a pairing
    // session. For the channel, a non-empty value is trimmed and passed on only if it contains the
    // marker, and an empty value makes the channel send its prefix plus a token. For pairing, a
    // value containing the marker is split after its first six characters.
    override fun onStringReceived(value: String?, bySelf: Boolean) {
        when (kind) {
            19 -> {
                val delegate = delegate as TextChannel
                if (!Codec.isEmpty(value)) {
                    // Trims every character at or below space from both ends, so control
                    // characters are removed along with blanks.
                    val trimmed = value!!.trim { it <= ' ' }
                    if (trimmed.contains(Codec.decode(String(byteArrayOf())))) TextChannel.handle(delegate, true, trimmed)
                } else {
                    (delegate.output as FlowHandle).send((delegate.prefix as String) + Codec.decode(TokenText(5).toString()))
                }
            }
            else -> {
                val delegate = delegate as CodePairing
                if (!Codec.isEmpty(value)) {
                    if (value!!.contains(Codec.decode(String(byteArrayOf())))) {
                        val rest = value.substring(6)
                        if (!Codec.isEmpty(rest)) {
                            val split = rest.split(Codec.decode(String(byteArrayOf())).toRegex())
                                .dropLastWhile { it.isEmpty() }
                            if (split.size >= 3) {
                                val key = delegate.roomKey as String?
                                if (key != null && key == split[1]) {
                                    delegate.opponentCode = split[0]
                                    delegate.hosting = true
                                    CodePairing.finish(delegate)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Turns a raw boundary message into compat objects before forwarding it. Every port is
    // wrapped. When the payload feature is supported, the payload is read as a string for type 0
    // or as an array buffer for type 1; otherwise the plain data is read. Any other payload type
    // leaves messageCompat null, and the message is not forwarded.
    override fun onPostMessage(
        view: WebView,
        message: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler
    ) {
        val messageBoundary = ReflectionUtil.castTo(WebMessageBoundaryInterface::class.java, message) as
                WebMessageBoundaryInterface
        val ports = messageBoundary.ports
        val portsCompat = arrayOfNulls<PlatformWrapper>(ports.size)
        for (i in ports.indices) {
            val port = ports[i]
            val internalPort = PlatformWrapper(2, false)
            internalPort.target = ReflectionUtil.castTo(
                WebMessagePortBoundaryInterface::class.java, port
            ) as WebMessagePortBoundaryInterface
            portsCompat[i] = internalPort
        }
        var messageCompat: MessageCompat? = null
        if (WebFeatures.payloadFeature.isSupported()) {
            val payloadBoundaryInterface = ReflectionUtil.castTo(
                WebMessagePayloadBoundaryInterface::class.java, messageBoundary.messagePayload
            ) as WebMessagePayloadBoundaryInterface
            val type = payloadBoundaryInterface.type
            when (type) {
                0 -> {
                    val value = payloadBoundaryInterface.asString
                    messageCompat = MessageCompat(value, portsCompat)
                }

                1 -> {
                    val value = payloadBoundaryInterface.asArrayBuffer
                    messageCompat = MessageCompat(value, portsCompat)
                }
            }
        } else {
            val data = messageBoundary.data
            messageCompat = MessageCompat(data, portsCompat)
        }
        messageCompat?.let {
            val replyProxyBoundary: IsomorphicObjectBoundaryInterface = ReflectionUtil.castTo(
                JsReplyProxyBoundaryInterface::class.java, replyProxy
            ) as JsReplyProxyBoundaryInterface
            // getOrCreatePeer returns the adapter already attached to this reply proxy, or creates
            // one through the factory, so repeated messages over the same proxy reuse one adapter.
            val jsReplyProxyAdapter = replyProxyBoundary.getOrCreatePeer(ReplyProxyFactory(replyProxyBoundary, 0)) as ReplyProxyAdapter
            val delegate = delegate as MessageListener
            delegate.onPostMessage(view, it, sourceOrigin, isMainFrame, jsReplyProxyAdapter)
        }
    }

    // Sets the dismissal flag in the activity's preferences whenever the task completes, without
    // checking whether it succeeded. apply writes the change asynchronously.
    override fun onComplete(completedTask: Task<Any?>) {
        (delegate as MainActivity).prefs().edit().putBoolean(Codec.decode(PrefKeys.DISMISSED_KEY), true).apply()
    }

    fun dismissDialog() {
        (delegate as AppDialog).dismiss()
    }

    // Sets up the dialog's content and window: full width, wrapped height, transparent background,
    // centred, with a custom window animation. When hideView is true, one child view is hidden.
    // The layout is set again after the content is in place, and the same dialog is returned for
    // the caller to show.
    fun configureDialog(hideView: Boolean): AppDialog {
        val delegate = this.delegate as AppDialog
        delegate.setContentView(2131492928)
        delegate.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        delegate.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        delegate.window!!.setGravity(Gravity.CENTER)
        delegate.window!!.attributes.windowAnimations = 2131886378
        if (hideView) delegate.findViewById<View>(2131296608).visibility = View.GONE
        delegate.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return delegate
    }

    // Builds a banner ad query from the builder's source with an empty extras bundle and no other
    // options, then returns its pending result.
    override fun call(): PendingResult? {
        val delegate = delegate as AdQueryBuilder
        return delegate.buildQuery(delegate.source,
            null,
            "BANNER", null, null, 0,
            null, Bundle(),
            null).result()
    }

    // Right limit of the content area, measured from the left edge; see getCount for a worked
    // example.
    override fun getFreeCount(): Int {
        val delegate = delegate as ListLayoutManager
        return delegate.width - delegate.endPadding()
    }
}
