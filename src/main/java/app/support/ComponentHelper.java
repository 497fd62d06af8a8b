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

import archive.Entries;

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
 * One instance type serves five roles: view-model provider, Firebase component builder and
 * wrapper, and version checker. The classId field is read only by toString(), so every other
 * method behaves the same for all ids.
 */
public final class ComponentHelper implements ComponentFactory, PriorityAndVersion, ViewModelProvider.Factory, ComponentRegistrarProcessor, VersionPolicy {

    /**
     * Selects which string toString() returns. It is fixed at construction and read nowhere else
     * in this class.
     */
    public final int classId;

    public ComponentHelper(int i) {
        this.classId = i;
    }

    /**
     * Returns the negation of the suffix match. The result is true when the name does not end in
     * ".class" and false when it does. Callers must not read true as "is a class file".
     */
    public static final boolean isClassFile(ClassFileEntry classFileEntry) {
        ClassFileEntry classFileEntry2 = Entries.ROOT;
        String name = classFileEntry.getName();
        // The region starts six characters from the end, which is the length of ".class". For
        // "Foo.class" (length 9) that is offset 3. A name shorter than six characters gives a
        // negative offset. How that offset is handled is left to StringsKt.regionMatches.
        return !StringsKt.regionMatches(name, name.length() - ".class".length(), ".class", 0, ".class".length(), true);
    }

    /**
     * Deletes i units before and i2 units after a collapsed cursor, but only when an EmojiSpan
     * touches that range. The range is then widened so no emoji is ever cut in half. When z is
     * true, i and i2 count code points. When z is false, they count UTF-16 chars. Returns true
     * only when this method deleted text. In every other case the text is left untouched and false
     * is returned.
     */
    public static boolean handleDeleteSurroundingText(InputConnection batchEditor, Editable editable, int i, int i2, boolean z) {
        int selectionStart;
        int selectionEnd;
        // Bails out on a null editable, on negative counts, when there is no cursor (-1), or when
        // the selection spans text (start != end). Only a plain caret is handled here.
        if (editable == null || i < 0 || i2 < 0 || (selectionStart = Selection.getSelectionStart(editable)) == -1 || (selectionEnd = Selection.getSelectionEnd(editable)) == -1 || selectionStart != selectionEnd) {
            return false;
        }
        int end;
        // Code-point mode. Each half of the walk ends on a valid index, or sets its bound to -1
        // when it meets a broken surrogate pair. In that case the whole call returns false.
        if (z) {
            // step back by code points, keeping surrogate pairs together
            int max = Math.max(i, 0);
            int length = editable.length();
            backward:
            {
                // A cursor outside [0, length] skips the walk. It goes straight to the -1 marker
                // below, so nothing is deleted.
                if (selectionStart >= 0 && length >= selectionStart && max >= 0) {
                    invalidBackward:
                    while (true) {
                        // Reset after each completed pair, so every code point starts the check
                        // afresh.
                        boolean waitingHighSurrogate = false;
                        while (true) {
                            // The count is checked before stepping. With i = 0 the start stays at
                            // the cursor.
                            if (max == 0) {
                                break backward;
                            }
                            // Running off the front of the text is fine and clamps to 0. Example:
                            // cursor 2, i = 5 gives start 0. The exception is a low surrogate
                            // still waiting for its high half, which counts as broken.
                            if (--selectionStart < 0) {
                                if (waitingHighSurrogate) {
                                    break invalidBackward;
                                }
                                selectionStart = 0;
                                break backward;
                            }
                            char charAt = editable.charAt(selectionStart);
                            // A low surrogate was seen one step earlier. Only a high surrogate
                            // completes the pair, and the pair counts as one.
                            if (waitingHighSurrogate) {
                                if (!Character.isHighSurrogate(charAt)) {
                                    break invalidBackward;
                                }
                                max--;
                                break;
                            }
                            // An ordinary char counts as one code point.
                            if (!Character.isSurrogate(charAt)) {
                                max--;
                                continue;
                            }
                            // Walking backward, a high surrogate with no low half after it is
                            // unpaired. It is treated as broken rather than counted.
                            if (Character.isHighSurrogate(charAt)) {
                                break invalidBackward;
                            }
                            // A low surrogate is seen first when walking backward. Wait for its
                            // high half before counting. Example: text "a", pair, "b" (length 4),
                            // cursor 3, i = 1. Index 2 is low and index 1 is high, so start
                            // becomes 1 and both halves go.
                            waitingHighSurrogate = true;
                        }
                    }
                }
                // Reached only through the invalid path or a failed bounds check. -1 marks "do not
                // delete".
                selectionStart = -1;
            }
            // step forward by code points, keeping surrogate pairs together
            int max2 = Math.max(i2, 0);
            end = editable.length();
            forward:
            {
                // The same bounds rule as the backward walk, applied to the end position.
                if (selectionEnd >= 0 && end >= selectionEnd && max2 >= 0) {
                    invalidForward:
                    while (true) {
                        boolean waitingLowSurrogate = false;
                        while (true) {
                            // The requested count is used up. The bound is the position reached so
                            // far.
                            if (max2 == 0) {
                                end = selectionEnd;
                                break forward;
                            }
                            // Reaching the end of the text is fine. end already equals the text
                            // length, unless a high surrogate is still waiting for its low half.
                            if (selectionEnd >= end) {
                                if (waitingLowSurrogate) {
                                    break invalidForward;
                                }
                                break forward;
                            }
                            char charAt2 = editable.charAt(selectionEnd);
                            // The previous char was a high surrogate. Only a low surrogate may
                            // follow. The pair is counted once and the end moves past it.
                            if (waitingLowSurrogate) {
                                if (!Character.isLowSurrogate(charAt2)) {
                                    break invalidForward;
                                }
                                max2--;
                                selectionEnd++;
                                break;
                            }
                            if (!Character.isSurrogate(charAt2)) {
                                max2--;
                                selectionEnd++;
                                continue;
                            }
                            // Walking forward, a low surrogate with no high half before it is
                            // unpaired and treated as broken.
                            if (Character.isLowSurrogate(charAt2)) {
                                break invalidForward;
                            }
                            // The end moves past the high half before its partner is checked. The
                            // count drops only once the low half is confirmed.
                            selectionEnd++;
                            waitingLowSurrogate = true;
                        }
                    }
                }
                // Reached only through the invalid path or a failed bounds check.
                end = -1;
            }
            // One broken pair on either side cancels the whole deletion, not just that side.
            if (selectionStart == -1 || end == -1) {
                return false;
            }
        } else {
            // Char mode clamps both ends to the text. Example: length 10, cursor 8, i2 = 5 gives
            // end 10.
            selectionStart = Math.max(selectionStart - i, 0);
            end = Math.min(selectionEnd + i2, editable.length());
        }
        // Emoji spans that only partly overlap [start, end) are also returned here. That is why
        // the range is widened below.
        EmojiSpan[] spans = editable.getSpans(selectionStart, end, EmojiSpan.class);
        if (spans != null && spans.length > 0) {
            for (EmojiSpan span : spans) {
                int spanStart = editable.getSpanStart(span);
                int spanEnd = editable.getSpanEnd(span);
                // Grows the range to cover each touching span in full. After this, the range holds
                // no partial emoji at either edge.
                selectionStart = Math.min(spanStart, selectionStart);
                end = Math.max(spanEnd, end);
            }
            // Clamped again after widening. Spans cannot stretch past the text, and getSpanStart
            // gives -1 for a span not attached to this text.
            int max3 = Math.max(selectionStart, 0);
            int min2 = Math.min(end, editable.length());
            // The single delete is wrapped in a batch edit. Listeners see one change for the whole
            // range.
            batchEditor.beginBatchEdit();
            editable.delete(max3, min2);
            batchEditor.endBatchEdit();
            return true;
        }
        // No emoji span in range. The text is not changed.
        return false;
    }

