/*
 * Brings several unrelated library callbacks together in one final class keyed by an int id. An
 * instance can build an analytics connector from a component container, create view models, choose
 * between a local and a remote module version, report a fixed priority and version, and rebuild
 * registrar components around a TracedFactory. Two static helpers need no instance: one tests
 * whether an archive entry name lacks a ".class" ending, and one deletes text around a collapsed
 * cursor only when an EmojiSpan overlaps the range. The id is the only instance state. It is set
 * once and read only by toString. The shown methods require no particular call order.
 */
package app.support;

import com.google.firebase.components.ComponentContainer;

import com.google.android.gms.dynamite.DynamiteModule.LoadingException;

import kotlin.text.StringsKt;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;

import androidx.emoji2.text.EmojiSpan;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.common.api.internal.PriorityAndVersion;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.firebase.components.ComponentRegistrar;

import com.google.firebase.components.ComponentFactory;

import android.view.inputmethod.InputConnection;

import archive.ClassFileEntry;

import loader.LoaderViewModel;

import tracing.TracedFactory;

import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance answers through whichever interface a caller holds. Every interface method ignores
 * classId, so two instances with different ids behave the same everywhere except in toString.
 */
public final class ComponentHelper implements ComponentFactory, PriorityAndVersion, ViewModelProvider.Factory, ComponentRegistrarProcessor, VersionPolicy {

    /**
     * Chooses the toString branch. Ids 0, 4, 7, 8, 9 and 10 build a string from a byte table.
     * Every other int, including negatives, falls back to Object's toString.
     */
    public final int classId;

    /**
     * Any int is accepted with no range check. The field is final, so an instance keeps its id for
     * life.
     */
    public ComponentHelper(int classId) {
        this.classId = classId;
    }

    /**
     * Returns true when the entry name does not end in ".class". Case is ignored because the last
     * argument is true. For example, "Foo.CLASS" gives false and "Foo.java" gives true. The name
     * must not be null, since name.length() is called on it directly.
     */
    public static final boolean isNotClassFile(ClassFileEntry classFileEntry) {
        // The name is read once, so the length used for the offset and the text that is compared
        // come from the same string.
        String name = classFileEntry.getName();
        // The region starts six characters from the end, which is the length of ".class". For
        // "Foo.class" (length 9) that is offset 3. A name shorter than six characters gives a
        // negative offset. How that offset is handled is left to StringsKt.regionMatches.
        return !StringsKt.regionMatches(name, name.length() - ".class".length(), ".class", 0, ".class".length(), true);
    }

