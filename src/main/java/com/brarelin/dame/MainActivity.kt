/*
 * Runs the single screen of a two-player board game with captures: it hosts a BoardView, a row of
 * action buttons backed by a RecyclerView, two score labels and piece icons. Every dialog is
 * opened by first choosing a panel with selectPanel and then calling showDialogOnUi or
 * dispatcher.showDialog. User choices come back through onMenuItemSelected, which routes on a menu
 * id to handleAction, showListDialog, startGame and the share, review and settings helpers. The
 * flow is held in shared fields: busy is true while no round runs, inPlay marks an online match,
 * gameMode and screenId pick the variant, and counterState keeps a series that ends at five wins.
 * Remote moves enter through applyRemoteMove and results through onGameResult and onMatchEnded;
 * all of them feed the score labels, stored counters, analytics and the sync controller.
 */
package com.brarelin.dame

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.pages.BoardGame
import androidx.core.view.ViewCompat
import app.screens.TextPrompt
import app.state.MatchStatus
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import board.BoardView
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import app.adapter.ModelAdapter
import app.adapter.ConfigBuilder
import app.adapter.VariantItem
import config.SettingsText
import config.Theme
import contracts.BoardListener
import contracts.Localizer
import contracts.MenuListener
import control.Controller
import app.items.LabelValue
import dialogs.DialogRequest
import entries.ItemList
import app.glue.CallbackAdapter
import androidx.appcompat.app.AppCompatActivity
import app.pages.DefaultSettings
import ui.TextRowView
import game.MenuPanel
import edgetoedge.BarStyle
import edgetoedge.DefaultDarkMode
import edgetoedge.DefaultScrims
import edgetoedge.EdgeToEdgeApi21
import edgetoedge.EdgeToEdgeApi26
import edgetoedge.EdgeToEdgeApi28
import edgetoedge.EdgeToEdgeApi29
import edgetoedge.EdgeToEdgeApi30
import edgetoedge.EdgeToEdgeImpl
import app.game.SnapshotCounter
import app.ui.game.GameEventListener
import app.ui.game.SoundManager
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern
import layouts.Layouts
import menu.MenuItem
import menu.Snapshot
import messages.Messages
import ui.GridRenderer
import ui.Tier
import modes.NoticePanel
import ui.ActivityTile
import notices.Notices
import app.game.CodePairing
import online.SyncService
import options.Option
import app.classic.ClassicTier
import prefs.PrefKeys
import panels.OptionAdapter
import panels.ResultPanel
import phrases.Phrases
import app.ads.overlay.MoveSearch
import pieces.Icons
import pieces.Labels
import app.support.StyleSpec
import review.ReviewCompleteListener
import room.RoomState
import score.ScoreBoard
import dialog.AppDialog
import screens.PlayerPanel
import screens.SettingsPanel
import screens.StatKeys
import setup.SetupPanel
import shared.Handle
import sound.PlayTask
import stats.AboutPanel
import stats.MatchStats
import app.pieces.Square
import config.FeatureSettings
import support.AuthController
import support.Callbacks
import app.ads.AdStartCallback
import setup.BoardSetup
import sync.SyncTask
import app.ads.ActivityTaskRunnable
import app.ads.AdSetupRunnable
import tasks.BackCallback
import app.ads.AdLoadCallback
import tasks.MatchTask
import text.Codec
import timers.RoomTimeout
import crashlytics.bridge.BridgeHandler
import ui.ShowDialogTask

/**
 * Acts as both the MenuListener that receives every list and button choice through
 * onMenuItemSelected and the BoardListener that reports finished games through onGameResult.
 */
class MainActivity : AppCompatActivity(), MenuListener, BoardListener {

    /**
     * When true, choosing a mode from list 91 opens the setup panel through handleAction(13)
     * instead of starting a game. Menu 32 item 36 sets it; items 3 and 56 clear it.
     */
    @JvmField
    var customPosition = false
    /**
     * Passed to boardView.loadBoard on every start. It is rebuilt from settings.build() right
     * before startGame in menus 32 and 91, so the board uses the settings current at that moment.
     */
    @JvmField
    var boardSetup: BoardSetup? = null
    @JvmField
    var idle = false
    lateinit var adContainer: FrameLayout
    /**
     * Set before InterstitialAd.load. startGame checks it together with interstitialAd == null, so
     * a second load is not started while one is pending or loaded.
     */
    @JvmField
    var adRequested = false
    @JvmField
    var bannerView: AdView? = null
    /**
     * Handed to PlayerPanel when action 45 opens the in-match player dialog.
     */
    lateinit var messageItems: ArrayList<Any?>
    lateinit var authHelper: AuthController
    /**
     * Latest configuration orientation. It selects layout 65 for landscape and 21 otherwise, and
     * makes the button list vertical in landscape and horizontal in portrait.
     */
    var orientation = 0
    lateinit var listController: Controller
    /**
     * Main-looper handler for the delayed ActivityTaskRunnable posts (refresh, remote-move
     * follow-up, start-up tasks).
     */
    lateinit var uiHandler: Handler
    /**
     * Created once by initSession and kept across later calls; onDestroy closes it.
     */
    @JvmField
    var sessionWatcher: Handle? = null
    lateinit var consentInfo: ConsentInformation
    lateinit var localizer: Localizer
    @JvmField
    var ready = false
    /**
     * Dialog host shared by most dialogs. Its dialogHelper decides which panel the next dialog
     * shows, so it must be set, usually via selectPanel, before a show call.
     */
    lateinit var dispatcher: GameEventListener
    /**
     * When loaded, handleDialogAction(50) shows it in place of the board update that would
     * otherwise run.
     */
    @JvmField
    var interstitialAd: InterstitialAd? = null
    /**
     * Current screen or variant id. 39 is special in several places: it keeps firstPlayer in
     * startGame, skips the interstitial, submits results online and changes the title chosen in
     * getModeTitle.
     */
    @JvmField
    var screenId = 0
    lateinit var scoreOne: TextView
    lateinit var scoreTwo: TextView
    /**
     * dialogState is set just before several dialogs are shown. startingSide begins at 2 and is
     * flipped between 1 and 2 by startGame when swapSides is true.
     */
    lateinit var statusTracker: MatchStatus
    /**
     * Created by initSession from the share code and null before that. Callers using !! (actions
     * 89 and 11, recordResult, finishRound while inPlay) need a session to exist.
     */
    @JvmField
    var syncManager: Controller? = null
    /**
     * Set when a match or invite is requested. onMatchFound ignores results unless it is true,
     * then clears it, so one request yields at most one match start.
     */
    @JvmField
    var matchRequested = false
    lateinit var leftIcon: ImageView
    lateinit var rightIcon: ImageView
    lateinit var analytics: FirebaseAnalytics
    /**
     * Series counter for the current screen. startGame resets it when the screen changes or when
     * either side already has 5 wins.
     */
    @JvmField
    var counterState: ScoreBoard? = null
    /**
     * True while no round is running. onCreate and finishRound set it; startGame and onMatchFound
     * clear it. Many menu handlers branch on it, for example to ask before switching mode
     * mid-round.
     */
    @JvmField
    var busy = false
    /**
     * Mode passed to startGame. The values set here are 10 (menu 32 item 67) and 29 (list 91).
     * Mode 29 changes the result texts, enables stored win and loss counters and affects the
     * end-of-round refresh.
     */
    @JvmField
    var gameMode = 0
    /**
     * When true, startGame flips statusTracker.startingSide before loading the board; every
     * assignment shown here sets it to false.
     */
    var swapSides = false
    /**
     * Snapshot of the current settings passed to loadBoard. updateIcons and the start paths
     * rebuild it so the board follows changed settings.
     */
    @JvmField
    var boardStyle: FeatureSettings? = null
    /**
     * True from onMatchFound until a list-91 mode is chosen. While true, finishRound leaves the
     * online room and restores screen 32's buttons.
     */
    @JvmField
    var inPlay = false
    lateinit var settings: ConfigBuilder
    /**
     * Session code from initSession. Menu 7 needs it to be non-empty, action 77 shows it, and
     * share action 88 copies it to the clipboard.
     */
    var shareCode: String? = null
    /**
     * Side assignment from onMatchFound. startGame clears it for every screen except 39, so only
     * that screen keeps the matched side.
     */
    var firstPlayer = false
    /**
     * Cleared by each startGame. Menu 80 item 49 does nothing while busy unless this is true.
     */
    @JvmField
    var resumeAllowed = false
    /**
     * Epoch milliseconds of the last move or start. elapsedSeconds measures from it, which gates
     * onMatchFound, onMatchEnded and the surrender prompt.
     */
    var lastActionTime = 0L
    /**
     * Id of the active theme; loadThemeResources falls back to 4 when the requested id is not
     * listed. Several prompts end with '?' when it is 0 or less and with a space otherwise.
     */
    var themeId = 0
    /**
     * Set when the user asks to give up during a running online round (menu 80 item 43).
     */
    @JvmField
    var surrendered = false
    @JvmField
    var soundPlayer: SoundManager? = null
    @JvmField
    var inviteTask: CodePairing? = null
    /**
     * Epoch seconds at the most recent startGame.
     */
    @JvmField
    var startTimeSeconds = 0L
    lateinit var boardView: BoardView
    lateinit var rootLayout: LinearLayout
    @JvmField
    var matchPath: String? = null
    /**
     * Listener on a room query. Menu 7 clears its target value before acting, and onDestroy
     * detaches it from that target.
     */
    @JvmField
    var roomListener: Handle? = null
    var gameListener: Handle? = null
    lateinit var thirdIcon: ImageView
    lateinit var fourthIcon: ImageView
    /**
     * getAndSet checks and marks in one atomic step, so onCreate starts the ad setup thread at
     * most once per activity instance.
     */
    @JvmField
    val adInitStarted = AtomicBoolean(false)

