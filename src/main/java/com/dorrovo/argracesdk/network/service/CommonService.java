/*
 * Declares the Retrofit service behind the SDK's cloud calls, where each method stands for one
 * HTTP request. Apart from getWeatherInfo, the caller supplies the request path at call time
 * through the {xxxUrl} placeholder, so the same interface can reach any endpoint whose path is
 * kept elsewhere. Retrofit.create builds the implementation. With an RxJava2 call adapter, calling
 * a method only describes the request; it is sent on each subscription to the returned Observable,
 * and the body is decoded by the registered converter, mostly into a BaseResponse typed with the
 * expected payload. Most methods are form-encoded POSTs built from a single map. The common*
 * methods let the caller split values into headers, query and body. The interface holds no state
 * and works only if the Retrofit instance has a base URL, a converter for the declared types and
 * an adapter for Observable.
 */
package com.dorrovo.argracesdk.network.service;

import lib.data.model.MapModel;

import com.dorrovo.argracesdk.ArgUser;
import com.dorrovo.argracesdk.common.entity.ArgWeatherInfo;
import com.dorrovo.argracesdk.device.ArgDeviceWarnProperty;
import com.dorrovo.argracesdk.device.entity.ArgAuthorizedLoginDevice;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.device.entity.ArgDeviceAlarmPushConfigure;
import com.dorrovo.argracesdk.device.entity.ArgDeviceAlarmSet;
import com.dorrovo.argracesdk.device.entity.ArgGateWayCandidateNode;
import com.dorrovo.argracesdk.device.entity.ArgGateWayDetail;
import com.dorrovo.argracesdk.device.entity.ArgGatewayLinkedFloor;
import com.dorrovo.argracesdk.device.entity.ArgSingleCreateDeviceInfo;
import com.dorrovo.argracesdk.device.entity.DeviceRelativeFunctionInfo;
import com.dorrovo.argracesdk.device.entity.DeviceVersionInfo;
import com.dorrovo.argracesdk.device.entity.YKInfoModel;
import com.dorrovo.argracesdk.device.entity.timer.ArgScheduleDetail;
import com.dorrovo.argracesdk.device.entity.upgrade.ArgDeviceUpgradeStatus;
import com.dorrovo.argracesdk.device.entity.upgrade.ArgDeviceVersion;
import com.dorrovo.argracesdk.device.entity.upgrade.BatchArgDeviceVersion;
import com.dorrovo.argracesdk.family.album.AlbumImage;
import com.dorrovo.argracesdk.family.entity.Britetro_DeliverData;
import com.dorrovo.argracesdk.family.entity.ArgFrequentDevice;
import com.dorrovo.argracesdk.family.entity.ArgHouseDetail;
import com.dorrovo.argracesdk.family.entity.ArgHouseInfo;
import com.dorrovo.argracesdk.family.entity.ArgHouseListInfo;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;
import com.dorrovo.argracesdk.family.entity.ArgUpdateModel;
import com.dorrovo.argracesdk.login.ArgAuthorization;
import com.dorrovo.argracesdk.login.ArgOSSConfig;
import com.dorrovo.argracesdk.login.entity.AgreementVersion;
import com.dorrovo.argracesdk.mesh.entity.ArgDeviceProductInfo;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshAddress;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshDevicePic;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshGroup;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshGroupDevice;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshGroupInfo;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshKeys;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshProvisionParams;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshProvisionerInfo;
import com.dorrovo.argracesdk.mesh.entity.SimpleGroupInfo;
import com.dorrovo.argracesdk.message.entity.ArgPushDeviceMessage;
import com.dorrovo.argracesdk.message.entity.ArgPushMessage;
import com.dorrovo.argracesdk.network.entity.BaseResponse;
import com.dorrovo.argracesdk.product.entity.ArgCoverProductInfo;
import com.dorrovo.argracesdk.product.entity.ArgProductGuide;
import com.dorrovo.argracesdk.product.entity.ArgProductUIDownloadInfo;
import com.dorrovo.argracesdk.resetpassword.entity.ValidateAuthCodeResult;
import com.dorrovo.argracesdk.scene.entity.ArgDeviceProperty;
import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;
import com.dorrovo.argracesdk.scene.entity.ArgSceneResult;
import com.dorrovo.argracesdk.scene.entity.GroupLinkSceneInfo;
import com.dorrovo.argracesdk.scene.entity.GroupLinkSceneInfoNew;
import com.dorrovo.argracesdk.scene.entity.inner.ArgSceneDataDetail;
import com.dorrovo.argracesdk.scene.entity.inner.ArgSceneDataInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Holds no fields, so nothing here orders one request against another. Any required order, such as
 * logging in before calling endpoints that need the returned authorization, must be arranged by
 * the code that subscribes. Because every method takes bare maps, the compiler cannot check field
 * names, and a misspelled key is simply sent as a different field.
 */