    /**
     * Deletes beforeLength units before and afterLength units after a collapsed cursor, but only
     * when an EmojiSpan touches that range. The range is then widened so no emoji is ever cut in
     * half. When inCodePoints is true, beforeLength and afterLength count code points. When
     * inCodePoints is false, they count UTF-16 chars. Returns true only when this method deleted
     * text. In every other case the text is left untouched and false is returned.
     */
    public static boolean handleDeleteSurroundingText(InputConnection inputConnection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        // Neither variable has an initial value. Both are assigned inside the guard condition, and
        // the compiler accepts them as set only because every path that does not assign them
        // returns first.
        int selectionStart;
        int selectionEnd;
        // The order of the tests matters, because the later ones assign the selection bounds and
        // short-circuiting stops at the first failure. A null editable, a negative length, a
        // missing selection (-1) or a non-collapsed selection each return false before anything is
        // read or deleted. For example, a selection from 3 to 5 is rejected at once.
        if (editable == null || beforeLength < 0 || afterLength < 0 || (selectionStart = Selection.getSelectionStart(editable)) == -1 || (selectionEnd = Selection.getSelectionEnd(editable)) == -1 || selectionStart != selectionEnd) {
            return false;
        }
        // The exclusive end of the range that is searched for spans and then deleted. In
        // code-point mode it first holds the text length as a walking bound and is then narrowed
        // to the result, or set to -1 on failure.
        int end;
        if (inCodePoints) {
            // step back by code points, keeping surrogate pairs together
            int beforeCount = Math.max(beforeLength, 0);
            // The cursor must lie within 0 to this length for the backward walk to start.
            // Otherwise the walk is treated as broken.
            int length = editable.length();
            // Leaving this block by a break keeps the current selectionStart as the result.
            // Running off its end instead reaches the assignment of -1, which is the failure
            // marker.
            backward:
            {
                // The cursor was already checked against -1, so this mainly rejects a cursor
                // beyond the text end. Such a cursor goes straight to the failure marker.
                if (selectionStart >= 0 && length >= selectionStart && beforeCount >= 0) {
                    // Every break out of this label lands on the failure assignment. It is used
                    // for any surrogate that cannot be paired.
                    invalidBackward:
                    while (true) {
                        // The flag is cleared each time the outer loop restarts. That restart
                        // happens only after a complete pair has been counted, so a new pair
                        // always starts fresh.
                        boolean waitingHighSurrogate = false;
                        while (true) {
                            // The count is checked before stepping. With beforeLength = 0 the start stays at
                            // the cursor.
                            if (beforeCount == 0) {
                                // The start stays wherever the walk has reached. Each counted unit
                                // has already moved it, so this is the final start of the
                                // deletion.
                                break backward;
                            }
                            // Running off the front of the text is fine and clamps to 0. Example:
                            // cursor 2, beforeLength = 5 gives start 0. The exception is a low surrogate
                            // still waiting for its high half, which counts as broken.
                            if (--selectionStart < 0) {
                                if (waitingHighSurrogate) {
                                    break invalidBackward;
                                }
                                selectionStart = 0;
                                break backward;
                            }
                            // The index was already decremented, so this is the unit just before
                            // the current position. It has not been counted yet.
                            char ch = editable.charAt(selectionStart);
                            if (waitingHighSurrogate) {
                                // A low surrogate preceded by anything other than a high surrogate
                                // is unpaired. The whole call then returns false and nothing is
                                // deleted.
                                if (!Character.isHighSurrogate(ch)) {
                                    break invalidBackward;
                                }
                                // The two halves count as one code point. The break leaves the
                                // inner loop, and the outer loop restarts with the flag cleared.
                                beforeCount--;
                                break;
                            }
                            // An ordinary char costs one unit of the count, and the walk goes on
                            // without touching the flag.
                            if (!Character.isSurrogate(ch)) {
                                beforeCount--;
                                continue;
                            }
                            // When walking backward, a high surrogate is valid only right after
                            // its low half has been seen. Meeting one first means the cursor split
                            // a pair or the high half stands alone. Example: text "a", high, low,
                            // "b", cursor 2, beforeLength 1. Index 1 is high, so the call returns
                            // false.
                            if (Character.isHighSurrogate(ch)) {
                                break invalidBackward;
                            }
                            // A low surrogate is seen first when walking backward. Wait for its
                            // high half before counting. Example: text "a", pair, "b" (length 4),
                            // cursor 3, beforeLength = 1. Index 2 is low and index 1 is high, so start
                            // becomes 1 and both halves go.
                            waitingHighSurrogate = true;
                        }
                    }
                }
                // Reached only when the cursor was out of range or a surrogate could not be
                // paired. The combined check after both walks turns this into a false return.
                selectionStart = -1;
            }
            // step forward by code points, keeping surrogate pairs together
            int afterCount = Math.max(afterLength, 0);
            // The text length serves as the stopping bound for the forward walk. The variable is
            // overwritten with the result when the count runs out, or with -1 on failure.
            end = editable.length();
            // This mirrors the backward block. A break keeps end, and falling through sets end to
            // the failure marker.
            forward:
            {
                // The same range test as on the backward side, applied to the selection end.
                if (selectionEnd >= 0 && end >= selectionEnd && afterCount >= 0) {
                    invalidForward:
                    while (true) {
                        // Set after a high surrogate has been consumed. While it is set, the next
                        // unit must be a low surrogate before the count can drop.
                        boolean waitingLowSurrogate = false;
                        while (true) {
                            if (afterCount == 0) {
                                // The advanced cursor becomes the exclusive end. Example: text
                                // "abcd", cursor 1, afterLength 2. Both chars are counted,
                                // selectionEnd reaches 3, and end is 3.
                                end = selectionEnd;
                                break forward;
                            }
                            // Reaching the text end before the count runs out clamps the range.
                            // end still equals the text length here, so it is kept as is. Example:
                            // text "ab", cursor 1, afterLength 5 gives end 2. The exception is a
                            // high surrogate with no following low half, which counts as broken.
                            if (selectionEnd >= end) {
                                if (waitingLowSurrogate) {
                                    break invalidForward;
                                }
                                break forward;
                            }
                            // This is the unit at the current position. The end index only moves
                            // once the unit has been accepted.
                            char ch = editable.charAt(selectionEnd);
                            if (waitingLowSurrogate) {
                                // A high surrogate followed by anything other than a low surrogate
                                // is unpaired, so the call fails without deleting.
                                if (!Character.isLowSurrogate(ch)) {
                                    break invalidForward;
                                }
                                // The pair costs one unit, and the end moves past its low half.
                                // Breaking restarts the outer loop with the flag cleared.
                                afterCount--;
                                selectionEnd++;
                                break;
                            }
                            // An ordinary char is counted and stepped over.
                            if (!Character.isSurrogate(ch)) {
                                afterCount--;
                                selectionEnd++;
                                continue;
                            }
                            // Walking forward, a low surrogate seen first means the cursor sits
                            // inside a pair or the low half is stray. Example: text "a", high,
                            // low, "b", cursor 2, afterLength 1. Index 2 is low, so the call
                            // returns false.
                            if (Character.isLowSurrogate(ch)) {
                                break invalidForward;
                            }
                            // The high half is stepped over before the count drops. Example: text
                            // "a", high, low, "b", cursor 1, afterLength 1. The end goes to 2,
                            // then the low half takes it to 3, and end becomes 3, so both halves
                            // fall inside the range.
                            selectionEnd++;
                            waitingLowSurrogate = true;
                        }
                    }
                }
                end = -1;
            }
            // A failure on either side discards the other side's result as well. The call returns
            // false with the text unchanged, and the span search below never runs.
            if (selectionStart == -1 || end == -1) {
                return false;
            }
        } else {
            // Char mode clamps both ends to the text. Example: length 10, cursor 8, afterLength = 5 gives
            // end 10.
            selectionStart = Math.max(selectionStart - beforeLength, 0);
            // Char mode does no surrogate check. The range edges here move only when an EmojiSpan
            // overlapping them is found below.
            end = Math.min(selectionEnd + afterLength, editable.length());
        }
        // Only EmojiSpan instances are looked up, so other spans in the range never cause a
        // deletion.
        EmojiSpan[] spans = editable.getSpans(selectionStart, end, EmojiSpan.class);
        // A null result and an empty array are treated alike. Either way the method returns false
        // with nothing deleted, even when the range is not empty.
        if (spans != null && spans.length > 0) {
            // The range grows to cover every returned span, taking the smallest start and the
            // largest end. Example: range 5 to 6 with one span from 3 to 7 deletes 3 to 7. A
            // second span from 6 to 9 would push the end to 9.
            for (EmojiSpan span : spans) {
                int spanStart = editable.getSpanStart(span);
                int spanEnd = editable.getSpanEnd(span);
                selectionStart = Math.min(spanStart, selectionStart);
                end = Math.max(spanEnd, end);
            }
            // Both bounds are clamped into the text before deleting. A negative start from a span
            // position, or an end past the length, then cannot reach delete.
            int deleteStart = Math.max(selectionStart, 0);
            int deleteEnd = Math.min(end, editable.length());
            // The input connection is used only on this path, so it must be non-null only when an
            // EmojiSpan is found. The begin and end calls bracket the single delete as one batch
            // edit.
            inputConnection.beginBatchEdit();
            editable.delete(deleteStart, deleteEnd);
            inputConnection.endBatchEdit();
            // True is returned only here, after the widened range has been deleted.
            return true;
        }
        // No emoji lies in the range, so the text is left as it was and false is returned.
        return false;
    }

    /**
     * Returns a new LoaderViewModel whatever class is asked for. The cls argument is never read.
     */
    @Override
    public ViewModel create(Class cls) {
        // Each call builds a separate instance. Because the requested class is ignored, asking for
        // any other ViewModel type still returns this one, and a cast in the caller would fail
        // there.
        return new LoaderViewModel();
    }