    /**
     * Returns a new LoaderViewModel whatever class is asked for. The cls argument is never read.
     */
    @Override
    public ViewModel create(Class cls) {
        return new LoaderViewModel();
    }

    /**
     * Defers entirely to the analytics registrar's component lambda. This instance keeps no state
     * of its own for it.
     */
    @Override
    public Object buildComponent(ComponentContainer componentContainer) {
        return AnalyticsConnectorRegistrar.createConnector(componentContainer);
    }

    /**
     * Reads local and remote versions for pkg. selection is 1 when local is lower than remote and
     * 0 only when both are 0. In all other cases it is -1, including equal non-zero versions.
     * Examples: (3, 5) gives 1, (5, 5) gives -1, (0, 0) gives 0, and (0, 2) gives 1.
     */
    @Override
    public SelectionResult selectModule(Context context, String pkg, IVersions versionLoader) throws LoadingException {
        SelectionResult versionCheckResult = new SelectionResult();
        int g = versionLoader.zza(context, pkg);
        versionCheckResult.localVersion = g;
        int a = versionLoader.zzb(context, pkg, true);
        versionCheckResult.remoteVersion = a;
        // Both values being 0 is the only case that yields 0. A single zero still goes through the
        // comparison.
        if (g != 0 || a != 0) {
            versionCheckResult.selection = g < a ? 1 : -1;
        } else {
            versionCheckResult.selection = 0;
        }
        return versionCheckResult;
    }

    /**
     * Both constants are fixed at 1 for every classId.
     */
    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public int getVersion() {
        return 1;
    }

    /**
     * Returns a new list with one entry per registered component, in the same order. Named
     * components are rebuilt with every field kept except the factory. The new factory wraps the
     * original component. Unnamed ones are added unchanged.
     */
    public List wrapComponents(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList<>();
        for (Component next : (List<Component>) componentRegistrar.getComponents()) {
            String str = next.name;
            // Only named components get the wrapping factory. A null name passes the component
            // through as is.
            if (str != null) {
                TracedFactory componentFactory = new TracedFactory(9, str, next);
                next = new Component(str, next.providedInterfaces, next.dependencies, next.instantiation, next.type, componentFactory, next.publishedEvents);
            }
            arrayList.add(next);
        }
        return arrayList;
    }

