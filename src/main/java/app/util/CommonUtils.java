/*
 * Static helpers for several separate jobs: parsing JSON color and dimension values into packed
 * ARGB ints and pixel sizes, masking URIs for display, looking up values in a set whose parallel
 * arrays are sorted by hash, getting Koin and lifecycle coroutine scopes, delivering coroutine
 * exceptions, and completing a task from a Status. The helpers share no state except the two
 * public static fields. getColorAttribute delegates to parseHexColor, checkRequestHandled
 * delegates to throwUnhandledRequest, and indexOfValue reads arrays that initArrays allocates and
 * that must be kept sorted by hash. The instance side implements WindowAdjuster with an empty
 * adjust.
 */
package app.util;

import aa.TextUtils;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;

import c.WindowAdjuster;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

import fa.ExceptionHandlers;
import fa.Segment;
import fa.SegmentSymbols;

import fc.Padding;

import java.io.Closeable;
import java.io.IOException;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.reflect.KClass;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException;

import r5.ResultSource;

import t.HashArraySet;

import navigation.ContentRequest;

import org.koin.android.scope.AndroidScopeComponent;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.context.GlobalContext;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import org.koin.ext.KClassExtKt;

import ta.IntSpan;

import u.ContainerSearch;

import vd.Logger;

import y9.FloatRegex;

import za.ContentHandler;

/**
 * @brief This class must serve as a home for utility methods.
 */
public class CommonUtils implements WindowAdjuster {
    public static Context appContext;
    public static Boolean isDebugEnabled;


    //----------------------------------------------------------------------------------------------
    // 概要     ：ハッシュ配列と値配列を確保
    // 引数     ：receiver：対象、size：容量
    // 戻り値   ：void
    //----------------------------------------------------------------------------------------------
    public static final void initArrays(HashArraySet receiver, int size) {
        // Allocates fresh hash and value arrays of the same capacity and discards any previous
        // contents. The size field is not changed here, so it must stay consistent with the new
        // arrays.
        receiver.hashes = new int[size];
        receiver.values = new Object[size];
    }


    //----------------------------------------------------------------------------------------------
    // 概要     ：MediatypeとContentTypeを比べる
    // 引数     ：receiver：ハンドラ、contentRequest：リクエスト、mediaTypes：比較するMediatype
    // 戻り値   ：boolean
    //----------------------------------------------------------------------------------------------
    public static final boolean matchesContentType(
            ContentHandler receiver, ContentRequest contentRequest, String... mediaTypes) {
        String type = contentRequest.mediaType.asString();
        boolean matches = false;
        for (String mediaRange : mediaTypes) {
            if (Objects.equals(mediaRange, type)) {
                matches = true;
                break;
            }
        }


        return matches;
    }


    //----------------------------------------------------------------------------------------------
    // 概要     ：エラー例外
    // 引数     ：receiver：ハンドラ、contentRequest：リクエスト
    // 戻り値   ：void
    //----------------------------------------------------------------------------------------------
    public static final void throwUnhandledRequest(ContentHandler receiver, ContentRequest contentRequest) {
        throw new IllegalStateException(("Unable to handle " + contentRequest).toString());
    }


    //----------------------------------------------------------------------------------------------
    // 概要     ：リクエストを処理できるか確認
    // 引数     ：receiver：ハンドラ、contentRequest：リクエスト
    // 戻り値   ：void
    //----------------------------------------------------------------------------------------------
    public static final void checkRequestHandled(ContentHandler receiver, ContentRequest contentRequest) {
        // throwUnhandledRequest always throws an IllegalStateException that names the request, so
        // this method returns normally only when canHandle is true.
        if (!receiver.canHandle(contentRequest)) {
            throwUnhandledRequest(receiver, contentRequest);
            throw null;
        }
    }


    //----------------------------------------------------------------------------------------------
    // 概要     ：Closeableを閉じる（失敗時は例外をsuppressedに追加）
    // 引数     ：closeable：閉じる対象、th2：発生済みの例外
    // 戻り値   ：void
    //----------------------------------------------------------------------------------------------
    public static final void closeWithSuppression(Closeable closeable, Throwable th2) throws IOException {
        // A null closeable does nothing, whether or not an exception is already in flight.
        if (closeable == null) {
            return;
        }
        // With no exception already in flight, any failure from close propagates to the caller.
        if (th2 == null) {
            closeable.close();
            return;
        }
        // With an exception already in flight, a close failure is attached to th2 as suppressed
        // and then swallowed, so th2 stays the primary error.
        try {
            closeable.close();
        } catch (Throwable th3) {
            ExceptionsKt.addSuppressed(th2, th3);
        }
    }