    /**
     * The container is passed unchanged to AnalyticsConnectorRegistrar.createConnector, and
     * whatever it builds is returned as is. classId plays no part.
     */
    @Override
    public Object buildComponent(ComponentContainer componentContainer) {
        return AnalyticsConnectorRegistrar.createConnector(componentContainer);
    }

    /**
     * Fills a new SelectionResult from two version lookups and chooses a selection from how they
     * compare. Any LoadingException from the lookups propagates, because nothing here catches it.
     */
    @Override
    public SelectionResult selectModule(Context context, String pkg, IVersions versionLoader) throws LoadingException {
        SelectionResult versionCheckResult = new SelectionResult();
        // zza is called before zzb. Each result is stored on the result object as soon as it is
        // read.
        int localVersion = versionLoader.zza(context, pkg);
        versionCheckResult.localVersion = localVersion;
        // The third argument to zzb is always true here.
        int remoteVersion = versionLoader.zzb(context, pkg, true);
        versionCheckResult.remoteVersion = remoteVersion;
        // Selection is 0 only when both versions are 0. Otherwise it is 1 when the local value is
        // strictly lower and -1 in all other cases, ties included. For example, local 3 and remote
        // 5 give 1, 5 and 5 give -1, 0 and 2 give 1, and 4 and 0 give -1.
        if (localVersion != 0 || remoteVersion != 0) {
            versionCheckResult.selection = localVersion < remoteVersion ? 1 : -1;
        } else {
            versionCheckResult.selection = 0;
        }
        return versionCheckResult;
    }

    /**
     * Always 1, whatever classId holds.
     */
    @Override
    public int getPriority() {
        return 1;
    }

    /**
     * Also always 1, independent of classId and of getPriority.
     */
    @Override
    public int getVersion() {
        return 1;
    }

    /**
     * Returns a new list with the same order and size as the registrar's components. A component
     * whose name is null is added unchanged. A named one is replaced by a copy whose factory is a
     * TracedFactory built around the original.
     */
    public List wrapComponents(ComponentRegistrar componentRegistrar) {
        // The registrar's own list is only read and never modified. The result is a separate list.
        ArrayList wrapped = new ArrayList<>();
        // The unchecked cast means any element that is not a Component throws ClassCastException
        // as the loop reaches it.
        for (Component component : (List<Component>) componentRegistrar.getComponents()) {
            String componentName = component.name;
            // Unnamed components skip wrapping, because the name is needed for the TracedFactory
            // below.
            if (componentName != null) {
                // The TracedFactory receives the fixed first argument 9, the name and the original
                // component.
                TracedFactory componentFactory = new TracedFactory(9, componentName, component);
                // Every field of the copy except the factory is taken from the original, so
                // provided interfaces, dependencies, instantiation, type and published events are
                // preserved.
                component = new Component(componentName, component.providedInterfaces, component.dependencies, component.instantiation, component.type, componentFactory, component.publishedEvents);
            }
            // Exactly one element is added per input component, whether wrapped or not. This keeps
            // the sizes equal.
            wrapped.add(component);
        }
        return wrapped;
    }

