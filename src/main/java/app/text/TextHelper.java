/*
 * Static, stateless helpers that build maps, lists and strings, route exception text into logs,
 * results and reactive emitters, and register algorithm names with a provider. No fields are
 * shared, so every call stands alone and the only state involved is what the caller passes in.
 * Most builder helpers append to the caller's StringBuilder in place and then return its full
 * text, return nothing, or hand back a fresh builder the caller has to continue with. The
 * registration helpers follow the same pattern, turning the accumulated builder text into a key or
 * value for addAlgorithm before starting the next builder.
 */
package app.text;

import ai.solvovex.android.mesh.utils.Logger;
import ai.solvovex.android.mesh.utils.MeshParserUtils;
import ai.solvovex.app.britetro.mvvm.SourceError;

import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.mvvm.result.Result2;
import app.timer.model.TimeSlot;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.error.ErrorCode;
import com.alibaba.sdk.android.error.ErrorDefine;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.secure.android.common.encrypt.utils.b_2;
import com.meizu.cloud.pushinternal.DebugLogger;
import com.vivo.push.util.p;
import com.dorlavex.yaokansdk.callback.YaokanSDKListener;
import com.dorlavex.yaokansdk.manager.Yaokan;
import com.dorlavex.yaokansdk.model.BaseR;
import com.dorlavex.yaokansdk.model.YkMessage;
import com.dorlavex.yaokansdk.model.e.MsgType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.ASN1OctetString;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.ASN1TaggedObject;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.crypto.CipherParameters;
import org.spongycastle.jcajce.provider.config.ConfigurableProvider;
import org.spongycastle.math.ec.ECFieldElement;
import org.spongycastle.util.Arrays;

/**
 * Shared helpers for common builder, concatenation, logging and algorithm-registration patterns.
 */
public class TextHelper {

    // Map creation helpers; the maps stay mutable, so callers may put further entries.

