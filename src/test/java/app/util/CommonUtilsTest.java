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
import com.google.android.gms.common.api.Status;
import fa.*;
import java.io.*;
import java.util.*;
import kotlin.coroutines.ContinuationInterceptor;
import kotlinx.coroutines.*;
import navigation.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import p4.KoinInstance;
import r5.ResultSource;
import t.HashArraySet;
import td.Scope;
import x4.ApiException;
import z9.DurationUnit;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {
    static int color(String s) { return parseHexColor(TextNode.valueOf(s), 1); }

    static int dimension(String s) { return parseDimension(TextNode.valueOf(s), 7, 16); }

    static ContentRequest request(String type) { return new ContentRequest(new MediaType(type)); }

    static Application app() { return RuntimeEnvironment.getApplication(); }

    static int[] paddings(View v) { return new int[] {v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom()}; }

    @Test
    public void colors() throws Exception {
        assertEquals(0xFFFF00AA, color("#F0A"));
        assertEquals(0x88FF00AA, color("8F0A"));
        assertEquals(0xFF1234AB, color("#1234ab"));
        assertEquals(0x801234AB, color("801234AB"));
        assertEquals(1, color("#12G"));
        assertEquals(1, parseHexColor(null, 1));
        assertEquals(1, parseHexColor(NullNode.getInstance(), 1));
        var theme = new ObjectMapper().readTree("{\"a\":null,\"b\":\" \",\"c\":\"no\",\"d\":\"#00F\"}");
        assertEquals(0xFF0000FF, getColorAttribute(theme, 1, "x", "a", "b", "d"));
        assertEquals(1, getColorAttribute(theme, 1, "c", "d"));
        assertEquals(5, createColorStateList(5).getColorForState(new int[] {android.R.attr.state_enabled}, 0));
    }

    @Test
    public void dimensions() {
        assertEquals(12, dimension(" 12.5px "));
        assertEquals(3, dimension("3pt"));
        assertEquals(24, dimension("1.5em"));
        assertEquals(32, dimension("2rem"));
        assertEquals(8, dimension("50%"));
        for (String s : new String[] {"0px", "-3px", "3in", "1.2.3px", ""}) assertEquals(s, 7, dimension(s));
        assertEquals(7, parseDimension(null, 7, 16));
    }

    @Test
    public void safeStrings() {
        assertEquals("tel:xxx-xxxx", toSafeString2(Uri.parse("tel:555-1234")));
        assertEquals("MAILTO:xxx@xxxxxxx.xxx", toSafeString2(Uri.parse("MAILTO:bob@example.com")));
        assertEquals("https://example.com:8080/...", toSafeString2(Uri.parse("https://u@example.com:8080/a?b#c")));
        assertEquals("geo:1,2", toSafeString2(Uri.parse("geo:1,2")));
    }

    @Test
    public void arrays() {
        HashArraySet set = new HashArraySet();
        initArrays(set, 4);
        assertArrayEquals(new int[4], set.hashes);
        assertEquals(4, set.values.length);
        set.hashes = new int[] {3, 5, 5, 5, 9};
        set.values = new Object[] {"p", "a", "b", "c", "q"};
        set.size = 5;
        assertEquals(2, indexOfValue(set, "b", 5));
        assertEquals(3, indexOfValue(set, "c", 5));
        assertEquals(1, indexOfValue(set, "a", 5));
        assertEquals(~4, indexOfValue(set, "z", 5));
        assertEquals(~1, indexOfValue(set, "z", 4));
        set.size = 10;
        assertThrows(ConcurrentModificationException.class, () -> indexOfValue(set, "z", 100));
    }

    @Test
    public void contentTypes() {
        za.ContentHandler handler = r -> matchesContentType(null, r, "text/plain", "text/html");
        assertTrue(handler.canHandle(request("text/html")));
        checkRequestHandled(handler, request("text/plain"));
        assertThrows(IllegalStateException.class, () -> checkRequestHandled(handler, request("image/png")));
    }

    @Test
    public void smallHelpers() throws IOException {
        IOException failure = new IOException();
        Closeable failing = () -> { throw failure; };
        Exception pending = new Exception();
        closeWithSuppression(failing, pending);
        assertSame(failure, pending.getSuppressed()[0]);
        assertSame(failure, assertThrows(IOException.class, () -> closeWithSuppression(failing, null)));
        assertEquals(1, convertDuration(90_000, DurationUnit.MILLISECONDS, DurationUnit.MINUTES));
        assertEquals(4, toRange(new ta.IntSpan(2, 5)).last);
        Segment segment = new Segment();
        assertSame(segment, castSegment(segment));
        assertFalse(isUnset(segment));
        assertTrue(isUnset(SegmentSymbols.CLOSED));
        assertThrows(IllegalStateException.class, () -> castSegment(SegmentSymbols.CLOSED));
        View view = new View(app());
        applyPadding(view, new fc.Padding(1, 2, 3, 4));
        assertArrayEquals(new int[] {1, 2, 3, 4}, paddings(view));
        applyPadding(view, null);
        assertArrayEquals(new int[4], paddings(view));
        rd.Qualifier q = () -> "q";
        assertEquals("java.lang.String:q:null", getScopeId(new w9.KClass(String.class), q, null));
        assertEquals("java.lang.Long::" + q, getScopeId(new w9.KClass(Long.class), null, q));
    }

    @Test
    public void koinScopes() {
        Scope own = new Scope();
        KoinInstance koin = new KoinInstance();
        class Android extends Application implements hd.AndroidScopeOwner {
            public Scope getScope() { return own; }
        }
        class Aware extends Application implements jd.KoinAware {
            public KoinInstance getKoin() { return koin; }
        }
        class Both extends Aware implements jd.ScopeOwner {
            public Scope getScope() { return own; }
        }
        assertSame(own, getKoinScope(new Android()));
        assertSame(own, getKoinScope(new Both()));
        assertSame(koin.scopeRegistry.rootScope, getKoinScope(new Aware()));
        assertThrows(IllegalStateException.class, () -> getKoinScope(new Application()));
        kd.GlobalContext.koin = koin;
        assertSame(koin.scopeRegistry.rootScope, getKoinScope(new Application()));
        kd.GlobalContext.koin = null;
    }

    @Test
    public void lifecycleScope() {
        Lifecycle lifecycle = new Lifecycle();
        LifecycleCoroutineScopeImpl scope = getLifecycleScope(() -> lifecycle);
        assertSame(scope, getLifecycleScope(() -> lifecycle));
        assertNotSame(scope, getLifecycleScope(Lifecycle::new));
        assertSame(Dispatchers.getMain().getImmediate(), scope.getCoroutineContext().get(ContinuationInterceptor.Key));
        Job job = JobKt.getJob(scope.getCoroutineContext());
        JobKt.Job(job).completeExceptionally(new Exception());
        assertTrue(job.isActive());
    }

    @Test
    public void exceptionHandlers() {
        Thread thread = Thread.currentThread();
        List<Throwable> reported = new ArrayList<>();
        List<Object> seen = new ArrayList<>();
        RuntimeException error = new RuntimeException(), failure = new RuntimeException();
        j9.CoroutineContext context = new j9.CoroutineContext() {};
        ExceptionHandlers.handlers.addAll(List.<aa.CoroutineExceptionHandler>of(
                (c, e) -> { throw failure; }, (c, e) -> { throw (RuntimeException) e; }, (c, e) -> seen.add(c)));
        thread.setUncaughtExceptionHandler((t, e) -> reported.add(e));
        try {
            handleCoroutineException(context, error);
        } finally {
            thread.setUncaughtExceptionHandler(null);
            ExceptionHandlers.handlers.clear();
        }
        assertEquals(List.of(context), seen);
        assertSame(failure, reported.get(0).getCause());
        assertSame(error, reported.get(0).getSuppressed()[0]);
        assertEquals(List.of(error, error), reported.subList(1, reported.size()));
        assertTrue(error.getSuppressed()[0] instanceof DiagnosticContextException);
    }

    @Test
    public void apiResults() {
        ResultSource ok = new ResultSource(), failed = new ResultSource(), resolvable = new ResultSource();
        setResultOrApiException(new Status(-1, null), "r", ok);
        assertEquals("r", ok.task.getResult());
        Status status = new Status(8, null);
        setResultOrApiException(status, "r", failed);
        assertSame(status, ((ApiException) failed.task.getException()).status);
        assertEquals(ApiException.class, failed.task.getException().getClass());
        var intent = PendingIntent.getActivity(app(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        setResultOrApiException(new Status(6, intent), "r", resolvable);
        assertTrue(resolvable.task.getException() instanceof x4.ResolvableApiException);
    }

    @Test
    public void encoding() {
        Encoding utf8 = new Encoding("utf-8");
        assertEquals(utf8, new Encoding("utf-8"));
        assertEquals(utf8.hashCode(), new Encoding("utf-8").hashCode());
        assertNotEquals(utf8, new Encoding("UTF-8"));
        assertEquals("Encoding{name=\"utf-8\"}", utf8.toString());
        assertThrows(NullPointerException.class, () -> new Encoding(null));
    }
}