    //----------------------------------------------------------------------------------------------
    // 概要     ：時間の単位を変換
    // 引数     ：duration：値、sourceUnit：元の単位、targetUnit：変換先の単位
    // 戻り値   ：long
    //----------------------------------------------------------------------------------------------
    public static final long convertDuration(long duration, DurationUnit sourceUnit, DurationUnit targetUnit) {
        // Uses TimeUnit.convert, which truncates toward zero and saturates at Long.MIN_VALUE or
        // Long.MAX_VALUE on overflow. For example, 1500 milliseconds converted to seconds gives 1.
        return DurationUnitKt.toTimeUnit(targetUnit).convert(duration, DurationUnitKt.toTimeUnit(sourceUnit));
    }


    //----------------------------------------------------------------------------------------------
    // 概要     ：色をColorStateListに変更
    // 引数     ：i：色
    // 戻り値   ：ColorStateList
    //----------------------------------------------------------------------------------------------
    public static final ColorStateList createColorStateList(int i) {
        // A single empty state set matches every view state, so the given color is used whatever
        // state the view is in.
        return new ColorStateList(new int[][]{new int[0]}, new int[]{i});
    }


    //----------------------------------------------------------------------------------------------
    // 概要     ：開始と終了から範囲を作成
    // 引数     ：span：範囲
    // 戻り値   ：IntRange
    //----------------------------------------------------------------------------------------------
    public static final IntRange toRange(IntSpan span) {
        // The range is half-open with end excluded: a span of 2 to 5 yields 2, 3 and 4, and a span
        // where start is at or past end yields an empty range.
        return RangesKt.until(span.start, span.end);
    }


    //----------------------------------------------------------------------------------------------
    // 概要     ：16進数の色文字列を解析
    // 引数     ：jsonNode：色の値、i：既定値
    // 戻り値   ：int
    //----------------------------------------------------------------------------------------------
    public static final int parseHexColor(JsonNode jsonNode, int i) {
        JsonNode jsonNode2 = jsonNode;
        // A null node, null text or null normalized text all fall through to the default i.
        if (jsonNode2 != null) {
            String text = jsonNode2.asText();
            if (text != null) {
                String hex = TextUtils.normalize(text);
                if (hex != null) {
                    // Accepts an optional leading # followed by 3 to 8 hex digits in either case.
                    // Anything else returns the default i.
                    Pattern compile = Pattern.compile("#?[[A-F][a-f][0-9]]{3,8}");
                    if (compile.matcher(hex).matches()) {
                        if (hex.charAt(0) == '#') {
                            String substring = hex.substring(1);
                            hex = substring;
                        }
                        // Two digits per channel for 6/8-digit colors, one for the short forms
                        int length = hex.length() >= 6 ? 2 : 1;
                        // Alpha starts fully opaque, 15 for one-digit channels or 255 for
                        // two-digit channels. It is replaced only when the 4-digit or 8-digit form
                        // supplies a leading alpha.
                        int i2 = length == 1 ? 15 : 255;
                        try {
                            // In the 4-digit and 8-digit forms the first channel is alpha. It is
                            // parsed and stripped so that the remaining digits read as red, green
                            // and blue.
                            if (hex.length() == 4 || hex.length() == 8) {
                                String substring2 = hex.substring(0, length);
                                CharsKt.checkRadix(16);
                                i2 = Integer.parseInt(substring2, 16);
                                String substring3 = hex.substring(length);
                                hex = substring3;
                            }
                            String substring4 = hex.substring(0, length);
                            CharsKt.checkRadix(16);
                            int parseInt = Integer.parseInt(substring4, 16);
                            String substring5 = hex.substring(length, length * 2);
                            CharsKt.checkRadix(16);
                            int parseInt2 = Integer.parseInt(substring5, 16);
                            String substring6 = hex.substring(length * 2, length * 3);
                            CharsKt.checkRadix(16);
                            int parseInt3 = Integer.parseInt(substring6, 16);
                            // One-digit channels are widened by repeating the nibble, so F becomes
                            // FF and 8 becomes 88.
                            if (length == 1) {
                                i2 |= i2 << 4;
                                parseInt |= parseInt << 4;
                                parseInt2 |= parseInt2 << 4;
                                parseInt3 |= parseInt3 << 4;
                            }
                            // Packs the channels as ARGB. For "#F80", alpha goes from 15 to 255,
                            // red from F to 255, green from 8 to 136, and blue stays 0, giving
                            // 0xFFFF8800.
                            return (((((i2 << 8) | parseInt) << 8) | parseInt2) << 8) | parseInt3;
                        } catch (Exception e) {
                            // Any parse failure is logged and execution falls through to return
                            // the default i.
                            Logger.instance.log("Exception in parseHexColor: " + e);
                        }
                    }
                }
            }
        }
        return i;
    }