    public static <K, V> HashMap<K, V> newSingletonMap(K key, V value) {
        // A HashMap is used rather than an immutable singleton so callers can keep adding entries;
        // a null key or value is accepted.
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static <K, V> HashMap<K, V> newTwoEntryMap(K firstKey, V firstValue, K secondKey, V secondValue) {
        // Reuses newSingletonMap; if secondKey equals firstKey the second put replaces the value,
        // leaving one entry.
        HashMap<K, V> map = newSingletonMap(firstKey, firstValue);
        map.put(secondKey, secondValue);
        return map;
    }

    // StringBuilder creation helpers

    public static StringBuilder newBuilderFromStringAppend(String initial, String value) {
        // The String constructor throws NullPointerException on a null initial, while a null value
        // is appended as the text "null".
        return new StringBuilder(initial).append(value);
    }

    public static StringBuilder newBuilderWithString(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder newBuilderWithStringAndChar(String text, char c) {
        return new StringBuilder().append(text).append(c);
    }

    public static StringBuilder newBuilderWithStringIntString(String prefix, int value, String suffix) {
        // Appends in order, so ("id=", 42, ";") yields "id=42;".
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderWithCapacity(int capacity, String initial) {
        // Capacity only sizes the first buffer, which still grows as needed; a negative capacity
        // throws NegativeArraySizeException.
        return new StringBuilder(capacity).append(initial);
    }

    public static StringBuilder newBuilderWithChar(char c) {
        return new StringBuilder().append(c);
    }

    public static StringBuilder newBuilderTwoStrings(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder newBuilderWithStringLongString(String prefix, long value, String suffix) {
        // Same as the int variant but keeps the full 64-bit value, e.g. ("t=", 5000000000L, "ms")
        // gives "t=5000000000ms".
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderThreeStrings(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static StringBuilder newBuilderFourStrings(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static StringBuilder newBuilderMixed(String prefix, int firstValue, String middle, int secondValue, String suffix) {
        // Each int is appended as its own decimal text, so ("x", 1, ",", 2, "") gives "x1,2"
        // rather than a sum.
        return new StringBuilder().append(prefix).append(firstValue).append(middle).append(secondValue).append(suffix);
    }

    // StringBuilder append helpers
    public static String appendIntAndString(StringBuilder builder, int value, String label) {
        // Mutates the caller's builder and returns its whole text, including anything appended
        // before this call.
        builder.append(value).append(label);
        return builder.toString();
    }

    public static void appendThreeStringsInPlace(StringBuilder builder, String first, String second, String third) {
        // Returns nothing; the caller reads the result from the same builder.
        builder.append(first).append(second).append(third);
    }

    public static void appendFourStringsInPlace(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    public static String appendStringAndChar(StringBuilder builder, String prefix, char c) {
        builder.append(prefix).append(c);
        return builder.toString();
    }

    public static String appendStringAndTwoChars(StringBuilder builder, String prefix, char first, char second) {
        // Chars are appended as characters, not numeric codes, so ("v", '1', '2') adds "v12".
        builder.append(prefix).append(first).append(second);
        return builder.toString();
    }

    public static void appendStringCharString(StringBuilder builder, String prefix, char c, String suffix) {
        // In-place variant; the builder keeps growing across calls until the caller resets it.
        builder.append(prefix).append(c).append(suffix);
    }

    public static void appendIntStringIntString(
            StringBuilder builder,
            int firstValue,
            String firstLabel,
            int secondValue,
            String secondLabel
    ) {
        // Produces e.g. "3 of 5 done" from (3, " of ", 5, " done") without converting the builder
        // to a String.
        builder.append(firstValue).append(firstLabel).append(secondValue).append(secondLabel);
    }

    public static String appendExceptionMessage(Exception ex, StringBuilder builder) {
        // A null message is appended as "null", so the text already in the builder is still
        // returned with it.
        builder.append(ex.getMessage());
        return builder.toString();
    }

    public static String appendIoExceptionMessage(IOException ex, StringBuilder builder) {
        // Same result as appendExceptionMessage, typed for IOException callers.
        builder.append(ex.getMessage());
        return builder.toString();
    }

    public static void setErrorOnResult(Exception ex, StringBuilder builder, BaseR result, int code) {
        // The message is set before the code; the builder keeps the combined text for reuse by the
        // caller.
        builder.append(ex.getMessage());
        result.setMessage(builder.toString());
        result.setErrorCode(code);
    }

    public static String appendExceptionString(Exception ex, StringBuilder builder) {
        // toString() includes the exception's class name ahead of its message, unlike
        // getMessage().
        builder.append(ex.toString());
        return builder.toString();
    }

    public static void logExceptionMessage(Exception ex, StringBuilder builder, String tag) {
        builder.append(ex.getMessage());
        // Logs at error level with the builder's complete text, so earlier appended context
        // appears ahead of the message.
        Log.e(tag, builder.toString());
    }

    public static void logExceptionToSecureLog(Exception ex, StringBuilder builder, String tag) {
        builder.append(ex.getMessage());
        // Same composition as logExceptionMessage, handed to b_2.b with the tag first.
        b_2.b(tag, builder.toString());
    }

    public static void logDebugException(Exception ex, StringBuilder builder, String tag) {
        builder.append(ex.getMessage());
        // Passes the tag and the builder's text, prefix followed by the exception message, to
        // DebugLogger.e.
        DebugLogger.e(tag, builder.toString());
    }

    public static void logVivoException(Exception ex, StringBuilder builder, String tag) {
        builder.append(ex.getMessage());
        // Same pattern as the other exception helpers, handing tag and text to p.a.
        p.a(tag, builder.toString());
    }

    public static String appendClassName(Class<?> clazz, StringBuilder builder) {
        // Uses getName(), so nested classes show with '$', e.g. "a.B$C".
        builder.append(clazz.getName());
        return builder.toString();
    }

    public static String appendObjectClassName(Object object, StringBuilder builder) {
        // Reports the runtime class, so a subclass instance shows the subclass name; a null object
        // throws NullPointerException.
        builder.append(object.getClass().getName());
        return builder.toString();
    }

    public static String appendParameterClassName(CipherParameters parameter, StringBuilder builder) {
        // Same as appendObjectClassName, typed for CipherParameters.
        builder.append(parameter.getClass().getName());
        return builder.toString();
    }

    public static void logHexBytes(byte[] data, boolean uppercase, StringBuilder builder, String tag) {
        // The uppercase flag is forwarded to bytesToHex, and the hex text follows whatever the
        // builder already holds before it is logged.
        builder.append(MeshParserUtils.bytesToHex(data, uppercase));
        Logger.v(tag, builder.toString());
    }

    public static String appendHexInt(int value, StringBuilder builder) {
        // toHexString treats the int as unsigned and adds no padding, so 255 gives "ff" and -1
        // gives "ffffffff".
        builder.append(Integer.toHexString(value));
        return builder.toString();
    }

    public static void appendHexIntAndString(int value, StringBuilder builder, String label) {
        // In-place variant, e.g. 16 with " bytes" adds "10 bytes".
        builder.append(Integer.toHexString(value)).append(label);
    }

    public static String appendBooleanAndChar(StringBuilder builder, boolean value, char c) {
        // Appends "true" or "false" followed by the char.
        builder.append(value).append(c);
        return builder.toString();
    }

    public static String appendTagNumber(ASN1TaggedObject taggedObject, StringBuilder builder) {
        // Appends the tag number in decimal, such as 0 for an object tagged [0].
        builder.append(taggedObject.getTagNo());
        return builder.toString();
    }

    public static String appendViewExceptionLabel(RecyclerView view, StringBuilder builder) {
        // The same text as RecyclerView's package-private exceptionLabel().
        builder.append(' ').append(view).append(", adapter:").append(view.getAdapter())
                .append(", layout:").append(view.getLayoutManager()).append(", context:").append(view.getContext());
        // Each part goes through String.valueOf, so a missing adapter or layout manager shows as
        // "null".
        return builder.toString();
    }

    public static String appendSequenceSize(ASN1Sequence sequence, StringBuilder builder) {
        // Appends the element count of the sequence in decimal.
        builder.append(sequence.size());
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        // Returns the builder's whole text after appending both strings.
        builder.append(first).append(second);
        return builder.toString();
    }

    public static String appendIntAndChar(StringBuilder builder, int value, char c) {
        // e.g. value 7 with ';' adds "7;" and returns the full text.
        builder.append(value).append(c);
        return builder.toString();
    }

    public static String appendThreeStrings(StringBuilder builder, String first, String second, String third) {
        // Returns the accumulated text, not just the three appended strings.
        builder.append(first).append(second).append(third);
        return builder.toString();
    }

    public static String appendFourStrings(StringBuilder builder, String first, String second, String third, String fourth) {
        // Same, with four strings appended in order.
        builder.append(first).append(second).append(third).append(fourth);
        return builder.toString();
    }

    public static StringBuilder logAndNewBuilder(StringBuilder builder, int value, String tag, String nextPrefix) {
        // The value is appended and the line is logged before the builder is replaced.
        builder.append(value);
        Logger.v(tag, builder.toString());
        // Reassigning the parameter does not touch the caller's variable, so the caller must use
        // the returned builder to continue after nextPrefix.
        builder = new StringBuilder();
        builder.append(nextPrefix);
        return builder;
    }

    /** Logs prefix followed by the value at debug level under the given tag. */
    public static void logDebugValue(String prefix, int value, String tag) {
        // Concatenation happens before logging, so ("count=", 3) logs "count=3".
        Log.d(tag, prefix + value);
    }

    /** Logs prefix followed by the value at info level to the HMS log under the given tag. */
    public static void logHmsInfo(String prefix, int value, String tag) {
        // Same message shape as logDebugValue, sent through HMSLog with the tag first.
        HMSLog.i(tag, prefix + value);
    }

    public static ASN1EncodableVector addSequenceToVector(ASN1EncodableVector target, ASN1EncodableVector source) {
        // The target's elements are wrapped as one DER sequence and added as a single element of
        // source; target itself is not cleared.
        source.add(new DERSequence(target));
        // Returns a fresh empty vector for the caller's next group, leaving source holding the new
        // sequence.
        return new ASN1EncodableVector();
    }

    public static java.util.concurrent.Callable newWrappedError(Throwable throwable, String message, Throwable cause) {
        // Throws NullPointerException with message as its text when throwable is null; otherwise
        // throwable is not used further.
        java.util.Objects.requireNonNull(throwable, message);
        // The returned Callable yields cause on each call, not throwable.
        return io.reactivex.internal.functions.Functions.justCallable(cause);
    }

    /** Posts a failure result with the throwable's message to LiveData. */
    public static void postErrorResult(Throwable throwable, int msg, MutableLiveData liveData) {
        // postValue may be called off the main thread; delivery happens later, and if several
        // posts arrive before then only the last is delivered.
        liveData.postValue(Result2.failure(msg, throwable.getMessage()));
    }

    /** Builds an SDK error code with message and solution. */
    public static ErrorCode buildSdkError(ErrorDefine defineError, String code, String msg, String solution) {
        // Looks up the definition for code and attaches the message and solution before building.
        return defineError.defineSdkError(code)
                .msg(msg).solution(solution)
                .build();
    }

    /** Creates new TimeSlot, adds to list. */
    public static void addNewItemToList(int start, int end, boolean enabled, List list) {
        // The list is raw, so the TimeSlot is added without any element type check.
        list.add(new TimeSlot(start, end, enabled));
    }

    /** Logs the exception message and returns a new BaseR instance. */
    public static BaseR logErrorAndCreateResult(Exception throwable, String message) {
        // The message parameter serves as the log tag, and String.valueOf turns a null exception
        // message into "null"; the returned BaseR is newly constructed and is not given the error
        // text.
        Log.e(message, String.valueOf(throwable.getMessage()));
        return new BaseR();
    }

    /** Emits a SourceError with the given code and message. */
    public static void emitSourceError(int errorCode, String newMessage, io.reactivex.ObservableEmitter emitter) {
        // onError ends the emitter's stream, so no further items reach the observer after this
        // call.
        emitter.onError(new SourceError(errorCode, newMessage));
    }

    /** Sends a message of the given type to the Yaokan SDK. */
    public static void sendMessageToYaokan(int code, String msgContent, Yaokan yaokan,
                                            MsgType msgType, YaokanSDKListener shadowListener) {
        // Code and content are wrapped into one YkMessage, which is passed with the type and
        // listener to onBBC.
        yaokan.onBBC(msgType, new YkMessage(code, msgContent), shadowListener);
    }

    /** Clones the octets of the element at the given index of an ASN.1 sequence. */
    public static byte[] cloneOctetsAt(ASN1Sequence sequence, int asn) {
        // The octets are cloned so changes to the returned array do not reach the sequence's own
        // data.
        return Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(asn)).getOctets());
    }

    /** Returns (a - b) * c + d. */
    public static float scaleAndOffset(float a, float b, float c, float d) {
        // e.g. (5, 1, 2, 3) gives (5 - 1) * 2 + 3 = 11.
        return (a - b) * c + d;
    }

    /** Squares then adds ECC values. */
    public static ECFieldElement squareAndAdd(ECFieldElement a, ECFieldElement b, ECFieldElement c) {
        // Field arithmetic: a is squared, then b and c are added, each step producing a new
        // element.
        return a.square().add(b).add(c);
    }

    /** Multiplies the first two values and adds the other two. */
    public static long computeLongSum(long a, long b, long c, long d) {
        // Long arithmetic wraps on overflow without error; (3, 4, 5, 6) gives 12 + 5 + 6 = 23.
        return a * b + c + d;
    }

    /** Sums four ints. */
    public static int sumInts(int a, int b, int c, int d) {
        // int overflow wraps silently, e.g. Integer.MAX_VALUE + 1 + 0 + 0 gives Integer.MIN_VALUE.
        return a + b + c + d;
    }

    /** Creates an interned object identifier. */
    public static ASN1ObjectIdentifier internOid(String id) {
        // intern() returns a pooled instance for identifiers with the same text, so repeated calls
        // with one id reuse a single object.
        return new ASN1ObjectIdentifier(id).intern();
    }

    // ---- Collection helpers ----

    public static ArrayList newListWith(String item) {
        // Raw ArrayList holding just the one item; callers may add more.
        ArrayList list = new ArrayList<>();
        list.add(item);
        return list;
    }

    public static HashMap newMapWith(String key, String value) {
        HashMap map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static HashMap newMapWithTwo(String firstKey, String firstValue, String secondKey, String secondValue) {
        HashMap map = new HashMap<>();
        // If both keys are equal the second value replaces the first, leaving one entry.
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        return map;
    }

    public static LinkedHashMap newLinkedMapWith(String key, String value) {
        // Insertion order is kept, so entries added later iterate after this first one.
        LinkedHashMap map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    public static void putFourInts(int first, HashMap map, String firstKey, int second, String secondKey,
                                   int third, String thirdKey, int fourth, String fourthKey) {
        // Each int is boxed to Integer; an equal key later in the list overwrites an earlier one.
        map.put(firstKey, first);
        map.put(secondKey, second);
        map.put(thirdKey, third);
        map.put(fourthKey, fourth);
    }

    /** Concatenates two strings. */
    public static String concatTwoStrings(String a, String b) {
        // A null argument becomes the text "null" rather than throwing.
        return a + b;
    }

    public static String concatStringIntString(String prefix, int value, String suffix) {
        // e.g. ("page ", 2, "/") gives "page 2/".
        return prefix + value + suffix;
    }

    public static String concatStringOidString(String prefix, ASN1ObjectIdentifier oid, String suffix) {
        // The OID contributes its dotted identifier text through toString.
        return prefix + oid + suffix;
    }

    public static String concatStringInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatIntString(int value, String suffix) {
        // The int is turned to text before joining, e.g. (7, "s") gives "7s".
        return value + suffix;
    }

    public static String concatThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatStringFragmentString(String before, Fragment fragment, String after) {
        // The fragment contributes its toString text; a null fragment gives "null".
        return before + fragment + after;
    }

    public static String concatStringClass(String message, Class<?> classObject) {
        // Class.toString adds "class " or "interface " before the name, e.g. "class
        // java.lang.String".
        return message + classObject;
    }

    public static String concatFourStrings(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String concatStringLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatMixed(String prefix, int firstValue, String middle, int secondValue, String suffix) {
        return prefix + firstValue + middle + secondValue + suffix;
    }

    public static String concatStringUri(String prefix, Uri uri) {
        // The Uri contributes its toString, the full URI text.
        return prefix + uri;
    }

    public static String concatFiveStrings(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String concatStringIntStringInt(String prefix, int value1, String separator, int value2) {
        // Evaluated left to right from a String, so ("v", 1, ".", 2) gives "v1.2" and the ints are
        // never added.
        return prefix + value1 + separator + value2;
    }

    public static String concatStringException(String prefix, IOException value) {
        // Appends the exception's toString, its class name followed by its message.
        return prefix + value;
    }

    public static String concatStringObject(String prefix, Object value) {
        return prefix + value;
    }

    // ---- ARouter navigation ----

    public static void navigateToRoute(String path) {
        // Builds a route for path and navigates with no extras or context supplied.
        ARouter.getInstance().build(path).navigation();
    }

    // ---- Substring helpers ----

    /** Returns substring from index-of(char) + offset to end. */
    public static String substringAfterIndexOf(String source, int c, int extra) {
        // If c is absent, indexOf returns -1, so the start becomes extra - 1; e.g. "key=val" with
        // '=' and 1 gives "val", while an absent char with extra 0 throws
        // StringIndexOutOfBoundsException.
        return source.substring(source.indexOf(c) + extra);
    }

    /** Returns source.substring(start, source.length + offset). */
    public static String substringWithOffset(String source, int end, int start) {
        // Mind the argument order: end is added to the length, so "abcdef" with end -2 and start 1
        // gives substring(1, 4) = "bcd".
        return source.substring(start, source.length() + end);
    }

    // ---- Algorithm registration helpers ----

    /** Appends both parts to builder and adds algorithm with the builder's content. */
    public static void registerAlgorithmFromBuilder(StringBuilder builder, String key1, String value, ConfigurableProvider provider, String key2) {
        // key1 then value extend the builder's existing text, and that whole text becomes the
        // value registered under key2.
        builder.append(key1);
        builder.append(value);
        provider.addAlgorithm(key2, builder.toString());
    }

    /** Appends value to builder and adds algorithm with the builder's content. */
    public static void registerFromBuilder(StringBuilder builder, String value, ConfigurableProvider provider, String key) {
        builder.append(value);
        // The value is the builder's full text after appending, registered under key.
        provider.addAlgorithm(key, builder.toString());
    }

    /** Appends value to builder, adds algorithm, returns new builder. */
    public static StringBuilder registerAndNewBuilder(StringBuilder builder, String prefix, String value, ConfigurableProvider provider, String key) {
        builder.append(prefix);
        builder.append(value);
        provider.addAlgorithm(key, builder.toString());
        // The caller's builder keeps its text; the returned empty builder is what the next
        // registration should use.
        builder = new StringBuilder();
        return builder;
    }

    /** Appends prefix, adds algorithm, primes new builder with label. */
    public static StringBuilder registerAndStartBuilder(StringBuilder builder, String prefix, ConfigurableProvider provider, String key, String label) {
        builder.append(prefix);
        // The registered value is everything the builder held plus prefix.
        provider.addAlgorithm(key, builder.toString());
        builder = new StringBuilder();
        builder.append(label);
        return builder;
    }

    /** Appends the OID to builder, uses it as algorithm key, primes new builder with label. */
    public static StringBuilder registerOidKeyAndStartBuilder(StringBuilder builder, ASN1ObjectIdentifier oid, ConfigurableProvider provider, String value, String label) {
        builder.append(oid);
        // Here the builder text becomes the key, e.g. a builder holding "P." plus OID 1.2.3
        // registers under "P.1.2.3".
        provider.addAlgorithm(builder.toString(), value);
        return new StringBuilder().append(label);
    }

    /** Adds algorithm with object identifier, returns new builder with label. */
    public static StringBuilder registerWithOidAndBuilder(ConfigurableProvider provider, String key, ASN1ObjectIdentifier oid, String key2, String label) {
        // Passes key, OID and key2 to the provider; the returned builder holds only label.
        provider.addAlgorithm(key, oid, key2);
        StringBuilder builder = new StringBuilder();
        builder.append(label);
        return builder;
    }

    /** Adds algorithm with object identifier and the concatenated value. */
    public static void registerWithOidPrefix(String value, String prefix, ConfigurableProvider provider, String key, ASN1ObjectIdentifier asnOid) {
        // The registered value is value followed by prefix, in that order.
        provider.addAlgorithm(key, asnOid, value + prefix);
    }

    /** Adds algorithm with object identifier and returns new builder. */
    public static StringBuilder registerWithOidNewBuilder(StringBuilder builder, String msg, ConfigurableProvider provider, String key, ASN1ObjectIdentifier asnOid) {
        builder.append(msg);
        // The builder's full text after msg is the registered value, and the caller's builder
        // keeps that text.
        provider.addAlgorithm(key, asnOid, builder.toString());
        return new StringBuilder();
    }

    /** Adds algorithm, then returns the concatenation of the remaining two strings. */
    public static String registerAndConcat(ConfigurableProvider provider, String key, String value, String first, String second) {
        provider.addAlgorithm(key, value);
        // The returned text depends only on first and second, not on the registration.
        return first + second;
    }

    /** Registers two algorithms then returns new builder. */
    public static StringBuilder registerTwoAlgorithms(ConfigurableProvider provider, String key1, String vl1, String key2, String vl2) {
        provider.addAlgorithm(key1, vl1);
        // Registered in order, key1 before key2.
        provider.addAlgorithm(key2, vl2);

        // Returns an empty builder for the caller's next registration.
        return new StringBuilder();
    }

}
