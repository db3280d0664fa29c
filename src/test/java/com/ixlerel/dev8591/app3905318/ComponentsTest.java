package com.ixlerel.dev8591.app3905318;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Parcel;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The query sanitizer under link routing, and the app's preference, audio receiver and Glide module. */
@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {

    private static String parsed(String query, int flags) {
        StringBuilder result = new StringBuilder();
        for (UrlQuerySanitizer.ParameterValuePair pair : IntentFactory.parseQuery(query, flags).getParameterList()) {
            result.append('[').append(pair.mParameter).append('=').append(pair.mValue).append(']');
        }
        return result.toString();
    }

    @Test public void sanitizerRepairsBadEscapesByFlag() {
        assertEquals("[azb=vx]", parsed("a%zb=v%x&%=1", 1 | 2));
        assertEquals("[a%zb=v%x][%=1]", parsed("a%zb=v%x&%=1", 0));
        assertEquals("[a%zb=vx]", parsed("a%zb=v%x", 1 | 8 | 2));
    }

    @Test public void sanitizerFiltersDecodedTextByFlag() {
        assertEquals("[ab=xy]", parsed("a%01b=x%00y%FF&%01=z", 8 | 16));
        assertEquals("[a\u0001b=x y\uFFFD][\u0001=z]", parsed("a%01b=x%00y%FF&%01=z", 0));
    }

    @Test public void sanitizerKeepsLiteralPlusOnlyWithFlag4096() {
        assertEquals("[a=1+2]", parsed("a=1+2", 4096));
        assertEquals("[a=1 2]", parsed("a=1+2", 0));
    }

    @Test public void sanitizerSplitsPairsAndStartsAfreshEachParse() {
        EncodingQuerySanitizer sanitizer = IntentFactory.parseQuery("a=b=c&&d=e&f", 0);
        assertEquals("b=c", sanitizer.getValue("a"));
        assertEquals(3, sanitizer.getParameterList().size());
        sanitizer.parseQuery("g=h");
        assertEquals(1, sanitizer.getParameterList().size());
        assertFalse(sanitizer.hasParameter("a"));

        EncodingQuerySanitizer registeredOnly = new EncodingQuerySanitizer();
        registeredOnly.parseQuery("a=b");
        assertTrue(registeredOnly.getParameterList().isEmpty());
    }

    @Test public void encodedParametersRoundTripTheirValues() {
        String query = "q=Hello%20World&x&k=a%2Cb%2B";
        assertEquals("q=Hello%20World&x&k=a,b%2B",
                EncodingQuerySanitizer.encodeParameters(IntentFactory.parseQuery(query, 4096), 0, 4096));
        assertEquals("q=Hello+World&x&k=a,b%2B",
                EncodingQuerySanitizer.encodeParameters(IntentFactory.parseQuery(query, 0), 0, 0));
        assertEquals("geo:0,0?q=a%20b#top", IntentFactory.prepareUri(Uri.parse("geo:0,0?q=a%20b#top"), 5418).toString());
        Uri plain = Uri.parse("market://details");
        assertSame(plain, IntentFactory.prepareUri(plain, 5432));
    }

    @Test public void valueSanitizersKeepTextButDropScriptUrls() {
        assertFalse(ValueSanitizers.javascriptFiltered);
        assertEquals(1535, ValueSanitizers.applyJsWorkaround(1535));
        assertEquals("<a b> javascript:x", ValueSanitizers.getAllButNulSanitizer().sanitize("<a b> javascript:x"));
        assertEquals("", ValueSanitizers.getUrlAndSpaceSanitizer().sanitize("javascript:alert(1)"));
        assertEquals("a b", ValueSanitizers.getUrlAndSpaceSanitizer().sanitize("a b"));
    }

    @Test public void checkboxPreferenceTitleWraps() {
        Context context = RuntimeEnvironment.getApplication();
        CustomCheckboxPreference preference = new CustomCheckboxPreference(context);
        preference.setTitle("A long title");
        TextView title = preference.getView(null, new FrameLayout(context)).findViewById(android.R.id.title);
        assertEquals(Integer.MAX_VALUE, title.getMaxLines());
    }

    @Test public void audioReceiverStopsAwaitingOnPausedOnly() {
        InterstitialHelperBase.AudioServiceReceiver receiver = new InterstitialHelperBase.AudioServiceReceiver();
        Context context = RuntimeEnvironment.getApplication();
        Parcel parcel = Parcel.obtain();
        AudioItem item = AudioItem.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        InterstitialHelperBase.awaitingAudio = true;
        receiver.onReceive(context, null);
        receiver.onReceive(context, new Intent("other").putExtra("", "Paused"));
        assertTrue(InterstitialHelperBase.awaitingAudio);

        InterstitialHelperBase.currentAudio = item;
        receiver.onReceive(context, new Intent("").putExtra("", "Paused"));
        assertFalse(InterstitialHelperBase.awaitingAudio);
        assertNull(InterstitialHelperBase.currentAudio);

        InterstitialHelperBase.currentAudio = item;
        receiver.onReceive(context, new Intent("").putExtra("", "Paused"));
        assertSame(item, InterstitialHelperBase.currentAudio);
    }

    @Test(expected = IllegalArgumentException.class)
    public void audioReceiverRejectsAnUnknownState() {
        new InterstitialHelperBase.AudioServiceReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent("").putExtra("", "Stopped"));
    }

    @Test public void glideModulePrefersArgb8888() {
        final DecodeFormat[] format = new DecodeFormat[1];
        Context context = RuntimeEnvironment.getApplication();
        new GlideConfiguration().applyOptions(context, new GlideBuilder(context) {
            @Override public GlideBuilder setDecodeFormat(DecodeFormat decodeFormat) {
                format[0] = decodeFormat;
                return this;
            }
        });
        assertEquals(DecodeFormat.PREFER_ARGB_8888, format[0]);
    }

}