    //----------------------------------------------------------------------------------------------
    // 概要     ：最初に空でない値を持つキーの色を取得
    // 引数     ：jsonNode：対象、i：既定値、strArr：キー
    // 戻り値   ：int
    //----------------------------------------------------------------------------------------------
    public static final int getColorAttribute(JsonNode jsonNode, int i, String... strArr) {
        JsonNode jsonNode2;
        String str = null;
        String str2 = null;
        // Picks the first key whose value exists, is not JSON null and has non-blank text. Later
        // keys are not tried, even if that chosen value then fails to parse as a color.
        for (String str3 : strArr) {
            if (jsonNode.get(str3) != null && !jsonNode.get(str3).isNull()) {
                JsonNode jsonNode3 = jsonNode.get(str3);
                if ((jsonNode3 == null || (str = jsonNode3.asText()) == null || StringsKt.isBlank(str)) ? false : true) {
                    str2 = str3;
                    break;
                }
            }
        }
        String str4 = str2;
        if (str4 != null) {
            jsonNode2 = jsonNode.get(str4);
        } else {
            jsonNode2 = null;
        }
        // When no key qualifies, jsonNode2 is null and parseHexColor returns the default i.
        return parseHexColor(jsonNode2, i);
    }


    //----------------------------------------------------------------------------------------------
    // 概要     ：ScopeのCurrent
    // 引数     ：componentCallbacks：対象
    // 戻り値   ：Scope
    //----------------------------------------------------------------------------------------------
    public static final Scope getKoinScope(ComponentCallbacks componentCallbacks) {
        Scope scope;
        // The checks run from most specific to least specific. A component's own scope wins, a
        // plain KoinComponent gets the root scope of its Koin, and any other object falls back to
        // the root scope of the global Koin.
        if (componentCallbacks instanceof AndroidScopeComponent) {
            scope = ((AndroidScopeComponent) componentCallbacks).getScope();
        } else if (componentCallbacks instanceof KoinScopeComponent) {
            scope = ((KoinScopeComponent) componentCallbacks).getScope();
        } else if (componentCallbacks instanceof KoinComponent) {
            scope = ((KoinComponent) componentCallbacks).getKoin().getScopeRegistry().getRootScope();
        } else {
            // Throws IllegalStateException when no global Koin has been started.
            Koin koin = GlobalContext.INSTANCE.getOrNull();
            if (koin == null) {
                throw new IllegalStateException("KoinApplication has not been started".toString());
            }
            scope = koin.getScopeRegistry().getRootScope();

        }
        return scope;
    }