public interface CommonService {

    /**
     * The path is inserted without percent-encoding because encoded = true, so a url such as
     * "device/list" keeps its slash instead of becoming "device%2Flist". It is then resolved
     * against the base URL. Each map entry is appended as a query parameter, and a null key or
     * value makes Retrofit throw IllegalArgumentException while it builds the request.
     */
    @GET("{xxxUrl}")
    Observable<BaseResponse<Object>> getInfo(@Path(value = "xxxUrl", encoded = true) String url, @QueryMap Map<String, String> queries);

    /**
     * Unlike most methods, the body is decoded straight into ArgOSSConfig with no BaseResponse
     * around it. The endpoint therefore has to return that object at the top level of the
     * response, because the converter maps the top-level body onto ArgOSSConfig's fields.
     */
    @GET("{xxxUrl}")
    Observable<ArgOSSConfig> fetchOSSToken(@Path(value = "xxxUrl", encoded = true) String url, @QueryMap Map<String, String> queries);

    /**
     * Same map as getInfo, but sent as an application/x-www-form-urlencoded POST body rather than
     * in the query string. For example, the fields {houseId=7, page=1} produce the body
     * houseId=7&page=1, with pairs in the map's iteration order.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> getObject(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    /**
     * The only method with a fixed absolute URL. Retrofit uses a full URL as it stands and ignores
     * the base URL, so this request always goes to the public QWeather endpoint whatever host the
     * other calls use. location, lang and key become query parameters, and a null value for any of
     * them is left out of the URL rather than sent empty. The response is decoded directly into
     * ArgWeatherInfo, without BaseResponse.
     */
    @GET("https://devapi.qweather.com/v7/weather/now")
    Observable<ArgWeatherInfo> getWeatherInfo(@Query("location") String location, @Query("lang") String lang, @Query("key") String key);

    /**
     * GET with the same shape as getInfo, but the payload is decoded as a list of
     * ArgDeviceWarnProperty. WarnSenePropertyList returns the same type through a form POST
     * instead.
     */
    @GET("{xxxUrl}")
    Observable<BaseResponse<List<ArgDeviceWarnProperty>>> WarnPropertyList(@Path(value = "xxxUrl", encoded = true) String url, @QueryMap Map<String, String> queries);

    /**
     * The parameter names do not match their roles: queries is sent as form fields in the body,
     * and map is sent as request headers. Object values in both maps pass through Retrofit's
     * string conversion, which is toString unless the converter factory supplies its own. A nested
     * list or map would therefore arrive as its toString text.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> commonPost(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries, @HeaderMap Map<String, Object> map);

    /**
     * Overload told apart by parameter count. Here map supplies URL query parameters, queries
     * supplies the form body and headers supplies the headers. Since all three parameters are
     * Maps, passing them in the wrong order still compiles and sends the values in the wrong part
     * of the request.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> commonPost(@Path(value = "xxxUrl", encoded = true) String url, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> map, @FieldMap Map<String, Object> queries);

    /**
     * Form-encoded PUT that splits headers, query and fields the same way as the four-argument
     * commonPost. A header map holding a null key or value makes Retrofit throw
     * IllegalArgumentException when it builds the request.
     */
    @FormUrlEncoded
    @PUT("{xxxUrl}")
    Observable<BaseResponse<Object>> commonPutData(@Path(value = "xxxUrl", encoded = true) String url, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> map, @FieldMap Map<String, Object> queries);

