/*
 * A multi-role holder: the constructor picks an int kind, and that kind decides which of several
 * unrelated jobs the instance does, with three untyped slots (value, extra, link) holding that
 * job's state. Each public method casts those slots to the types its job expects, so a method only
 * works on a holder built by the matching constructor. A few methods also branch on kind, for
 * example to choose between stream-backed and file-descriptor-backed image probing. Jobs include
 * view-model lookup, themed attribute and font loading, codec tracking for a loudness controller,
 * reflective type resolution, subtitle cue timing, timestamped metadata samples, a log box dialog,
 * HTTP callbacks, URL templating and name{key=value} string building. Several jobs change link
 * after construction: a lazily made cache, the current dialog or controller, or the tail of a node
 * list.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipDescription;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Slot meanings depend on kind. Kind 0 keeps a byte pool in extra, parsers in link and a
 * rewindable stream in value. Kind 22 keeps start/end pairs in value, their sorted copy in extra
 * and the cue entries in link.
 */
public class ObjectHolder implements
        ImageSource,
        HttpCallback,
        CueTimeline,
        ContentSurface,
        SectionReader,
        ContentInfo {
    public static ObjectHolder sharedInstance;
    /**
     * Set by each constructor and not changed afterwards in this class. Outside the constructors,
     * methods branch only on 0 versus any other kind, and on 9, 11 and 24 in toString. Every other
     * method relies on the caller having built the right role.
     */
    public int kind;
    public Object value;
    public Object extra;
    public Object link;

    /**
     * Kinds 11 and 24 get a sentinel head node of kind 10 or 23, stored both in extra as the head
     * and in link as the tail. Kind 14 builds an initial track format instead. Any other kind gets
     * a LinkedValue head. Appends go through link, while toString walks from the head's successor,
     * so the head itself is never printed.
     */
    public ObjectHolder(String name, int kind) {
        this.kind = kind;
        switch (kind) {
            case 11:
                {
                    ObjectHolder head = new ObjectHolder(10);
                    this.extra = head;
                    this.link = head;
                    this.value = name;
                    return;
                }
            case 14:
                {
                    FormatBuilder builder = new FormatBuilder();
                    // The container type is fixed to the MPEG transport stream MIME type, while
                    // the sample type comes from name; both go through the same normalization.
                    builder.containerMimeType = MimeTypeUtil.normalizeMimeType("video/mp2t");
                    builder.sampleMimeType = MimeTypeUtil.normalizeMimeType(name);
                    this.value = new TrackFormat(builder);
                    return;
                }
            case 24:
                {
                    ObjectHolder head = new ObjectHolder(23);
                    this.extra = head;
                    this.link = head;
                    this.value = name;
                    return;
                }
            default:
                {
                    LinkedValue head = new LinkedValue(13, false);
                    this.extra = head;
                    this.link = head;
                    this.value = name;
                    return;
                }
        }
    }

    /**
     * Reads the themed attributes for a view's attribute set with no default style resource (0)
     * and wraps them in a kind 17 holder. The caller owns the TypedArray and must call recycle
     * when done.
     */
    public static ObjectHolder obtainStyledAttributes(Context context, AttributeSet attributeSet, int[] attrs, int defStyleAttr) {
        return new ObjectHolder(context, context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, 0));
    }

    /**
     * The key is the default prefix plus the canonical name, so a class a.b.Foo is stored under
     * "androidx.lifecycle.ViewModelProvider.DefaultKey:a.b.Foo". Local and anonymous classes have
     * no canonical name, so they go to ErrorHelper.fail instead of getting a key.
     */
    public ViewModelInstance get(Class modelClass) {
        String canonicalName = modelClass.getCanonicalName();
        if (canonicalName != null) {
            return get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), modelClass);
        }
        ErrorHelper.fail("Local and anonymous classes can not be ViewModels");
        return null;
    }

    /**
     * The store is checked first, and a stored model of the requested class is returned as it is.
     * A missing entry (isInstance is false for null) or a model of another class is created by the
     * factory and replaces the entry.
     */
    public ViewModelInstance get(String key, Class modelClass) {
        ModelFactory factory = (ModelFactory) this.extra;
        ModelStore store = (ModelStore) this.value;
        LinkedHashMap map = store.map;
        ViewModelInstance model = (ViewModelInstance) map.get(key);
        if (modelClass.isInstance(model)) {
            StateModelFactory stateFactory;
            if (factory instanceof StateModelFactory) {
                stateFactory = (StateModelFactory) factory;
            } else {
                stateFactory = null;
            }
            // A reused model is bound again to the factory's saved-state registry, but only when
            // the factory is state-aware and has a lifecycle.
            if (stateFactory != null) {
                Lifecycle lifecycle = stateFactory.lifecycle;
                if (lifecycle != null) {
                    StateRegistry registry = stateFactory.registry;
                    StateHandleBinder.attach(model, registry, lifecycle);
                }
            }
            return model;
        }
        // Creation extras start from the holder's defaults and carry the key under VIEW_MODEL_KEY,
        // so the factory can see which entry it is building.
        MutableExtras extras = new MutableExtras((ExtrasBase) this.link);
        extras.map.put(SharedKey.VIEW_MODEL_KEY, key);
        ViewModelInstance created;
        try {
            created = factory.create(modelClass, extras);
        } catch (AbstractMethodError unused) {
            // AbstractMethodError means the factory's class has no body for the two-argument
            // create, so the one-argument form is used and the extras are dropped.
            created = factory.create(modelClass);
        }
        // The map holds one model per key. A model pushed out by put, such as one of a different
        // class under the same key, has clear called on it before it is dropped.
        ViewModelInstance previous = (ViewModelInstance) map.put(key, created);
        if (previous != null) {
            previous.clear();
        }
        return created;
    }

    /**
     * The resource id is tried first through the compat loader with the context. The TypedArray's
     * own lookup is the fallback in three cases: the index is unset, it holds an inline value with
     * no resource id (0), or the compat loader returns null.
     */
    public ColorStateList getColorStateList(int index) {
        TypedArray typedArray = (TypedArray) this.extra;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = ResourceCompatUtil.getColorStateList((Context) this.value, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    /**
     * Follows the same order as getColorStateList. The difference is that a non-zero resource id
     * goes only to the compat loader, and its result, null included, is returned without falling
     * back.
     */
    public Drawable getDrawable(int index) {
        TypedArray typedArray = (TypedArray) this.extra;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                return ResourceCompatUtil.getDrawable((Context) this.value, resourceId);
            }
        }
        return typedArray.getDrawable(index);
    }

    /**
     * Returns null rather than reading the TypedArray when the index is unset or has no resource
     * id. The shared drawable manager is locked for the lookup, and true is passed as the third
     * argument.
     */
    public Drawable getDrawableIfKnown(int index) {
        if (((TypedArray) this.extra).hasValue(index)) {
            int resourceId = ((TypedArray) this.extra).getResourceId(index, 0);
            if (resourceId != 0) {
                DrawableManager manager = DrawableManager.get();
                Context context = (Context) this.value;
                Drawable drawable;
                synchronized (manager) {
                    drawable = manager.resourceManager.getDrawable(context, resourceId, true);
                }
                return drawable;
            }
        }
        return null;
    }

    /**
     * Results go to callback in two ways: cache hits and successful loads are posted to the main
     * looper, while failures call onFailed directly on the calling thread. A zero resource id or a
     * restricted context returns null without touching the callback. XML font families return
     * whatever the family loader returns.
     */
    public Typeface getFont(int index, int style, FontCallback callback) {
        int resourceId = ((TypedArray) this.extra).getResourceId(index, 0);
        Typeface typeface = null;
        if (resourceId != 0) {
            // One TypedValue is created lazily in link and refilled on every later call, so calls
            // on one holder must not overlap.
            if (this.link == null) {
                this.link = new TypedValue();
            }
            Context context = (Context) this.value;
            TypedValue typedValue = (TypedValue) this.link;
            if (!context.isRestricted()) {
                Resources resources = context.getResources();
                resources.getValue(resourceId, typedValue, true);
                CharSequence string = typedValue.string;
                // A font attribute must resolve to a file path string. A value with no string is
                // reported as NotFoundException, with the resource name and its hex id.
                if (string == null) {
                    throw new Resources.NotFoundException("Resource \"" + resources.getResourceName(resourceId) + "\" ("
                            + Integer.toHexString(resourceId) + ") is not a Font: " + typedValue);
                }
                String file = string.toString();
                // Only paths under res/ are loaded. Any other string fails the callback, and the
                // method returns null.
                if (!file.startsWith("res/")) {
                    callback.onFailed();
                } else {
                    int assetCookie = typedValue.assetCookie;
                    LruStore cache = TypefaceLoader.cache;
                    // The cache key combines resources, id, path, asset cookie and style, so the
                    // same file asked for in two styles gets two entries.
                    Typeface cached = (Typeface) cache.get(TypefaceLoader.createResourceKey(resources, resourceId, file, assetCookie, style));
                    if (cached != null) {
                        // Posting even a cache hit means the callback always runs on the main
                        // thread, whichever thread calls getFont.
                        new Handler(Looper.getMainLooper()).post(new IndexedRunnable(25, callback, cached));
                        typeface = cached;
                    } else {
                        try {
                            // Lower-casing lets both .XML and .xml count as font-family
                            // descriptions. These are parsed and passed to the family loader, not
                            // cached here.
                            if (file.toLowerCase().endsWith(".xml")) {
                                FontFamilyEntry entry = CommonUtils.parseFontFamily(resources.getXml(resourceId), resources);
                                if (entry == null) {
                                    Log.e("ResourcesCompat", "Failed to find font-family tag");
                                    callback.onFailed();
                                    return typeface;
                                }
                                return TypefaceLoader.createFromFamilyXml(context, entry, resources, resourceId, file, typedValue.assetCookie, style, callback);
                            }
                            int fileCookie = typedValue.assetCookie;
                            // A single font file is loaded directly. It is cached only when
                            // loading succeeded, then reported either by posting or through
                            // onFailed.
                            Typeface loaded = TypefaceLoader.impl.createFromFontFile(context, resources, resourceId, file, style);
                            if (loaded != null) {
                                cache.put(TypefaceLoader.createResourceKey(resources, resourceId, file, fileCookie, style), loaded);
                            }
                            if (loaded != null) {
                                new Handler(Looper.getMainLooper()).post(new IndexedRunnable(25, callback, loaded));
                            } else {
                                callback.onFailed();
                            }
                            return loaded;
                        } catch (XmlPullParserException e) {
                            // Parse errors and read errors are both logged under ResourcesCompat,
                            // then fall through to a single onFailed call with a null return.
                            Log.e("ResourcesCompat", "Failed to parse xml resource ".concat(file), e);
                        } catch (IOException e) {
                            Log.e("ResourcesCompat", "Failed to read xml resource ".concat(file), e);
                        }
                        callback.onFailed();
                    }
                }
                return typeface;
            }
        }
        return null;
    }

    /**
     * Builds the group list once, bound to this matcher holder, and keeps it in link, so later
     * calls return the same list object.
     */
    public List getGroupValues() {
        if (this.link == null) {
            this.link = new GroupValueList(this);
        }
        return (GroupValueList) this.link;
    }

    /**
     * Returns the TypedArray to the system; none of this holder's attribute getters may be called
     * afterwards.
     */
    public void recycle() {
        ((TypedArray) this.extra).recycle();
    }

    /**
     * Only a codec that was actually tracked is removed from the controller. An unknown codec, or
     * a holder that has no controller yet, causes no controller call.
     */
    public void unregisterMediaCodec(MediaCodec mediaCodec) {
        if (((HashSet) this.value).remove(mediaCodec)) {
            LoudnessCodecController loudnessCodecController = (LoudnessCodecController) this.link;
            if (loudnessCodecController != null) {
                loudnessCodecController.removeMediaCodec(mediaCodec);
            }
        }
    }

    /**
     * Replaces any existing controller with one for the new audio session and offers every tracked
     * codec to it.
     */
    public void createController(int audioSessionId) {
        LoudnessCodecController previous = (LoudnessCodecController) this.link;
        if (previous != null) {
            previous.close();
            // Clearing link before the new controller is made means that if creation fails, no
            // closed controller is left behind.
            this.link = null;
        }
        LoudnessCodecController controller = LoudnessCompat.createController(audioSessionId, new LoudnessCallback(this));
        this.link = controller;
        Iterator it = ((HashSet) this.value).iterator();
        while (it.hasNext()) {
            // Codecs the controller refuses are no longer tracked.
            if (!controller.addMediaCodec((MediaCodec) it.next())) {
                it.remove();
            }
        }
    }

    /**
     * A primitive element type other than void maps straight to the built-in primitive array type.
     * Its annotations are the array type's own followed by the lazily read Java ones. Any other
     * element type is resolved first, then wrapped in a built-in array type with the variance
     * chosen below.
     */
    public BaseType transformArrayType(ReflectArrayType arrayType, TypeAttributes attributes, boolean isVararg) {
        ResolverContext context = (ResolverContext) this.value;
        ResolverComponents components = context.components;
        boolean forAnnotation = attributes.forAnnotation;
        ReflectType componentType = arrayType.componentType;
        ReflectPrimitiveType primitiveType;
        if (componentType instanceof ReflectPrimitiveType) {
            primitiveType = (ReflectPrimitiveType) componentType;
        } else {
            primitiveType = null;
        }
        Class primitiveClass;
        PrimitiveKind primitiveKind;
        // void.class has no primitive kind, so a void element takes the object-array path.
        if (primitiveType != null && !(primitiveClass = primitiveType.type).equals(void.class)) {
            primitiveKind = JvmPrimitives.get(primitiveClass.getName()).getPrimitiveKind();
        } else {
            primitiveKind = null;
        }
        LazyAnnotations annotations = new LazyAnnotations(context, arrayType, true);
        if (primitiveKind != null) {
            ResolvedType arrayResolved = components.module.getBuiltIns().getPrimitiveArrayType(primitiveKind);
            AnnotationSet[] annotationSets = {arrayResolved.getAnnotations(), annotations};
            ResolvedType annotated = TypeUtils.replaceAnnotations(arrayResolved, new CompositeAnnotations(annotationSets));
            PlainType plainType = (PlainType) annotated;
            // Annotation arguments get the exact type. Elsewhere the result is flexible: the plain
            // array type as the lower bound, and the same type made nullable as the upper bound.
            if (forAnnotation) {
                return plainType;
            }
            return TypeFactory.flexibleType(plainType, plainType.withNullability(true));
        }
        ResolvedType componentResolved = transformJavaType(componentType, TypeUtils.toAttributes(UsageKind.COMMON, forAnnotation, null, 6));
        VarianceKind invariant = VarianceKind.INVARIANT;
        VarianceKind outVariance = VarianceKind.OUT_VARIANCE;
        // In annotations, a vararg array is out-variant and any other array is invariant. Outside
        // annotations, for a String[] the lower bound is an invariant array of the resolved String
        // type and the upper bound a nullable out-variant one.
        if (forAnnotation) {
            VarianceKind variance = isVararg ? outVariance : invariant;
            return components.module.getBuiltIns().getArrayType(variance, componentResolved, annotations);
        }
        return TypeFactory.flexibleType(components.module.getBuiltIns().getArrayType(invariant, componentResolved, annotations),
                components.module.getBuiltIns().getArrayType(outVariance, componentResolved, annotations).withNullability(true));
    }

    /**
     * Dispatches on the kind of reflected type. Primitives map to built-in primitive types, with
     * void as the unit type. Classifiers go through computeSimpleClassifierType, and arrays go to
     * transformArrayType as non-vararg. A wildcard is replaced by its bound; a wildcard with no
     * bound, and null, both become the default bound. Anything else is reported through
     * ErrorReporter.throwWith.
     */
    public ResolvedType transformJavaType(ReflectType javaType, TypeAttributes attributes) {
        ResolverComponents components = ((ResolverContext) this.value).components;
        boolean isPrimitive = javaType instanceof ReflectPrimitiveType;
        PrimitiveKind primitiveKind = null;
        if (isPrimitive) {
            Class type = ((ReflectPrimitiveType) javaType).type;
            if (!type.equals(void.class)) {
                primitiveKind = JvmPrimitives.get(type.getName()).getPrimitiveKind();
            }
            if (primitiveKind != null) {
                return components.module.getBuiltIns().getPrimitiveType(primitiveKind);
            }
            return components.module.getBuiltIns().getUnitType();
        }
        boolean isClassifier = javaType instanceof ReflectClassifierType;
        if (isClassifier) {
            ReflectClassifierType classifierType = (ReflectClassifierType) javaType;
            Type reflectType = classifierType.reflectType;
            // A classifier is flexible unless it is used in an annotation or as a supertype. Raw
            // types take the flexible path either way.
            boolean flexible = !attributes.forAnnotation && attributes.usage != UsageKind.SUPERTYPE;
            boolean isRaw = classifierType.isRaw();
            ErrorKind errorKind = ErrorKind.UNRESOLVED_JAVA_CLASS;
            // The exact path computes once with the caller's attributes. A null result becomes an
            // UNRESOLVED_JAVA_CLASS error type named by the reflected type's string.
            if (!isRaw && !flexible) {
                PlainType plainType = computeSimpleClassifierType(classifierType, attributes, null);
                if (plainType != null) {
                    return plainType;
                }
                return ErrorTypes.createErrorType(errorKind, reflectType.toString());
            }
            PlainType lower = computeSimpleClassifierType(classifierType,
                    TypeAttributes.copy(attributes, BoundFlexibility.FLEXIBLE_LOWER_BOUND, false, null, null, 61), null);
            if (lower == null) {
                return ErrorTypes.createErrorType(errorKind, reflectType.toString());
            }
            // The upper bound is computed with the lower result passed in. That lets
            // computeSimpleClassifierType reuse the lower bound's attributes, and return the lower
            // type made nullable when the constructor matches.
            PlainType upper = computeSimpleClassifierType(classifierType,
                    TypeAttributes.copy(attributes, BoundFlexibility.FLEXIBLE_UPPER_BOUND, false, null, null, 61), lower);
            if (upper == null) {
                return ErrorTypes.createErrorType(errorKind, reflectType.toString());
            }
            // A raw classifier gets a raw flexible type, after its bounds go through
            // TypeChecker.DEFAULT.check. Other classifiers get a plain flexible type.
            if (isRaw) {
                RawFlexibleType rawType = new RawFlexibleType(lower, upper, 0);
                TypeChecker.DEFAULT.check(lower, upper);
                return rawType;
            }
            return TypeFactory.flexibleType(lower, upper);
        }
        if (javaType instanceof ReflectArrayType) {
            return transformArrayType((ReflectArrayType) javaType, attributes, false);
        }
        if (javaType instanceof ReflectWildcardType) {
            ReflectType bound = ((ReflectWildcardType) javaType).getBound();
            if (bound != null) {
                return transformJavaType(bound, attributes);
            }
            return components.module.getBuiltIns().getDefaultBound();
        }
        if (javaType == null) {
            return components.module.getBuiltIns().getDefaultBound();
        }
        ErrorReporter.throwWith("Unsupported type: ", javaType);
        return null;
    }

    /**
     * Appends a kind 23 node after the current tail and makes it the new tail. The node keeps the
     * name in value and the item in extra. A kind 24 holder starts with a kind 23 head, and its
     * toString prints these nodes in insertion order.
     */
    public void addNamedValue(String name, Object item) {
        ObjectHolder holder = new ObjectHolder(23);
        ((ObjectHolder) this.link).link = holder;
        this.link = holder;
        holder.extra = item;
        holder.value = name;
    }

    @Override
    public ClipDescription getDescription() {
        return (ClipDescription) this.extra;
    }

    /**
     * Runs only after init. The sample time comes from the shared timestamp shifter, and the
     * sink's format is refreshed whenever the shifter's offset changes. Until both time and offset
     * are known, the call writes nothing and leaves data unread.
     */
    @Override
    public void consume(ByteReader data) {
        TimestampShifter shifter = (TimestampShifter) this.extra;
        long sampleTimeUs;
        synchronized (shifter) {
            long lastUnadjustedUs = shifter.lastUnadjustedUs;
            // -9223372036854775807 (Long.MIN_VALUE + 1) marks an unset time. With a last
            // unadjusted time of 1,000,000 µs and an offset of 500 µs, the sample time is
            // 1,000,500 µs. With no last time set, firstSampleUs is used.
            sampleTimeUs = lastUnadjustedUs != -9223372036854775807L ? lastUnadjustedUs + shifter.offsetUs : shifter.firstSampleUs();
        }
        // The offset is read once under its own lock, so the check and the format update below use
        // the same value.
        TimestampShifter offsetShifter = (TimestampShifter) this.extra;
        long offsetUs;
        synchronized (offsetShifter) {
            offsetUs = offsetShifter.offsetUs;
        }
        if (sampleTimeUs != -9223372036854775807L && offsetUs != -9223372036854775807L) {
            TrackFormat format = (TrackFormat) this.value;
            // A new format with the current subsample offset is sent to the sink before the
            // sample, so the sample is written under the updated offset.
            if (offsetUs != format.subsampleOffsetUs) {
                FormatBuilder builder = format.buildUpon();
                builder.subsampleOffsetUs = offsetUs;
                TrackFormat updated = new TrackFormat(builder);
                this.value = updated;
                ((TrackSink) this.link).format(updated);
            }
            // The whole remaining buffer is written as one sample with the key-frame flag and offset 0.
            // Its size must be read before sampleData consumes the bytes.
            int size = data.bytesLeft();
            ((TrackSink) this.link).sampleData(size, data);
            ((TrackSink) this.link).sampleMetadata(sampleTimeUs, MediaCodec.BUFFER_FLAG_KEY_FRAME, size, 0, null);
        }
    }

    /**
     * Does nothing when a dialog exists and is showing. Otherwise it needs a live activity,
     * creates the root view if needed, and opens a new cancelable dialog around it. If the view
     * still cannot be made, createContentView has already logged why, and nothing is shown.
     */
    @Override
    public void show() {
        Dialog dialog = (LogBoxDialog) this.link;
        if (dialog == null || !dialog.isShowing()) {
            Activity activity = ((DevSupport) this.value).getCurrentActivity();
            // With no activity, or one that is finishing, there is nothing to attach a dialog to,
            // so the error is only logged.
            if (activity == null || activity.isFinishing()) {
                Logger.error("ReactNative",
                        "Unable to launch logbox because react activity is not available, here is the error that logbox would've displayed: ");
                return;
            }
            if (!isContentViewReady()) {
                createContentView("LogBox");
            }
            if (isContentViewReady()) {
                Dialog logBoxDialog = new LogBoxDialog(activity, (View) this.extra);
                this.link = logBoxDialog;
                logBoxDialog.setCancelable(true);
                // Cancelling goes through the listener bound to this holder. Touches outside the
                // dialog do not cancel it.
                logBoxDialog.setCanceledOnTouchOutside(false);
                logBoxDialog.setOnCancelListener(new DialogCancelListener(this));
                logBoxDialog.show();
                return;
            }
        }
    }

    /**
     * Searches the sorted copy of all start and end times. The search result is returned unless it
     * lies past the end, in which case -1 reports that there is no later event.
     */
    @Override
    public int getNextEventTimeIndex(long timeUs) {
        long[] sortedTimes = (long[]) this.extra;
        int index = MediaUtil.binarySearchCeil(sortedTimes, timeUs, false);
        if (index < sortedTimes.length) {
            return index;
        }
        return -1;
    }

    /**
     * Must run before consume. It stores the shifter in extra and gets a fresh track id, calling
     * generateNewId before checkInitialized. It then opens the track from the output, keeps it in
     * link, and sends it the format built in the constructor.
     */
    @Override
    public void init(TimestampShifter shifter, ExtractorSink output, TrackIds trackIds) {
        this.extra = shifter;
        trackIds.generateNewId();
        trackIds.checkInitialized();
        TrackSink sink = output.track(trackIds.trackId, 5);
        this.link = sink;
        sink.format((TrackFormat) this.value);
    }

    /**
     * Ready means extra holds a root view; hide and destroyContentView clear it.
     */
    @Override
    public boolean isContentViewReady() {
        return this.extra != null;
    }

    @Override
    public Uri getContentUri() {
        return (Uri) this.value;
    }

    /**
     * Asks each header parser in list order until one knows the orientation, and returns
     * UNKNOWN_ORIENTATION when none does or the list is empty. Kind 0 rewinds its shared buffered
     * stream and lets CommonUtils run the parsers. Other kinds open a new buffered stream on the
     * rewound file descriptor for each parser.
     */
    @Override
    public int getImageOrientation() throws IOException {
        switch (kind) {
            case 0:
                {
                    List parsers = (List) this.link;
                    BufferedImageStream stream = ((RewindableStream) this.value).stream;
                    stream.reset();
                    return CommonUtils.getOrientation(parsers, stream, (BytePool) this.extra);
                }
            default:
                {
                    List parsers = (List) this.link;
                    ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) this.value;
                    BytePool pool = (BytePool) this.extra;
                    int size = parsers.size();
                    int i = 0;
                    while (true) {
                        // Reset to unknown on each pass, so running off the end of the list
                        // returns unknown.
                        int orientation = ImageHeaderParser.UNKNOWN_ORIENTATION;
                        if (i >= size) {
                            return orientation;
                        }
                        HeaderParser parser = (HeaderParser) parsers.get(i);
                        BufferedImageStream stream = null;
                        try {
                            // Each parser reads from the start of the file through its own stream,
                            // which draws on the byte pool.
                            stream = new BufferedImageStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), pool);
                            orientation = parser.getOrientation(stream, pool);
                        } catch (Throwable e) {
                            if (stream != null) {
                                stream.release();
                            }
                            // On failure the stream is released and the descriptor rewound before
                            // rethrowing, just as on success, so the next read starts from the
                            // beginning.
                            rewinder.rewindAndGet();
                            throw e;
                        }
                        stream.release();
                        rewinder.rewindAndGet();
                        // The first known orientation wins, so the order of the parser list
                        // decides which parser answers.
                        if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                            return orientation;
                        }
                        i++;
                    }
                }
        }
    }

    @Override
    public void requestPermission() {}

    @Override
    public Uri getLinkUri() {
        return (Uri) this.link;
    }

    /**
     * The index runs over the sorted start and end times. There are twice as many event times as
     * cues, and equal times appear more than once. An index outside 0 to count-1 fails the
     * argument check.
     */
    @Override
    public long getEventTime(int index) {
        long[] sortedTimes = (long[]) this.extra;
        CommonUtils.checkArgument(index >= 0);
        CommonUtils.checkArgument(index < sortedTimes.length);
        return sortedTimes[index];
    }

    /**
     * Hands the root view back for destruction and drops it. With no view held, it does nothing.
     */
    @Override
    public void destroyContentView() {
        View view = (View) this.extra;
        if (view != null) {
            ((DevSupport) this.value).destroyRootView(view);
            this.extra = null;
        }
    }

    /**
     * Kind 0 rewinds its buffered stream and passes it to Downsampling with this holder as the
     * source. Other kinds decode from the rewound file descriptor. Every throwable, checked or
     * not, leaves unchanged through sneakyThrow.
     */
    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) {
        try {
            switch (kind) {
                case 0:
                    {
                        BufferedImageStream stream = ((RewindableStream) this.value).stream;
                        stream.reset();
                        return Downsampling.decodeStream(stream, options, this);
                    }
                default:
                    {
                        FileDescriptor fileDescriptor = ((ParcelFileDescriptorRewinder) this.value).rewindAndGet().getFileDescriptor();
                        Bitmap bitmap = null;
                        // This path runs only on API level 34 (UPSIDE_DOWN_CAKE), when a hardware
                        // config is requested and Downsampling.hasMultiPicture reports true for
                        // this holder.
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE && BitmapOptions.isHardwareConfig(options)
                                && Downsampling.hasMultiPicture(this)) {
                            // Decode in software first, then restore the requested hardware config.
                            Checks.checkArgument("", options.inPreferredConfig == Bitmap.Config.HARDWARE);
                            // The options object is changed in place, so the requested config must
                            // be restored on every exit. Both the return below and the failure
                            // path set HARDWARE back.
                            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                            Throwable failure;
                            decode: {
                                Bitmap decoded;
                                try {
                                    decoded = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                // A null decode returns null, with the config restored. Otherwise
                                // the decoded bitmap is copied then recycled, and only the copy is
                                // returned.
                                if (decoded != null) {
                                    try {
                                        bitmap = Downsampling.copyToSoftware(decoded);
                                    } catch (Throwable e) {
                                        failure = e;
                                        // If the copy fails, the decoded bitmap is the one
                                        // recycled before the failure is rethrown.
                                        bitmap = decoded;
                                        break decode;
                                    }
                                    decoded.recycle();
                                }
                                options.inPreferredConfig = Bitmap.Config.HARDWARE;
                                return bitmap;
                            }
                            if (bitmap != null) {
                                bitmap.recycle();
                            }
                            options.inPreferredConfig = Bitmap.Config.HARDWARE;
                            throw failure;
                        }
                        return BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns true as soon as any header parser reports a multi-picture image. Returns false when
     * none does or the list is empty.
     */
    @Override
    public boolean hasMultiPictureFormat() throws HeaderException, IOException {
        boolean found = false;
        switch (kind) {
            case 0:
                {
                    List parsers = (List) this.link;
                    BufferedImageStream stream = ((RewindableStream) this.value).stream;
                    stream.reset();
                    BytePool pool = (BytePool) this.extra;
                    // Marks 5,242,880 bytes (5 × 1024 × 1024), so each parser can read up to that
                    // far and then be reset to the same start. The reset sits in finally, so a
                    // parser that throws still leaves the stream rewound.
                    stream.mark(5242880);
                    int size = parsers.size();
                    for (int i = 0; i < size; i++) {
                        HeaderParser parser = (HeaderParser) parsers.get(i);
                        boolean matches;
                        try {
                            matches = parser.hasMultiPicture(stream, pool);
                        } finally {
                            stream.reset();
                        }
                        if (matches) {
                            found = true;
                            break;
                        }
                    }
                    return found;
                }
            default:
                {
                    List parsers = (List) this.link;
                    ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) this.value;
                    BytePool pool = (BytePool) this.extra;
                    int size = parsers.size();
                    int i = 0;
                    while (true) {
                        if (i < size) {
                            HeaderParser parser = (HeaderParser) parsers.get(i);
                            BufferedImageStream stream = null;
                            boolean matches;
                            try {
                                // As in getImageOrientation, each parser gets a new stream on the
                                // rewound descriptor. The stream is released and the descriptor
                                // rewound whether or not the parser throws.
                                stream = new BufferedImageStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), pool);
                                matches = parser.hasMultiPicture(stream, pool);
                            } catch (Throwable e) {
                                if (stream != null) {
                                    stream.release();
                                }
                                rewinder.rewindAndGet();
                                throw e;
                            }
                            stream.release();
                            rewinder.rewindAndGet();
                            if (!matches) {
                                i++;
                                continue;
                            }
                            found = true;
                        }
                        return found;
                    }
                }
        }
    }

    @Override
    public Object getInputContentInfo() {
        return null;
    }

    /**
     * Forwards the failure along with the fetcher from extra and the consumer callback from link.
     */
    @Override
    public void onFailure(HttpCall call, IOException e) {
        NetworkFetcher.handleFailure((NetworkFetcher) this.extra, call, e, (LinkedValue) this.link);
    }

    /**
     * Stamps the response time, then passes the body stream to the callback only for a successful
     * response that has a body. A missing body, a non-success code, or any Exception during
     * delivery is turned into a failure for the same callback.
     */
    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        LinkedValue callback = (LinkedValue) this.link;
        FetchState state = (FetchState) this.value;
        state.responseTimeMs = SystemClock.elapsedRealtime();
        HttpBody body = response.body;
        NetworkFetcher fetcher = (NetworkFetcher) this.extra;
        if (body != null) {
            try {
                try {
                    if (!response.isSuccessful()) {
                        String message = "Unexpected HTTP code " + response;
                        NetworkFetcher.handleFailure(fetcher, call, new IOException(message, new StackMarker(6)), callback);
                    } else {
                        // A Content-Range covering anything other than 0 to Integer.MAX_VALUE
                        // counts as partial. The range is then kept on the fetch state, and
                        // statusFlags is set to 8.
                        String header = response.headers.get("Content-Range");
                        ByteRange range = SharedKey.parseContentRange(header);
                        if (range != null && (range.from != 0 || range.to != Integer.MAX_VALUE)) {
                            state.contentRange = range;
                            state.statusFlags = 8;
                        }
                        // A negative content length means the length is unknown, and it is passed
                        // on as 0.
                        int length = body.contentLength() < 0L ? 0 : (int) body.contentLength();
                        callback.deliverResponse(body.byteStream(), length);
                    }
                } catch (Exception e) {
                    NetworkFetcher.handleFailure(fetcher, call, e, callback);
                }
            } catch (Throwable e) {
                // Throwables that are not Exceptions, raised in delivery or in handleFailure, go
                // through Closeables.closeFinally with the body before being rethrown.
                try {
                    throw e;
                } finally {
                    Closeables.closeFinally(body, e);
                }
            }
            // The body is closed as soon as deliverResponse returns or the failure has been
            // handled.
            body.close();
            return;
        }
        String message = "Response body null: " + response;
        NetworkFetcher.handleFailure(fetcher, call, new IOException(message, new StackMarker(6)), callback);
    }

    /**
     * Returns the cues active at timeUs, meaning start ≤ timeUs < end for that entry. Cues that
     * have a line are returned as they are. The rest are sorted and rebuilt with explicit lines,
     * then added after them.
     */
    @Override
    public List getCues(long timeUs) {
        List entries = (List) this.link;
        ArrayList cues = new ArrayList<>();
        ArrayList unpositioned = new ArrayList<>();
        for (int index = 0; index < entries.size(); index++) {
            long[] times = (long[]) this.value;
            int timeIndex = index * 2;
            // Entry i uses times[2i] as its start and times[2i+1] as its end. For an entry
            // spanning 1000 to 3000, a timeUs of 3000 is already outside, because the end is
            // exclusive.
            if (times[timeIndex] <= timeUs) {
                timeIndex++;
                if (timeUs < times[timeIndex]) {
                    CueEntry entry = (CueEntry) entries.get(index);
                    TextCue cue = entry.cue;
                    // A line equal to -Float.MAX_VALUE is treated as having no line.
                    if (cue.line == -Float.MAX_VALUE) {
                        unpositioned.add(entry);
                    } else {
                        cues.add(cue);
                    }
                }
            }
        }
        Collections.sort(unpositioned, new SortComparator(15));
        // Cues without a line are stacked from the bottom in sorted order.
        for (int i = 0; i < unpositioned.size(); i++) {
            TextCue cue = ((CueEntry) unpositioned.get(i)).cue;
            CharSequence text = cue.text;
            Bitmap bitmap = cue.bitmap;
            Layout.Alignment textAlignment = cue.textAlignment;
            Layout.Alignment multiRowAlignment = cue.multiRowAlignment;
            int lineAnchor = cue.lineAnchor;
            float position = cue.position;
            int positionAnchor = cue.positionAnchor;
            int textSizeType = cue.textSizeType;
            float textSize = cue.textSize;
            float size = cue.size;
            float bitmapHeight = cue.bitmapHeight;
            boolean windowColorSet = cue.windowColorSet;
            int windowColor = cue.windowColor;
            int verticalType = cue.verticalType;
            float shearDegrees = cue.shearDegrees;
            int zIndex = cue.zIndex;
            // The rebuilt cue keeps every field except the line. The i-th sorted cue gets line -1
            // - i with line type 1, so the first is at -1, the second at -2, and so on.
            cues.add(new TextCue(text, textAlignment, multiRowAlignment, bitmap, -1 - i, 1, lineAnchor, position, positionAnchor,
                    textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType, shearDegrees, zIndex));
        }
        return cues;
    }

    /**
     * For kind 0, the stream's mark limit is capped at its current buffer length, under the
     * stream's lock. Other kinds have no such buffer.
     */
    @Override
    public void stopGrowingBuffers() {
        switch (kind) {
            case 0:
                {
                    BufferedImageStream stream = ((RewindableStream) this.value).stream;
                    synchronized (stream) {
                        stream.markLimit = stream.buffer.length;
                    }
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Stores the new root view in extra even when it is null. A failed creation therefore leaves
     * isContentViewReady false and is only logged.
     */
    @Override
    public void createContentView(String appKey) {
        if ((this.extra = ((DevSupport) this.value).createRootView()) == null) {
            Logger.error("ReactNative", "Unable to launch logbox because react was unable to create the root view");
        }
    }

    /**
     * Uses the same parser loop as getImageOrientation. The first type other than UNKNOWN wins,
     * and UNKNOWN is returned when no parser recognizes the header or the list is empty.
     */
    @Override
    public ImageHeaderParser.ImageType getImageType() throws IOException {
        switch (kind) {
            case 0:
                {
                    List parsers = (List) this.link;
                    BufferedImageStream stream = ((RewindableStream) this.value).stream;
                    stream.reset();
                    return CommonUtils.getType(parsers, stream, (BytePool) this.extra);
                }
            default:
                {
                    List parsers = (List) this.link;
                    ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) this.value;
                    BytePool pool = (BytePool) this.extra;
                    int size = parsers.size();
                    int i = 0;
                    while (true) {
                        ImageHeaderParser.ImageType type;
                        if (i >= size) {
                            return ImageHeaderParser.ImageType.UNKNOWN;
                        }
                        HeaderParser parser = (HeaderParser) parsers.get(i);
                        BufferedImageStream stream = null;
                        try {
                            stream = new BufferedImageStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), pool);
                            type = parser.getType(stream);
                        } catch (Throwable e) {
                            if (stream != null) {
                                stream.release();
                            }
                            rewinder.rewindAndGet();
                            throw e;
                        }
                        stream.release();
                        rewinder.rewindAndGet();
                        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                            return type;
                        }
                        i++;
                    }
                }
        }
    }

    /**
     * Dismisses the dialog if it is showing, detaches the root view from any parent, forgets the
     * dialog, then lets destroyContentView hand the view back and clear extra. Each step skips
     * missing pieces, so with nothing shown it just clears state.
     */
    @Override
    public void hide() {
        Dialog dialog = (LogBoxDialog) this.link;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        View view = (View) this.extra;
        ViewGroup viewGroup = (ViewGroup) (view != null ? view.getParent() : null);
        if (viewGroup != null) {
            viewGroup.removeView((View) this.extra);
        }
        this.link = null;
        destroyContentView();
    }

    /**
     * Kinds 9, 11 and 24 print the name, followed by their nodes in braces, starting after the
     * sentinel head. Kinds 11 and 24 put "name=" before a value whose node has a name. A holder
     * named Point with fields x=1 and y=2 prints Point{x=1, y=2}. Other kinds use Object.toString.
     */
    @Override
    public String toString() {
        String separator = "";
        switch (kind) {
            case 9:
                {
                    StringBuilder sb = new StringBuilder(32);
                    sb.append((String) this.value);
                    sb.append('{');
                    LinkedValue node = (LinkedValue) ((LinkedValue) this.extra).next;
                    while (node != null) {
                        Object obj = node.value;
                        sb.append(separator);
                        if (obj != null && obj.getClass().isArray()) {
                            // Wrapping the array in a one-element array lets deepToString format
                            // nested contents, then the outer brackets are cut off. An int[] of 1
                            // and 2 gives "[[1, 2]]", which prints as "[1, 2]".
                            String deepToString = Arrays.deepToString(new Object[]{obj});
                            sb.append(deepToString, 1, deepToString.length() - 1);
                        } else {
                            sb.append(obj);
                        }
                        node = (LinkedValue) node.next;
                        separator = ", ";
                    }
                    return sb.append('}').toString();
                }
            case 11:
                {
                    StringBuilder sb = new StringBuilder(32);
                    sb.append((String) this.value);
                    sb.append('{');
                    ObjectHolder node = (ObjectHolder) ((ObjectHolder) this.extra).link;
                    while (node != null) {
                        Object obj = node.extra;
                        sb.append(separator);
                        String name = (String) node.value;
                        if (name != null) {
                            sb.append(name);
                            sb.append('=');
                        }
                        if (obj != null && obj.getClass().isArray()) {
                            String deepToString = Arrays.deepToString(new Object[]{obj});
                            sb.append(deepToString, 1, deepToString.length() - 1);
                        } else {
                            sb.append(obj);
                        }
                        node = (ObjectHolder) node.link;
                        separator = ", ";
                    }
                    return sb.append('}').toString();
                }
            case 24:
                {
                    StringBuilder sb = new StringBuilder(32);
                    sb.append((String) this.value);
                    sb.append('{');
                    ObjectHolder node = (ObjectHolder) ((ObjectHolder) this.extra).link;
                    while (node != null) {
                        Object obj = node.extra;
                        sb.append(separator);
                        String name = (String) node.value;
                        if (name != null) {
                            sb.append(name);
                            sb.append('=');
                        }
                        if (obj != null && obj.getClass().isArray()) {
                            String deepToString = Arrays.deepToString(new Object[]{obj});
                            sb.append(deepToString, 1, deepToString.length() - 1);
                        } else {
                            sb.append(obj);
                        }
                        node = (ObjectHolder) node.link;
                        separator = ", ";
                    }
                    return sb.append('}').toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * Stores the number as its decimal string, so it prints like any other value.
     */
    public void addInt(int number, String name) {
        addField(name, String.valueOf(number));
    }

    public void addBoolean(String name, boolean flag) {
        addField(name, String.valueOf(flag));
    }

    @Override
    public int getEventTimeCount() {
        return ((long[]) this.extra).length;
    }

    /**
     * Appends a kind 10 node after the tail in link and makes it the new tail. The name goes in
     * value and the item in extra, which is the layout toString reads for kind 11.
     */
    public void addField(String name, Object item) {
        ObjectHolder holder = new ObjectHolder(10);
        ((ObjectHolder) this.link).link = holder;
        this.link = holder;
        holder.extra = item;
        holder.value = name;
    }

    /**
     * value holds the literal pieces, one more than the identifiers in extra, and link holds a
     * format string for each identifier. Piece i is followed by identifier i's substitution: 1
     * inserts representationId; 2, 3 and 4 format the segment number, bandwidth and time. Any
     * other identifier inserts nothing. Pieces "seg-" and ".m4s", identifier 2, format "%05d" and
     * segment 42 give "seg-00042.m4s".
     */
    public String buildUrl(String representationId, long segmentNumber, int bandwidth, long time) {
        ArrayList formatTags = (ArrayList) this.link;
        ArrayList identifiers = (ArrayList) this.extra;
        StringBuilder builder = new StringBuilder();
        int index = 0;
        while (true) {
            int size = identifiers.size();
            ArrayList urlPieces = (ArrayList) this.value;
            if (index >= size) {
                return builder.append((String) urlPieces.get(identifiers.size())).toString();
            }
            builder.append((String) urlPieces.get(index));
            if (((Integer) identifiers.get(index)).intValue() == 1) {
                builder.append(representationId);
            } else if (((Integer) identifiers.get(index)).intValue() == 2) {
                // Locale.US keeps the digits ASCII whatever the device locale is.
                builder.append(String.format(Locale.US, (String) formatTags.get(index), Long.valueOf(segmentNumber)));
            } else if (((Integer) identifiers.get(index)).intValue() == 3) {
                builder.append(String.format(Locale.US, (String) formatTags.get(index), Integer.valueOf(bandwidth)));
            } else if (((Integer) identifiers.get(index)).intValue() == 4) {
                builder.append(String.format(Locale.US, (String) formatTags.get(index), Long.valueOf(time)));
            }
            index++;
        }
    }

    /**
     * The class is found by mapping its name to a built-in class, which may then be swapped for
     * its mutable form; otherwise the late class resolver finds it. Arguments are then erased,
     * transformed one by one, or replaced with error types when their count is wrong. Returns null
     * when a type variable does not resolve.
     */
    public PlainType computeSimpleClassifierType(ReflectClassifierType javaType, TypeAttributes attributes, PlainType lowerResult) {
        UsageKind usage = attributes.usage;
        BoundFlexibility flexibility = attributes.flexibility;
        boolean forAnnotation = attributes.forAnnotation;
        ResolverContext context = (ResolverContext) this.value;
        ResolverComponents components = context.components;
        TypeAttributeSet typeAttributes;
        // The upper bound of a flexible pair reuses the lower bound's attributes when it has them.
        // Otherwise attributes are read lazily from the Java annotations.
        if (lowerResult == null || (typeAttributes = lowerResult.getAttributes()) == null) {
            typeAttributes = AttributeFactory.fromAnnotations(new LazyAnnotations(context, javaType, false));
        }
        ReflectClassifier classifier = javaType.classifier;
        Type reflectType = javaType.reflectType;
        if (classifier != null) {
            boolean isClass = classifier instanceof ReflectClassType;
            VarianceKind outVariance = VarianceKind.OUT_VARIANCE;
            UsageKind supertype = UsageKind.SUPERTYPE;
            BoundFlexibility lowerBound = BoundFlexibility.FLEXIBLE_LOWER_BOUND;
            TypeCtor constructor;
            if (isClass) {
                ReflectClassType classType = (ReflectClassType) classifier;
                QualifiedName fqName = classType.fqName();
                if (fqName == null) {
                    String message = "Class type should have a FQ name: " + classifier;
                    throw new AssertionError(message);
                }
                ClassRef classRef;
                // In annotation use, java.lang.Class maps to a reflection class named after the
                // capitalized name of the first entry in PROPERTIES. That class is looked up in
                // the reflection scope, or else created through getOrCreateClass.
                if (forAnnotation && fqName.equals(JavaNames.JAVA_LANG_CLASS)) {
                    ReflectionTypeSet reflection = components.reflection;
                    PropertyRef property = ReflectionTypeSet.PROPERTIES[0];
                    Identifier name = Identifier.identifier(ObjectUtils.capitalize(property.getName()));
                    ClassifierRef classifierRef = ((ClassScope) reflection.scope.getValue()).getContributedClassifier(name, LookupKind.FROM_REFLECTION);
                    if (classifierRef instanceof ClassRef) {
                        classRef = (ClassRef) classifierRef;
                    } else {
                        classRef = null;
                    }
                    if (classRef == null) {
                        ResolverContext classes = reflection.classes;
                        QualifiedName reflectPackage = ReflectPackages.KOTLIN_REFLECT;
                        classRef = classes.getOrCreateClass(new ClassKey(reflectPackage, name), ListUtils.listOf(1));
                    }
                } else {
                    BuiltInTypes builtIns = components.module.getBuiltIns();
                    ClassKey classKey = ClassMapping.mapJavaToKotlin(fqName);
                    if (classKey != null) {
                        classRef = builtIns.getClassByFqName(classKey.toQualifiedName());
                    } else {
                        classRef = null;
                    }
                    if (classRef != null) {
                        UnsafeName unsafeName = DescriptorNames.fqNameUnsafe(classRef);
                        HashMap readOnlyToMutable = ClassMapping.READ_ONLY_TO_MUTABLE;
                        // A read-only collection class is swapped for its mutable form in two
                        // cases. For a lower bound or a supertype, the swap is unconditional.
                        // Elsewhere, the last type argument must be a bounded wildcard whose
                        // single upper bound is Object, as in ? super E, and the mutable class's
                        // last parameter must not be out-variant.
                        if (readOnlyToMutable.containsKey(unsafeName)) {
                            if (flexibility != lowerBound && usage != supertype) {
                                ReflectType lastArgument = (ReflectType) CollectionUtils.lastOrNull(javaType.typeArguments());
                                ReflectWildcardType wildcard;
                                if (lastArgument instanceof ReflectWildcardType) {
                                    wildcard = (ReflectWildcardType) lastArgument;
                                } else {
                                    wildcard = null;
                                }
                                if (wildcard != null && wildcard.getBound() != null) {
                                    Type[] upperBounds = wildcard.wildcard.getUpperBounds();
                                    if (ObjectUtils.areEqual(ArrayUtils.singleOrNull(upperBounds), Object.class)) {
                                        UnsafeName readOnlyName = DescriptorNames.fqNameUnsafe(classRef);
                                        QualifiedName mutableName = (QualifiedName) readOnlyToMutable.get(readOnlyName);
                                        if (mutableName == null) {
                                            ErrorReporter.throwState(classRef, " is not a read-only collection", "Given class ");
                                            return null;
                                        }
                                        List parameters = DescriptorUtil.builtIns(classRef).getBuiltInClassByFqName(mutableName)
                                                .getTypeConstructor().getParameters();
                                        TypeParam lastParameter = (TypeParam) CollectionUtils.lastOrNull(parameters);
                                        if (lastParameter != null) {
                                            VarianceKind variance = lastParameter.getVariance();
                                            if (variance != null && variance != outVariance) {
                                                classRef = SharedKey.toMutable(classRef);
                                            }
                                        }
                                    }
                                }
                            } else {
                                classRef = SharedKey.toMutable(classRef);
                            }
                        }
                    }
                }
                if (classRef == null) {
                    // Names with no built-in mapping go to the late resolver, which must already
                    // be set. An unset resolver is reported through ObjectUtils.uninitialized.
                    LateResolver resolverHolder = components.lateResolver;
                    ClassResolver resolver = resolverHolder.resolver;
                    if (resolver == null) {
                        ObjectUtils.uninitialized("resolver");
                        throw null;
                    }
                    classRef = resolver.resolveClass(classType);
                }
                // A class that resolves to nothing, or to something with no type constructor, is
                // reported as "Type not found" with the reflected type.
                if (classRef == null || (constructor = classRef.getTypeConstructor()) == null) {
                    ErrorReporter.throwWith("Type not found: ", reflectType);
                    return null;
                }
            } else {
                if (!(classifier instanceof ReflectTypeVariable)) {
                    ErrorHelper.failWith("Unknown classifier kind: ", classifier);
                    return null;
                }
                // Type variables are resolved through the type-parameter resolver in extra. An
                // unresolved one makes this method return null, which transformJavaType turns into
                // an error type.
                ClassifierRef classifierRef = ((TypeParamResolver) this.extra).resolve((ReflectTypeVariable) classifier);
                if (classifierRef != null) {
                    constructor = classifierRef.getTypeConstructor();
                } else {
                    constructor = null;
                }
            }
            if (constructor == null) {
                return null;
            }
            boolean nullable;
            // The type is nullable unless it is a flexible lower bound, an annotation argument or
            // a supertype.
            if (flexibility == lowerBound || forAnnotation || usage == supertype) {
                nullable = false;
            } else {
                nullable = true;
            }
            // When the upper bound's constructor equals the lower bound's and the type is not raw,
            // the lower type made nullable is returned, skipping the argument work.
            if (ObjectUtils.areEqual(lowerResult != null ? lowerResult.getConstructor() : null, constructor) && !javaType.isRaw() && nullable) {
                return lowerResult.withNullability(true);
            }
            // Arguments are erased for raw types, and for a bare reference to a generic class,
            // such as List with no arguments. A class with no parameters and no arguments needs no
            // erasure.
            boolean eraseArguments = true;
            if (!javaType.isRaw()) {
                if (javaType.typeArguments().isEmpty()) {
                    Collection parameters = constructor.getParameters();
                    if (parameters.isEmpty()) {
                        eraseArguments = false;
                    }
                } else {
                    eraseArguments = false;
                }
            }
            List parameters = constructor.getParameters();
            List arguments;
            if (eraseArguments) {
                int capacity = CollectionSizes.sizeOf(parameters);
                ArrayList projections = new ArrayList<>(capacity);
                arguments = projections;
                for (TypeParam parameter : (List<TypeParam>) parameters) {
                    ProjectionRef projection;
                    // A parameter whose bounds refer back to it, judged with attributes.visited,
                    // becomes a star projection. Otherwise its erased bound is computed lazily
                    // through storage and the eraser in link.
                    if (TypeUtils.hasRecursiveBounds(parameter, null, attributes.visited)) {
                        projection = Projections.makeStarProjection(parameter, attributes);
                    } else {
                        Storage storage = components.storage;
                        ErasedBoundThunk thunk = new ErasedBoundThunk(this, parameter, attributes, constructor, javaType);
                        LazyTypeWrapper lazyType = new LazyTypeWrapper(storage, thunk);
                        projection = ErasureSupport.computeProjection(parameter,
                                TypeAttributes.copy(attributes, null, javaType.isRaw(), null, null, 59), (UpperBoundEraser) this.link, lazyType);
                    }
                    projections.add(projection);
                }
            } else if (parameters.size() == javaType.typeArguments().size()) {
                // With one argument per parameter, each argument becomes a projection for the
                // parameter at the same index. Arguments are resolved with common usage and not as
                // annotation types.
                IndexedIterable indexedArguments = CollectionUtils.withIndex(javaType.typeArguments());
                int capacity = CollectionSizes.sizeOf(indexedArguments);
                ArrayList projections = new ArrayList<>(capacity);
                Iterator iterator = indexedArguments.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    IndexedEntry entry = (IndexedEntry) iterator.next();
                    int index = entry.index;
                    ReflectType argument = (ReflectType) entry.item;
                    TypeParam parameter = (TypeParam) parameters.get(index);
                    UsageKind common = UsageKind.COMMON;
                    TypeAttributes argumentAttributes = TypeUtils.toAttributes(common, false, null, 7);
                    boolean isWildcard = argument instanceof ReflectWildcardType;
                    VarianceKind invariant = VarianceKind.INVARIANT;
                    ProjectionRef projection;
                    if (isWildcard) {
                        ReflectWildcardType wildcard = (ReflectWildcardType) argument;
                        ReflectType bound = wildcard.getBound();
                        Type[] upperBounds = wildcard.wildcard.getUpperBounds();
                        VarianceKind projectionKind;
                        // A wildcard whose single upper bound is Object, as in ? super T, gives an
                        // in-projection. Any other, as in ? extends Number, gives an
                        // out-projection.
                        if (!ObjectUtils.areEqual(ArrayUtils.singleOrNull(upperBounds), Object.class)) {
                            projectionKind = outVariance;
                        } else {
                            projectionKind = VarianceKind.IN_VARIANCE;
                        }
                        // The bound is kept only when the parameter is invariant or already has
                        // the same variance. A conflicting variance or a missing bound gives a
                        // star projection.
                        if (bound != null && (parameter.getVariance() == invariant || projectionKind == parameter.getVariance())) {
                            if (wildcard.getBound() == null) {
                                ErrorHelper.fail("Nullability annotations on unbounded wildcards aren't supported");
                                return null;
                            }
                            Iterator annotationIterator = new LazyAnnotations(context, wildcard, false).iterator();
                            Object found;
                            // First annotation on the wildcard that is a known not-null annotation.
                            search: while (true) {
                                if (!annotationIterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = annotationIterator.next();
                                AnnotationRef annotation = (AnnotationRef) found;
                                QualifiedName[] notNullNames = NullabilityNames.NOT_NULL_ANNOTATIONS;
                                int length = notNullNames.length;
                                int nameIndex = 0;
                                while (true) {
                                    if (nameIndex >= length) {
                                        continue search;
                                    }
                                    QualifiedName notNullName = notNullNames[nameIndex];
                                    if (ObjectUtils.areEqual(annotation.getFqName(), notNullName)) {
                                        break;
                                    }
                                    nameIndex++;
                                }
                                break;
                            }
                            AnnotationRef nullabilityAnnotation = (AnnotationRef) found;
                            ResolvedType boundType = transformJavaType(bound, TypeUtils.toAttributes(common, false, null, 7));
                            // A not-null annotation found on the wildcard is added to the bound
                            // type's annotations, so the projected type carries it.
                            if (nullabilityAnnotation != null) {
                                ArrayList combined = CollectionUtils.plus(boundType.getAnnotations(), nullabilityAnnotation);
                                boundType = TypeUtils.replaceAnnotations(boundType,
                                        combined.isEmpty() ? EmptyAnnotations.INSTANCE : new CompositeAnnotations(0, combined));
                            }
                            projection = TypeUtils.createProjection(boundType, projectionKind, parameter);
                        } else {
                            projection = Projections.makeStarProjection(parameter, argumentAttributes);
                        }
                    } else {
                        ResolvedType argumentType = transformJavaType(argument, argumentAttributes);
                        // Plain type arguments become invariant projections of their transformed
                        // types.
                        projection = new ArgumentProjection(argumentType, invariant);
                    }
                    projections.add(projection);
                }
                arguments = CollectionUtils.toList(projections);
            } else {
                // When the counts do not match, such as two arguments for a one-parameter class,
                // every parameter gets an error type named after it.
                int capacity = CollectionSizes.sizeOf(parameters);
                ArrayList projections = new ArrayList<>(capacity);
                Iterator iterator = parameters.iterator();
                while (iterator.hasNext()) {
                    String[] names = {((TypeParam) iterator.next()).getName().asString()};
                    ErrorTypeRef errorType = ErrorTypes.createErrorType(ErrorKind.MISSED_TYPE_ARGUMENT_FOR_TYPE_PARAMETER, names);
                    projections.add(new ArgumentProjection(errorType));
                }
                arguments = CollectionUtils.toList(projections);
            }
            return TypeFactory.simpleType(typeAttributes, constructor, arguments, nullable);
        }
        ErrorReporter.throwWith("Type not found: ", reflectType);
        return null;
    }

    /**
     * Generic constructor for roles whose three slots are passed in directly, in value, extra,
     * link order.
     */
    public ObjectHolder(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.value = first;
        this.extra = second;
        this.link = third;
    }

    public ObjectHolder(ContextOwner owner, SettingsStore store) {
        this.kind = 13;
        this.value = owner;
        this.extra = store;
        this.link = new ConcurrentHashMap<>();
    }

    /**
     * Kind 4 log box surface; extra (the root view) and link (the dialog) start empty.
     */
    public ObjectHolder(DevSupport devSupport) {
        this.kind = 4;
        this.value = devSupport;
    }

    /**
     * Builds the kind 22 cue timeline. link keeps an unmodifiable copy of the entries, value their
     * start and end times interleaved by entry, and extra a sorted copy of all those times. For
     * entries (0, 2000) and (1000, 3000), value is [0, 2000, 1000, 3000] and extra is [0, 1000,
     * 2000, 3000].
     */
    public ObjectHolder(ArrayList entries) {
        this.kind = 22;
        this.link = Collections.unmodifiableList(new ArrayList<>(entries));
        this.value = new long[entries.size() * 2];
        for (int i = 0; i < entries.size(); i++) {
            CueEntry entry = (CueEntry) entries.get(i);
            int timeIndex = i * 2;
            long[] times = (long[]) this.value;
            times[timeIndex] = entry.startTimeUs;
            times[timeIndex + 1] = entry.endTimeUs;
        }
        long[] times = (long[]) this.value;
        long[] sortedTimes = Arrays.copyOf(times, times.length);
        this.extra = sortedTimes;
        // Sorting only the copy leaves value holding the per-entry pairs that getCues indexes by
        // 2i.
        Arrays.sort(sortedTimes);
    }

    /**
     * Kind 21 view-model provider; the default extras in link seed the extras for every creation
     * in get.
     */
    public ObjectHolder(ModelStore store, ModelFactory factory, ExtrasBase defaultExtras) {
        this.kind = 21;
        this.value = store;
        this.extra = factory;
        this.link = defaultExtras;
    }

    /**
     * Kind 3 type resolver: value is the resolver context, extra the type-parameter resolver, and
     * link a new upper-bound eraser used when arguments are erased.
     */
    public ObjectHolder(ResolverContext context, TypeParamResolver typeParameterResolver) {
        this.kind = 3;
        this.value = context;
        this.extra = typeParameterResolver;
        ErasureSupport erasureSupport = new ErasureSupport();
        this.link = new UpperBoundEraser(erasureSupport);
    }

    public ObjectHolder(ModelStore store, ModelFactory factory) {
        this(store, factory, EmptyExtras.INSTANCE);
    }

    /**
     * Kind 5 codec tracker: the codec set starts empty, and link holds no controller until
     * createController runs.
     */
    public ObjectHolder() {
        this.kind = 5;
        this.value = new HashSet<>();
        this.extra = ErrorHelper.INSTANCE;
    }

    public ObjectHolder(ChainNode node, List items, ObjectHolder parent) {
        this.kind = 15;
        this.value = node;
        this.link = items;
        this.extra = parent;
    }

    /**
     * Kind 17 attribute reader; link stays null until getFont needs a TypedValue.
     */
    public ObjectHolder(Context context, TypedArray typedArray) {
        this.kind = 17;
        this.value = context;
        this.extra = typedArray;
    }

    /**
     * Kind 8: extra starts as an empty copy-on-write list and link as an empty map.
     */
    public ObjectHolder(Runnable runnable) {
        this.kind = 8;
        this.extra = new CopyOnWriteArrayList<>();
        this.link = new HashMap<>();
        this.value = runnable;
    }

    public ObjectHolder(Context context, LocationManager locationManager) {
        this.kind = 18;
        this.link = new LocationState();
        this.value = context;
        this.extra = locationManager;
    }

    public ObjectHolder(MethodOwner owner, List[] parameterLists, Method method) {
        this.kind = 20;
        this.value = owner;
        this.extra = parameterLists;
        this.link = method;
    }

    /**
     * Bare holder; addField and addNamedValue use it as a list node and fill its slots afterwards.
     */
    public ObjectHolder(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 image source over an input stream. A null pool or parser list is rejected by
     * Checks.checkNotNull before it is stored. The input is wrapped in a rewindable stream that
     * shares the pool.
     */
    public ObjectHolder(ImageInput input, ArrayList parsers, BytePool pool) {
        this.kind = 0;
        Checks.checkNotNull("Argument must not be null", pool);
        this.extra = pool;
        Checks.checkNotNull("Argument must not be null", parsers);
        this.link = parsers;
        this.value = new RewindableStream(input, pool);
    }

    /**
     * Kind 1 image source over a file descriptor, wrapped in a rewinder so each read can start
     * again from the beginning.
     */
    public ObjectHolder(ParcelFileDescriptor parcelFileDescriptor, ArrayList parsers, BytePool pool) {
        this.kind = 1;
        Checks.checkNotNull("Argument must not be null", pool);
        this.extra = pool;
        Checks.checkNotNull("Argument must not be null", parsers);
        this.link = parsers;
        this.value = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
    }

    /**
     * Kind 6 match wrapper: extra holds a group view built on this holder, while the list from
     * getGroupValues is made on first use.
     */
    public ObjectHolder(Matcher matcher, CharSequence input) {
        this.kind = 6;
        this.value = matcher;
        this.extra = new MatchGroups(this);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, and the cast has no effect at run
        // time, so the original throwable passes through unchanged. The method never returns
        // normally.
        throw (T) thrown;
    }
}