    /**
     * Ids 0, 4, 7, 8, 9 and 10 build their string from a fixed byte table. Any other id, including
     * negatives and those above 10, falls back to Object.toString().
     */
    @Override
    public String toString() {
        // new String(byte[]) decodes with the platform default charset. Any byte table edited here
        // must stay valid in that charset.
        switch (this.classId) {
            case 0:
                byte[] bArr = new byte[14];
                bArr[0] = (byte) 22;
                bArr[1] = (byte) 102;
                bArr[2] = (byte) 23;
                bArr[3] = (byte) 9;
                bArr[4] = (byte) 121;
                bArr[5] = (byte) 114;
                bArr[6] = (byte) 3;
                bArr[7] = (byte) 27;
                bArr[8] = (byte) 36;
                bArr[9] = (byte) 74;
                bArr[10] = (byte) 15;
                bArr[11] = (byte) 96;
                bArr[12] = (byte) 125;
                bArr[13] = (byte) 47;
                return new String(bArr);
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
            default:
                return super.toString();
            case 4:
                byte[] bArr2 = new byte[25];
                bArr2[0] = (byte) 121;
                bArr2[1] = (byte) 66;
                bArr2[2] = (byte) 34;
                bArr2[3] = (byte) 62;
                bArr2[4] = (byte) 67;
                bArr2[5] = (byte) 55;
                bArr2[6] = (byte) 35;
                bArr2[7] = (byte) 32;
                bArr2[8] = (byte) 87;
                bArr2[9] = (byte) 25;
                bArr2[10] = (byte) 97;
                bArr2[11] = (byte) 126;
                bArr2[12] = (byte) 88;
                bArr2[13] = (byte) 13;
                bArr2[14] = (byte) 52;
                bArr2[15] = (byte) 97;
                bArr2[16] = (byte) 60;
                bArr2[17] = (byte) 93;
                bArr2[18] = (byte) 102;
                bArr2[19] = (byte) 103;
                bArr2[20] = (byte) 51;
                bArr2[21] = (byte) 61;
                bArr2[22] = (byte) 13;
                bArr2[23] = (byte) 4;
                bArr2[24] = (byte) 110;
                return new String(bArr2);
            case 7:
                byte[] bArr3 = new byte[11];
                bArr3[0] = (byte) 122;
                bArr3[1] = (byte) 115;
                bArr3[2] = (byte) 1;
                bArr3[3] = (byte) 5;
                bArr3[4] = (byte) 114;
                bArr3[5] = (byte) 2;
                bArr3[6] = (byte) 31;
                bArr3[7] = (byte) 27;
                bArr3[8] = (byte) 61;
                bArr3[9] = (byte) 58;
                bArr3[10] = (byte) 21;
                return new String(bArr3);
            case 8:
                byte[] bArr4 = new byte[740];
                bArr4[0] = (byte) 117;
                bArr4[1] = (byte) 93;
                bArr4[2] = (byte) 60;
                bArr4[3] = (byte) 37;
                bArr4[4] = (byte) 68;
                bArr4[5] = (byte) 60;
                bArr4[6] = (byte) 56;
                bArr4[7] = (byte) 49;
                bArr4[8] = (byte) 80;
                bArr4[9] = (byte) 3;
                bArr4[10] = (byte) 47;
                bArr4[11] = (byte) 21;
                bArr4[12] = (byte) 83;
                bArr4[13] = (byte) 2;
                bArr4[14] = (byte) 48;
                bArr4[15] = (byte) 42;
                bArr4[16] = (byte) 50;
                bArr4[17] = (byte) 92;
                bArr4[18] = (byte) 41;
                bArr4[19] = (byte) 70;
                bArr4[20] = (byte) 60;
                bArr4[21] = (byte) 50;
                bArr4[22] = (byte) 70;
                bArr4[23] = (byte) 70;
                bArr4[24] = (byte) 108;
                bArr4[25] = (byte) 9;
                bArr4[26] = (byte) 20;
                bArr4[27] = (byte) 37;
                bArr4[28] = (byte) 38;
                bArr4[29] = (byte) 14;
                bArr4[30] = (byte) 62;
                bArr4[31] = (byte) 42;
                bArr4[32] = (byte) 2;
                bArr4[33] = (byte) 19;
                bArr4[34] = (byte) 21;
                bArr4[35] = (byte) 48;
                bArr4[36] = (byte) 35;
                bArr4[37] = (byte) 68;
                bArr4[38] = (byte) 18;
                bArr4[39] = (byte) 63;
                bArr4[40] = (byte) 48;
                bArr4[41] = (byte) 89;
                bArr4[42] = (byte) 49;
                bArr4[43] = (byte) 37;
                bArr4[44] = (byte) 122;
                bArr4[45] = (byte) 94;
                bArr4[46] = (byte) 68;
                bArr4[47] = (byte) 109;
                bArr4[48] = (byte) 25;
                bArr4[49] = (byte) 112;
                bArr4[50] = (byte) 17;
                bArr4[51] = (byte) 50;
                bArr4[52] = (byte) 35;
                bArr4[53] = (byte) 60;
                bArr4[54] = (byte) 77;
                bArr4[55] = (byte) 106;
                bArr4[56] = (byte) 31;
                bArr4[57] = (byte) 16;
                bArr4[58] = (byte) 51;
                bArr4[59] = (byte) 6;
                bArr4[60] = (byte) 13;
                bArr4[61] = (byte) 33;
                bArr4[62] = (byte) 54;
                bArr4[63] = (byte) 24;
                bArr4[64] = (byte) 104;
                bArr4[65] = (byte) 120;
                bArr4[66] = (byte) 46;
                bArr4[67] = (byte) 62;
                bArr4[68] = (byte) 42;
                bArr4[69] = (byte) 2;
                bArr4[70] = (byte) 21;
                bArr4[71] = (byte) 21;
                bArr4[72] = (byte) 5;
                bArr4[73] = (byte) 37;
                bArr4[74] = (byte) 91;
                bArr4[75] = (byte) 66;
                bArr4[76] = (byte) 62;
                bArr4[77] = (byte) 56;
                bArr4[78] = (byte) 75;
                bArr4[79] = (byte) 59;
                bArr4[80] = (byte) 40;
                bArr4[81] = (byte) 48;
                bArr4[82] = (byte) 92;
                bArr4[83] = (byte) 70;
                bArr4[84] = (byte) 2;
                bArr4[85] = (byte) 93;
                bArr4[86] = (byte) 88;
                bArr4[87] = (byte) 13;
                bArr4[88] = (byte) 50;
                bArr4[89] = (byte) 97;
                bArr4[90] = (byte) 1;
                bArr4[91] = (byte) 92;
                bArr4[92] = (byte) 39;
                bArr4[93] = (byte) 87;
                bArr4[94] = (byte) 59;
                bArr4[95] = (byte) 34;
                bArr4[96] = (byte) 1;
                bArr4[97] = (byte) 5;
                bArr4[98] = (byte) 46;
                bArr4[99] = (byte) 59;
                bArr4[100] = (byte) 29;
                bArr4[101] = (byte) 104;
                bArr4[102] = (byte) 120;
                bArr4[103] = (byte) 40;
                bArr4[104] = (byte) 56;
                bArr4[105] = (byte) 36;
                bArr4[106] = (byte) 0;
                bArr4[107] = (byte) 29;
                bArr4[108] = (byte) 70;
                bArr4[109] = (byte) 62;
                bArr4[110] = (byte) 96;
                bArr4[111] = (byte) 26;
                bArr4[112] = (byte) 116;
                bArr4[113] = (byte) 32;
                bArr4[114] = (byte) 52;
                bArr4[115] = (byte) 67;
                bArr4[116] = (byte) 49;
                bArr4[117] = (byte) 37;
                bArr4[118] = (byte) 120;
                bArr4[119] = (byte) 92;
                bArr4[120] = (byte) 39;
                bArr4[121] = (byte) 46;
                bArr4[122] = (byte) 91;
                bArr4[123] = (byte) 86;
                bArr4[124] = (byte) 12;
                bArr4[125] = (byte) 63;
                bArr4[126] = (byte) 40;
                bArr4[127] = (byte) 52;
                bArr4[128] = (byte) 64;
                bArr4[129] = (byte) 106;
                bArr4[130] = (byte) 31;
                bArr4[131] = (byte) 21;
                bArr4[132] = (byte) 51;
                bArr4[133] = (byte) 26;
                bArr4[134] = (byte) 7;
                bArr4[135] = (byte) 33;
                bArr4[136] = (byte) 52;
                bArr4[137] = (byte) 93;
                bArr4[138] = (byte) 104;
                bArr4[139] = (byte) 28;
                bArr4[140] = (byte) 4;
                bArr4[141] = (byte) 56;
                bArr4[142] = (byte) 39;
                bArr4[143] = (byte) 5;
                bArr4[144] = (byte) 88;
                bArr4[145] = (byte) 25;
                bArr4[146] = (byte) 31;
                bArr4[147] = (byte) 34;
                bArr4[148] = (byte) 82;
                bArr4[149] = (byte) 93;
                bArr4[150] = (byte) 60;
                bArr4[151] = (byte) 52;
                bArr4[152] = (byte) 94;
                bArr4[153] = (byte) 59;
                bArr4[154] = (byte) 44;
                bArr4[155] = (byte) 58;
                bArr4[156] = (byte) 92;
                bArr4[157] = (byte) 70;
                bArr4[158] = (byte) 10;
                bArr4[159] = (byte) 90;
                bArr4[160] = (byte) 67;
                bArr4[161] = (byte) 6;
                bArr4[162] = (byte) 50;
                bArr4[163] = (byte) 47;
                bArr4[164] = (byte) 121;
                bArr4[165] = (byte) 2;
                bArr4[166] = (byte) 22;
                bArr4[167] = (byte) 92;
                bArr4[168] = (byte) 32;
                bArr4[169] = (byte) 34;
                bArr4[170] = (byte) 29;
                bArr4[171] = (byte) 13;
                bArr4[172] = (byte) 53;
                bArr4[173] = (byte) 63;
                bArr4[174] = (byte) 2;
                bArr4[175] = (byte) 33;
                bArr4[176] = (byte) 120;
                bArr4[177] = (byte) 65;
                bArr4[178] = (byte) 3;
                bArr4[179] = (byte) 48;
                bArr4[180] = (byte) 9;
                bArr4[181] = (byte) 6;
                bArr4[182] = (byte) 124;
                bArr4[183] = (byte) 56;
                bArr4[184] = (byte) 42;
                bArr4[185] = (byte) 89;
                bArr4[186] = (byte) 30;
                bArr4[187] = (byte) 126;
                bArr4[188] = (byte) 21;
                bArr4[189] = (byte) 72;
                bArr4[190] = (byte) 52;
                bArr4[191] = (byte) 44;
                bArr4[192] = (byte) 33;
                bArr4[193] = (byte) 28;
                bArr4[194] = (byte) 30;
                bArr4[195] = (byte) 109;
                bArr4[196] = (byte) 25;
                bArr4[197] = (byte) 115;
                bArr4[198] = (byte) 15;
                bArr4[199] = (byte) 50;
                bArr4[200] = (byte) 34;
                bArr4[201] = (byte) 62;
                bArr4[202] = (byte) 14;
                bArr4[203] = (byte) 39;
                bArr4[204] = (byte) 93;
                bArr4[205] = (byte) 54;
                bArr4[206] = (byte) 118;
                bArr4[207] = (byte) 63;
                bArr4[208] = (byte) 2;
                bArr4[209] = (byte) 41;
                bArr4[210] = (byte) 46;
                bArr4[211] = (byte) 20;
                bArr4[212] = (byte) 104;
                bArr4[213] = (byte) 120;
                bArr4[214] = (byte) 47;
                bArr4[215] = (byte) 58;
                bArr4[216] = (byte) 34;
                bArr4[217] = (byte) 15;
                bArr4[218] = (byte) 31;
                bArr4[219] = (byte) 21;
                bArr4[220] = (byte) 55;
                bArr4[221] = (byte) 34;
                bArr4[222] = (byte) 82;
                bArr4[223] = (byte) 18;
                bArr4[224] = (byte) 0;
                bArr4[225] = (byte) 52;
                bArr4[226] = (byte) 73;
                bArr4[227] = (byte) 126;
                bArr4[228] = (byte) 97;
                bArr4[229] = (byte) 22;
                bArr4[230] = (byte) 28;
                bArr4[231] = (byte) 11;
                bArr4[232] = (byte) 34;
                bArr4[233] = (byte) 94;
                bArr4[234] = (byte) 17;
                bArr4[235] = (byte) 2;
                bArr4[236] = (byte) 61;
                bArr4[237] = (byte) 37;
                bArr4[238] = (byte) 117;
                bArr4[239] = (byte) 109;
                bArr4[240] = (byte) 46;
                bArr4[241] = (byte) 82;
                bArr4[242] = (byte) 62;
                bArr4[243] = (byte) 61;
                bArr4[244] = (byte) 17;
                bArr4[245] = (byte) 74;
                bArr4[246] = (byte) 25;
                bArr4[247] = (byte) 63;
                bArr4[248] = (byte) 29;
                bArr4[249] = (byte) 40;
                bArr4[250] = (byte) 59;
                bArr4[251] = (byte) 26;
                bArr4[252] = (byte) 122;
                bArr4[253] = (byte) 111;
                bArr4[254] = (byte) 63;
                bArr4[255] = (byte) 29;
                bArr4[256] = (byte) 91;
                bArr4[257] = (byte) 62;
                bArr4[258] = (byte) 45;
                bArr4[259] = (byte) 90;
                bArr4[260] = (byte) 83;
                bArr4[261] = (byte) 126;
                bArr4[262] = (byte) 125;
                bArr4[263] = (byte) 127;
                bArr4[264] = (byte) 39;
                bArr4[265] = (byte) 62;
                bArr4[266] = (byte) 39;
                bArr4[267] = (byte) 25;
                bArr4[268] = (byte) 11;
                bArr4[269] = (byte) 47;
                bArr4[270] = (byte) 25;
                bArr4[271] = (byte) 29;
                bArr4[272] = (byte) 48;
                bArr4[273] = (byte) 35;
                bArr4[274] = (byte) 32;
                bArr4[275] = (byte) 59;
                bArr4[276] = (byte) 71;
                bArr4[277] = (byte) 53;
                bArr4[278] = (byte) 91;
                bArr4[279] = (byte) 126;
                bArr4[280] = (byte) 122;
                bArr4[281] = (byte) 32;
                bArr4[282] = (byte) 5;
                bArr4[283] = (byte) 55;
                bArr4[284] = (byte) 122;
                bArr4[285] = (byte) 37;
                bArr4[286] = (byte) 43;
                bArr4[287] = (byte) 116;
                bArr4[288] = (byte) 61;
                bArr4[289] = (byte) 58;
                bArr4[290] = (byte) 34;
                bArr4[291] = (byte) 21;
                bArr4[292] = (byte) 88;
                bArr4[293] = (byte) 25;
                bArr4[294] = (byte) 30;
                bArr4[295] = (byte) 35;
                bArr4[296] = (byte) 65;
                bArr4[297] = (byte) 18;
                bArr4[298] = (byte) 38;
                bArr4[299] = (byte) 57;
                bArr4[300] = (byte) 72;
                bArr4[301] = (byte) 114;
                bArr4[302] = (byte) 42;
                bArr4[303] = (byte) 53;
                bArr4[304] = (byte) 29;
                bArr4[305] = (byte) 15;
                bArr4[306] = (byte) 97;
                bArr4[307] = (byte) 80;
                bArr4[308] = (byte) 95;
                bArr4[309] = (byte) 7;
                bArr4[310] = (byte) 32;
                bArr4[311] = (byte) 109;
                bArr4[312] = (byte) 121;
                bArr4[313] = (byte) 122;
                bArr4[314] = (byte) 46;
                bArr4[315] = (byte) 86;
                bArr4[316] = (byte) 114;
                bArr4[317] = (byte) 49;
                bArr4[318] = (byte) 9;
                bArr4[319] = (byte) 7;
                bArr4[320] = (byte) 37;
                bArr4[321] = (byte) 122;
                bArr4[322] = (byte) 20;
                bArr4[323] = (byte) 42;
                bArr4[324] = (byte) 48;
                bArr4[325] = (byte) 30;
                bArr4[326] = (byte) 118;
                bArr4[327] = (byte) 52;
                bArr4[328] = (byte) 4;
                bArr4[329] = (byte) 17;
                bArr4[330] = (byte) 91;
                bArr4[331] = (byte) 118;
                bArr4[332] = (byte) 53;
                bArr4[333] = (byte) 89;
                bArr4[334] = (byte) 71;
                bArr4[335] = (byte) 114;
                bArr4[336] = (byte) 62;
                bArr4[337] = (byte) 95;
                bArr4[338] = (byte) 114;
                bArr4[339] = (byte) 52;
                bArr4[340] = (byte) 59;
                bArr4[341] = (byte) 5;
                bArr4[342] = (byte) 24;
                bArr4[343] = (byte) 97;
                bArr4[344] = (byte) 90;
                bArr4[345] = (byte) 65;
                bArr4[346] = (byte) 19;
                bArr4[347] = (byte) 60;
                bArr4[348] = (byte) 47;
                bArr4[349] = (byte) 48;
                bArr4[350] = (byte) 64;
                bArr4[351] = (byte) 50;
                bArr4[352] = (byte) 19;
                bArr4[353] = (byte) 58;
                bArr4[354] = (byte) 55;
                bArr4[355] = (byte) 27;
                bArr4[356] = (byte) 74;
                bArr4[357] = (byte) 47;
                bArr4[358] = (byte) 52;
                bArr4[359] = (byte) 20;
                bArr4[360] = (byte) 100;
                bArr4[361] = (byte) 36;
                bArr4[362] = (byte) 4;
                bArr4[363] = (byte) 51;
                bArr4[364] = (byte) 32;
                bArr4[365] = (byte) 9;
                bArr4[366] = (byte) 84;
                bArr4[367] = (byte) 71;
                bArr4[368] = (byte) 51;
                bArr4[369] = (byte) 33;
                bArr4[370] = (byte) 87;
                bArr4[371] = (byte) 91;
                bArr4[372] = (byte) 60;
                bArr4[373] = (byte) 56;
                bArr4[374] = (byte) 67;
                bArr4[375] = (byte) 53;
                bArr4[376] = (byte) 99;
                bArr4[377] = (byte) 116;
                bArr4[378] = (byte) 36;
                bArr4[379] = (byte) 2;
                bArr4[380] = (byte) 36;
                bArr4[381] = (byte) 21;
                bArr4[382] = (byte) 70;
                bArr4[383] = (byte) 10;
                bArr4[384] = (byte) 61;
                bArr4[385] = (byte) 47;
                bArr4[386] = (byte) 48;
                bArr4[387] = (byte) 92;
                bArr4[388] = (byte) 102;
                bArr4[389] = (byte) 90;
                bArr4[390] = (byte) 33;
                bArr4[391] = (byte) 118;
                bArr4[392] = (byte) 28;
                bArr4[393] = (byte) 2;
                bArr4[394] = (byte) 37;
                bArr4[395] = (byte) 122;
                bArr4[396] = (byte) 30;
                bArr4[397] = (byte) 42;
                bArr4[398] = (byte) 49;
                bArr4[399] = (byte) 77;
                bArr4[400] = (byte) 33;
                bArr4[401] = (byte) 42;
                bArr4[402] = (byte) 24;
                bArr4[403] = (byte) 28;
                bArr4[404] = (byte) 21;
                bArr4[405] = (byte) 34;
                bArr4[406] = (byte) 59;
                bArr4[407] = (byte) 89;
                bArr4[408] = (byte) 18;
                bArr4[409] = (byte) 61;
                bArr4[410] = (byte) 35;
                bArr4[411] = (byte) 13;
                bArr4[412] = (byte) 63;
                bArr4[413] = (byte) 34;
                bArr4[414] = (byte) 38;
                bArr4[415] = (byte) 21;
                bArr4[416] = (byte) 74;
                bArr4[417] = (byte) 49;
                bArr4[418] = (byte) 92;
                bArr4[419] = (byte) 84;
                bArr4[420] = (byte) 0;
                bArr4[421] = (byte) 54;
                bArr4[422] = (byte) 50;
                bArr4[423] = (byte) 117;
                bArr4[424] = (byte) 92;
                bArr4[425] = (byte) 35;
                bArr4[426] = (byte) 94;
                bArr4[427] = (byte) 51;
                bArr4[428] = (byte) 63;
                bArr4[429] = (byte) 6;
                bArr4[430] = (byte) 3;
                bArr4[431] = (byte) 46;
                bArr4[432] = (byte) 61;
                bArr4[433] = (byte) 95;
                bArr4[434] = (byte) 104;
                bArr4[435] = (byte) 120;
                bArr4[436] = (byte) 37;
                bArr4[437] = (byte) 57;
                bArr4[438] = (byte) 52;
                bArr4[439] = (byte) 76;
                bArr4[440] = (byte) 0;
                bArr4[441] = (byte) 90;
                bArr4[442] = (byte) 118;
                bArr4[443] = (byte) 33;
                bArr4[444] = (byte) 89;
                bArr4[445] = (byte) 68;
                bArr4[446] = (byte) 55;
                bArr4[447] = (byte) 125;
                bArr4[448] = (byte) 1;
                bArr4[449] = (byte) 17;
                bArr4[450] = (byte) 33;
                bArr4[451] = (byte) 61;
                bArr4[452] = (byte) 19;
                bArr4[453] = (byte) 1;
                bArr4[454] = (byte) 97;
                bArr4[455] = (byte) 90;
                bArr4[456] = (byte) 95;
                bArr4[457] = (byte) 67;
                bArr4[458] = (byte) 42;
                bArr4[459] = (byte) 46;
                bArr4[460] = (byte) 32;
                bArr4[461] = (byte) 92;
                bArr4[462] = (byte) 102;
                bArr4[463] = (byte) 67;
                bArr4[464] = (byte) 59;
                bArr4[465] = (byte) 51;
                bArr4[466] = (byte) 11;
                bArr4[467] = (byte) 15;
                bArr4[468] = (byte) 96;
                bArr4[469] = (byte) 46;
                bArr4[470] = (byte) 30;
                bArr4[471] = (byte) 100;
                bArr4[472] = (byte) 39;
                bArr4[473] = (byte) 8;
                bArr4[474] = (byte) 58;
                bArr4[475] = (byte) 38;
                bArr4[476] = (byte) 15;
                bArr4[477] = (byte) 0;
                bArr4[478] = (byte) 21;
                bArr4[479] = (byte) 55;
                bArr4[480] = (byte) 34;
                bArr4[481] = (byte) 82;
                bArr4[482] = (byte) 18;
                bArr4[483] = (byte) 49;
                bArr4[484] = (byte) 61;
                bArr4[485] = (byte) 68;
                bArr4[486] = (byte) 49;
                bArr4[487] = (byte) 38;
                bArr4[488] = (byte) 116;
                bArr4[489] = (byte) 31;
                bArr4[490] = (byte) 4;
                bArr4[491] = (byte) 97;
                bArr4[492] = (byte) 84;
                bArr4[493] = (byte) 95;
                bArr4[494] = (byte) 67;
                bArr4[495] = (byte) 54;
                bArr4[496] = (byte) 44;
                bArr4[497] = (byte) 37;
                bArr4[498] = (byte) 90;
                bArr4[499] = (byte) 63;
                bArr4[500] = (byte) 19;
                bArr4[501] = (byte) 33;
                bArr4[502] = (byte) 38;
                bArr4[503] = (byte) 9;
                bArr4[504] = (byte) 9;
                bArr4[505] = (byte) 37;
                bArr4[506] = (byte) 122;
                bArr4[507] = (byte) 5;
                bArr4[508] = (byte) 43;
                bArr4[509] = (byte) 116;
                bArr4[510] = (byte) 0;
                bArr4[511] = (byte) 57;
                bArr4[512] = (byte) 53;
                bArr4[513] = (byte) 9;
                bArr4[514] = (byte) 90;
                bArr4[515] = (byte) 25;
                bArr4[516] = (byte) 122;
                bArr4[517] = (byte) 4;
                bArr4[518] = (byte) 89;
                bArr4[519] = (byte) 69;
                bArr4[520] = (byte) 114;
                bArr4[521] = (byte) 37;
                bArr4[522] = (byte) 66;
                bArr4[523] = (byte) 114;
                bArr4[524] = (byte) 57;
                bArr4[525] = (byte) 53;
                bArr4[526] = (byte) 27;
                bArr4[527] = (byte) 15;
                bArr4[528] = (byte) 97;
                bArr4[529] = (byte) 90;
                bArr4[530] = (byte) 65;
                bArr4[531] = (byte) 19;
                bArr4[532] = (byte) 60;
                bArr4[533] = (byte) 47;
                bArr4[534] = (byte) 48;
                bArr4[535] = (byte) 64;
                bArr4[536] = (byte) 50;
                bArr4[537] = (byte) 20;
                bArr4[538] = (byte) 33;
                bArr4[539] = (byte) 118;
                bArr4[540] = (byte) 3;
                bArr4[541] = (byte) 3;
                bArr4[542] = (byte) 46;
                bArr4[543] = (byte) 61;
                bArr4[544] = (byte) 93;
                bArr4[545] = (byte) 104;
                bArr4[546] = (byte) 29;
                bArr4[547] = (byte) 11;
                bArr4[548] = (byte) 118;
                bArr4[549] = (byte) 34;
                bArr4[550] = (byte) 76;
                bArr4[551] = (byte) 31;
                bArr4[552] = (byte) 92;
                bArr4[553] = (byte) 56;
                bArr4[554] = (byte) 43;
                bArr4[555] = (byte) 22;
                bArr4[556] = (byte) 86;
                bArr4[557] = (byte) 61;
                bArr4[558] = (byte) 52;
                bArr4[559] = (byte) 94;
                bArr4[560] = (byte) 114;
                bArr4[561] = (byte) 35;
                bArr4[562] = (byte) 59;
                bArr4[563] = (byte) 4;
                bArr4[564] = (byte) 74;
                bArr4[565] = (byte) 34;
                bArr4[566] = (byte) 84;
                bArr4[567] = (byte) 65;
                bArr4[568] = (byte) 23;
                bArr4[569] = (byte) 38;
                bArr4[570] = (byte) 51;
                bArr4[571] = (byte) 48;
                bArr4[572] = (byte) 14;
                bArr4[573] = (byte) 41;
                bArr4[574] = (byte) 65;
                bArr4[575] = (byte) 114;
                bArr4[576] = (byte) 50;
                bArr4[577] = (byte) 7;
                bArr4[578] = (byte) 15;
                bArr4[579] = (byte) 51;
                bArr4[580] = (byte) 122;
                bArr4[581] = (byte) 31;
                bArr4[582] = (byte) 43;
                bArr4[583] = (byte) 32;
                bArr4[584] = (byte) 77;
                bArr4[585] = (byte) 53;
                bArr4[586] = (byte) 34;
                bArr4[587] = (byte) 28;
                bArr4[588] = (byte) 0;
                bArr4[589] = (byte) 64;
                bArr4[590] = (byte) 36;
                bArr4[591] = (byte) 41;
                bArr4[592] = (byte) 22;
                bArr4[593] = (byte) 83;
                bArr4[594] = (byte) 33;
                bArr4[595] = (byte) 113;
                bArr4[596] = (byte) 72;
                bArr4[597] = (byte) 42;
                bArr4[598] = (byte) 61;
                bArr4[599] = (byte) 49;
                bArr4[600] = (byte) 19;
                bArr4[601] = (byte) 30;
                bArr4[602] = (byte) 36;
                bArr4[603] = (byte) 81;
                bArr4[604] = (byte) 29;
                bArr4[605] = (byte) 67;
                bArr4[606] = (byte) 35;
                bArr4[607] = (byte) 45;
                bArr4[608] = (byte) 48;
                bArr4[609] = (byte) 79;
                bArr4[610] = (byte) 53;
                bArr4[611] = (byte) 86;
                bArr4[612] = (byte) 114;
                bArr4[613] = (byte) 53;
                bArr4[614] = (byte) 4;
                bArr4[615] = (byte) 3;
                bArr4[616] = (byte) 35;
                bArr4[617] = (byte) 49;
                bArr4[618] = (byte) 81;
                bArr4[619] = (byte) 43;
                bArr4[620] = (byte) 58;
                bArr4[621] = (byte) 77;
                bArr4[622] = (byte) 34;
                bArr4[623] = (byte) 43;
                bArr4[624] = (byte) 9;
                bArr4[625] = (byte) 84;
                bArr4[626] = (byte) 94;
                bArr4[627] = (byte) 63;
                bArr4[628] = (byte) 34;
                bArr4[629] = (byte) 81;
                bArr4[630] = (byte) 18;
                bArr4[631] = (byte) 38;
                bArr4[632] = (byte) 62;
                bArr4[633] = (byte) 13;
                bArr4[634] = (byte) 38;
                bArr4[635] = (byte) 44;
                bArr4[636] = (byte) 63;
                bArr4[637] = (byte) 21;
                bArr4[638] = (byte) 74;
                bArr4[639] = (byte) 40;
                bArr4[640] = (byte) 65;
                bArr4[641] = (byte) 31;
                bArr4[642] = (byte) 79;
                bArr4[643] = (byte) 127;
                bArr4[644] = (byte) 14;
                bArr4[645] = (byte) 59;
                bArr4[646] = (byte) 66;
                bArr4[647] = (byte) 47;
                bArr4[648] = (byte) 93;
                bArr4[649] = (byte) 55;
                bArr4[650] = (byte) 118;
                bArr4[651] = (byte) 37;
                bArr4[652] = (byte) 11;
                bArr4[653] = (byte) 52;
                bArr4[654] = (byte) 57;
                bArr4[655] = (byte) 25;
                bArr4[656] = (byte) 100;
                bArr4[657] = (byte) 26;
                bArr4[658] = (byte) 2;
                bArr4[659] = (byte) 34;
                bArr4[660] = (byte) 38;
                bArr4[661] = (byte) 64;
                bArr4[662] = (byte) 88;
                bArr4[663] = (byte) 122;
                bArr4[664] = (byte) 56;
                bArr4[665] = (byte) 32;
                bArr4[666] = (byte) 95;
                bArr4[667] = (byte) 92;
                bArr4[668] = (byte) 55;
                bArr4[669] = (byte) 113;
                bArr4[670] = (byte) 64;
                bArr4[671] = (byte) 51;
                bArr4[672] = (byte) 57;
                bArr4[673] = (byte) 55;
                bArr4[674] = (byte) 24;
                bArr4[675] = (byte) 74;
                bArr4[676] = (byte) 37;
                bArr4[677] = (byte) 90;
                bArr4[678] = (byte) 84;
                bArr4[679] = (byte) 16;
                bArr4[680] = (byte) 115;
                bArr4[681] = (byte) 47;
                bArr4[682] = (byte) 58;
                bArr4[683] = (byte) 90;
                bArr4[684] = (byte) 102;
                bArr4[685] = (byte) 70;
                bArr4[686] = (byte) 33;
                bArr4[687] = (byte) 51;
                bArr4[688] = (byte) 72;
                bArr4[689] = (byte) 19;
                bArr4[690] = (byte) 47;
                bArr4[691] = (byte) 47;
                bArr4[692] = (byte) 3;
                bArr4[693] = (byte) 100;
                bArr4[694] = (byte) 39;
                bArr4[695] = (byte) 8;
                bArr4[696] = (byte) 34;
                bArr4[697] = (byte) 55;
                bArr4[698] = (byte) 5;
                bArr4[699] = (byte) 26;
                bArr4[700] = (byte) 82;
                bArr4[701] = (byte) 37;
                bArr4[702] = (byte) 98;
                bArr4[703] = (byte) 22;
                bArr4[704] = (byte) 123;
                bArr4[705] = (byte) 38;
                bArr4[706] = (byte) 113;
                bArr4[707] = (byte) 88;
                bArr4[708] = (byte) 33;
                bArr4[709] = (byte) 40;
                bArr4[710] = (byte) 39;
                bArr4[711] = (byte) 80;
                bArr4[712] = (byte) 30;
                bArr4[713] = (byte) 41;
                bArr4[714] = (byte) 80;
                bArr4[715] = (byte) 17;
                bArr4[716] = (byte) 16;
                bArr4[717] = (byte) 39;
                bArr4[718] = (byte) 32;
                bArr4[719] = (byte) 59;
                bArr4[720] = (byte) 74;
                bArr4[721] = (byte) 39;
                bArr4[722] = (byte) 65;
                bArr4[723] = (byte) 54;
                bArr4[724] = (byte) 118;
                bArr4[725] = (byte) 47;
                bArr4[726] = (byte) 2;
                bArr4[727] = (byte) 33;
                bArr4[728] = (byte) 52;
                bArr4[729] = (byte) 16;
                bArr4[730] = (byte) 45;
                bArr4[731] = (byte) 53;
                bArr4[732] = (byte) 3;
                bArr4[733] = (byte) 118;
                bArr4[734] = (byte) 49;
                bArr4[735] = (byte) 25;
                bArr4[736] = (byte) 24;
                bArr4[737] = (byte) 80;
                bArr4[738] = (byte) 37;
                bArr4[739] = (byte) 98;
                return new String(bArr4);
            case 9:
                byte[] bArr5 = new byte[73];
                bArr5[0] = (byte) 125;
                bArr5[1] = (byte) 69;
                bArr5[2] = (byte) 51;
                bArr5[3] = (byte) 58;
                bArr5[4] = (byte) 90;
                bArr5[5] = (byte) 51;
                bArr5[6] = (byte) 109;
                bArr5[7] = (byte) 121;
                bArr5[8] = (byte) 80;
                bArr5[9] = (byte) 56;
                bArr5[10] = (byte) 36;
                bArr5[11] = (byte) 88;
                bArr5[12] = (byte) 94;
                bArr5[13] = (byte) 21;
                bArr5[14] = (byte) 50;
                bArr5[15] = (byte) 45;
                bArr5[16] = (byte) 117;
                bArr5[17] = (byte) 65;
                bArr5[18] = (byte) 32;
                bArr5[19] = (byte) 19;
                bArr5[20] = (byte) 61;
                bArr5[21] = (byte) 38;
                bArr5[22] = (byte) 24;
                bArr5[23] = (byte) 5;
                bArr5[24] = (byte) 46;
                bArr5[25] = (byte) 63;
                bArr5[26] = (byte) 31;
                bArr5[27] = (byte) 48;
                bArr5[28] = (byte) 115;
                bArr5[29] = (byte) 30;
                bArr5[30] = (byte) 118;
                bArr5[31] = (byte) 8;
                bArr5[32] = (byte) 5;
                bArr5[33] = (byte) 26;
                bArr5[34] = (byte) 82;
                bArr5[35] = (byte) 120;
                bArr5[36] = (byte) 108;
                bArr5[37] = (byte) 117;
                bArr5[38] = (byte) 94;
                bArr5[39] = (byte) 59;
                bArr5[40] = (byte) 50;
                bArr5[41] = (byte) 70;
                bArr5[42] = (byte) 114;
                bArr5[43] = (byte) 57;
                bArr5[44] = (byte) 59;
                bArr5[45] = (byte) 80;
                bArr5[46] = (byte) 30;
                bArr5[47] = (byte) 32;
                bArr5[48] = (byte) 94;
                bArr5[49] = (byte) 84;
                bArr5[50] = (byte) 67;
                bArr5[51] = (byte) 60;
                bArr5[52] = (byte) 49;
                bArr5[53] = (byte) 37;
                bArr5[54] = (byte) 65;
                bArr5[55] = (byte) 40;
                bArr5[56] = (byte) 86;
                bArr5[57] = (byte) 60;
                bArr5[58] = (byte) 34;
                bArr5[59] = (byte) 79;
                bArr5[60] = (byte) 25;
                bArr5[61] = (byte) 96;
                bArr5[62] = (byte) 49;
                bArr5[63] = (byte) 24;
                bArr5[64] = (byte) 42;
                bArr5[65] = (byte) 51;
                bArr5[66] = (byte) 77;
                bArr5[67] = (byte) 38;
                bArr5[68] = (byte) 42;
                bArr5[69] = (byte) 9;
                bArr5[70] = (byte) 23;
                bArr5[71] = (byte) 80;
                bArr5[72] = (byte) 120;
                return new String(bArr5);
            case 10:
                byte[] bArr6 = new byte[9];
                bArr6[0] = (byte) 88;
                bArr6[1] = (byte) 68;
                bArr6[2] = (byte) 37;
                bArr6[3] = (byte) 48;
                bArr6[4] = (byte) 68;
                bArr6[5] = (byte) 38;
                bArr6[6] = (byte) 36;
                bArr6[7] = (byte) 58;
                bArr6[8] = (byte) 23;
                return new String(bArr6);
        }
    }
}