    //----------------------------------------------------------------------------------------------
    // 概要     ：LifecycleのScope
    // 引数     ：owner：LifecycleOwner
    // 戻り値   ：LifecycleCoroutineScopeImpl
    //----------------------------------------------------------------------------------------------
    public static final LifecycleCoroutineScopeImpl getLifecycleScope(LifecycleOwner owner) {
        Lifecycle lifecycle = owner.getLifecycle();
        while (true) {
            // The scope is cached in the lifecycle's atomic reference, so repeated calls on the
            // same lifecycle return the same instance.
            AtomicReference<Object> atomicReference = lifecycle.getInternalScopeRef();
            LifecycleCoroutineScopeImpl scope = (LifecycleCoroutineScopeImpl) atomicReference.get();
            if (scope != null) {
                return scope;
            }
            // Builds a candidate scope on a supervisor job with the immediate main dispatcher. The
            // candidate is kept only if it wins the compare-and-set below.
            LifecycleCoroutineScopeImpl newScope = new LifecycleCoroutineScopeImpl(lifecycle, SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
            while (true) {
                // Only the thread that installs the scope registers it. A thread that loses breaks
                // out, rereads the reference and returns the winner's scope. The inner spin
                // repeats only while the reference still reads null.
                if (atomicReference.compareAndSet(null, newScope)) {
                    newScope.register();
                    return newScope;
                } else if (atomicReference.get() != null) {
                    break;
                }
            }
        }
    }


    //----------------------------------------------------------------------------------------------
    // 概要     ：Uriをセーフな文字列に変換
    // 引数     ：uri：対象
    // 戻り値   ：String
    //----------------------------------------------------------------------------------------------
    public static final String toSafeString(Uri uri) {
        String scheme = uri.getScheme();
        String schemeSpecificPart = uri.getSchemeSpecificPart();
        int i = 0;
        if (scheme != null) {
            // For these contact-style schemes, every character except '-', '@' and '.' is replaced
            // with 'x', so only the shape survives. For example, tel:555-1234 becomes
            // tel:xxx-xxxx.
            if (scheme.equalsIgnoreCase("tel") || scheme.equalsIgnoreCase("sip") || scheme.equalsIgnoreCase("sms") || scheme.equalsIgnoreCase("smsto") || scheme.equalsIgnoreCase("mailto") || scheme.equalsIgnoreCase("nfc")) {
                StringBuilder sb2 = new StringBuilder(64);
                sb2.append(scheme);
                sb2.append(':');
                if (schemeSpecificPart != null) {
                    while (i < schemeSpecificPart.length()) {
                        char charAt = schemeSpecificPart.charAt(i);
                        if (!(charAt == '-' || charAt == '@' || charAt == '.')) {
                            charAt = 'x';
                        }
                        sb2.append(charAt);
                        i++;
                    }
                }
                String sb3 = sb2.toString();
                return sb3;
            }
            // For these schemes only the host and optional port are kept. Path, query and user
            // info are replaced by "/...", giving //host:port/....
            if (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https") || scheme.equalsIgnoreCase("ftp") || scheme.equalsIgnoreCase("rtsp")) {
                StringBuilder d = new StringBuilder("//");
                d.append(uri.getHost() != null ? uri.getHost() : "");
                d.append(uri.getPort() != -1 ? ":" + uri.getPort() : "");
                d.append("/...");
                schemeSpecificPart = d.toString();
            }
        }
        // All remaining schemes are emitted as scheme:part. A null scheme gives just the part, and
        // a null part gives just "scheme:".
        StringBuilder sb4 = new StringBuilder(64);
        if (scheme != null) {
            sb4.append(scheme);
            sb4.append(':');
        }
        if (schemeSpecificPart != null) {
            sb4.append(schemeSpecificPart);
        }
        String sb5 = sb4.toString();
        return sb5;
    }


    //----------------------------------------------------------------------------------------------
    // 概要     ：castSegment
    // 引数     ：obj：対象
    // 戻り値   ：Segment
    //----------------------------------------------------------------------------------------------
    public static final Segment castSegment(Object obj) {
        // The CLOSED sentinel is compared by identity. Any other object is cast, and the cast
        // throws ClassCastException if the object is not a Segment.
        if (obj != SegmentSymbols.CLOSED) {
            return (Segment) obj;
        }
        throw new IllegalStateException("Does not contain segment".toString());
    }


    //----------------------------------------------------------------------------------------------
    // 概要     ：サイズ文字列(dimension)を解析
    // 引数     ：jsonNode：値、i：既定値、i2：em・rem・%の基準サイズ
    // 戻り値   ：int
    //----------------------------------------------------------------------------------------------
    public static final int parseDimension(JsonNode jsonNode, int i, int i2) {
        String group;
        float f;
        // A null node, null text, or text that is empty after trimming all return the default i.
        if (jsonNode != null) {
            String asText = jsonNode.asText();
            String obj = asText != null ? StringsKt.trim(asText).toString() : null;
            if (obj != null) {
                String obj2 = StringsKt.trim(obj).toString();
                if (obj2 != null) {
                    if (!(obj2.length() > 0)) {
                        obj2 = null;
                    }
                    if (obj2 != null) {
                        // Splits a number from its unit, e.g. "12.5px" into "12.5" and "px", or "50%" into "50" and "%".
                        Matcher matcher = Pattern.compile("([\\d\\.\\-]+)(\\w+|%)").matcher(obj2);
                        // find takes the first number-plus-unit match anywhere in the text, so
                        // characters before or after that match are ignored.
                        if (matcher.find()) {
                            group = matcher.group(1);
                        } else {
                            group = null;
                        }
                        if (group != null) {
                            Float parsed = null;
                            try {
                                // A number part that fails FloatRegex's pattern or
                                // Float.parseFloat is treated as 0 rather than throwing.
                                if (FloatRegex.value.pattern.matcher(group).matches()) {
                                    parsed = Float.parseFloat(group);
                                }
                            } catch (NumberFormatException unused) {
                            }
                            if (parsed == null) {
                                f = 0.0f;
                            } else {
                                f = parsed.floatValue();
                            }
                        } else {
                            f = 0.0f;
                        }
                        // Zero, negative or unparseable amounts return the default i. A positive
                        // amount can still truncate to 0 later, for example 1% of a base of 16.
                        if (!(f > 0.0f)) {
                            return i;
                        }
                        String group2 = matcher.group(2);
                        if (group2 != null) {
                            // The switch goes by hash, and each case rechecks the string because
                            // different units can share a hash. Results are truncated: "12.5px"
                            // gives 12, "1.5em" with base 16 gives 24 and "50%" gives 8. Units
                            // other than %, em, pt, px and rem return the default.
                            switch (group2.hashCode()) {
                                case 37:
                                    return group2.equals("%") ? (int) ((((float) i2) * f) / 100) : i;
                                case 3240:
                                    return !group2.equals("em") ? i : (int) (((float) i2) * f);
                                case 3588:
                                    return !group2.equals("pt") ? i : (int) f;
                                case 3592:
                                    return !group2.equals("px") ? i : (int) f;
                                case 112794:
                                    return !group2.equals("rem") ? i : (int) (((float) i2) * f);
                                default:
                                    return i;
                            }
                        }
                    }
                }
            }
        }
        return i;
    }


    //----------------------------------------------------------------------------------------------
    // 概要     ：コルーチン実行時のエラー処理。
    // 引数     ：context：コルーチンのコンテキスト、th：例外
    // 戻り値   ：void
    //----------------------------------------------------------------------------------------------
    public static final void handleCoroutineException(CoroutineContext context, Throwable th) {
        Throwable runtimeException;
        // Every registered handler is tried in order, and a handler that throws does not stop the
        // loop.
        Iterator<CoroutineExceptionHandler> it = ExceptionHandlers.handlers.iterator();
        while (it.hasNext()) {
            try {
                it.next().handleException(context, th);
            } catch (Throwable th2) {
                // If the handler rethrew th itself, th is reported unchanged. Otherwise the
                // handler's own failure is wrapped, with th attached as suppressed. Either way the
                // result goes to the current thread's uncaught-exception handler.
                if (th == th2) {
                    runtimeException = th;
                } else {
                    runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", th2);
                    ExceptionsKt.addSuppressed(runtimeException, th);
                }
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, runtimeException);
            }
        }
        try {
            // After the handlers run, the coroutine context is attached to th as a suppressed
            // diagnostic, and any failure to attach it is ignored. th is then delivered to the
            // current thread's uncaught-exception handler, whatever the handlers did.
            ExceptionsKt.addSuppressed(th, new DiagnosticCoroutineContextException(context));
        } catch (Throwable unused) {
        }
        Thread currentThread2 = Thread.currentThread();
        currentThread2.getUncaughtExceptionHandler().uncaughtException(currentThread2, th);
    }