    companion object {
        // Applies a move sent as text by the other player. Numbers are parsed, mapped to board
        // indices with findPosition, range-checked, mirrored when needed, matched against the
        // legal sequences and applied. The score labels are then updated and the turn either
        // passes at once or stays locked while task 2 runs 500 ms later. A single non-numeric
        // token or an out-of-range cell drops the whole move before the board is touched.
        @JvmStatic
        fun applyRemoteMove(activity: MainActivity, moveText: String) {
            val trimmed = moveText.trim()
            // Only outer whitespace is trimmed. An empty text splits into one empty token,
            // parseInt throws, and the method returns with nothing applied.
            val parts = Pattern.compile(Codec.decode(String(byteArrayOf()))).split(trimmed)
            val cells = ArrayList<Int>()
            for (part in parts) {
                try {
                    cells.add(Integer.parseInt(part))
                } catch (e: NumberFormatException) {
                    return
                }
            }
            if (cells.isEmpty()) return
            val board = activity.boardView.game
            val notation = board.controller
            var start: Int
            val hasStart: Boolean
            // A leading 100 marks that the next number is a start square. For "100 12 9 13" the
            // start becomes findPosition(12) and the cells become the positions of 9 and 13; at
            // least three numbers are needed so that one cell remains.
            if (cells[0] == 100) {
                if (cells.size < 3) return
                cells.removeAt(0)
                start = notation.findPosition(cells[0])
                cells.removeAt(0)
                hasStart = true
            } else {
                start = 0
                hasStart = false
            }
            for (index in 0 until cells.size) {
                cells[index] = notation.findPosition(cells[index])
            }
            // Validation happens before updateHighlights and any move, so a bad index leaves the
            // board as it was. With boardSize 8 the valid range is 0 to 63.
            val cellCount = board.boardSize * board.boardSize
            if ((hasStart && start !in 0 until cellCount) || cells.any { it !in 0 until cellCount }) return
            board.updateHighlights(false)
            // Mirroring is chosen from the value of the first target cell. When it is -1, every
            // index, including the start square, has its column reversed within its row.
            val mirrored = board.cellByIndex(cells[0]).currentValue == -1
            if (hasStart) {
                if (mirrored) {
                    // Mirror the column within its row
                    val size = board.boardSize
                    // Example with size 8 and start 10: row 10/8=1 gives 8, column 10%8=2 becomes
                    // 7-2=5, so the result is 13. The row never changes, so a value that passed
                    // the range check stays in range.
                    start = start / size * size + (size - 1 - start % size)
                }
                // The start square is passed to huffPiece with 2 before the move is applied, so it
                // is removed or changed first.
                board.huffPiece(start, 2)
            }
            if (mirrored) {
                for (index in 0 until cells.size) {
                    val value = cells[index]
                    val size = board.boardSize
                    cells[index] = value / size * size + (size - 1 - value % size)
                }
            }
            // Picks the legal sequence that matches the received cells and keeps a copy of all
            // legal sequences as candidates before the move is applied.
            board.selectMatchingSequence(cells, board.moveSequences)
            board.candidates = ArrayList(board.moveSequences)
            // Evaluated before applyMoves. Any move while capture is required, or any move longer
            // than two cells, leaves the turn to the delayed task below instead of switching
            // player immediately.
            val longMove = board.options.captureRequired || cells.size > 2
            board.applyMoves(cells)
            val listener = board.activity
            // Sound kind for updateScores: 2 for multi-step moves, 1 for a single step.
            val moveKind = if (cells.size > 2) 2 else 1
            val pieces = board.snapshotBoard().cells
            // Pieces are copied out of the snapshot before counting. Kinds 1 and 3 count for the
            // first label and kinds 2 and 4 for the second; any other value, such as an empty
            // square, is ignored.
            val copies = ArrayList<Square>()
            val pieceCount = pieces.size
            for (index in 0 until pieceCount) {
                val piece = pieces[index] as Square
                copies.add(Square(piece.index, piece.row, piece.column, piece.piece, piece.state))
            }
            var firstCount = 0
            var secondCount = 0
            for (piece in copies) {
                val kind = piece.piece
                if (kind == 1 || kind == 3) {
                    firstCount++
                } else if (kind == 2 || kind == 4) {
                    secondCount++
                }
            }
            (listener as MainActivity).updateScores(moveKind, intArrayOf(firstCount, secondCount))
            if (!board.options.captureRequired && !longMove) {
                board.switchPlayer()
            } else {
                // The board stays locked while ActivityTaskRunnable task 2 runs on the UI handler
                // 500 ms later.
                board.locked = true
                val host = board.activity as MainActivity
                host.uiHandler.postDelayed(ActivityTaskRunnable(host, 2), 500L)
            }
            // Refreshes the action time so the elapsed-time guards measure from this move.
            activity.markActionTime()
        }

        // Returns "?" followed by a decoded fragment; callers append packageName to form a store
        // link.
        @JvmStatic
        fun buildQueryPrefix(): String {
            return "?" + Codec.decode(String(byteArrayOf()))
        }
    }

