/*
 * Robolectric tests that pin down CommonUtils helpers by example: colour and dimension parsing,
 * URI masking, the hash-array lookup, content-type checks, Koin and lifecycle scope lookup,
 * coroutine exception dispatch and Play services result mapping, plus Encoding equality. Tests
 * that change global state, such as the thread's uncaught handler, the handler list or a started
 * Koin, restore it before returning so later tests start clean.
 */
package app.util;

import static app.util.CommonUtils.*;
import static org.junit.Assert.*;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.lifecycle.*;
import app.encoding.Encoding;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.*;
import com.google.android.gms.common.api.*;
import fa.*;
import java.io.*;
import java.util.*;
import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.*;
import navigation.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.*;
import org.koin.core.component.*;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.qualifier.*;
import org.koin.core.scope.Scope;
import org.koin.dsl.KoinApplicationKt;
import org.robolectric.*;
import r5.ResultSource;
import t.HashArraySet;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {
    /**
     * The default 1 matches no colour parsed below, so a returned 1 means the parse fell back.
     */
    static int color(String s) { return parseHexColor(TextNode.valueOf(s), 1); }

    /**
     * Default 7 marks a rejected value; 16 is the base that em, rem and percent scale by.
     */
    static int dimension(String s) { return parseDimension(TextNode.valueOf(s), 7, 16); }

    static ContentRequest request(String type) { return new ContentRequest(new MediaType(type)); }

    static Application app() { return RuntimeEnvironment.getApplication(); }

    static int[] paddings(View v) { return new int[] {v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom()}; }

    @Test
    public void colors() throws Exception {
        // Three digits double each digit and add opaque alpha, so F0A gives FF00AA under FF.
        assertEquals(0xFFFF00AA, color("#F0A"));
        // Four digits lead with an alpha digit, also doubled, and the # is optional.
        assertEquals(0x88FF00AA, color("8F0A"));
        assertEquals(0xFF1234AB, color("#1234ab"));
        // Eight digits keep their leading pair as alpha.
        assertEquals(0x801234AB, color("801234AB"));
        // One bad digit rejects the whole value.
        assertEquals(1, color("#12G"));
        assertEquals(1, parseHexColor(null, 1));
        assertEquals(1, parseHexColor(NullNode.getInstance(), 1));
        var theme = new ObjectMapper().readTree("{\"a\":null,\"b\":\" \",\"c\":\"no\",\"d\":\"#00F\"}");
        // Names are tried in order: missing x, JSON-null a and blank b are skipped, so d decides.
        assertEquals(0xFF0000FF, getColorAttribute(theme, 1, "x", "a", "b", "d"));
        // A present but unparseable value gives the default without trying later names.
        assertEquals(1, getColorAttribute(theme, 1, "c", "d"));
        assertEquals(5, createColorStateList(5).getColorForState(new int[] {android.R.attr.state_enabled}, 0));
    }

    @Test
    public void dimensions() {
        // Surrounding spaces are trimmed and fractions truncated, so 12.5px is 12; pt keeps its
        // number.
        assertEquals(12, dimension(" 12.5px "));
        assertEquals(3, dimension("3pt"));
        // em and rem scale by the base 16, so 1.5em is 24 and 2rem is 32, and 50% of 16 is 8.
        assertEquals(24, dimension("1.5em"));
        assertEquals(32, dimension("2rem"));
        assertEquals(8, dimension("50%"));
        // Zero, negative, unknown units and malformed numbers all give the default.
        for (String s : new String[] {"0px", "-3px", "3in", "1.2.3px", ""}) assertEquals(s, 7, dimension(s));
        assertEquals(7, parseDimension(null, 7, 16));
    }

    @Test
    public void safeStrings() {
        // Phone digits become x while punctuation stays.
        assertEquals("tel:xxx-xxxx", toSafeString(Uri.parse("tel:555-1234")));
        // Mail addresses keep @, dots and the scheme's case; other characters become x.
        assertEquals("MAILTO:xxx@xxxxxxx.xxx", toSafeString(Uri.parse("MAILTO:bob@example.com")));
        // Web URIs keep scheme, host and port, drop user info, and end with /... in place of path,
        // query and fragment.
        assertEquals("https://example.com:8080/...", toSafeString(Uri.parse("https://u@example.com:8080/a?b#c")));
        // Other schemes pass unchanged.
        assertEquals("geo:1,2", toSafeString(Uri.parse("geo:1,2")));
    }

    @Test
    public void arrays() {
        HashArraySet set = new HashArraySet();
        // initArrays allocates both arrays at the given capacity, with hashes zeroed.
        initArrays(set, 4);
        assertArrayEquals(new int[4], set.hashes);
        assertEquals(4, set.values.length);
        set.hashes = new int[] {3, 5, 5, 5, 9};
        set.values = new Object[] {"p", "a", "b", "c", "q"};
        set.size = 5;
        // hashes are sorted, equal hashes 5 sit at 1 to 3, and the key is found by scanning that
        // run.
        assertEquals(2, indexOfValue(set, "b", 5));
        assertEquals(3, indexOfValue(set, "c", 5));
        assertEquals(1, indexOfValue(set, "a", 5));
        // A miss returns the complement of the insertion point: after the run of 5s gives ~4, and
        // hash 4, between 3 and 5, gives ~1.
        assertEquals(~4, indexOfValue(set, "z", 5));
        assertEquals(~1, indexOfValue(set, "z", 4));
        set.size = 10;
        // A size larger than the arrays is reported as concurrent modification.
        assertThrows(ConcurrentModificationException.class, () -> indexOfValue(set, "z", 100));
    }

    @Test
    public void contentTypes() {
        // matchesContentType accepts a request whose media type is one of those listed.
        za.ContentHandler handler = r -> matchesContentType(null, r, "text/plain", "text/html");
        assertTrue(handler.canHandle(request("text/html")));
        checkRequestHandled(handler, request("text/plain"));
        // checkRequestHandled throws IllegalStateException for a request the handler refuses.
        assertThrows(IllegalStateException.class, () -> checkRequestHandled(handler, request("image/png")));
    }

    @Test
    public void smallHelpers() throws IOException {
        IOException failure = new IOException();
        Closeable failing = () -> { throw failure; };
        Exception pending = new Exception();
        // With an exception pending, the close failure is added to it as suppressed instead of
        // thrown.
        closeWithSuppression(failing, pending);
        assertSame(failure, pending.getSuppressed()[0]);
        // With none pending, the close failure itself is thrown.
        assertSame(failure, assertThrows(IOException.class, () -> closeWithSuppression(failing, null)));
        // Conversion truncates: 90,000 ms is 1 minute.
        assertEquals(1, convertDuration(90_000, DurationUnit.MILLISECONDS, DurationUnit.MINUTES));
        // The span's end is exclusive, so 2 to 5 ends at 4.
        assertEquals(4, toRange(new ta.IntSpan(2, 5)).getLast());
        Segment segment = new Segment();
        assertSame(segment, castSegment(segment));
        assertFalse(isUnset(segment));
        // The CLOSED symbol counts as unset, and casting it throws IllegalStateException.
        assertTrue(isUnset(SegmentSymbols.CLOSED));
        assertThrows(IllegalStateException.class, () -> castSegment(SegmentSymbols.CLOSED));
        View view = new View(app());
        applyPadding(view, new fc.Padding(1, 2, 3, 4));
        assertArrayEquals(new int[] {1, 2, 3, 4}, paddings(view));
        // A null padding resets all four sides to zero.
        applyPadding(view, null);
        assertArrayEquals(new int[4], paddings(view));
        Qualifier q = () -> "q";
        // The first qualifier appears by its value, left empty when null; the second appears by
        // its string form, written as null when null.
        assertEquals("java.lang.String:q:null", getScopeId(JvmClassMappingKt.getKotlinClass(String.class), q, null));
        assertEquals("java.lang.Long::" + q, getScopeId(JvmClassMappingKt.getKotlinClass(Long.class), null, q));
    }

    @Test
    public void koinScopes() {
        // koinApplication(false) builds a Koin without starting it globally, so a plain
        // Application finds no scope until startKoin.
        KoinApplication application = KoinApplicationKt.koinApplication(false);
        Koin koin = application.getKoin();
        Scope own = koin.createScope("own", QualifierKt.named("own"), null, null);
        class Android extends Application implements org.koin.android.scope.AndroidScopeComponent {
            public Scope getScope() { return own; }
        }
        class Aware extends Application implements KoinComponent {
            public Koin getKoin() { return koin; }
        }
        class Both extends Aware implements KoinScopeComponent {
            public Scope getScope() { return own; }
        }
        // A scope component's own scope wins, even when the class is also a KoinComponent.
        assertSame(own, getKoinScope(new Android()));
        assertSame(own, getKoinScope(new Both()));
        // A plain KoinComponent gets the root scope of its Koin.
        assertSame(koin.getScopeRegistry().getRootScope(), getKoinScope(new Aware()));
        // With no global Koin, a plain Application has no scope and throws IllegalStateException;
        // after startKoin it gets the root scope.
        assertThrows(IllegalStateException.class, () -> getKoinScope(new Application()));
        DefaultContextExtKt.startKoin(application);
        assertSame(koin.getScopeRegistry().getRootScope(), getKoinScope(new Application()));
        // Stopping Koin keeps the global context from reaching other tests.
        DefaultContextExtKt.stopKoin();
    }

    /**
     * Minimal Lifecycle that stays CREATED and ignores observers, enough to create a scope.
     */
    static class TestLifecycle extends Lifecycle {
        public void addObserver(LifecycleObserver observer) {}
        public void removeObserver(LifecycleObserver observer) {}
        public State getCurrentState() { return State.CREATED; }
    }

    @Test
    public void lifecycleScope() {
        Lifecycle lifecycle = new TestLifecycle();
        LifecycleCoroutineScopeImpl scope = getLifecycleScope(() -> lifecycle);
        // Scopes are cached per lifecycle: the same lifecycle returns the same scope, a new one a
        // new scope.
        assertSame(scope, getLifecycleScope(() -> lifecycle));
        assertNotSame(scope, getLifecycleScope(TestLifecycle::new));
        // Work runs on the immediate main dispatcher.
        assertSame(Dispatchers.getMain().getImmediate(), scope.getCoroutineContext().get(ContinuationInterceptor.Key));
        Job job = JobKt.getJob(scope.getCoroutineContext());
        JobKt.Job(job).completeExceptionally(new Exception());
        // A failing child leaves the scope's job active, so one failure does not cancel its other
        // work.
        assertTrue(job.isActive());
    }

    @Test
    public void exceptionHandlers() {
        Thread thread = Thread.currentThread();
        List<Throwable> reported = new ArrayList<>();
        List<Object> seen = new ArrayList<>();
        RuntimeException error = new RuntimeException(), failure = new RuntimeException();
        CoroutineContext context = new CoroutineName("test");
        // Three handlers: one throws its own failure, one rethrows the error it gets, one records
        // the context.
        ExceptionHandlers.handlers.addAll(List.of(CoroutineExceptionHandlerKt.CoroutineExceptionHandler((c, e) -> { throw failure; }),
                CoroutineExceptionHandlerKt.CoroutineExceptionHandler((c, e) -> { throw (RuntimeException) e; }),
                CoroutineExceptionHandlerKt.CoroutineExceptionHandler((c, e) -> { seen.add(c); return Unit.INSTANCE; })));
        // What reaches the thread's uncaught exception handler is captured here for the assertions
        // below.
        thread.setUncaughtExceptionHandler((t, e) -> reported.add(e));
        try {
            handleCoroutineException(context, error);
        } finally {
            // Restored in finally so a failing call cannot leak the handler or the registered
            // handlers into other tests.
            thread.setUncaughtExceptionHandler(null);
            ExceptionHandlers.handlers.clear();
        }
        assertEquals(List.of(context), seen);
        // A handler's own failure is reported with the original error attached as suppressed.
        assertSame(failure, reported.get(0).getCause());
        assertSame(error, reported.get(0).getSuppressed()[0]);
        // The other two reports are the error itself.
        assertEquals(List.of(error, error), reported.subList(1, reported.size()));
        // The coroutine context is attached to the error as a suppressed diagnostic exception.
        assertTrue(error.getSuppressed()[0] instanceof kotlinx.coroutines.internal.DiagnosticCoroutineContextException);
    }

    @Test
    public void apiResults() {
        ResultSource ok = new ResultSource(), failed = new ResultSource(), resolvable = new ResultSource();
        // Status -1 completes the task with the result.
        setResultOrApiException(new Status(-1, null), "r", ok);
        assertEquals("r", ok.task.getResult());
        Status status = new Status(8, null);
        setResultOrApiException(status, "r", failed);
        // Status 8 fails it with a plain ApiException carrying that same status.
        assertSame(status, ((ApiException) failed.task.getException()).status);
        assertEquals(ApiException.class, failed.task.getException().getClass());
        var intent = PendingIntent.getActivity(app(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        setResultOrApiException(new Status(6, intent), "r", resolvable);
        // Status 6 with a pending intent fails it with a ResolvableApiException.
        assertTrue(resolvable.task.getException() instanceof ResolvableApiException);
    }

    @Test
    public void encoding() {
        Encoding utf8 = new Encoding("utf-8");
        // Encodings compare and hash by name, case-sensitively.
        assertEquals(utf8, new Encoding("utf-8"));
        assertEquals(utf8.hashCode(), new Encoding("utf-8").hashCode());
        assertNotEquals(utf8, new Encoding("UTF-8"));
        assertEquals("Encoding{name=\"utf-8\"}", utf8.toString());
        // A null name is rejected at construction.
        assertThrows(NullPointerException.class, () -> new Encoding(null));
    }
}
