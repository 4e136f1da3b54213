/*
 * Runs every role of ObjectHolder once under Robolectric in a single test method and prints each
 * result with a role label. Each step builds its own holder and inputs, so the steps share only
 * the Robolectric application and the main looper. Order matters only inside a step, such as
 * idling the looper before recycling the styled attributes. Results are printed, not asserted, so
 * the test fails only when a call throws.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Calls each role of ObjectHolder once, as a caller would, and prints what comes back. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * An empty subclass used only as the key class for the view-model store.
     */
    public static class Counter extends ViewModelInstance {}

    /**
     * Never assigned: only its declared generic type is read, through getField, which finds public
     * fields only.
     */
    public static java.util.Map<String, List<Integer>> scores;

    static void print(String role, Object result) {
        System.out.println(role + ": " + result);
    }

    @Test
    public void run() throws Exception {
        ObjectHolder store = new ObjectHolder(new ModelStore(), new StateModelFactory());
        // The two gets use the same key class, so the label tells whether the store returns one
        // instance for a repeated key.
        print("view-model store", store.get(Counter.class) == store.get(Counter.class) ? "same model for one key" : "new model");

        Context context = RuntimeEnvironment.getApplication();
        // Index 0 of the requested attribute array is textColor and index 1 is fontFamily; the
        // getColorStateList(0) and getFont(1) calls below rely on that order.
        ObjectHolder attributes = ObjectHolder.obtainStyledAttributes(context, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textColor, "#ff0000").addAttribute(android.R.attr.fontFamily, "@font/test_font").build(),
                new int[] {android.R.attr.textColor, android.R.attr.fontFamily}, 0);
        // A colour written as #ff0000 has full alpha, 0xffff0000, which toHexString prints as
        // ffff0000.
        print("styled colour", Integer.toHexString(attributes.getColorStateList(0).getDefaultColor()));
        attributes.getFont(1, Typeface.NORMAL, new FontCallback() {
            public void onLoaded(Typeface typeface) {
                print("styled font loaded", typeface);
            }

            public void onFailed() {
                print("styled font", "failed");
            }
        });
        // Runs the tasks pending on the main looper before recycle, so any font callback posted
        // there is delivered while the attributes are still live.
        shadowOf(Looper.getMainLooper()).idle();
        attributes.recycle();

        ResolverContext types = new ResolverContext();
        // A resolver that knows no class, so only classes reachable without it can resolve.
        types.components.lateResolver.resolver = classType -> null;
        ObjectHolder resolver = new ObjectHolder(types, variable -> null);
        // String, Map, List and Integer in Map<String, List<Integer>> all have entries in
        // ClassMapping's Java-to-Kotlin table.
        print("Java type resolver", resolver.transformJavaType(ReflectType.of(Example.class.getField("scores").getGenericType()),
                TypeUtils.toAttributes(UsageKind.COMMON, false, null, 0)));

        ObjectHolder loudness = new ObjectHolder();
        loudness.createController(1);
        print("loudness controller", loudness.link);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The root view is a plain TextView on the built activity, so showing needs no layout
        // resources.
        ObjectHolder surface = new ObjectHolder(new DevSupport() {
            public Activity getCurrentActivity() {
                return activity;
            }

            public View createRootView() {
                TextView view = new TextView(activity);
                view.setText("error log");
                return view;
            }

            public void destroyRootView(View view) {}
        });
        // Shown and then hidden within the step, so no surface stays attached to the activity
        // after it.
        surface.show();
        print("error-log surface shown", surface.isContentViewReady());
        surface.hide();

        // In "mail: ann@" find matches "ann@": group 1 is "ann", and group 2 takes no part because
        // no word character follows the @, so group(2) is null.
        Matcher matcher = Pattern.compile("(\\w+)@(\\w+)?").matcher("mail: ann@");
        matcher.find();
        print("regex group values", new ObjectHolder(matcher, "mail: ann@").getGroupValues());

        // Adds an int, a boolean and an int array in turn; printing the holder calls its toString.
        ObjectHolder fields = new ObjectHolder("Point", 11);
        fields.addInt(3, "x");
        fields.addBoolean("visible", true);
        fields.addField("tags", new int[] {1, 2});
        print("toString helper", fields);

        ObjectHolder sections = new ObjectHolder("application/x-scte35", 14);
        TimestampShifter shifter = new TimestampShifter();
        sections.init(shifter, (id, type) -> new TrackSink() {
            public void format(TrackFormat format) {
                print("section passthrough format", format.containerMimeType + " " + format.sampleMimeType);
            }

            public void sampleData(int size, ByteReader data) {
                // Reads the bytes out so the reader's position moves past them; the copied array
                // itself is dropped.
                data.readBytes(new byte[size], 0, size);
            }

            public void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
                print("section passthrough sample", size + " bytes at " + timeUs + "us");
            }
        }, new TrackIds());
        // Both shifter fields are set by hand after init and before the first bytes are consumed.
        shifter.lastUnadjustedUs = 1000;
        shifter.offsetUs = 0;
        sections.consume(new ByteReader(new byte[] {(byte) 0xFC, 0x30, 0x11}));

        TextCue cue = new TextCue("Hello", null, null, null, -Float.MAX_VALUE, 0, 0, 0.5f, 1, 0, 0f, 1f, 0f, false, 0, 0, 0f, 0);
        // The entry shows from 0 (included) to 2000000us (excluded), so the query at 1000000us
        // falls inside it.
        ObjectHolder cues = new ObjectHolder(new ArrayList(List.of(new CueEntry(cue, 0, 2000000))));
        print("timed text cues at 1s", ((TextCue) cues.getCues(1000000).get(0)).text + " on line " + ((TextCue) cues.getCues(1000000).get(0)).line);

        // Three literal pieces, two identifier codes and one format per identifier; in
        // java.util.Formatter syntax %05d pads 42 to 00042.
        ObjectHolder template = new ObjectHolder(new ArrayList(List.of("video/", "/seg-", ".m4s")), new ArrayList(List.of(1, 2)),
                new ArrayList(List.of("%s", "%05d")), 0);
        print("segment URL", template.buildUrl("720p", 42, 0, 0));

        FetchState state = new FetchState();
        LinkedValue callback = new LinkedValue(0, false);
        // A 206 reply whose body is the four bytes of "body".
        HttpResponse response = new HttpResponse(206, "Partial Content", new HttpBody(new ByteArrayInputStream("body".getBytes()), 4));
        // Bytes 10 through 13 inclusive of a 100-byte resource: four bytes, matching the body
        // length.
        response.headers.put("Content-Range", "bytes 10-13/100");
        new ObjectHolder(state, new NetworkFetcher(), callback, 0).onResponse(new HttpCall(), response);
        print("HTTP fetch", new String(callback.response) + ", range " + state.contentRange + ", flags " + state.statusFlags);

        ObjectHolder info = new ObjectHolder(Uri.parse("content://media/1"), new ClipDescription("photo", new String[] {"image/png"}),
                Uri.parse("https://example.org/1"), 0);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4x3 bitmap encoded as PNG gives real header bytes to parse and decode; the printed
        // size can be checked against 4x3.
        Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        ObjectHolder image = new ObjectHolder(new ImageInput(new ByteArrayInputStream(png.toByteArray())),
                new ArrayList(List.of(new HeaderParser())), new BytePool());
        Bitmap decoded = image.decodeBitmap(new BitmapFactory.Options());
        print("image header", image.getImageType() + ", orientation " + image.getImageOrientation() + ", multi-picture "
                + image.hasMultiPictureFormat() + ", decoded " + decoded.getWidth() + "x" + decoded.getHeight());

        // The committed-content holder was built earlier and is only read here, after the image
        // step.
        print("committed content", info.getContentUri() + " " + info.getDescription().getLabel() + " " + info.getLinkUri());
    }
}