    //----------------------------------------------------------------------------------------------
    // 概要     ：Qualifierからスコープ名を抽出
    // 引数     ：clazz：クラス、qualifier：Qualifier、scopeQualifier：スコープのQualifier
    // 戻り値   ：String
    //----------------------------------------------------------------------------------------------
    public static final String getScopeId(KClass clazz, Qualifier qualifier, Qualifier scopeQualifier) {
        // Builds fullName:qualifierValue:scopeQualifier. A null qualifier leaves the middle empty,
        // as in a.B::q, while a null scopeQualifier is appended as the text "null".
        StringBuilder sb2 = new StringBuilder();
        sb2.append(KClassExtKt.getFullName(clazz));
        sb2.append(":");
        String value = qualifier != null ? qualifier.getValue() : null;
        sb2.append(value != null ? value : "");
        sb2.append(':');
        sb2.append(scopeQualifier);
        return sb2.toString();
    }


    //----------------------------------------------------------------------------------------------
    // 概要     ：Index抽出
    // 引数     ：receiver：対象、obj：値、i：ハッシュ
    // 戻り値   ：int
    //----------------------------------------------------------------------------------------------
    public static final int indexOfValue(HashArraySet receiver, Object obj, int i) {
        int i2 = receiver.size;
        // An empty set returns -1 at once, which is ~0, the insertion point at the front.
        if (i2 == 0) {
            return -1;
        }
        int binarySearch;
        try {
            // The binary search needs hashes sorted ascending over the first size entries. A read
            // past the end of the array means size and the array disagree, and that is reported as
            // ConcurrentModificationException.
            binarySearch = ContainerSearch.binarySearch(receiver.size, i, receiver.hashes);
        } catch (IndexOutOfBoundsException unused) {
            throw new ConcurrentModificationException();
        }
        // A negative search result means the hash is absent, and it is returned unchanged.
        if (binarySearch < 0) {
            return binarySearch;
        }
        if (Objects.equals(obj, receiver.values[binarySearch])) {
            return binarySearch;
        }
        // Equal hashes sit next to each other, so the value is searched for forward and then
        // backward through the run of equal hashes around the found index.
        int i3 = binarySearch + 1;
        while (i3 < i2 && receiver.hashes[i3] == i) {
            if (Objects.equals(obj, receiver.values[i3])) {
                return i3;
            }
            i3++;
        }
        int i4 = binarySearch - 1;
        while (i4 >= 0 && receiver.hashes[i4] == i) {
            if (Objects.equals(obj, receiver.values[i4])) {
                return i4;
            }
            i4--;
        }
        // On a miss, i3 points just past the run of equal hashes, so ~i3 is a negative insertion
        // point that keeps the run contiguous. For example, searching hash 5 in [3,5,5,8] with no
        // equal value gives ~3, which is -4.
        return ~i3;
    }