    /**
     * Starts an in-app review request. When the Play service binding is missing, it builds an
     * already failed Task carrying an ApiException with status -1. Otherwise the request is posted
     * to the service's handler, and a TaskCompletionSource later completes the task. In both cases
     * ReviewCompleteListener(2, this, holder) receives the completion, holding the client through
     * the Handle.
     */
    fun requestReview() {
        val applicationContext = applicationContext
        // Falls back to the activity itself when no application context is returned.
        val context: Context = applicationContext ?: this
        val args = arrayOfNulls<Any>(1)
        val reviewManager = playreview.ReviewClient(context)
        val holder = Handle(reviewManager)
        val manager = holder.value as playreview.ReviewClient
        args[0] = manager.packageName
        val logger = playreview.ReviewClient.logger
        logger.info("requestInAppReview (%s)", *args)
        val playService = manager.service
        val task: Task<Any>
        if (playService == null) {
            val noArgs = arrayOfNulls<Any>(0)
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e(
                    "PlayCore",
                    playreview.PlayCoreLogger.format(logger.tag, "Play Store app is either not installed or not the official version", *noArgs)
                )
            }
            val locale = Locale.getDefault()
            val errorCode: Int = -1
            val errorMessages = playreview.ReviewErrorCodes.messages
            val errorKey: Int = -1
            // Builds "Review Error(-1): ..." with the default locale. When no message is
            // registered for key -1, the text after the colon stays empty.
            val message = java.lang.String.format(
                locale, "Review Error(%d): %s", errorCode,
                if (!errorMessages.containsKey(errorKey)) ""
                else (errorMessages[errorKey] as String) +
                        " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                        (playreview.ReviewErrorCodes.names[errorKey] as String) + ")"
            )
            val status = Status(-1, message, null)
            task = Tasks.forException(ApiException(status))
        } else {
            val source = TaskCompletionSource<Any>()
            val request = playreview.ReviewFlowRequest(manager, source, source)
            val post = playreview.ServiceRequest(playService, source, source, request)
            // The request runs on the service's own handler; source.task finishes when that
            // request reports back through the same source.
            playService.getHandler().post(post)
            task = source.task
        }
        task.addOnCompleteListener(ReviewCompleteListener(2, this, holder))
    }

    /**
     * Goes through runOnUiThread so callers on any thread can show dialogs; on the UI thread it
     * runs at once. request.title must be a String or the cast throws.
     */
    fun showDialogOnUi(request: DialogRequest) {
        val title = request.title as String
        runOnUiThread(ShowDialogTask(this, request, title))
    }

    /**
     * Sets the panel that the next dialog on dispatcher will show, so it must come before
     * showDialogOnUi or dispatcher.showDialog. Kinds 37, 81 and 97 all use ResultPanel, with
     * variants 2, 0 and 1. Any kind not listed, such as 1 or 60, becomes a TextRowView that stores
     * the kind.
     */
    fun selectPanel(kind: Int) {
        val host = dispatcher
        val texts = localizer
        host.dialogHelper = when (kind) {
            18 -> MenuPanel(host, texts, 1)
            26 -> PlayerPanel(host, texts, 0)
            35 -> AboutPanel(host, texts)
            37 -> ResultPanel(host, texts, 2)
            81 -> ResultPanel(host, texts, 0)
            94 -> NoticePanel(host, texts)
            97 -> ResultPanel(host, texts, 1)
            else -> TextRowView(host, texts).apply { this.kind = kind }
        }
    }

    fun markActionTime() {
        lastActionTime = Date().time
    }

    /**
     * Handles a finished local game. The winner is recorded in the series first, then the result
     * is stored or submitted for mode 29 or screen 39. While neither side has 5 wins it shows the
     * running score and either schedules a refresh or marks dialogState 72. At 5 wins it shows the
     * final title, restores screen 32's buttons when offline and ends the round.
     */
    override fun onGameResult(winner: Int, label: String?) {
        // Counting before the 5-win check lets the deciding game end the series. For example, at 4
        // to 2 a first-side win makes firstWins 5 and takes the final branch.
        counterState!!.record(winner == 1)
        val firstWon = winner == 1
        val resultTitle: String
        if (gameMode != 29) {
            resultTitle = if (firstWon) {
                Codec.localized(byteArrayOf(), localizer)
            } else {
                Codec.localized(byteArrayOf(), localizer)
            }
        } else if (firstWon) {
            resultTitle = Codec.localized(byteArrayOf(), localizer)
        } else {
            resultTitle = Codec.localized(byteArrayOf(), localizer)
        }
        // Mode 29 records with online false, which updates the stored counters; screen 39 records
        // with online true, which submits to the sync controller when a share code exists.
        if (gameMode == 29) {
            recordResult(winner == 2, label, false)
        } else if (screenId == 39) {
            recordResult(winner == 2, label, true)
        }
        val score = counterState!!
        val firstWins = score.firstWins
        if (firstWins != 5 && score.secondWins != 5) {
            // Modes other than 29 on screens other than 20 get an automatic refresh after one
            // second; the rest wait on the dialog with state 72.
            if (gameMode != 29 && screenId != 20) {
                scheduleRefresh()
            } else {
                statusTracker.dialogState = 72
            }
            showResultDialog(
                Codec.localized(byteArrayOf(), localizer),
                counterState!!.firstWins.toString(),
                counterState!!.secondWins.toString()
            )
            return
        }
        showResultDialog(resultTitle, firstWins.toString(), counterState!!.secondWins.toString())
        // During an online match finishRound restores the buttons itself, so this runs only
        // offline.
        if (!inPlay) {
            populateScreenButtons(32)
        }
        finishRound()
    }

    /**
     * Sets the two piece icons from the StyleSpec whose variant equals settings.pieceStyle,
     * swapping left and right when the board is flipped. It then copies the sound switch to the
     * player and rebuilds boardStyle, so the next game uses the new settings.
     */
    fun updateIcons() {
        val isFlipped = settings.source.flipped
        for (pieceSet in Arrays.asList(StyleSpec(2), StyleSpec(3), StyleSpec(0), StyleSpec(1))) {
            if (settings.pieceStyle == pieceSet.getVariant()) {
                if (!isFlipped) {
                    leftIcon.setImageResource(pieceSet.getValueAt(0))
                    rightIcon.setImageResource(pieceSet.getValueAt(1))
                    continue
                }
                rightIcon.setImageResource(pieceSet.getValueAt(0))
                leftIcon.setImageResource(pieceSet.getValueAt(1))
            }
        }
        val player = soundPlayer!!
        val current = settings
        player.active = current.source.soundOn
        boardStyle = FeatureSettings(current)
    }

    /**
     * Replaces the room's pending timeout with a new RoomTimeout whose text wraps the message in
     * two decoded fragments. The old handle is closed first so only one timeout stays pending; an
     * empty message changes nothing.
     */
    fun setStatusMessage(message: String?) {
        if (Codec.isEmpty(message)) return
        val state = syncManager!!.state as RoomState
        val existing = state.timer as Handle?
        existing?.close()
        val timeout = RoomTimeout(state, 19)
        val prefix = Codec.decode(String(byteArrayOf()))
        val text = prefix + message + Codec.decode(String(byteArrayOf()))
        state.timer = Handle(timeout, text)
    }

    /**
     * Rebuilds the action button row. The adapter is emptied and notified before adding, so a
     * screen id that is not listed leaves the row empty. The second number of each MenuItem
     * matches an itemId handled under menu 80 in onMenuItemSelected; the unlisted 74, 48 and 50
     * reach handleDialogAction.
     */
    fun populateScreenButtons(screen: Int) {
        val controller = listController
        val closeIcon = Icons.resolve(41)
        val scoreIcon = Icons.resolve(5)
        val adapter = controller.service as ModelAdapter
        adapter.data = ArrayList<Any?>()
        adapter.notifyDataSetChanged()
        when (screen) {
            20, 29 -> {
                adapter.addItem(MenuItem(2131165470, 43))
                adapter.addItem(MenuItem(scoreIcon, 49))
                adapter.addItem(MenuItem(Icons.resolve(24), 4))
                adapter.addItem(MenuItem(closeIcon, 98))
            }
            32 -> {
                adapter.addItem(MenuItem(Icons.resolve(10), 28))
                adapter.addItem(MenuItem(2131165482, 84))
            }
            39 -> {
                adapter.addItem(MenuItem(Icons.resolve(7), 66))
                adapter.addItem(MenuItem(scoreIcon, 49))
                adapter.addItem(MenuItem(2131165471, 64))
                adapter.addItem(MenuItem(closeIcon, 98))
            }
            83 -> {
                adapter.addItem(MenuItem(Icons.resolve(12), 74))
                adapter.addItem(MenuItem(Icons.resolve(15), 48))
                adapter.addItem(MenuItem(Icons.resolve(14), 50))
                adapter.addItem(MenuItem(scoreIcon, 49))
            }
            else -> return
        }
    }

    /**
     * Binds the activity to a session code. The watcher is created only once, while the sync
     * controller and pairing task are rebuilt on each call with the new code.
     */
    fun initSession(code: String?) {
        shareCode = code
        if (sessionWatcher == null) {
            sessionWatcher = Handle(ItemList(this, 9), Codec.decode(byteArrayOf()))
        }
        syncManager = Controller(this, shareCode)
        inviteTask = CodePairing(this, shareCode)
    }

    /**
     * Opens the store page only when some activity can handle the VIEW intent, and stores the
     * dismissed flag only after that start, so an unhandled link leaves the flag unset.
     */
    fun openStoreFallback() {
        val intent = Intent(
            "android.intent.action.VIEW",
            Uri.parse(Codec.decode(Phrases(17).toString()) + buildQueryPrefix() + packageName)
        )
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
            prefs().edit().putBoolean(Codec.decode(PrefKeys.DISMISSED_KEY), true).apply()
        }
    }

    /**
     * Carries out numbered actions, mostly by choosing a panel and showing a dialog. Codes that
     * are not listed do nothing.
     */
    fun handleAction(action: Int) {
        when (action) {
            9 -> {
                selectPanel(60)
                val host = dispatcher
                val title = Codec.localized(byteArrayOf(), localizer)
                val message = localizer.translate(Notices(16).toString())
                host.showDialog(this, title, message, String(byteArrayOf()), String(byteArrayOf()))
            }
            // Opens the non-cancelable setup panel filled from a fresh settings.build(): piece
            // set, board size and whether the player starts.
            13 -> {
                val host = dispatcher
                val texts = localizer
                val pieceSet = boardView.game.pieceStyle
                val setup = settings.build()
                host.cancelable = false
                val panel = SetupPanel(host, texts)
                panel.pieceSet = pieceSet
                panel.boardSize = setup.boardSize
                panel.playerStarts = setup.flipped
                host.dialogHelper = panel
                showDialogOnUi(DialogRequest(Codec.localized(byteArrayOf(), localizer)))
            }
            // Uses a new ActivityTile as host instead of dispatcher, so this prompt has its own
            // dialogHelper and leaves the shared one untouched.
            42 -> {
                val host: GameEventListener = ActivityTile(this, this)
                val texts = localizer
                val options = BridgeHandler(11)
                val panel = TextPrompt(host, texts)
                panel.action = options
                host.dialogHelper = panel
                val title = Codec.localized(byteArrayOf(), texts)
                val message = Codec.localized(byteArrayOf(), localizer)
                host.showDialog(this, title, message, String(byteArrayOf()), String(byteArrayOf()))
            }
            // The player dialog opens only during an online match; outside one the action does
            // nothing.
            45 -> {
                if (inPlay) {
                    val host = dispatcher
                    val panel = PlayerPanel(host, localizer, 1)
                    panel.messages = messageItems
                    host.dialogHelper = panel
                    showDialogOnUi(DialogRequest(Codec.localized(byteArrayOf(), localizer)))
                }
            }
            51 -> {
                showNotice(
                    Codec.localized(byteArrayOf(), localizer),
                    localizer.translate(Messages(14).toString())
                )
            }
            // The waiting alert is shown first. A match request is only sent when a sync
            // controller exists: SyncTask(service, 1) runs on the service executor and
            // matchRequested lets onMatchFound accept the answer.
            69 -> {
                val title = Codec.localized(byteArrayOf(), localizer)
                val message = localizer.translate(Phrases(15).toString())
                showAlertDialog(title, message, Codec.decode(String(byteArrayOf())))
                val controller = syncManager
                if (controller != null) {
                    matchRequested = true
                    val service = controller.service as SyncService
                    service.executor.execute(SyncTask(service, 1))
                }
            }
            // Shows the session code and a version line. If the package lookup fails, the version
            // stays "" and the template is formatted with that.
            77 -> {
                selectPanel(97)
                val title = Codec.localized(byteArrayOf(), localizer)
                val message = Codec.localized(byteArrayOf(), localizer)
                val code = shareCode
                val template = Codec.decode(byteArrayOf())
                var version: String? = ""
                try {
                    version = packageManager.getPackageInfo(packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                }
                val versionText = String.format(template, version)
                showDialogOnUi(DialogRequest(title, message, code, versionText, 13))
            }
            86 -> {
                statusTracker.dialogState = 25
                showNotice(
                    Codec.localized(byteArrayOf(), localizer),
                    StringBuilder().append(localizer.translate(Messages(15).toString()))
                        .append(if (themeId <= 0) '?' else ' ').toString()
                )
            }
            87 -> {
                selectPanel(35)
                showDialogOnUi(DialogRequest(Codec.localized(byteArrayOf(), localizer)))
            }
            // During a running round this submits a result of 1 and ends the round; the notice is
            // shown in both cases.
            89 -> {
                if (!busy) {
                    syncManager!!.submitResult(1, false, true)
                    finishRound()
                }
                showNotice(
                    Codec.localized(byteArrayOf(), localizer),
                    localizer.translate(Notices(15).toString())
                )
            }
            // During a running round off screen 39 it shows placeholder stats with points -1,
            // which showDetailsDialog renders with no rows. Otherwise it needs both a sync
            // controller and stats in its room state, and shows a toast when either is missing.
            92 -> {
                if (!busy && screenId != 39) {
                    val stats = MatchStats()
                    stats.title = localizer.translate(
                        if (gameMode == 29) String(byteArrayOf()) else String(byteArrayOf())
                    )
                    stats.subtitle = localizer.translate(
                        if (gameMode == 29) String(byteArrayOf()) else String(byteArrayOf())
                    )
                    stats.points = -1L
                    showDetailsDialog(19, stats)
                    return
                }
                val controller = syncManager
                if (controller == null) {
                    showToast(localizer.translate(Notices(14).toString()), false)
                    return
                }
                val state = controller.state as RoomState?
                val stats = if (state == null) null else state.stats as MatchStats?
                if (stats == null) {
                    showToast(localizer.translate(Phrases(14).toString()), false)
                    return
                }
                showDetailsDialog(19, stats)
            }
        }
    }

    /**
     * Opens menu panel 18 only while no round is running; during a round a toast is shown instead.
     */
    fun handleStartAction() {
        if (!busy) {
            showToast(localizer.translate(Notices(11).toString()), false)
            return
        }
        selectPanel(18)
        showDialogOnUi(DialogRequest(Codec.localized(byteArrayOf(), localizer)))
    }

    /**
     * Shows the running series score only during a round, after marking dialogState 12.
     */
    fun showScoreDialog() {
        if (!busy) {
            statusTracker.dialogState = 12
            showResultDialog(
                Codec.localized(byteArrayOf(), localizer),
                counterState!!.firstWins.toString(),
                counterState!!.secondWins.toString()
            )
        }
    }

    /**
     * Shows a cancelable list dialog whose choices go to a MoveSearch that holds the mode in
     * refCount. Mode 46 uses a fixed list of icon items; other modes fill an ItemList with
     * translated labels. The item ids match the itemIds handled under the same menu id in
     * onMenuItemSelected, for example 65 and 38 for mode 7 and 8 and 41 for mode 96.
     */
    fun showListDialog(mode: Int) {
        val layoutId = Layouts.get(14)
        val selector = MoveSearch(0)
        // The selector and MenuPanel reference each other, so the panel can reach the selector as
        // owner and the selector can reach the panel as handlerThread.
        selector.looperHolder = this
        selector.refCount = mode
        val panel = MenuPanel(selector, null, 0)
        panel.owner = selector
        selector.handlerThread = panel
        if (46 == mode) {
            val texts = localizer
            val listItems = ArrayList<MenuItem>()
            listItems.add(MenuItem(14, Codec.localized(byteArrayOf(), texts), 2131165474))
            listItems.add(MenuItem(78, Codec.localized(byteArrayOf(), texts), 2131165485))
            listItems.add(MenuItem(44, Codec.localized(byteArrayOf(), texts), 2131165311))
            listItems.add(MenuItem(90, Codec.localized(byteArrayOf(), texts), 2131165474))
            listItems.add(MenuItem(99, Codec.localized(byteArrayOf(), texts), 2131165482))
            listItems.add(MenuItem(52, Codec.localized(byteArrayOf(), texts), 2131165484))
            listItems.add(MenuItem(34, Codec.localized(byteArrayOf(), texts), 2131165486))
            val dialogFactory = CallbackAdapter(this, 16)
            selector.lock = dialogFactory
            val attached = selector.handlerThread as MenuPanel
            val dialog = dialogFactory.configureDialog(true)
            attached.bindFrame(dialog, null, layoutId)
            val list = (attached.container as View).findViewById<View>(2131296526) as RecyclerView
            list.layoutManager = LinearLayoutManager(dialog.context, LinearLayoutManager.VERTICAL, false)
            val owner = attached.owner as MoveSearch
            val adapter = OptionAdapter()
            adapter.checkable = false
            adapter.items = listItems
            adapter.listener = owner
            list.adapter = adapter
            val shown: Dialog = (selector.lock as CallbackAdapter).delegate as AppDialog
            shown.setCancelable(true)
            try {
                // show throws BadTokenException when the activity window is no longer valid; the
                // dialog is then skipped instead of crashing.
                shown.show()
            } catch (e: WindowManager.BadTokenException) {
            }
            return
        }
        val texts = localizer
        val entries = ItemList(15)
        when (mode) {
            7 -> {
                entries.put(65, texts.translate(String(byteArrayOf())))
                entries.put(38, texts.translate(String(byteArrayOf())))
            }
            91 -> {
                entries.put(6, texts.translate(String(byteArrayOf())))
                entries.put(11, texts.translate(String(byteArrayOf())))
                entries.put(24, texts.translate(String(byteArrayOf(119, 86, 36, 48, 67, 49, 40))))
                entries.put(40, texts.translate(String(byteArrayOf())))
                entries.put(55, texts.translate(String(byteArrayOf(123, 83, 33, 37, 72, 32))))
                entries.put(62, texts.translate(String(byteArrayOf(114, 93, 49, 37, 66, 32))))
                entries.put(71, texts.translate(String(byteArrayOf())))
            }
            96 -> {
                entries.put(8, texts.translate(String(byteArrayOf())))
                entries.put(41, texts.translate(String(byteArrayOf())))
            }
            else -> {
                entries.put(56, texts.translate(String(byteArrayOf())))
                entries.put(3, texts.translate(String(byteArrayOf())))
                entries.put(67, texts.translate(String(byteArrayOf())))
                entries.put(36, texts.translate(String(byteArrayOf())))
                entries.put(46, texts.translate(String(byteArrayOf())))
            }
        }
        val dialogFactory = CallbackAdapter(this, 16)
        selector.lock = dialogFactory
        val attached = selector.handlerThread as MenuPanel
        val listItems = entries.items as ArrayList<*>
        val dialog = dialogFactory.configureDialog(true)
        attached.bindFrame(dialog, null, layoutId)
        val list = (attached.container as View).findViewById<View>(2131296526) as RecyclerView
        list.layoutManager = LinearLayoutManager(dialog.context, LinearLayoutManager.VERTICAL, false)
        val owner = attached.owner as MoveSearch
        val adapter = OptionAdapter()
        adapter.checkable = false
        adapter.items = listItems
        adapter.listener = owner
        list.adapter = adapter
        val shown: Dialog = (selector.lock as CallbackAdapter).delegate as AppDialog
        shown.setCancelable(true)
        try {
            shown.show()
        } catch (e: WindowManager.BadTokenException) {
        }
    }

    /**
     * Shows the result panel with a prefix picked by screenId; screens other than 20 and 39 keep
     * the default prefix.
     */
    fun showResultDialog(title: String, firstWins: String, secondWins: String) {
        selectPanel(37)
        var prefix = String(byteArrayOf())
        when (screenId) {
            20 -> prefix = String(byteArrayOf())
            39 -> prefix = String(byteArrayOf())
        }
        showDialogOnUi(DialogRequest(title, Codec.decode(prefix), firstWins, secondWins, 13))
    }

    /**
     * Kind 1 is not listed in selectPanel, so notices use a TextRowView with kind 1.
     */
    fun showNotice(title: String, message: String) {
        selectPanel(1)
        dispatcher.showDialog(this, title, message, String(byteArrayOf()), String(byteArrayOf()))
    }

    fun showToast(message: String, isLong: Boolean) {
        Toast.makeText(this, message, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    /**
     * Builds the settings list and shows it through showListScreen. Three choice groups (theme,
     * board, pieces) are added first, then six on/off entries through the builder, which adds to
     * the same items list.
     */
    fun buildScreenItems() {
        val builder = BridgeHandler(19)
        val items = ArrayList<Any?>()
        builder.target = items
        val screenData = settings
        val themes = Arrays.asList(
            Theme(0), Theme(1), Theme(2), Theme(3), Theme(13), Theme(4),
            Theme(14), Theme(5), Theme(6), Theme(7), Theme(12),
            Theme(8), Theme(10), Theme(9), Theme(11)
        )
        val current = themeId
        val iterator = themes.iterator()
        var selectedTheme: Theme
        // Finds the Theme whose id equals themeId; when none matches, Theme(13) is used.
        do {
            if (!iterator.hasNext()) {
                selectedTheme = Theme(13)
                break
            }
            selectedTheme = iterator.next()
        } while (current != selectedTheme.id())

        val themeGroup = Option()
        themeGroup.key = String(byteArrayOf())
        themeGroup.title = Codec.decode(SettingsText.THEME)
        themeGroup.type = 87
        themeGroup.value = selectedTheme.id()
        themeGroup.choices = ArrayList()
        for (theme in Arrays.asList(
            Theme(0), Theme(1), Theme(2), Theme(3), Theme(13), Theme(4),
            Theme(14), Theme(5), Theme(6), Theme(7), Theme(12),
            Theme(8), Theme(10), Theme(9), Theme(11)
        )) {
            val id = theme.id()
            val label: String = when (theme.variant) {
                0 -> String(byteArrayOf())
                1 -> String(byteArrayOf())
                2 -> Notices(21).toString()
                3 -> Phrases(21).toString()
                4 -> String(byteArrayOf())
                5 -> String(byteArrayOf())
                6 -> Messages(21).toString()
                7 -> String(byteArrayOf())
                8 -> Notices(22).toString()
                9 -> String(byteArrayOf())
                10 -> String(byteArrayOf())
                11 -> String(byteArrayOf())
                12 -> String(byteArrayOf())
                13 -> String(byteArrayOf())
                else -> String(byteArrayOf())
            }
            themeGroup.add(MenuItem(id, label))
        }
        themeGroup.selectedLabel = (themeGroup.choices[themeGroup.value] as MenuItem).label
        items.add(themeGroup)

        val boardGroup = Option()
        boardGroup.key = String(byteArrayOf())
        boardGroup.title = Codec.decode(SettingsText.BOARD)
        boardGroup.type = 87
        // Maps boardType 0 to (1 xor 1) = 0 and any other type to (0 xor 1) = 1, the two ids
        // listed below.
        boardGroup.value = (if (screenData.boardType == 0) 1 else 0) xor 1
        boardGroup.choices = ArrayList()
        val boardOptions = boardGroup.choices
        boardGroup.add(MenuItem(0, SettingsText.BOARD_STYLE_1))
        boardGroup.add(MenuItem(1, SettingsText.BOARD_STYLE_2))
        boardGroup.selectedLabel = (boardOptions[boardGroup.value] as MenuItem).label
        items.add(boardGroup)

        val styleGroup = Option()
        styleGroup.key = String(byteArrayOf())
        styleGroup.title = Codec.decode(SettingsText.PIECES)
        styleGroup.type = 87
        styleGroup.value = screenData.pieceStyle
        styleGroup.choices = ArrayList()
        val styleOptions = styleGroup.choices
        styleGroup.add(MenuItem(0, SettingsText.PIECE_STYLE_1))
        styleGroup.add(MenuItem(1, SettingsText.PIECE_STYLE_2))
        styleGroup.add(MenuItem(2, SettingsText.PIECE_STYLE_3))
        styleGroup.add(MenuItem(3, SettingsText.PIECE_STYLE_4))
        // pieceStyle is used directly as an index, so it must be between 0 and 3.
        styleGroup.selectedLabel = (styleOptions[styleGroup.value] as MenuItem).label
        items.add(styleGroup)

        builder.addPendingEntry(
            String(byteArrayOf(126, 91, 53, 57, 65, 59, 42, 60, 4)),
            SettingsText.OPTION_COORDINATES,
            screenData.source.showCoordinates
        )
        builder.addPendingEntry(String(byteArrayOf()), SettingsText.OPTION_SOUND, screenData.source.soundOn)
        builder.addPendingEntry(String(byteArrayOf()), SettingsText.OPTION_VIBRATE, screenData.source.vibrate)
        builder.addPendingEntry(String(byteArrayOf()), SettingsText.OPTION_MOVES, screenData.source.showMoves)
        builder.addPendingEntry(Labels(9).toString(), SettingsText.OPTION_HINTS, screenData.source.hintsEnabled)
        builder.addPendingEntry(String(byteArrayOf()), SettingsText.OPTION_FLIP, screenData.source.flipped)

        showListScreen(builder.target as ArrayList<*>)
    }

    /**
     * Fills a GridRenderer with label and value rows from the stats. A points value of -1 leaves
     * the rows empty, so only the title and subtitle appear.
     */
    fun showDetailsDialog(viewId: Int, entry: MatchStats) {
        val host = dispatcher
        val panel = GridRenderer(host, localizer)
        val infoList = ArrayList<LabelValue>()
        panel.items = infoList
        panel.mode = viewId
        panel.title = entry.title
        panel.subtitle = entry.subtitle
        if (entry.points != -1L) {
            infoList.add(LabelValue(Codec.decode(byteArrayOf(98, 93, 38, 48, 65)), entry.games.toString()))
            infoList.add(LabelValue(Codec.decode(byteArrayOf()), entry.points.toString()))
            infoList.add(LabelValue(Codec.decode(byteArrayOf(97, 93, 60)), entry.won.toString()))
            infoList.add(LabelValue(Codec.decode(byteArrayOf(122, 93, 33, 37)), entry.lost.toString()))
            infoList.add(LabelValue(Codec.decode(byteArrayOf(114, 64, 51, 38)), entry.drawn.toString()))
        }
        host.dialogHelper = panel
        showDialogOnUi(DialogRequest(13, false))
    }

    /**
     * Uses ResultPanel variant 0 with a localized button label and the given id.
     */
    fun showAlertDialog(title: String, message: String, id: String?) {
        selectPanel(81)
        val label = Codec.localized(byteArrayOf(), localizer)
        showDialogOnUi(DialogRequest(title, message, label, id, 13))
    }

    /**
     * Runs one share action: 34 opens the store link and falls back to openStoreFallback when no
     * activity handles it, 52 opens a share chooser with a text ending in the package name, and 88
     * copies the session code to the clipboard. Other codes do nothing.
     */
    fun handleShareAction(actionCode: Int) {
        when (actionCode) {
            34 -> {
                try {
                    val link = Uri.parse(Codec.decode(String(byteArrayOf())) + buildQueryPrefix() + packageName)
                    startActivity(Intent("android.intent.action.VIEW", link))
                    prefs().edit().putBoolean(Codec.decode(PrefKeys.DISMISSED_KEY), true).apply()
                } catch (e: ActivityNotFoundException) {
                    openStoreFallback()
                }
            }
            52 -> {
                val shareIntent = Intent("android.intent.action.SEND")
                shareIntent.type = Codec.decode(String(byteArrayOf()))
                shareIntent.putExtra("android.intent.extra.SUBJECT", Codec.decode(String(byteArrayOf())))
                shareIntent.putExtra(
                    "android.intent.extra.TEXT",
                    Codec.decode(Phrases(12).toString()) + buildQueryPrefix() + packageName
                )
                startActivity(Intent.createChooser(shareIntent, Codec.decode(Messages(12).toString())))
            }
            88 -> {
                (getSystemService("clipboard") as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText(Codec.decode(byteArrayOf()), shareCode))
                showToast(localizer.translate(String(byteArrayOf())), true)
            }
        }
    }

    /**
     * Shows the settings rows in a SettingsPanel on the shared dialog host.
     */
    fun showListScreen(sourceList: List<*>) {
        val host = dispatcher
        val panel = SettingsPanel(host, localizer)
        panel.entries = sourceList
        host.dialogHelper = panel
        showDialogOnUi(DialogRequest(Codec.localized(byteArrayOf(), localizer)))
    }

    /**
     * Handles the end of an online match. Winner 0 ends the round, shows a fixed notice and
     * schedules a refresh. Status 1 runs task 3 on the UI thread, then records and reports the
     * winner only when online and connected, otherwise shows a notice. Any other status appears as
     * a centered toast, and only when at least 10 seconds have passed since the last action.
     */
    fun onMatchEnded(status: Int, winner: Int, online: Boolean) {
        selectPanel(94)
        if (winner == 0) {
            finishRound()
            val title = Codec.localized(byteArrayOf(), localizer)
            val message = localizer.translate(Messages(11).toString())
            val button = Codec.localized(byteArrayOf(), localizer)
            showDialogOnUi(DialogRequest(title, message, button))
            scheduleRefresh()
            return
        }
        if (status == 1) {
            runOnUiThread(ActivityTaskRunnable(this, 3))
            if (online && isOnline()) {
                recordResult(winner == 2, String(byteArrayOf()), online)
                val title = Codec.localized(byteArrayOf(), localizer)
                val message = if (winner == 1) {
                    Codec.localized(byteArrayOf(), localizer)
                } else {
                    Codec.localized(byteArrayOf(), localizer)
                }
                val button = Codec.localized(byteArrayOf(), localizer)
                showDialogOnUi(DialogRequest(title, message, button))
                return
            }
            val title = Codec.localized(byteArrayOf(), localizer)
            val message = localizer.translate(Notices(12).toString())
            val button = Codec.localized(byteArrayOf(), localizer)
            showDialogOnUi(DialogRequest(title, message, button))
            return
        }
        // Example: with the last action 6 seconds ago the status is dropped without a toast.
        if (elapsedSeconds() < 10L) return
        val toast = Toast.makeText(this, status.toString(), Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    /**
     * Starts a round. Side swap, board reset, mode fields, series reset and ad loading all happen
     * before loadBoard, so the board is loaded with the final starting side and settings. Each
     * path reaches loadBoard exactly once.
     */
    fun startGame(mode: Int, screenId: Int) {
        markActionTime()
        if (swapSides) {
            val tracker = statusTracker
            tracker.startingSide = if (tracker.startingSide == 1) 2 else 1
        }
        // Action 48 resets the board state before the new mode and screen are stored.
        handleDialogAction(48)
        resumeAllowed = false
        gameMode = mode
        this.screenId = screenId
        busy = false
        startTimeSeconds = Date().time / 1000L
        val current = this.screenId
        if (current != 39) {
            firstPlayer = false
        }
        val score = counterState!!
        // Example: a series kept on screen 20 is reset when screen 39 starts, and score.mode
        // becomes 39.
        if (current != score.mode) {
            score.mode = current
            score.reset()
        }
        // A series that already ended at 5 wins is cleared, so the next round begins at 0 to 0.
        if (score.firstWins == 5 || score.secondWins == 5) {
            score.reset()
        }
        if (this.screenId != 39 && consentInfo.canRequestAds()) {
            // No interstitial is loaded when a WebView cannot be created
            try {
                // Creating a WebView throws on devices without a usable WebView; the ad step is
                // then skipped and the board loads at once.
                WebView(this).destroy()
            } catch (e: Throwable) {
                boardView.loadBoard(firstPlayer, gameMode, this.screenId, statusTracker.startingSide, boardSetup, boardStyle)
                return
            }
            if (!adRequested && interstitialAd == null) {
                adRequested = true
                val builder = app.dispatch.TaggedDispatcher(1)
                val request = AdRequest(builder)
                InterstitialAd.load(this, Codec.decode(Phrases(13).toString()), request, AdLoadCallback(this))
            }
        }
        boardView.loadBoard(firstPlayer, gameMode, this.screenId, statusTracker.startingSide, boardSetup, boardStyle)
    }

    /**
     * Stores a game result. Online, with a session code, it submits points parsed from label,
     * using 1 when label is null or not a number. Then, when the mode has a title, it logs an
     * analytics event and, offline in mode 29, adds one to a stored win or loss counter keyed by
     * title plus a suffix.
     */
    fun recordResult(won: Boolean, label: String?, online: Boolean) {
        val title = getModeTitle(screenId)
        if (!Codec.isEmpty(shareCode) && online) {
            val points: Int = if (label != null) {
                try {
                    Integer.parseInt(label)
                } catch (e: NumberFormatException) {
                    1
                }
            } else {
                1
            }
            syncManager!!.submitResult(points, false, won)
        }
        // getModeTitle returns "" for some modes, and those skip both analytics and stored
        // counters.
        if (title.isNotEmpty()) {
            logAnalyticsEvent(title, won)
            if (!online && gameMode == 29) {
                val preferences = prefs()
                val outcome = if (won) 1 else 2
                val editor = preferences.edit()
                if (outcome != -1) {
                    if (outcome != 1) {
                        val key = StatKeys.LOSS
                        // Example: the first stored win for a mode reads 0 under its win key and
                        // writes 1.
                        val count = preferences.getInt(title + Codec.decode(key), 0)
                        editor.putInt(title + Codec.decode(key), count + 1)
                    } else {
                        val key = StatKeys.WIN
                        val count = preferences.getInt(title + Codec.decode(key), 0)
                        editor.putInt(title + Codec.decode(key), count + 1)
                    }
                } else {
                    val key = StatKeys.DRAW
                    val count = preferences.getInt(title + Codec.decode(key), 0)
                    editor.putInt(title + Codec.decode(key), count + 1)
                }
                editor.apply()
            }
        }
    }

    /**
     * Routes a choice by menu id; within each menu the item id picks the action. Menu ids and item
     * ids that are not listed are ignored, except under menu 80, where they reach
     * handleDialogAction.
     */
    override fun onMenuItemSelected(menuId: Int, itemId: Int) {
        when (menuId) {
            7 -> {
                // Without a session code nothing proceeds; the toast text depends on whether a
                // network is connected.
                if (Codec.isEmpty(shareCode)) {
                    if (!isOnline()) {
                        showToast(localizer.translate(Messages(17).toString()), false)
                        return
                    }
                    showToast(localizer.translate(Notices(18).toString()), false)
                    return
                }
                val listener = roomListener
                if (listener != null) {
                    listener.target.setValue(null)
                }
                if (itemId == 38) {
                    handleAction(69)
                    return
                }
                if (itemId == 65) {
                    showListDialog(96)
                    return
                }
            }
            // Items 3, 36 and 56 show a prompt while a round is running; with no round they set
            // customPosition and open mode list 7 or 91.
            32 -> when (itemId) {
                3 -> {
                    if (!busy) {
                        handleAction(86)
                        return
                    }
                    customPosition = false
                    showListDialog(7)
                }
                36 -> {
                    if (!busy) {
                        handleAction(86)
                        // Starts mode 10 on screen 20 directly, with buttons, style and setup
                        // rebuilt from current settings.
                        return
                    }
                    customPosition = true
                    showListDialog(91)
                }
                53 -> handleStartAction()
                56 -> {
                    if (!busy) {
                        handleAction(86)
                        return
                    }
                    customPosition = false
                    showListDialog(91)
                }
                60 -> requestReview()
                67 -> {
                    if (!busy) {
                        handleAction(86)
                        return
                    }
                    swapSides = false
                    populateScreenButtons(20)
                    boardStyle = FeatureSettings(settings)
                    boardSetup = BoardSetup(settings.build())
                    startGame(10, 20)
                }
                70 -> openStoreFallback()
                46 -> showListDialog(itemId)
                47 -> showScoreDialog()
            }
            46 -> when (itemId) {
                14 -> {
                    selectPanel(26)
                    showDialogOnUi(DialogRequest(13, false))
                }
                15 -> handleAction(92)
                34 -> requestReview()
                44 -> handleStartAction()
                52 -> handleShareAction(itemId)
                78 -> handleAction(87)
                90 -> handleAction(77)
                99 -> buildScreenItems()
            }
            80 -> when (itemId) {
                // Takes back a move against the computer. It runs only with no busy state, the
                // computer playing, player 2 to move and a non-empty history. view.animating is
                // set in every case that passes the busy check.
                4 -> {
                    if (busy) return
                    val view = boardView
                    val board = view.game
                    if (board.computerPlaying && board.currentPlayer == 2 && !(board.moveHelper.entries as ArrayList<*>).isEmpty()) {
                        val history = board.moveHelper
                        val entries = history.entries as ArrayList<*>
                        val snapshot: Snapshot?
                        if (entries.isEmpty()) {
                            snapshot = null
                        } else {
                            var size = entries.size
                            var last = size - 1
                            // With only one entry the first snapshot is restored without removing
                            // it, so the starting position always stays in the history.
                            if (last == 0) {
                                snapshot = entries[0] as Snapshot
                            } else {
                                // A pending pair of moves is taken back together
                                if (history.pendingPair) {
                                    size -= 2
                                    entries.removeAt(last)
                                    history.pendingPair = false
                                    last = size
                                }
                                snapshot = if (last == 0) {
                                    entries[0] as Snapshot
                                } else {
                                    entries.removeAt(last) as Snapshot
                                }
                            }
                        }
                        if (snapshot != null) {
                            val cells = snapshot.cells
                            val length = cells.size
                            for (position in 0 until length) {
                                val value = cells[position]
                                // A snapshot value of -1 leaves that cell unchanged.
                                if (value != -1) {
                                    board.setCellState(board.cellByIndex(position).index, value)
                                }
                            }
                            board.updateHighlights(false)
                            val notation = board.controller
                            val positionSnapshot = SnapshotCounter(board.snapshotBoard())
                            val turn = board.currentPlayer
                            // Legal moves are rebuilt from the restored position for the current
                            // player before highlights are redrawn.
                            board.moveSequences = notation.generator.legalMoves(positionSnapshot, turn)
                            board.updateHighlights(true)
                            board.currentPlayer = 2
                        }
                    }
                    view.animating = true
                }
                // During a round with few pieces left, a result of 0 is submitted; the round is
                // then marked as not running and refreshed after one second.
                11 -> {
                    if (!busy && boardView.hasFewPieces()) {
                        syncManager!!.submitResult(0, true, false)
                    }
                    busy = true
                    showToast(localizer.translate(Messages(19).toString()), false)
                    scheduleRefresh()
                }
                22 -> {
                    counterState!!.reset()
                    scheduleRefresh()
                }
                28 -> showListDialog(32)
                43 -> {
                    if (inPlay) {
                        var message = Codec.localized(byteArrayOf(), localizer)
                        if (!busy) {
                            surrendered = true
                            message = localizer.translate(Notices(19).toString())
                        } else if (elapsedSeconds() > 7L) {
                            showToast(localizer.translate(String(byteArrayOf())), false)
                            return
                        }
                        statusTracker.dialogState = 76
                        showNotice(localizer.translate(String(byteArrayOf())), message)
                        return
                    }
                    // Outside an online match, the prompt appears only in mode 29 or on screen 20.
                    if (gameMode != 29 && screenId != 20) return
                    statusTracker.dialogState = 21
                    showNotice(
                        Codec.localized(byteArrayOf(), localizer),
                        localizer.translate(Phrases(19).toString())
                    )
                }
                49 -> {
                    if (busy && !resumeAllowed) return
                    statusTracker.dialogState = 25
                    if (gameMode == 29) {
                        selectPanel(1)
                        val host = dispatcher
                        val title = Codec.localized(byteArrayOf(), localizer)
                        val message = StringBuilder().append(localizer.translate(Phrases(18).toString()))
                            .append(if (themeId <= 0) '?' else ' ').toString()
                        host.showDialog(this, title, message, String(byteArrayOf()), String(byteArrayOf()))
                        return
                    }
                    showNotice(
                        Codec.localized(byteArrayOf(), localizer),
                        StringBuilder().append(localizer.translate(Messages(18).toString()))
                            .append(if (themeId <= 0) '?' else ' ').toString()
                    )
                }
                54 -> handleAction(89)
                59 -> return
                63 -> handleAction(51)
                64 -> {
                    if (busy) return
                    handleAction(45)
                }
                66 -> {
                    if (inPlay) {
                        if (!busy) {
                            statusTracker.dialogState = 5
                            val title = Codec.localized(byteArrayOf(), localizer)
                            showNotice(title, localizer.translate(String(byteArrayOf())))
                            return
                        }
                        showToast(localizer.translate(String(byteArrayOf())), false)
                    }
                }
                84 -> buildScreenItems()
                98 -> {
                    try {
                        showScoreDialog()
                    } catch (e: NullPointerException) {
                    }
                }
                else -> handleDialogAction(itemId)
            }
            // Item 2 is ignored. Any other item id becomes screenId, and either the setup panel
            // opens (customPosition) or mode 29 starts on that screen.
            91 -> {
                inPlay = false
                if (itemId != 2) {
                    swapSides = false
                    screenId = itemId
                    if (customPosition) {
                        handleAction(13)
                        return
                    }
                    boardSetup = BoardSetup(settings.build())
                    populateScreenButtons(29)
                    boardStyle = FeatureSettings(settings)
                    gameMode = 29
                    startGame(29, screenId)
                }
            }
            // Item 41 opens the prompt of action 42. Item 8 sends an invite only when a pairing
            // task exists, marking matchRequested so onMatchFound accepts the answer.
            96 -> {
                if (itemId != 8) {
                    if (itemId == 41) {
                        handleAction(42)
                    }
                } else if (inviteTask != null) {
                    val title = Codec.localized(byteArrayOf(), localizer)
                    val message = localizer.translate(Messages(10).toString())
                    showAlertDialog(title, message, Codec.decode(String(byteArrayOf())))
                    matchRequested = true
                    inviteTask!!.start(null, true)
                }
            }
        }
    }

    /**
     * Selects the theme and builds the localizer. An id not in the list falls back to 4. Theme 4
     * passes null lines; any other theme reads its raw resource line by line. The fallback list is
     * always built by splitting four decoded fragments with a pattern, and both lists go to the
     * new localizer.
     */
    fun loadThemeResources(requestedTheme: Int) {
        this.themeId = 4
        for (theme in Arrays.asList(
            Theme(0), Theme(1), Theme(2), Theme(3), Theme(13), Theme(4),
            Theme(14), Theme(5), Theme(6), Theme(7), Theme(12),
            Theme(8), Theme(10), Theme(9), Theme(11)
        )) {
            if (theme.id() == requestedTheme) {
                this.themeId = theme.id()
            }
        }
        val themes = Arrays.asList(
            Theme(0), Theme(1), Theme(2), Theme(3), Theme(13), Theme(4),
            Theme(14), Theme(5), Theme(6), Theme(7), Theme(12),
            Theme(8), Theme(10), Theme(9), Theme(11)
        )
        val current = this.themeId
        val iterator = themes.iterator()
        var activeTheme: Theme
        do {
            if (!iterator.hasNext()) {
                activeTheme = Theme(13)
                break
            }
            activeTheme = iterator.next()
        } while (current != activeTheme.id())
        val lines: ArrayList<String>?
        if (activeTheme.id() == 4) {
            lines = null
        } else {
            val appResources = resources
            val resId = when (activeTheme.variant) {
                0 -> 2131755008
                1 -> 2131755009
                2 -> 2131755010
                3 -> 2131755011
                4 -> 2131755014
                5 -> 2131755016
                6 -> 2131755017
                7 -> 2131755018
                8 -> 2131755020
                9 -> 2131755022
                10 -> 2131755021
                11 -> 2131755026
                12 -> 2131755019
                13 -> 0
                else -> 2131755015
            }
            val stream = appResources.openRawResource(resId)
            lines = ArrayList()
            try {
                val reader = InputStreamReader(stream)
                BufferedReader(reader).use { bufferedReader ->
                    while (true) {
                        val line = bufferedReader.readLine() ?: break
                        lines.add(line)
                    }
                }
            } catch (e: IOException) {
                // A read error is only printed; lines then holds whatever was read before it.
                e.printStackTrace()
            }
        }
        val fallback = ArrayList<String>()
        val raw = Codec.decode(Labels(8).toString()) + Codec.decode(Messages(28).toString()) +
                Codec.decode(Icons(9).toString()) + Codec.decode(Icons(5).toString())
        Collections.addAll(fallback, *Pattern.compile(Codec.decode(String(byteArrayOf()))).split(raw))
        localizer = Handle(23, lines, fallback)
    }

    /**
     * Handles rotation without recreating the activity. It applies the constraint set of the
     * landscape or portrait layout to the root, resizes the board and flips the button list
     * between vertical and horizontal.
     */
    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        val layout = findViewById<ConstraintLayout>(2131296395)
        orientation = configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val constraints = ConstraintSet()
            constraints.clone(this, Layouts.get(65))
            constraints.applyTo(layout)
            layout.setConstraintSet(null)
            layout.requestLayout()
        } else {
            val constraints = ConstraintSet()
            constraints.clone(this, Layouts.get(21))
            constraints.applyTo(layout)
            layout.setConstraintSet(null)
            layout.requestLayout()
        }
        boardView.resizeForOrientation(orientation)
        val controller = listController
        val manager = LinearLayoutManager(this, if (orientation == Configuration.ORIENTATION_LANDSCAPE) LinearLayoutManager.VERTICAL else LinearLayoutManager.HORIZONTAL, false)
        (controller.list as RecyclerView).layoutManager = manager
    }

    /**
     * Sets up the screen. Edge-to-edge is chosen by SDK level, the layout by orientation, then
     * consent and ads, views, the button list, sound, handlers, the board, the status tracker and
     * the back callback. Task 5 is posted at once and task 6 after one second; both run only after
     * onCreate returns.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val detectDarkMode = DefaultDarkMode.INSTANCE
        val statusBarStyle = BarStyle(Color.TRANSPARENT, Color.TRANSPARENT, detectDarkMode)
        val navigationBarStyle = BarStyle(DefaultScrims.LIGHT, DefaultScrims.DARK, detectDarkMode)
        val decorView = window.decorView
        val statusBarDark = detectDarkMode.invoke(decorView.resources) as Boolean
        val navigationBarDark = detectDarkMode.invoke(decorView.resources) as Boolean
        val sdk = Build.VERSION.SDK_INT
        // Picks the newest edge-to-edge class the device supports, from API 30 down to API 21.
        val edgeToEdge: EdgeToEdgeImpl = if (sdk >= Build.VERSION_CODES.R) {
            EdgeToEdgeApi30()
        } else if (sdk >= Build.VERSION_CODES.Q) {
            EdgeToEdgeApi29()
        } else if (sdk >= Build.VERSION_CODES.P) {
            EdgeToEdgeApi28()
        } else if (sdk >= Build.VERSION_CODES.O) {
            EdgeToEdgeApi26()
        } else {
            EdgeToEdgeApi21()
        }
        edgeToEdge.setUp(statusBarStyle, navigationBarStyle, window, decorView, statusBarDark, navigationBarDark)
        edgeToEdge.adjustLayoutInDisplayCutoutMode(window)
        orientation = resources.configuration.orientation
        setContentView(Layouts.get(if (orientation == Configuration.ORIENTATION_LANDSCAPE) 65 else 21))
        val root = findViewById<View>(2131296395)
        val insetsListener = Callbacks(18)
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener)
        analytics = FirebaseAnalytics.getInstance(this)
        val consentParameters = ConsentRequestParameters()
        consentInfo = UserMessagingPlatform.getConsentInformation(this)
        run consent@{
            // Consent and ads are skipped when no WebView can be created
            try {
                WebView(this).destroy()
            } catch (e: Throwable) {
                return@consent
            }
            consentInfo.requestConsentInfoUpdate(this, consentParameters, AdStartCallback(this), Callbacks(19))
            // The ad setup thread starts here only when stored consent already allows ads.
            if (consentInfo.canRequestAds() && !adInitStarted.getAndSet(true)) {
                Thread(AdSetupRunnable(this, 0)).start()
            }
        }
        rootLayout = findViewById(2131296355)
        adContainer = findViewById(2131296327)
        scoreOne = findViewById(2131296639)
        scoreTwo = findViewById(2131296640)
        leftIcon = findViewById(2131296497)
        rightIcon = findViewById(2131296498)
        thirdIcon = findViewById(2131296499)
        fourthIcon = findViewById(2131296500)
        listController = Controller(
            this,
            LinearLayoutManager(this, if (orientation == Configuration.ORIENTATION_LANDSCAPE) LinearLayoutManager.VERTICAL else LinearLayoutManager.HORIZONTAL, false),
            findViewById<View>(2131296594)
        )
        messageItems = ArrayList()
        soundPlayer = SoundManager(this)
        uiHandler = Handler(Looper.getMainLooper())
        val handler = uiHandler
        // No round runs until startGame or onMatchFound clears this.
        busy = true
        dispatcher = GameEventListener(this, this)
        handler.post(ActivityTaskRunnable(this, 5))
        authHelper = AuthController(this)
        localizer = Phrases(16)
        val board = BoardView(this, this)
        boardView = board
        board.resizeForOrientation(orientation)
        rootLayout.addView(board)
        uiHandler.postDelayed(ActivityTaskRunnable(this, 6), 1000L)
        val tracker = MatchStatus()
        tracker.activity = this
        tracker.localSide = 2
        tracker.startingSide = 2
        statusTracker = tracker
        val backDispatcher = onBackPressedDispatcher
        val backCallback = BackCallback(this)
        backDispatcher.addCallback(backCallback)
    }

    /**
     * Releases the banner, session watcher and room listener before the superclass call, then
     * stops the sound thread. Pending sound messages are removed, the thread quits safely and is
     * joined, and the pool is released and cleared so later calls cannot use it.
     */
    override fun onDestroy() {
        val adView: BaseAdView? = bannerView
        adView?.destroy()
        val watcher = sessionWatcher
        watcher?.close()
        val listener = roomListener
        if (listener != null) {
            val query = listener.target
            query.removeEventListener(listener)
        }
        super.onDestroy()
        val player = soundPlayer
        if (player != null) {
            val thread = player.soundThread
            val playerHandler = player.soundHandler
            playerHandler?.removeCallbacksAndMessages(null)
            if (thread != null) {
                thread.quitSafely()
                try {
                    thread.join()
                } catch (e: InterruptedException) {
                    // Restores the interrupt flag that join cleared when it was interrupted.
                    Thread.currentThread().interrupt()
                }
            }
            val pool = player.soundPool
            if (pool != null) {
                pool.release()
                player.soundPool = null
            }
        }
    }

    /**
     * Pauses the banner before the activity pauses; onResume resumes it after the activity
     * resumes.
     */
    override fun onPause() {
        val adView: BaseAdView? = bannerView
        adView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val adView: BaseAdView? = bannerView
        adView?.resume()
    }

    /**
     * Passes the currently signed-in Firebase user, which may be null, to the auth helper each
     * time the activity becomes visible.
     */
    override fun onStart() {
        super.onStart()
        authHelper.updateUser(FirebaseAuth.getInstance().currentUser)
    }

    /**
     * Marks that no round is running. During an online match it also leaves the room, refreshes
     * the action time and restores screen 32's buttons.
     */
    fun finishRound() {
        busy = true
        if (inPlay) {
            syncManager!!.leaveRoom()
            markActionTime()
            populateScreenButtons(32)
        }
    }

    /**
     * Finds the tier whose level id equals mode, falling back to ClassicTier(1). Level 20 takes
     * its title from gameMode instead: a fixed title for 20 or 39 and "" for any other mode.
     */
    fun getModeTitle(mode: Int): String {
        val iterator = Arrays.asList<Tier>(
            Tier(1), ClassicTier(0), Tier(0), Tier(2),
            DefaultSettings(2), VariantItem(0), VariantItem(1)
        ).iterator()
        var found: Tier
        do {
            if (!iterator.hasNext()) {
                found = ClassicTier(1)
                break
            }
            found = iterator.next()
        } while (found.getLevelId() != mode)
        if (found.getLevelId() != 20) {
            return Codec.decode(found.getTitle())
        }
        val current = gameMode
        if (current != 20) {
            if (current != 39) {
                return ""
            }
            return Codec.decode(byteArrayOf())
        }
        return Codec.decode(byteArrayOf())
    }

    /**
     * Integer division truncates: 9999 ms after the last action gives 9.
     */
    fun elapsedSeconds(): Long {
        return (Date().time - lastActionTime) / 1000L
    }

    /**
     * Shared preferences reached through settings; settings must be set before any stats or
     * dismiss flag is written.
     */
    fun prefs(): SharedPreferences {
        return settings.store.prefs as SharedPreferences
    }

    /**
     * True only when a network is active, available and connected.
     */
    fun isOnline(): Boolean {
        val activeNetworkInfo: NetworkInfo? =
            (applicationContext.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable && activeNetworkInfo.isConnected
    }

    /**
     * Runs a board command: 48 and 74 update the board with different flags, and 50 shows a loaded
     * interstitial or otherwise updates the board. Other codes do nothing.
     */
    fun handleDialogAction(actionCode: Int) {
        when (actionCode) {
            48 -> boardView.updateState(false, true)
            50 -> {
                val ad = interstitialAd
                if (ad != null) {
                    ad.show(this)
                    return
                }
                boardView.updateState(false, false)
            }
            74 -> boardView.updateState(true, true)
        }
    }

    /**
     * Logs one analytics event whose single parameter is the mode name plus a win or loss suffix,
     * under a key chosen by the result.
     */
    fun logAnalyticsEvent(modeName: String, won: Boolean) {
        val bundle = Bundle()
        if (won) {
            val key = Codec.decode(byteArrayOf())
            bundle.putString(key, modeName + Codec.decode(String(byteArrayOf())))
        } else {
            val key = Codec.decode(byteArrayOf())
            bundle.putString(key, modeName + Codec.decode(String(byteArrayOf())))
        }
        val tracker = analytics
        val eventName = Codec.decode(byteArrayOf())
        tracker.logEvent(eventName, bundle)
    }

    /**
     * firstPlayer and swapSides are set even when the match is then ignored. It proceeds only with
     * a pending request and at least 10 seconds since the last action; it then marks the online
     * round as running and starts MatchTask on the UI thread.
     */
    fun onMatchFound(isFirst: Boolean, opponent: String?, ranked: Boolean) {
        firstPlayer = isFirst
        swapSides = false
        if (elapsedSeconds() < 10L || !matchRequested) return
        inPlay = true
        matchRequested = false
        busy = false
        runOnUiThread(MatchTask(this, opponent, ranked))
    }

    /**
     * Schedules task 0 on the UI handler one second later.
     */
    fun scheduleRefresh() {
        uiHandler.postDelayed(ActivityTaskRunnable(this, 0), 1000L)
    }

    /**
     * Writes both piece counts to the labels, then posts the sound to the sound player's handler
     * so playback runs there and not on the caller's thread.
     */
    fun updateScores(sound: Int, scores: IntArray) {
        scoreOne.text = scores[0].toString()
        scoreTwo.text = scores[1].toString()
        val player = soundPlayer!!
        player.soundHandler.post(PlayTask(player, sound, 2))
    }
}
