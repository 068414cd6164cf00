/*
 * Bridges React Native JavaScript to native services: it emits host lifecycle events to JS, relays
 * named string messages between React instances through an app-private broadcast, runs millisecond
 * timers, and forwards HTTP calls through commonService. The React context drives the shared
 * state. initialize registers the lifecycle listener and the broadcast receiver. onHostDestroy
 * clears timers and drops the receiver, and onCatalystInstanceDestroy also disposes the timer
 * container for good. Results return to JS through Callbacks, a Promise or device-emitter events.
 */
package ai.solvovex.app.britetro.react.modules

import ai.solvovex.app.britetro.events.GroupCreatedEvent
import ai.solvovex.app.britetro.react.MultiReactActivity
import ai.solvovex.app.britetro.react.modules.factories.MessageHandleFactory
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter
import com.dorrovo.argracesdk.network.ArgHTTPClient
import com.dorrovo.argracesdk.network.ArgHTTPError
import com.dorrovo.argracesdk.network.BaseObserver
import com.dorrovo.argracesdk.network.BaseResponseObserver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import lib.json.core.util.JsonUtils
import app.britetro.callbacks.AppUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class CommonBridgeModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext), LifecycleEventListener {

    /**
     * Non-null exactly while a receiver is registered; the null checks in register and unregister
     * depend on this so the receiver is never registered or unregistered twice.
     */
    private var rn2RNReceiver: RN2RNReceiver? = null
    /**
     * Holds only the timer subscriptions from setTimeoutNative and delay, so host teardown can
     * cancel them; HTTP subscriptions are not added here.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun getName(): String {
        return "CommonBridgeModule"
    }

    override fun initialize() {
        super.initialize()
        // 注册监听器
        reactApplicationContext.addLifecycleEventListener(this)
        // Registering here lets this module receive relayed messages as soon as the React context
        // initializes it, before any host resume.
        registerRN2RNReceiver()
    }

    override fun onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy()
        // 移除监听器
        reactApplicationContext.removeLifecycleEventListener(this)
        unregisterRN2RNReceiver()
        // Unlike clear, dispose is final: RxJava disposes any timer added afterwards at once, so
        // its callback never fires.
        compositeDisposable.dispose()
    }

    override fun onHostResume() {
        // The payload is a JSON string, e.g. {"moduleName":"Profile"} when the current activity is
        // a MultiReactActivity with that name, or {"moduleName":""} otherwise.
        val info = JSONObject()
        info.put("moduleName", moduleName)
        sendEvent("kViewWillAppear", info.toString())
    }

    override fun onHostPause() {
        val info = JSONObject()
        info.put("moduleName", moduleName)
        sendEvent("kViewWillDisappear", info.toString())
    }

    override fun onHostDestroy() {
        // Clearing cancels the running timers but keeps this CompositeDisposable usable, so
        // timers started after this point still fire.
        compositeDisposable.clear()
        // After this, the later call in onCatalystInstanceDestroy finds rn2RNReceiver null and
        // does nothing.
        unregisterRN2RNReceiver()

        val info = JSONObject()
        info.put("moduleName", moduleName)
        sendEvent("kDealloc", info.toString())
    }

    /**
     * JS listeners subscribe by eventName and receive params as a string they must parse
     * themselves.
     */
    private fun sendEvent(eventName: String, params: String) {
        if (reactApplicationContext != null) {
            reactApplicationContext.getJSModule(RCTDeviceEventEmitter::class.java).emit(eventName, params)
        }
    }

    /**
     * Resolved from the current activity on every read, so it can change as activities switch; it
     * is empty when there is no activity or it is not a MultiReactActivity.
     */
    val moduleName: String
        get() {
            val activty = currentActivity
            return if (activty != null && activty is MultiReactActivity) {
                activty.moduleName
            } else ""
        }

    // region RN通信相关
    @ReactMethod
    fun postNotificationName(notificationName: String, params: String) {
        val intent = Intent(ACTION_RN_2_RN)
        // setPackage limits delivery to this app, where every registered CommonBridgeModule
        // receiver gets it, including this instance's own.
        intent.setPackage(reactApplicationContext.packageName)
        intent.putExtra("key", notificationName)
        intent.putExtra("value", params)
        reactApplicationContext.sendBroadcast(intent)
    }

    private fun registerRN2RNReceiver() {
        // The null check keeps repeated initialize calls from registering a second receiver.
        if (rn2RNReceiver == null) {
            rn2RNReceiver = RN2RNReceiver()
            val filter = IntentFilter()
            filter.addAction(ACTION_RN_2_RN)
            // From API 33 a runtime receiver must state whether it is exported;
            // RECEIVER_NOT_EXPORTED accepts only broadcasts from this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                reactApplicationContext.registerReceiver(rn2RNReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                reactApplicationContext.registerReceiver(rn2RNReceiver, filter)
            }
        }
    }

    private fun unregisterRN2RNReceiver() {
        rn2RNReceiver?.let {
            // Android throws when unregistering a receiver that is not registered, so the null
            // check plus resetting the field lets both teardown hooks call this.
            reactApplicationContext.unregisterReceiver(rn2RNReceiver)
            rn2RNReceiver = null
        }
    }

    inner class RN2RNReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                if (ACTION_RN_2_RN == intent.action) {
                    val key = intent.getStringExtra("key")
                    val value = intent.getStringExtra("value")
                    // Messages missing either extra are dropped without notice.
                    if (key != null && value != null) {
                        // The notification name becomes the JS event name, e.g.
                        // postNotificationName("kFoo", "{}") in one React instance emits kFoo with
                        // "{}" in every instance whose receiver is registered.
                        reactApplicationContext.getJSModule(RCTDeviceEventEmitter::class.java).emit(key, value)
                        if (TextUtils.equals(key, "kGroupListRefreshEvent")) {
                            // Each registered receiver posts its own GroupCreatedEvent, so native
                            // subscribers get one per live module.
                            EventBus.getDefault().post(GroupCreatedEvent(value))
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val ACTION_RN_2_RN = "ACTION_RN_2_RN"
    }
    // endregion

    //region 消息转发相关
    @ReactMethod
    fun sendMessageToNative(eventName: String, delegate: ReadableMap?) {
        // The event name and the possibly null map are passed on unchanged; this module adds no
        // handling of its own.
        MessageHandleFactory.handle(eventName, delegate)
    }
    // endregion

    //region 定时器
    @ReactMethod
    fun setTimeoutNative(interval: Int, callBack: Callback) {
        // Observable.timer emits once after interval milliseconds on RxJava's computation
        // scheduler, e.g. 500 invokes callBack once half a second later; clearing
        // compositeDisposable first cancels it.
        compositeDisposable.add(Observable.timer(interval.toLong(), TimeUnit.MILLISECONDS)
                .subscribe({
                    // onNext
                    callBack.invoke()
                }))
    }

    @SuppressLint("CheckResult")
    @ReactMethod
    fun delay(ms: Int, promise: Promise) {
        // timer always emits 0L, so the promise resolves with 0 after ms milliseconds; cancelling
        // through clear or dispose neither resolves nor rejects it.
        compositeDisposable.add(Observable.timer(ms.toLong(), TimeUnit.MILLISECONDS)
                .subscribe({
                    // onNext
                    promise.resolve(it.toInt())
                },
                {
                    // onError
                    promise.reject(it)
                }))
    }
    //endregion

    //region 网络
    @ReactMethod
    fun httpRequest(url: String, params: ReadableMap?, callBack: Callback, errorCallback: Callback) {
        // With no observeOn, both callbacks run on the thread that delivers the result, not the
        // main thread as in forwardHttpRequest.
        ArgHTTPClient.userServiceClient().commonService.httpRequest(url, AppUtils.readableMapToHashMap(params))
                .subscribeOn(Schedulers.io())
                .subscribe(object : BaseObserver<Any>() {
                    override fun onFailure(argHTTPError: ArgHTTPError) {
                        val result = JSONObject()
                        result.put("code", argHTTPError.errorCode)
                        result.put("msg", argHTTPError.errorMsg)
                        // Errors reach JS as one JSON string with code and msg, whereas
                        // forwardHttpRequest passes them as two arguments.
                        errorCallback.invoke(result.toString())
                    }

                    override fun onSuccess(response: Any?) {
                        callBack.invoke(JsonUtils.toJson(response))
                    }
                })
    }

    /**
     * Routes on options.method, matched case-insensitively: get, put and delete use those verbs,
     * and anything else, including a missing or null method, is sent as POST. jsonBody picks a
     * model body over a plain map for PUT and POST.
     */
    @ReactMethod
    fun forwardHttpRequest(url: String?, options: ReadableMap?, params: ReadableMap, callback: Callback, errorCallback: Callback) {
        var path = url
        var method: String? = ""
        var body = false
        var header: HashMap<String, Any> = hashMapOf()
        var query: HashMap<String, Any> = hashMapOf()
        if (options != null) {
            if (options.hasKey("method")) {
                method = options.getString("method")
            }
            if (options.hasKey("jsonBody")) {
                body = options.getBoolean("jsonBody")
            }
            if (options.hasKey("header")) {
                header = AppUtils.readableMapToHashMap(options.getMap("header"))
            }
            if (options.hasKey("queryParams")) {
                query = AppUtils.readableMapToHashMap(options.getMap("queryParams"))
            }

            // Query parameters embedded in url are merged only when options is non-null. E.g.
            // "api/list?page=2&size=10" puts page="2" and size="10" into query, overwriting
            // same-named queryParams entries, and leaves path "api/list".
            if (path != null && path.contains('?')) {
                try {
                    val uri = Uri.parse(path)
                    val names = uri.queryParameterNames
                    names?.forEach { key -> query[key] = uri.getQueryParameter(key)!! }
                    if (path.indexOf('?') != -1) {
                        path = path.substring(0, path.indexOf('?'))
                    }
                } catch (e: Exception) { }
            }
        }

        // GET has no body: params and query merge into one map, with query added second so it wins
        // on a shared key; params {page:1} with url ?page=3 sends page=3.
        if (method != null && method.equals("get", true)) {
            val data = HashMap<String, Any>().apply {
                this.putAll(AppUtils.readableMapToHashMap(params))
                this.putAll(query)
            }
            ArgHTTPClient.userServiceClient().commonService.commonGet(path, data, header)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseResponseObserver<Any>() {
                        override fun onFailure(argHTTPError: ArgHTTPError) {
                            // Code and message go to JS as two separate callback arguments.
                            errorCallback.invoke(argHTTPError.errorCode, argHTTPError.errorMsg)
                        }

                        override fun onSuccess(response: Any?) {
                            callback.invoke(JsonUtils.toJson(response))
                        }
                    })
        } else if (method != null && method.equals("put", true)) {
            val observable = if (body) {
                ArgHTTPClient.userServiceClient().commonService.commonPutJson(path, header, query, AppUtils.convertMapToModel(params))
            } else {
                ArgHTTPClient.userServiceClient().commonService.commonPutData(path, header, query, AppUtils.readableMapToHashMap(params))
            }
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseResponseObserver<Any>() {
                        override fun onFailure(argHTTPError: ArgHTTPError) {
                            errorCallback.invoke(argHTTPError.errorCode, argHTTPError.errorMsg)
                        }

                        override fun onSuccess(response: Any?) {
                            callback.invoke(JsonUtils.toJson(response))
                        }
                    })
        } else if (method != null && method.equals("delete", true)) {
            // DELETE sends only header and query; params is ignored here.
            ArgHTTPClient.userServiceClient().commonService.commonDeleteJson(path, header, query)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseResponseObserver<Any>() {
                        override fun onFailure(argHTTPError: ArgHTTPError) {
                            errorCallback.invoke(argHTTPError.errorCode, argHTTPError.errorMsg)
                        }

                        override fun onSuccess(response: Any?) {
                            callback.invoke(JsonUtils.toJson(response))
                        }
                    })
        } else {
            // Any method not matched above, e.g. "post", "patch" or the empty default, ends up
            // here.
            val observable = if (body) {
                ArgHTTPClient.userServiceClient().commonService.commonPostJson(path, header, query, AppUtils.convertMapToModel(params))
            } else {
                ArgHTTPClient.userServiceClient().commonService.commonPost(path, header, query, AppUtils.readableMapToHashMap(params))
            }
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseResponseObserver<Any>() {
                        override fun onFailure(argHTTPError: ArgHTTPError) {
                            errorCallback.invoke(argHTTPError.errorCode, argHTTPError.errorMsg)
                        }

                        override fun onSuccess(response: Any?) {
                            callback.invoke(JsonUtils.toJson(response))
                        }
                    })
        }

    }
    //endregion
}