    /**
     * Builds a fresh byte array on every call for the ids that have a table and turns it into a
     * String using the platform default charset. Nothing is cached, so each call allocates again.
     */
    @Override
    public String toString() {
        // Every branch ends in a return, so no case falls through into the next table.
        switch (this.classId) {
            // Id 0 uses a 14-byte table.
            case 0:
                // The array is allocated and filled on each call, so the returned String is always
                // newly built.
                byte[] table = new byte[14];
                table[0] = (byte) 22;
                table[1] = (byte) 102;
                table[2] = (byte) 23;
                table[3] = (byte) 9;
                table[4] = (byte) 121;
                table[5] = (byte) 114;
                table[6] = (byte) 3;
                table[7] = (byte) 27;
                table[8] = (byte) 36;
                table[9] = (byte) 74;
                table[10] = (byte) 15;
                table[11] = (byte) 96;
                table[12] = (byte) 125;
                table[13] = (byte) 47;
                return new String(table);
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
            // Default sits in the middle of the switch, but the cases after it are still matched
            // by value. Only ids 1, 2, 3, 5, 6 and any unlisted int reach this branch, which
            // returns Object's class-name-and-hash form.
            default:
                return super.toString();
            // Id 4 uses a 25-byte table.
            case 4:
                byte[] table2 = new byte[25];
                table2[0] = (byte) 121;
                table2[1] = (byte) 66;
                table2[2] = (byte) 34;
                table2[3] = (byte) 62;
                table2[4] = (byte) 67;
                table2[5] = (byte) 55;
                table2[6] = (byte) 35;
                table2[7] = (byte) 32;
                table2[8] = (byte) 87;
                table2[9] = (byte) 25;
                table2[10] = (byte) 97;
                table2[11] = (byte) 126;
                table2[12] = (byte) 88;
                table2[13] = (byte) 13;
                table2[14] = (byte) 52;
                table2[15] = (byte) 97;
                table2[16] = (byte) 60;
                table2[17] = (byte) 93;
                table2[18] = (byte) 102;
                table2[19] = (byte) 103;
                table2[20] = (byte) 51;
                table2[21] = (byte) 61;
                table2[22] = (byte) 13;
                table2[23] = (byte) 4;
                table2[24] = (byte) 110;
                return new String(table2);
            // Id 7 uses an 11-byte table.
            case 7:
                byte[] table3 = new byte[11];
                table3[0] = (byte) 122;
                table3[1] = (byte) 115;
                table3[2] = (byte) 1;
                table3[3] = (byte) 5;
                table3[4] = (byte) 114;
                table3[5] = (byte) 2;
                table3[6] = (byte) 31;
                table3[7] = (byte) 27;
                table3[8] = (byte) 61;
                table3[9] = (byte) 58;
                table3[10] = (byte) 21;
                return new String(table3);
            // Id 8 uses the largest table, 740 bytes, filled one element at a time on each call
            // before conversion.
            case 8:
                byte[] table4 = new byte[740];
                table4[0] = (byte) 117;
                table4[1] = (byte) 93;
                table4[2] = (byte) 60;
                table4[3] = (byte) 37;
                table4[4] = (byte) 68;
                table4[5] = (byte) 60;
                table4[6] = (byte) 56;
                table4[7] = (byte) 49;
                table4[8] = (byte) 80;
                table4[9] = (byte) 3;
                table4[10] = (byte) 47;
                table4[11] = (byte) 21;
                table4[12] = (byte) 83;
                table4[13] = (byte) 2;
                table4[14] = (byte) 48;
                table4[15] = (byte) 42;
                table4[16] = (byte) 50;
                table4[17] = (byte) 92;
                table4[18] = (byte) 41;
                table4[19] = (byte) 70;
                table4[20] = (byte) 60;
                table4[21] = (byte) 50;
                table4[22] = (byte) 70;
                table4[23] = (byte) 70;
                table4[24] = (byte) 108;
                table4[25] = (byte) 9;
                table4[26] = (byte) 20;
                table4[27] = (byte) 37;
                table4[28] = (byte) 38;
                table4[29] = (byte) 14;
                table4[30] = (byte) 62;
                table4[31] = (byte) 42;
                table4[32] = (byte) 2;
                table4[33] = (byte) 19;
                table4[34] = (byte) 21;
                table4[35] = (byte) 48;
                table4[36] = (byte) 35;
                table4[37] = (byte) 68;
                table4[38] = (byte) 18;
                table4[39] = (byte) 63;
                table4[40] = (byte) 48;
                table4[41] = (byte) 89;
                table4[42] = (byte) 49;
                table4[43] = (byte) 37;
                table4[44] = (byte) 122;
                table4[45] = (byte) 94;
                table4[46] = (byte) 68;
                table4[47] = (byte) 109;
                table4[48] = (byte) 25;
                table4[49] = (byte) 112;
                table4[50] = (byte) 17;
                table4[51] = (byte) 50;
                table4[52] = (byte) 35;
                table4[53] = (byte) 60;
                table4[54] = (byte) 77;
                table4[55] = (byte) 106;
                table4[56] = (byte) 31;
                table4[57] = (byte) 16;
                table4[58] = (byte) 51;
                table4[59] = (byte) 6;
                table4[60] = (byte) 13;
                table4[61] = (byte) 33;
                table4[62] = (byte) 54;
                table4[63] = (byte) 24;
                table4[64] = (byte) 104;
                table4[65] = (byte) 120;
                table4[66] = (byte) 46;
                table4[67] = (byte) 62;
                table4[68] = (byte) 42;
                table4[69] = (byte) 2;
                table4[70] = (byte) 21;
                table4[71] = (byte) 21;
                table4[72] = (byte) 5;
                table4[73] = (byte) 37;
                table4[74] = (byte) 91;
                table4[75] = (byte) 66;
                table4[76] = (byte) 62;
                table4[77] = (byte) 56;
                table4[78] = (byte) 75;
                table4[79] = (byte) 59;
                table4[80] = (byte) 40;
                table4[81] = (byte) 48;
                table4[82] = (byte) 92;
                table4[83] = (byte) 70;
                table4[84] = (byte) 2;
                table4[85] = (byte) 93;
                table4[86] = (byte) 88;
                table4[87] = (byte) 13;
                table4[88] = (byte) 50;
                table4[89] = (byte) 97;
                table4[90] = (byte) 1;
                table4[91] = (byte) 92;
                table4[92] = (byte) 39;
                table4[93] = (byte) 87;
                table4[94] = (byte) 59;
                table4[95] = (byte) 34;
                table4[96] = (byte) 1;
                table4[97] = (byte) 5;
                table4[98] = (byte) 46;
                table4[99] = (byte) 59;
                table4[100] = (byte) 29;
                table4[101] = (byte) 104;
                table4[102] = (byte) 120;
                table4[103] = (byte) 40;
                table4[104] = (byte) 56;
                table4[105] = (byte) 36;
                table4[106] = (byte) 0;
                table4[107] = (byte) 29;
                table4[108] = (byte) 70;
                table4[109] = (byte) 62;
                table4[110] = (byte) 96;
                table4[111] = (byte) 26;
                table4[112] = (byte) 116;
                table4[113] = (byte) 32;
                table4[114] = (byte) 52;
                table4[115] = (byte) 67;
                table4[116] = (byte) 49;
                table4[117] = (byte) 37;
                table4[118] = (byte) 120;
                table4[119] = (byte) 92;
                table4[120] = (byte) 39;
                table4[121] = (byte) 46;
                table4[122] = (byte) 91;
                table4[123] = (byte) 86;
                table4[124] = (byte) 12;
                table4[125] = (byte) 63;
                table4[126] = (byte) 40;
                table4[127] = (byte) 52;
                table4[128] = (byte) 64;
                table4[129] = (byte) 106;
                table4[130] = (byte) 31;
                table4[131] = (byte) 21;
                table4[132] = (byte) 51;
                table4[133] = (byte) 26;
                table4[134] = (byte) 7;
                table4[135] = (byte) 33;
                table4[136] = (byte) 52;
                table4[137] = (byte) 93;
                table4[138] = (byte) 104;
                table4[139] = (byte) 28;
                table4[140] = (byte) 4;
                table4[141] = (byte) 56;
                table4[142] = (byte) 39;
                table4[143] = (byte) 5;
                table4[144] = (byte) 88;
                table4[145] = (byte) 25;
                table4[146] = (byte) 31;
                table4[147] = (byte) 34;
                table4[148] = (byte) 82;
                table4[149] = (byte) 93;
                table4[150] = (byte) 60;
                table4[151] = (byte) 52;
                table4[152] = (byte) 94;
                table4[153] = (byte) 59;
                table4[154] = (byte) 44;
                table4[155] = (byte) 58;
                table4[156] = (byte) 92;
                table4[157] = (byte) 70;
                table4[158] = (byte) 10;
                table4[159] = (byte) 90;
                table4[160] = (byte) 67;
                table4[161] = (byte) 6;
                table4[162] = (byte) 50;
                table4[163] = (byte) 47;
                table4[164] = (byte) 121;
                table4[165] = (byte) 2;
                table4[166] = (byte) 22;
                table4[167] = (byte) 92;
                table4[168] = (byte) 32;
                table4[169] = (byte) 34;
                table4[170] = (byte) 29;
                table4[171] = (byte) 13;
                table4[172] = (byte) 53;
                table4[173] = (byte) 63;
                table4[174] = (byte) 2;
                table4[175] = (byte) 33;
                table4[176] = (byte) 120;
                table4[177] = (byte) 65;
                table4[178] = (byte) 3;
                table4[179] = (byte) 48;
                table4[180] = (byte) 9;
                table4[181] = (byte) 6;
                table4[182] = (byte) 124;
                table4[183] = (byte) 56;
                table4[184] = (byte) 42;
                table4[185] = (byte) 89;
                table4[186] = (byte) 30;
                table4[187] = (byte) 126;
                table4[188] = (byte) 21;
                table4[189] = (byte) 72;
                table4[190] = (byte) 52;
                table4[191] = (byte) 44;
                table4[192] = (byte) 33;
                table4[193] = (byte) 28;
                table4[194] = (byte) 30;
                table4[195] = (byte) 109;
                table4[196] = (byte) 25;
                table4[197] = (byte) 115;
                table4[198] = (byte) 15;
                table4[199] = (byte) 50;
                table4[200] = (byte) 34;
                table4[201] = (byte) 62;
                table4[202] = (byte) 14;
                table4[203] = (byte) 39;
                table4[204] = (byte) 93;
                table4[205] = (byte) 54;
                table4[206] = (byte) 118;
                table4[207] = (byte) 63;
                table4[208] = (byte) 2;
                table4[209] = (byte) 41;
                table4[210] = (byte) 46;
                table4[211] = (byte) 20;
                table4[212] = (byte) 104;
                table4[213] = (byte) 120;
                table4[214] = (byte) 47;
                table4[215] = (byte) 58;
                table4[216] = (byte) 34;
                table4[217] = (byte) 15;
                table4[218] = (byte) 31;
                table4[219] = (byte) 21;
                table4[220] = (byte) 55;
                table4[221] = (byte) 34;
                table4[222] = (byte) 82;
                table4[223] = (byte) 18;
                table4[224] = (byte) 0;
                table4[225] = (byte) 52;
                table4[226] = (byte) 73;
                table4[227] = (byte) 126;
                table4[228] = (byte) 97;
                table4[229] = (byte) 22;
                table4[230] = (byte) 28;
                table4[231] = (byte) 11;
                table4[232] = (byte) 34;
                table4[233] = (byte) 94;
                table4[234] = (byte) 17;
                table4[235] = (byte) 2;
                table4[236] = (byte) 61;
                table4[237] = (byte) 37;
                table4[238] = (byte) 117;
                table4[239] = (byte) 109;
                table4[240] = (byte) 46;
                table4[241] = (byte) 82;
                table4[242] = (byte) 62;
                table4[243] = (byte) 61;
                table4[244] = (byte) 17;
                table4[245] = (byte) 74;
                table4[246] = (byte) 25;
                table4[247] = (byte) 63;
                table4[248] = (byte) 29;
                table4[249] = (byte) 40;
                table4[250] = (byte) 59;
                table4[251] = (byte) 26;
                table4[252] = (byte) 122;
                table4[253] = (byte) 111;
                table4[254] = (byte) 63;
                table4[255] = (byte) 29;
                table4[256] = (byte) 91;
                table4[257] = (byte) 62;
                table4[258] = (byte) 45;
                table4[259] = (byte) 90;
                table4[260] = (byte) 83;
                table4[261] = (byte) 126;
                table4[262] = (byte) 125;
                table4[263] = (byte) 127;
                table4[264] = (byte) 39;
                table4[265] = (byte) 62;
                table4[266] = (byte) 39;
                table4[267] = (byte) 25;
                table4[268] = (byte) 11;
                table4[269] = (byte) 47;
                table4[270] = (byte) 25;
                table4[271] = (byte) 29;
                table4[272] = (byte) 48;
                table4[273] = (byte) 35;
                table4[274] = (byte) 32;
                table4[275] = (byte) 59;
                table4[276] = (byte) 71;
                table4[277] = (byte) 53;
                table4[278] = (byte) 91;
                table4[279] = (byte) 126;
                table4[280] = (byte) 122;
                table4[281] = (byte) 32;
                table4[282] = (byte) 5;
                table4[283] = (byte) 55;
                table4[284] = (byte) 122;
                table4[285] = (byte) 37;
                table4[286] = (byte) 43;
                table4[287] = (byte) 116;
                table4[288] = (byte) 61;
                table4[289] = (byte) 58;
                table4[290] = (byte) 34;
                table4[291] = (byte) 21;
                table4[292] = (byte) 88;
                table4[293] = (byte) 25;
                table4[294] = (byte) 30;
                table4[295] = (byte) 35;
                table4[296] = (byte) 65;
                table4[297] = (byte) 18;
                table4[298] = (byte) 38;
                table4[299] = (byte) 57;
                table4[300] = (byte) 72;
                table4[301] = (byte) 114;
                table4[302] = (byte) 42;
                table4[303] = (byte) 53;
                table4[304] = (byte) 29;
                table4[305] = (byte) 15;
                table4[306] = (byte) 97;
                table4[307] = (byte) 80;
                table4[308] = (byte) 95;
                table4[309] = (byte) 7;
                table4[310] = (byte) 32;
                table4[311] = (byte) 109;
                table4[312] = (byte) 121;
                table4[313] = (byte) 122;
                table4[314] = (byte) 46;
                table4[315] = (byte) 86;
                table4[316] = (byte) 114;
                table4[317] = (byte) 49;
                table4[318] = (byte) 9;
                table4[319] = (byte) 7;
                table4[320] = (byte) 37;
                table4[321] = (byte) 122;
                table4[322] = (byte) 20;
                table4[323] = (byte) 42;
                table4[324] = (byte) 48;
                table4[325] = (byte) 30;
                table4[326] = (byte) 118;
                table4[327] = (byte) 52;
                table4[328] = (byte) 4;
                table4[329] = (byte) 17;
                table4[330] = (byte) 91;
                table4[331] = (byte) 118;
                table4[332] = (byte) 53;
                table4[333] = (byte) 89;
                table4[334] = (byte) 71;
                table4[335] = (byte) 114;
                table4[336] = (byte) 62;
                table4[337] = (byte) 95;
                table4[338] = (byte) 114;
                table4[339] = (byte) 52;
                table4[340] = (byte) 59;
                table4[341] = (byte) 5;
                table4[342] = (byte) 24;
                table4[343] = (byte) 97;
                table4[344] = (byte) 90;
                table4[345] = (byte) 65;
                table4[346] = (byte) 19;
                table4[347] = (byte) 60;
                table4[348] = (byte) 47;
                table4[349] = (byte) 48;
                table4[350] = (byte) 64;
                table4[351] = (byte) 50;
                table4[352] = (byte) 19;
                table4[353] = (byte) 58;
                table4[354] = (byte) 55;
                table4[355] = (byte) 27;
                table4[356] = (byte) 74;
                table4[357] = (byte) 47;
                table4[358] = (byte) 52;
                table4[359] = (byte) 20;
                table4[360] = (byte) 100;
                table4[361] = (byte) 36;
                table4[362] = (byte) 4;
                table4[363] = (byte) 51;
                table4[364] = (byte) 32;
                table4[365] = (byte) 9;
                table4[366] = (byte) 84;
                table4[367] = (byte) 71;
                table4[368] = (byte) 51;
                table4[369] = (byte) 33;
                table4[370] = (byte) 87;
                table4[371] = (byte) 91;
                table4[372] = (byte) 60;
                table4[373] = (byte) 56;
                table4[374] = (byte) 67;
                table4[375] = (byte) 53;
                table4[376] = (byte) 99;
                table4[377] = (byte) 116;
                table4[378] = (byte) 36;
                table4[379] = (byte) 2;
                table4[380] = (byte) 36;
                table4[381] = (byte) 21;
                table4[382] = (byte) 70;
                table4[383] = (byte) 10;
                table4[384] = (byte) 61;
                table4[385] = (byte) 47;
                table4[386] = (byte) 48;
                table4[387] = (byte) 92;
                table4[388] = (byte) 102;
                table4[389] = (byte) 90;
                table4[390] = (byte) 33;
                table4[391] = (byte) 118;
                table4[392] = (byte) 28;
                table4[393] = (byte) 2;
                table4[394] = (byte) 37;
                table4[395] = (byte) 122;
                table4[396] = (byte) 30;
                table4[397] = (byte) 42;
                table4[398] = (byte) 49;
                table4[399] = (byte) 77;
                table4[400] = (byte) 33;
                table4[401] = (byte) 42;
                table4[402] = (byte) 24;
                table4[403] = (byte) 28;
                table4[404] = (byte) 21;
                table4[405] = (byte) 34;
                table4[406] = (byte) 59;
                table4[407] = (byte) 89;
                table4[408] = (byte) 18;
                table4[409] = (byte) 61;
                table4[410] = (byte) 35;
                table4[411] = (byte) 13;
                table4[412] = (byte) 63;
                table4[413] = (byte) 34;
                table4[414] = (byte) 38;
                table4[415] = (byte) 21;
                table4[416] = (byte) 74;
                table4[417] = (byte) 49;
                table4[418] = (byte) 92;
                table4[419] = (byte) 84;
                table4[420] = (byte) 0;
                table4[421] = (byte) 54;
                table4[422] = (byte) 50;
                table4[423] = (byte) 117;
                table4[424] = (byte) 92;
                table4[425] = (byte) 35;
                table4[426] = (byte) 94;
                table4[427] = (byte) 51;
                table4[428] = (byte) 63;
                table4[429] = (byte) 6;
                table4[430] = (byte) 3;
                table4[431] = (byte) 46;
                table4[432] = (byte) 61;
                table4[433] = (byte) 95;
                table4[434] = (byte) 104;
                table4[435] = (byte) 120;
                table4[436] = (byte) 37;
                table4[437] = (byte) 57;
                table4[438] = (byte) 52;
                table4[439] = (byte) 76;
                table4[440] = (byte) 0;
                table4[441] = (byte) 90;
                table4[442] = (byte) 118;
                table4[443] = (byte) 33;
                table4[444] = (byte) 89;
                table4[445] = (byte) 68;
                table4[446] = (byte) 55;
                table4[447] = (byte) 125;
                table4[448] = (byte) 1;
                table4[449] = (byte) 17;
                table4[450] = (byte) 33;
                table4[451] = (byte) 61;
                table4[452] = (byte) 19;
                table4[453] = (byte) 1;
                table4[454] = (byte) 97;
                table4[455] = (byte) 90;
                table4[456] = (byte) 95;
                table4[457] = (byte) 67;
                table4[458] = (byte) 42;
                table4[459] = (byte) 46;
                table4[460] = (byte) 32;
                table4[461] = (byte) 92;
                table4[462] = (byte) 102;
                table4[463] = (byte) 67;
                table4[464] = (byte) 59;
                table4[465] = (byte) 51;
                table4[466] = (byte) 11;
                table4[467] = (byte) 15;
                table4[468] = (byte) 96;
                table4[469] = (byte) 46;
                table4[470] = (byte) 30;
                table4[471] = (byte) 100;
                table4[472] = (byte) 39;
                table4[473] = (byte) 8;
                table4[474] = (byte) 58;
                table4[475] = (byte) 38;
                table4[476] = (byte) 15;
                table4[477] = (byte) 0;
                table4[478] = (byte) 21;
                table4[479] = (byte) 55;
                table4[480] = (byte) 34;
                table4[481] = (byte) 82;
                table4[482] = (byte) 18;
                table4[483] = (byte) 49;
                table4[484] = (byte) 61;
                table4[485] = (byte) 68;
                table4[486] = (byte) 49;
                table4[487] = (byte) 38;
                table4[488] = (byte) 116;
                table4[489] = (byte) 31;
                table4[490] = (byte) 4;
                table4[491] = (byte) 97;
                table4[492] = (byte) 84;
                table4[493] = (byte) 95;
                table4[494] = (byte) 67;
                table4[495] = (byte) 54;
                table4[496] = (byte) 44;
                table4[497] = (byte) 37;
                table4[498] = (byte) 90;
                table4[499] = (byte) 63;
                table4[500] = (byte) 19;
                table4[501] = (byte) 33;
                table4[502] = (byte) 38;
                table4[503] = (byte) 9;
                table4[504] = (byte) 9;
                table4[505] = (byte) 37;
                table4[506] = (byte) 122;
                table4[507] = (byte) 5;
                table4[508] = (byte) 43;
                table4[509] = (byte) 116;
                table4[510] = (byte) 0;
                table4[511] = (byte) 57;
                table4[512] = (byte) 53;
                table4[513] = (byte) 9;
                table4[514] = (byte) 90;
                table4[515] = (byte) 25;
                table4[516] = (byte) 122;
                table4[517] = (byte) 4;
                table4[518] = (byte) 89;
                table4[519] = (byte) 69;
                table4[520] = (byte) 114;
                table4[521] = (byte) 37;
                table4[522] = (byte) 66;
                table4[523] = (byte) 114;
                table4[524] = (byte) 57;
                table4[525] = (byte) 53;
                table4[526] = (byte) 27;
                table4[527] = (byte) 15;
                table4[528] = (byte) 97;
                table4[529] = (byte) 90;
                table4[530] = (byte) 65;
                table4[531] = (byte) 19;
                table4[532] = (byte) 60;
                table4[533] = (byte) 47;
                table4[534] = (byte) 48;
                table4[535] = (byte) 64;
                table4[536] = (byte) 50;
                table4[537] = (byte) 20;
                table4[538] = (byte) 33;
                table4[539] = (byte) 118;
                table4[540] = (byte) 3;
                table4[541] = (byte) 3;
                table4[542] = (byte) 46;
                table4[543] = (byte) 61;
                table4[544] = (byte) 93;
                table4[545] = (byte) 104;
                table4[546] = (byte) 29;
                table4[547] = (byte) 11;
                table4[548] = (byte) 118;
                table4[549] = (byte) 34;
                table4[550] = (byte) 76;
                table4[551] = (byte) 31;
                table4[552] = (byte) 92;
                table4[553] = (byte) 56;
                table4[554] = (byte) 43;
                table4[555] = (byte) 22;
                table4[556] = (byte) 86;
                table4[557] = (byte) 61;
                table4[558] = (byte) 52;
                table4[559] = (byte) 94;
                table4[560] = (byte) 114;
                table4[561] = (byte) 35;
                table4[562] = (byte) 59;
                table4[563] = (byte) 4;
                table4[564] = (byte) 74;
                table4[565] = (byte) 34;
                table4[566] = (byte) 84;
                table4[567] = (byte) 65;
                table4[568] = (byte) 23;
                table4[569] = (byte) 38;
                table4[570] = (byte) 51;
                table4[571] = (byte) 48;
                table4[572] = (byte) 14;
                table4[573] = (byte) 41;
                table4[574] = (byte) 65;
                table4[575] = (byte) 114;
                table4[576] = (byte) 50;
                table4[577] = (byte) 7;
                table4[578] = (byte) 15;
                table4[579] = (byte) 51;
                table4[580] = (byte) 122;
                table4[581] = (byte) 31;
                table4[582] = (byte) 43;
                table4[583] = (byte) 32;
                table4[584] = (byte) 77;
                table4[585] = (byte) 53;
                table4[586] = (byte) 34;
                table4[587] = (byte) 28;
                table4[588] = (byte) 0;
                table4[589] = (byte) 64;
                table4[590] = (byte) 36;
                table4[591] = (byte) 41;
                table4[592] = (byte) 22;
                table4[593] = (byte) 83;
                table4[594] = (byte) 33;
                table4[595] = (byte) 113;
                table4[596] = (byte) 72;
                table4[597] = (byte) 42;
                table4[598] = (byte) 61;
                table4[599] = (byte) 49;
                table4[600] = (byte) 19;
                table4[601] = (byte) 30;
                table4[602] = (byte) 36;
                table4[603] = (byte) 81;
                table4[604] = (byte) 29;
                table4[605] = (byte) 67;
                table4[606] = (byte) 35;
                table4[607] = (byte) 45;
                table4[608] = (byte) 48;
                table4[609] = (byte) 79;
                table4[610] = (byte) 53;
                table4[611] = (byte) 86;
                table4[612] = (byte) 114;
                table4[613] = (byte) 53;
                table4[614] = (byte) 4;
                table4[615] = (byte) 3;
                table4[616] = (byte) 35;
                table4[617] = (byte) 49;
                table4[618] = (byte) 81;
                table4[619] = (byte) 43;
                table4[620] = (byte) 58;
                table4[621] = (byte) 77;
                table4[622] = (byte) 34;
                table4[623] = (byte) 43;
                table4[624] = (byte) 9;
                table4[625] = (byte) 84;
                table4[626] = (byte) 94;
                table4[627] = (byte) 63;
                table4[628] = (byte) 34;
                table4[629] = (byte) 81;
                table4[630] = (byte) 18;
                table4[631] = (byte) 38;
                table4[632] = (byte) 62;
                table4[633] = (byte) 13;
                table4[634] = (byte) 38;
                table4[635] = (byte) 44;
                table4[636] = (byte) 63;
                table4[637] = (byte) 21;
                table4[638] = (byte) 74;
                table4[639] = (byte) 40;
                table4[640] = (byte) 65;
                table4[641] = (byte) 31;
                table4[642] = (byte) 79;
                table4[643] = (byte) 127;
                table4[644] = (byte) 14;
                table4[645] = (byte) 59;
                table4[646] = (byte) 66;
                table4[647] = (byte) 47;
                table4[648] = (byte) 93;
                table4[649] = (byte) 55;
                table4[650] = (byte) 118;
                table4[651] = (byte) 37;
                table4[652] = (byte) 11;
                table4[653] = (byte) 52;
                table4[654] = (byte) 57;
                table4[655] = (byte) 25;
                table4[656] = (byte) 100;
                table4[657] = (byte) 26;
                table4[658] = (byte) 2;
                table4[659] = (byte) 34;
                table4[660] = (byte) 38;
                table4[661] = (byte) 64;
                table4[662] = (byte) 88;
                table4[663] = (byte) 122;
                table4[664] = (byte) 56;
                table4[665] = (byte) 32;
                table4[666] = (byte) 95;
                table4[667] = (byte) 92;
                table4[668] = (byte) 55;
                table4[669] = (byte) 113;
                table4[670] = (byte) 64;
                table4[671] = (byte) 51;
                table4[672] = (byte) 57;
                table4[673] = (byte) 55;
                table4[674] = (byte) 24;
                table4[675] = (byte) 74;
                table4[676] = (byte) 37;
                table4[677] = (byte) 90;
                table4[678] = (byte) 84;
                table4[679] = (byte) 16;
                table4[680] = (byte) 115;
                table4[681] = (byte) 47;
                table4[682] = (byte) 58;
                table4[683] = (byte) 90;
                table4[684] = (byte) 102;
                table4[685] = (byte) 70;
                table4[686] = (byte) 33;
                table4[687] = (byte) 51;
                table4[688] = (byte) 72;
                table4[689] = (byte) 19;
                table4[690] = (byte) 47;
                table4[691] = (byte) 47;
                table4[692] = (byte) 3;
                table4[693] = (byte) 100;
                table4[694] = (byte) 39;
                table4[695] = (byte) 8;
                table4[696] = (byte) 34;
                table4[697] = (byte) 55;
                table4[698] = (byte) 5;
                table4[699] = (byte) 26;
                table4[700] = (byte) 82;
                table4[701] = (byte) 37;
                table4[702] = (byte) 98;
                table4[703] = (byte) 22;
                table4[704] = (byte) 123;
                table4[705] = (byte) 38;
                table4[706] = (byte) 113;
                table4[707] = (byte) 88;
                table4[708] = (byte) 33;
                table4[709] = (byte) 40;
                table4[710] = (byte) 39;
                table4[711] = (byte) 80;
                table4[712] = (byte) 30;
                table4[713] = (byte) 41;
                table4[714] = (byte) 80;
                table4[715] = (byte) 17;
                table4[716] = (byte) 16;
                table4[717] = (byte) 39;
                table4[718] = (byte) 32;
                table4[719] = (byte) 59;
                table4[720] = (byte) 74;
                table4[721] = (byte) 39;
                table4[722] = (byte) 65;
                table4[723] = (byte) 54;
                table4[724] = (byte) 118;
                table4[725] = (byte) 47;
                table4[726] = (byte) 2;
                table4[727] = (byte) 33;
                table4[728] = (byte) 52;
                table4[729] = (byte) 16;
                table4[730] = (byte) 45;
                table4[731] = (byte) 53;
                table4[732] = (byte) 3;
                table4[733] = (byte) 118;
                table4[734] = (byte) 49;
                table4[735] = (byte) 25;
                table4[736] = (byte) 24;
                table4[737] = (byte) 80;
                table4[738] = (byte) 37;
                table4[739] = (byte) 98;
                // The whole 740-byte array is converted, so the string length depends on how the
                // default charset decodes these bytes.
                return new String(table4);
            // Id 9 uses a 73-byte table.
            case 9:
                byte[] table5 = new byte[73];
                table5[0] = (byte) 125;
                table5[1] = (byte) 69;
                table5[2] = (byte) 51;
                table5[3] = (byte) 58;
                table5[4] = (byte) 90;
                table5[5] = (byte) 51;
                table5[6] = (byte) 109;
                table5[7] = (byte) 121;
                table5[8] = (byte) 80;
                table5[9] = (byte) 56;
                table5[10] = (byte) 36;
                table5[11] = (byte) 88;
                table5[12] = (byte) 94;
                table5[13] = (byte) 21;
                table5[14] = (byte) 50;
                table5[15] = (byte) 45;
                table5[16] = (byte) 117;
                table5[17] = (byte) 65;
                table5[18] = (byte) 32;
                table5[19] = (byte) 19;
                table5[20] = (byte) 61;
                table5[21] = (byte) 38;
                table5[22] = (byte) 24;
                table5[23] = (byte) 5;
                table5[24] = (byte) 46;
                table5[25] = (byte) 63;
                table5[26] = (byte) 31;
                table5[27] = (byte) 48;
                table5[28] = (byte) 115;
                table5[29] = (byte) 30;
                table5[30] = (byte) 118;
                table5[31] = (byte) 8;
                table5[32] = (byte) 5;
                table5[33] = (byte) 26;
                table5[34] = (byte) 82;
                table5[35] = (byte) 120;
                table5[36] = (byte) 108;
                table5[37] = (byte) 117;
                table5[38] = (byte) 94;
                table5[39] = (byte) 59;
                table5[40] = (byte) 50;
                table5[41] = (byte) 70;
                table5[42] = (byte) 114;
                table5[43] = (byte) 57;
                table5[44] = (byte) 59;
                table5[45] = (byte) 80;
                table5[46] = (byte) 30;
                table5[47] = (byte) 32;
                table5[48] = (byte) 94;
                table5[49] = (byte) 84;
                table5[50] = (byte) 67;
                table5[51] = (byte) 60;
                table5[52] = (byte) 49;
                table5[53] = (byte) 37;
                table5[54] = (byte) 65;
                table5[55] = (byte) 40;
                table5[56] = (byte) 86;
                table5[57] = (byte) 60;
                table5[58] = (byte) 34;
                table5[59] = (byte) 79;
                table5[60] = (byte) 25;
                table5[61] = (byte) 96;
                table5[62] = (byte) 49;
                table5[63] = (byte) 24;
                table5[64] = (byte) 42;
                table5[65] = (byte) 51;
                table5[66] = (byte) 77;
                table5[67] = (byte) 38;
                table5[68] = (byte) 42;
                table5[69] = (byte) 9;
                table5[70] = (byte) 23;
                table5[71] = (byte) 80;
                table5[72] = (byte) 120;
                return new String(table5);
            // Id 10 uses a 9-byte table. It is the last id with its own branch, so any larger id
            // reaches the default branch.
            case 10:
                byte[] table6 = new byte[9];
                table6[0] = (byte) 88;
                table6[1] = (byte) 68;
                table6[2] = (byte) 37;
                table6[3] = (byte) 48;
                table6[4] = (byte) 68;
                table6[5] = (byte) 38;
                table6[6] = (byte) 36;
                table6[7] = (byte) 58;
                table6[8] = (byte) 23;
                // This return ends the final case. Because every branch returns, no statement is
                // needed after the switch.
                return new String(table6);
        }
    }
}