    //----------------------------------------------------------------------------------------------
    // 概要     ：CLOSEDかどうか判定
    // 引数     ：obj：対象
    // 戻り値   ：boolean
    //----------------------------------------------------------------------------------------------
    public static final boolean isUnset(Object obj) {
        // Identity check against the CLOSED sentinel, the same test castSegment makes before it
        // casts.
        return obj == SegmentSymbols.CLOSED;
    }


    //----------------------------------------------------------------------------------------------
    // 概要     ：適用パッデング
    // 引数     ：view：対象、padding：パディング（nullの場合は0）
    // 戻り値   ：void
    //----------------------------------------------------------------------------------------------
    public static final void applyPadding(View view, Padding padding) {
        // A null padding sets all four sides to 0 rather than keeping the view's current padding.
        view.setPadding(padding != null ? padding.left : 0, padding != null ? padding.top : 0, padding != null ? padding.right : 0, padding != null ? padding.bottom : 0);
    }


    // Completes the source with the result, or with an ApiException when the status is not successful
    public static void setResultOrApiException(Status status, Object obj, ResultSource source) {
        // A non-positive e completes the source with obj. A positive e fails its task instead.
        if (status.e <= 0) {
            source.setResult(obj);
            return;
        }
        ApiException apiException;
        // A non-null g makes the exception a ResolvableApiException, otherwise a plain
        // ApiException. Both are built from the status.
        if (status.g != null) {
            apiException = new ResolvableApiException(status);
        } else {
            apiException = new ApiException(status);
        }
        source.task.setException(apiException);
    }

    /**
     * Leaves the window unchanged.
     */
    @Override
    public void adjust(Window window) {

    }

    public void onPreviewChanged(boolean isPreview) {
    }

    public CommonUtils() {
    }

    public void setEnabledState(final boolean enabled) {
        throw null;
    }

    public CommonUtils(int i) {
    }
}