    /**
     * Not form-encoded: the body converter registered on the Retrofit instance serializes the
     * MapModel and also sets the Content-Type. A null body argument makes Retrofit throw
     * IllegalArgumentException rather than send an empty body.
     */
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> commonPostJson(@Path(value = "xxxUrl", encoded = true) String url, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> query, @Body MapModel body);

    /**
     * PUT counterpart of commonPostJson, with the same converter and null-body rules. Entries in
     * query are appended to the URL next to the serialized body.
     */
    @PUT("{xxxUrl}")
    Observable<BaseResponse<Object>> commonPutJson(@Path(value = "xxxUrl", encoded = true) String url, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> query, @Body MapModel body);

    /**
     * The argument order differs from commonPostJson and commonDeleteJson: the query map comes
     * before the header map here. So the second argument goes to the query string and the third to
     * the headers.
     */
    @GET("{xxxUrl}")
    Observable<BaseResponse<Object>> commonGet(@Path(value = "xxxUrl", encoded = true) String url, @QueryMap Map<String, Object> queries, @HeaderMap Map<String, Object> map);

    @DELETE("{xxxUrl}")
    Observable<BaseResponse<Object>> commonDeleteJson(@Path(value = "xxxUrl", encoded = true) String url, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> query);

    //--------------- 业务定制区 ---------------//
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgDeviceWarnProperty>>> WarnSenePropertyList(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    /**
     * Form POST with an untyped payload. The caller must inspect or convert the decoded Object
     * itself, because its concrete class depends on the converter.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> YSAutoCheck(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    /**
     * Generic form POST like getObject, but its values are Objects. Numbers and booleans can be
     * passed without converting them first, and Retrofit stringifies each one, so Integer 3 is
     * sent as "3".
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> httpRequest(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    /**
     * The payload is a Boolean, so a response whose data field is missing or null decodes to a
     * null Boolean. Auto-unboxing that value without a check would throw NullPointerException.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Boolean>> fetchEmailAuthCode(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    /**
     * Shares the ArgAuthorization payload type with login and emailLogin, so one response handler
     * can serve all three.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgAuthorization>> refreshToken(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgAuthorization>> login(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Boolean>> registerAuthCode(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    /**
     * Unlike the Boolean result of registerAuthCode and resetPwdCode, this decodes a
     * ValidateAuthCodeResult object. The caller therefore reads its fields rather than a single
     * flag.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ValidateAuthCodeResult>> validateAuthCode(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    /**
     * The payload is a String, while resetPwdCode for the same flow returns a Boolean. Handlers
     * for the two calls are not interchangeable.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<String>> resetPwd(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Boolean>> resetPwdCode(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<String>> userRegister(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<String>> userEmailRegister(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<String>> checkUserRegister(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> productKey);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> isOwner(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    /**
     * Takes Object values, while most account calls in this group take String maps. Each value is
     * stringified before it is encoded into the form body.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> userUnRegister(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    /**
     * The payload is decoded as a flat String-to-String map rather than a model class, so the
     * caller reads the values it needs by key.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Map<String, String>>> padQRCodeLogin(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> userLogout(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgCoverProductInfo>> fetchProductList(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgProductGuide>>> fetchProductGuide(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    /**
     * Apart from the common* methods, this is the only method that takes a header map. Header
     * values are Objects turned into strings, while the form fields accept Strings only.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgProductUIDownloadInfo>> fetchProductUIVersion(@Path(value = "xxxUrl", encoded = true) String url, @HeaderMap Map<String, Object> headers, @FieldMap Map<String, String> queries);

    /**
     * Returns the same List<ArgGateWayCandidateNode> type as fetchCandidateList, so the two
     * results can feed the same list-handling code.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgGateWayCandidateNode>>> getsubDeviceList(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    /**
     * Decodes the payload into a single ArgGateWayDetail, not a list, even though node lists are
     * what it fetches. Callers reach the nodes through that object.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgGateWayDetail>> fetchDeviceNodeList(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    /**
     * Returns the registered ArgDevice, the same payload type fetchDeviceInfo returns. The
     * Object-valued map lets non-string fields go through toString conversion.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgDevice>> reigsterDevice(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    /**
     * Gateway registration uses a String map and an untyped payload, unlike reigsterDevice. No
     * ArgDevice is decoded from its response.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> reigsterGatewayDevice(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<DeviceRelativeFunctionInfo>> fetchDeviceRelativeFunctionInfo(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> startGateWayDeviceBinding(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> bindACGatewaySubDevice(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> modifyDeviceInfo(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> modifySubDeviceInfo(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> deleteDevice(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    //--------------- mesh定制区 ---------------//
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgMeshAddress>> fetchMeshAddress(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgMeshDevicePic>>> fetchMeshDevicePic(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgMeshProvisionParams>> fetchMeshProvisionParams(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    /**
     * Batch form of fetchMeshProvisionParams: it takes Object values and decodes a list of
     * ArgMeshProvisionParams instead of a single one. The caller pairs the results with its own
     * requests.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgMeshProvisionParams>>> fetchBatchMeshProvisionParams(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> reportMeshProps(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    /**
     * The remote variant below has the same signature, so the only difference between the two at
     * runtime is the url the caller passes in.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> joinMeshGroup(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> leaveMeshGroup(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> joinMeshGroupRemote(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> leaveMeshGroupRemote(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    /**
     * The command content travels only as form fields. Each Object value is stringified, so byte
     * arrays or collections must already be encoded into a string by the caller.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> sendRawCmd(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> reportRawMeshProps(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    /**
     * Returns a list of ArgDeviceVersion for one query. batchCheckDeviceUpgradeList below decodes
     * BatchArgDeviceVersion items instead, so the two results need different handling.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgDeviceVersion>>> checkDeviceUpgradeList(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<BatchArgDeviceVersion>>> batchCheckDeviceUpgradeList(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> confirmDeviceUpgrade(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    /**
     * Returns one ArgDeviceUpgradeStatus per request. Each subscription sends a fresh request, so
     * progress is polled by subscribing again or with a repeat operator, not by waiting on a
     * single emission.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgDeviceUpgradeStatus>> checkDeviceUpgradeProgress(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    /**
     * Both fetchUserInfo and updateUserInfo decode an ArgUser. After an update, the returned
     * object can be used in place of a separate fetch.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgUser>> fetchUserInfo(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgUser>> updateUserInfo(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> reportMeshGroupProps(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<SimpleGroupInfo>> fetchDeviceCategoryGroupInfo(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgMeshGroupInfo>> getMeshGroupInfo(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> confirmAgreement(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgUpdateModel>> getUpdateInfo(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    /**
     * Reporting values also returns data here: the response carries an ArgMeshProvisionerInfo, so
     * the caller has to read the payload, not just check for success.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgMeshProvisionerInfo>> reportIVAndSN(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> modifyDeviceSort(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    /**
     * Decodes both mesh keys into one ArgMeshKeys payload from a single request, so they arrive
     * together.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgMeshKeys>> fetchMeshNetKeyAndAppKey(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> modifyFrequentlyDeviceSort(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> modifyDeviceToFrequently(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> modifyDeviceToUnFrequently(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> modifyRoomSort(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> modifyMeshGroupProps(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> modifyMeshDeviceProps(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> reportBatchMeshProps(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> enableBleMeshScene(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> createBleMeshScene(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    /**
     * The scene list is typed as List<ArgMeshSceneInfo>, while fetchBleMeshSceneDetail below
     * leaves its payload as Object. Detail responses therefore have to be converted by hand.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgMeshSceneInfo>>> fetchBleMeshSceneList(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> deleteBleMeshScene(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> editBleMeshScene(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> fetchBleMeshSceneDetail(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    /**
     * fetchDevicePropertys and the two history-log calls after it all return untyped payloads.
     * Their concrete structure is whatever the converter produces for the server's data.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> fetchDevicePropertys(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> fetchDevicePropertyHistoryLog(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> fetchDeviceTemHumHistoryLog(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    //--------------- 设备管理 ---------------//
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> exportYKInfoToCloud(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgSingleCreateDeviceInfo>> connectSingleDeviceToService(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> connectDeviceToService(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    /**
     * Uses the same ArgDeviceVersion list type as checkDeviceUpgradeList, so both results can go
     * through one version-handling path.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgDeviceVersion>>> queryForceOtaList(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    /**
     * The payload is a map from server-chosen string keys to version lists. A key that is absent
     * from the map makes get return null, not an empty list, so lookups must handle null.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Map<String, List<DeviceVersionInfo>>>> batchFetchDeviceVersion(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> doDeviceRelevance(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> reportOtaVersion(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> modifyDevicePropertys(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> unbindPad(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    //--------------- 场景管理 ---------------//
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgSceneDataInfo>>> fetchSceneList(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgSceneDataInfo>>> fetchFrequentlySceneList(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    /**
     * Returns one ArgSceneDataDetail, while fetchSceneList and fetchFrequentlySceneList return
     * lists of ArgSceneDataInfo. Summary and detail use different model types.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgSceneDataDetail>> fetchSceneDetailInfo(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> createNewScene(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> executeScene(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> updateScene(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> deleteScene(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> getPanelScene(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    /**
     * Decodes the same List<GroupLinkSceneInfo> type as fetchGroupRelativeSceneInfo.
     * fetchGroupRelativeSceneInfoNew uses GroupLinkSceneInfoNew instead, so the two types are not
     * interchangeable.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<GroupLinkSceneInfo>>> fetchSceneCmdRemote(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> sendSceneCmdRemote(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgScheduleDetail>>> fetchScheduleList(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    /**
     * addSchedule and updateSchedule both return the stored ArgScheduleDetail, while
     * deleteSchedule returns an untyped payload.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgScheduleDetail>> addSchedule(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgScheduleDetail>> updateSchedule(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> deleteSchedule(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgDeviceAlarmPushConfigure>>> fetchAlarmList(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> deviceTimerZoneSetting(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    /**
     * Unlike executeScene, which returns an untyped payload, this decodes a list of
     * ArgSceneResult. The caller can check the outcome for each item.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgSceneResult>>> executeBleMeshScene(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    /**
     * Decodes the Britetro_DeliverData payload from a form POST of string fields.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Britetro_DeliverData>> getScanQr(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String,String> queries);

    /**
     * Same ArgAuthorization payload as login and refreshToken. It is the email-based path to the
     * same result type.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgAuthorization>> emailLogin(@Path(value = "xxxUrl", encoded = true) String url,@FieldMap Map<String,String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<String>>emailPasswordReset(@Path(value = "xxxUrl", encoded = true) String url,@FieldMap Map<String,String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> getBackObject(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> getKeyLists(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> getDeliverCode(@Path(value = "xxxUrl", encoded = true) String url,@FieldMap Map<String, String> queries);

    /**
     * Import decodes a YKInfoModel, while exportYKInfoToCloud returns an untyped payload. Only the
     * import direction yields a typed object.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<YKInfoModel>> importYKInfoFromCloud(@Path(value = "xxxUrl", encoded = true) String url,@FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> initNewHouse(@Path(value = "xxxUrl", encoded = true) String url,@FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> bindPad(@Path(value = "xxxUrl", encoded = true) String url,@FieldMap Map<String, String> queries);

    //--------------- 家庭管理 ---------------//
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgFrequentDevice>>> frequentlyUsedDevice(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<GroupLinkSceneInfoNew>>> fetchGroupRelativeSceneInfoNew(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<GroupLinkSceneInfo>>> fetchGroupRelativeSceneInfo(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgDeviceProperty>>> fetchProductPropertys(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgDevice>> fetchDeviceInfo(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgDeviceProductInfo>> fetchDeviceProductInfo(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgMeshGroup>>> queryMeshGroup(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    /**
     * Returns the created ArgMeshGroup, the element type of queryMeshGroup's list, so a new group
     * can be added to a list the caller already holds.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgMeshGroup>> createMeshGroup(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> manageGroup(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgMeshGroupDevice>>> queryMeshGroupDevice(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> deliveryAdmin(@Path(value = "xxxUrl", encoded = true) String url,@FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<AlbumImage>>> fetchFamilyAlbumPic(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> addFamilyAlbumPic(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> deleteFamilyAlbumPic(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> addOneKeyDevice(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgHouseDetail>> fetchHouseDetailInfo(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    /**
     * fetchHouseList decodes an ArgHouseListInfo object, while fetchSimpleHouseList below decodes
     * a bare List<ArgHouseInfo>. The two house lists are read differently.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgHouseListInfo>> fetchHouseList(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgHouseInfo>>> fetchSimpleHouseList(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    /**
     * Returns the new ArgHouseInfo, which has the same type as the items of fetchSimpleHouseList.
     * createNewRoom likewise returns an ArgRoomInfo matching roomList's items.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgHouseInfo>> createNewHouse(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgRoomInfo>>> roomList(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> roomModify(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgRoomInfo>> createNewRoom(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> deleteRoom(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> modifyHouseName(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> addHouseShareUser(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    /**
     * Takes Object values, unlike the surrounding house calls that take String maps. Each value is
     * stringified into the form body.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> deleteOneKeyDevice(@Path(value = "xxxUrl", encoded = true) String url ,@FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> removeHouseShareUser(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> batchDeleteDevice(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> deleteHouse(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> fetchFamilyUsers(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgGateWayCandidateNode>>> fetchCandidateList(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<AgreementVersion>> queryAgreementVersion(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, Object> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>>  openOrCloseSeneWarnProperty(@Path(value = "xxxUrl", encoded = true) String url,@FieldMap Map<String,String> queries);

    /**
     * Returns an ArgDeviceAlarmSet, while openOrCloseWarnProperty and openOrCloseSeneWarnProperty
     * return untyped payloads.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgDeviceAlarmSet>> alarmSet(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String, String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>>  openOrCloseWarnProperty(@Path(value = "xxxUrl", encoded = true) String url,@FieldMap Map<String,String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> queryOneKeyDeviceList(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String,Object> queries);

    /**
     * messagePushList decodes one ArgPushMessage object, and messagePushDetail decodes an
     * ArgPushDeviceMessage. Neither call returns a bare list.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgPushMessage>>messagePushList(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String,String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgPushDeviceMessage>>messagePushDetail(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String,String> queries);

    /**
     * Decodes a list of ArgGatewayLinkedFloor. updateGatewayLinkedRoom returns an untyped payload,
     * so the caller fetches again to see the new state.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgGatewayLinkedFloor>>>fetchGatewayLinkedRoomList(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String,String> queries);

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>>updateGatewayLinkedRoom(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String,String> queries);

    /**
     * Like every other method here, the request is only sent when the returned Observable is
     * subscribed. Non-2xx responses reach the subscriber as an error rather than as a
     * BaseResponse.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgAuthorizedLoginDevice>>>fetchAuthorizedLoginDeviceList(@Path(value = "xxxUrl", encoded = true) String url, @FieldMap Map<String,String> queries);

}
