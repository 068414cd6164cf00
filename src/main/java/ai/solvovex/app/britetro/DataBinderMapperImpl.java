/*
 * Turns a view's R.layout id into the matching data-binding object, and answers the reverse
 * lookups asked of a DataBinderMapper. INTERNAL_LAYOUT_ID_LOOKUP first maps an R.layout id to a
 * small internal number from 1 to 134. getDataBinder switches on that number in three stages:
 * numbers 1–50 in its first switch, 51–100 in its second, and 101–134 through
 * getDataBinderForLaterLayouts. At each stage it checks the root view's tag against the exact
 * "layout/<name>_0" string and constructs the matching *BindingImpl. getLayoutId maps such a tag
 * string back to its R.layout id through InnerLayoutIdLookup, and convertBrIdToString maps a small
 * integer to a name through InnerBrLookup. All three tables are static, are filled once by static
 * initializers, are shared by every instance, and are only read by the methods here.
 */
package ai.solvovex.app.britetro;

import ai.solvovex.app.britetro.databinding.ActivityBritetroAuthorizeLoginBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityBritetroCameraConnBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityBritetroCameraScanBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityBritetroCenterPanelBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityBritetroFamilyAlbumBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityBritetroFamilyReplyDeliveryBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityBritetroInputSnCodeBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityBritetroMultiFloorBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityBritetroYsCameraBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityAlarmPushTimeSettingBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityBatchOtaBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityBleDeviceBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityBleDevicePopBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityChooseCountryBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityCodeFamilyVerificationBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityCodeLoginVerificationBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityCommonRenameBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityCommonWebviewBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityDeviceAboutBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityDeviceConnectProgressBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityDeviceCopyOrReplaceProgressBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityDeviceDetailBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityDeviceListBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityDeviceModeBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityDeviceModifyBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityDeviceNameBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityDeviceShareBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityDeviceSlowFlashWifiBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityDeviceUpdateBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityDeviceVirtualBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityFamilyAddBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityFamilyManageBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityFamilyMemberBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityFamilySettingsBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityFeedbackBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityFloorAddBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityForgetPasswordBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityFragmentBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityGatewayDetailBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityGuideBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityInvitedMemberBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityLoginBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityMainBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityMeQrBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityMessageCenterBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityModifyListViewBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityModifyNickBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityModifyPasswordBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityMoreServiceBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityMusicListBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityOtaRoomDetailBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityProductServiceBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityRegisterBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityRoomAddBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityRoomDetailBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityRoomManageBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityRoomSettingsBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityScanQrBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivitySceneBackgroundBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivitySceneConditionCategoryBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivitySceneDeviceListBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivitySceneDevicePropertyBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivitySceneDevicePropertyListBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivitySceneEditBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivitySelectDeviceBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivitySelectRoomBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivitySettingsBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivitySwitchFamilyBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityTimerBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityTimerListBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityTimerRepeatBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityTransferBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityUnregisterBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityUserCenterBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityValidateDeviceBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityWeatherDetailBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityWifiBindingImpl;
import ai.solvovex.app.britetro.databinding.ActivityZigbeeConnectBindingImpl;
import ai.solvovex.app.britetro.databinding.DialogDeleteDeviceStepsBindingImpl;
import ai.solvovex.app.britetro.databinding.DialogDeleteDeviceTipsBindingImpl;
import ai.solvovex.app.britetro.databinding.DialogDeviceFirmwareForceUpdateBindingImpl;
import ai.solvovex.app.britetro.databinding.DialogEmptyMeshGroupBindingImpl;
import ai.solvovex.app.britetro.databinding.DialogRoomGroupDetailBindingImpl;
import ai.solvovex.app.britetro.databinding.FamilyAlbumEmtpyViewBindingImpl;
import ai.solvovex.app.britetro.databinding.Fragment485AddDeviceBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentBritetro485ScanDeviceBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentBritetroDeviceDetailBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentBritetroMeshGroupBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentAutoIntelligentBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentBleListBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentBleScanBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentCameraAptipslBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentCameraNameBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentCameraWifiBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentDeviceModeBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentDeviceModifyNameBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentDeviceModifyRoomBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentFamilyInputCodeBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentFamilyVerifyTypeBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentForgetpwdInputAccountBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentForgetpwdInputCodeBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentForgetpwdModifyPasswordBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentForgetpwdVerifyAccountBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentGuideBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentHomeBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentHomeDevicesBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentHomeRoomsBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentHomeV1BindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentIntelligentBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentIntelligentMainBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentListBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentListToolbarBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentManualIntelligentBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentMeBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentMeshSelectListBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentMultiSelectRoomBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentRegisterInputAccountBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentSelectDeviceForCopyOrReplaceBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentSingleBleListBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentSingleBleSelectListBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentTotalIntelligentBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentV1IntelligentBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentWifiBleListBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentZigbeeAddDeviceBindingImpl;
import ai.solvovex.app.britetro.databinding.FragmentZigbeeScanDeviceBindingImpl;
import ai.solvovex.app.britetro.databinding.IncludeMeHeaderBindingImpl;
import ai.solvovex.app.britetro.databinding.LayoutHomeToolbarBindingImpl;
import ai.solvovex.app.britetro.databinding.LayoutPrivacyContentBindingImpl;
import ai.solvovex.app.britetro.databinding.LayoutSceneCustomizeNoDataBindingImpl;
import ai.solvovex.app.britetro.databinding.LayoutWelcomeDialogBindingImpl;
import ai.solvovex.app.britetro.databinding.ViewPopFloorListBindingImpl;
import ai.solvovex.app.britetro.databinding.ViewPopRoomListBindingImpl;
import ai.solvovex.app.britetro.databinding.ViewPopSceneSelectBindingImpl;
import ai.solvovex.app.britetro.databinding.ViewWeatherStatusBindingImpl;
import ai.star.oem.R;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold.
   * getDataBinder reads any lookup result that is not above 0 as "not a layout of this mapper" and
   * returns null. A new layout therefore needs four things: a fresh number above 0, a put into
   * INTERNAL_LAYOUT_ID_LOOKUP, a case label in one of the switches, and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYAKEETA_CAMERACONN = 1;

  private static final int LAYOUT_ACTIVITYAKEETA_CAMERASCAN = 2;

  private static final int LAYOUT_ACTIVITYAKEETA_FAMILYREPLYDELIVERY = 3;

  private static final int LAYOUT_ACTIVITYAKEETA_INPUTSNCODE = 4;

  private static final int LAYOUT_ACTIVITYAKEETA_MULTIFLOOR = 5;

  private static final int LAYOUT_ACTIVITYAKEETA_YSCAMERA = 6;

  private static final int LAYOUT_ACTIVITYAKEETAAUTHORIZELOGIN = 7;

  private static final int LAYOUT_ACTIVITYAKEETACENTERPANEL = 8;

  private static final int LAYOUT_ACTIVITYAKEETAFAMILYALBUM = 9;

  /**
   * The numbers run from 1 to 134 without gaps. No switch has a default label, so a gap would do
   * no harm. Two constants with the same value in the same switch would stop the class from
   * compiling, because case labels in one switch must differ. If the same value had cases in two
   * different switches, the earlier switch would win and the later case would never run.
   */
  private static final int LAYOUT_ACTIVITYALARMPUSHTIMESETTING = 10;

  private static final int LAYOUT_ACTIVITYBATCHOTA = 11;

  private static final int LAYOUT_ACTIVITYBLEDEVICE = 12;

  private static final int LAYOUT_ACTIVITYBLEDEVICEPOP = 13;

  private static final int LAYOUT_ACTIVITYCHOOSECOUNTRY = 14;

  private static final int LAYOUT_ACTIVITYCODEFAMILYVERIFICATION = 15;

  private static final int LAYOUT_ACTIVITYCODELOGINVERIFICATION = 16;

  private static final int LAYOUT_ACTIVITYCOMMONRENAME = 17;

  private static final int LAYOUT_ACTIVITYCOMMONWEBVIEW = 18;

  private static final int LAYOUT_ACTIVITYDEVICEABOUT = 19;

  private static final int LAYOUT_ACTIVITYDEVICECONNECTPROGRESS = 20;

  private static final int LAYOUT_ACTIVITYDEVICECOPYORREPLACEPROGRESS = 21;

  private static final int LAYOUT_ACTIVITYDEVICEDETAIL = 22;

  private static final int LAYOUT_ACTIVITYDEVICELIST = 23;

  private static final int LAYOUT_ACTIVITYDEVICEMODE = 24;

  private static final int LAYOUT_ACTIVITYDEVICEMODIFY = 25;

  private static final int LAYOUT_ACTIVITYDEVICENAME = 26;

  private static final int LAYOUT_ACTIVITYDEVICESHARE = 27;

  private static final int LAYOUT_ACTIVITYDEVICESLOWFLASHWIFI = 28;

  private static final int LAYOUT_ACTIVITYDEVICEUPDATE = 29;

  private static final int LAYOUT_ACTIVITYDEVICEVIRTUAL = 30;

  private static final int LAYOUT_ACTIVITYFAMILYADD = 31;

  private static final int LAYOUT_ACTIVITYFAMILYMANAGE = 32;

  private static final int LAYOUT_ACTIVITYFAMILYMEMBER = 33;

  private static final int LAYOUT_ACTIVITYFAMILYSETTINGS = 34;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 35;

  private static final int LAYOUT_ACTIVITYFLOORADD = 36;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 37;

  private static final int LAYOUT_ACTIVITYFRAGMENT = 38;

  private static final int LAYOUT_ACTIVITYGATEWAYDETAIL = 39;

  private static final int LAYOUT_ACTIVITYGUIDE = 40;

  private static final int LAYOUT_ACTIVITYINVITEDMEMBER = 41;

  private static final int LAYOUT_ACTIVITYLOGIN = 42;

  private static final int LAYOUT_ACTIVITYMAIN = 43;

  private static final int LAYOUT_ACTIVITYMEQR = 44;

  private static final int LAYOUT_ACTIVITYMESSAGECENTER = 45;

  private static final int LAYOUT_ACTIVITYMODIFYLISTVIEW = 46;

  private static final int LAYOUT_ACTIVITYMODIFYNICK = 47;

  private static final int LAYOUT_ACTIVITYMODIFYPASSWORD = 48;

  private static final int LAYOUT_ACTIVITYMORESERVICE = 49;

  /**
   * Value 50 is the highest number with a case in getDataBinder's first switch. The first switch
   * holds the cases for numbers 1 to 50.
   */
  private static final int LAYOUT_ACTIVITYMUSICLIST = 50;

  /**
   * Value 51 is the lowest number with a case in getDataBinder's second switch. A lookup result of
   * 51 therefore passes the first switch without a match and is handled after the second tag read.
   */
  private static final int LAYOUT_ACTIVITYOTAROOMDETAIL = 51;

  private static final int LAYOUT_ACTIVITYPRODUCTSERVICE = 52;

  private static final int LAYOUT_ACTIVITYREGISTER = 53;

  private static final int LAYOUT_ACTIVITYROOMADD = 54;

  private static final int LAYOUT_ACTIVITYROOMDETAIL = 55;

  private static final int LAYOUT_ACTIVITYROOMMANAGE = 56;

  private static final int LAYOUT_ACTIVITYROOMSETTINGS = 57;

  private static final int LAYOUT_ACTIVITYSCANQR = 58;

  private static final int LAYOUT_ACTIVITYSCENEBACKGROUND = 59;

  private static final int LAYOUT_ACTIVITYSCENECONDITIONCATEGORY = 60;

  private static final int LAYOUT_ACTIVITYSCENEDEVICELIST = 61;

  private static final int LAYOUT_ACTIVITYSCENEDEVICEPROPERTY = 62;

  private static final int LAYOUT_ACTIVITYSCENEDEVICEPROPERTYLIST = 63;

  private static final int LAYOUT_ACTIVITYSCENEEDIT = 64;

  private static final int LAYOUT_ACTIVITYSELECTDEVICE = 65;

  private static final int LAYOUT_ACTIVITYSELECTROOM = 66;

  private static final int LAYOUT_ACTIVITYSETTINGS = 67;

  private static final int LAYOUT_ACTIVITYSWITCHFAMILY = 68;

  private static final int LAYOUT_ACTIVITYTIMER = 69;

  private static final int LAYOUT_ACTIVITYTIMERLIST = 70;

  private static final int LAYOUT_ACTIVITYTIMERREPEAT = 71;

  private static final int LAYOUT_ACTIVITYTRANSFER = 72;

  private static final int LAYOUT_ACTIVITYUNREGISTER = 73;

  private static final int LAYOUT_ACTIVITYUSERCENTER = 74;

  private static final int LAYOUT_ACTIVITYVALIDATEDEVICE = 75;

  private static final int LAYOUT_ACTIVITYWEATHERDETAIL = 76;

  private static final int LAYOUT_ACTIVITYWIFI = 77;

  private static final int LAYOUT_ACTIVITYZIGBEECONNECT = 78;

  private static final int LAYOUT_DIALOGDELETEDEVICESTEPS = 79;

  private static final int LAYOUT_DIALOGDELETEDEVICETIPS = 80;

  private static final int LAYOUT_DIALOGDEVICEFIRMWAREFORCEUPDATE = 81;

  private static final int LAYOUT_DIALOGEMPTYMESHGROUP = 82;

  private static final int LAYOUT_DIALOGROOMGROUPDETAIL = 83;

  private static final int LAYOUT_FAMILYALBUMEMTPYVIEW = 84;

  private static final int LAYOUT_FRAGMENT485ADDDEVICE = 85;

  private static final int LAYOUT_FRAGMENTAKEETA485SCANDEVICE = 86;

  private static final int LAYOUT_FRAGMENTAKEETADEVICEDETAIL = 87;

  private static final int LAYOUT_FRAGMENTAKEETAMESHGROUP = 88;

  private static final int LAYOUT_FRAGMENTAUTOINTELLIGENT = 89;

  private static final int LAYOUT_FRAGMENTBLELIST = 90;

  private static final int LAYOUT_FRAGMENTBLESCAN = 91;

  private static final int LAYOUT_FRAGMENTCAMERAAPTIPSL = 92;

  private static final int LAYOUT_FRAGMENTCAMERANAME = 93;

  private static final int LAYOUT_FRAGMENTCAMERAWIFI = 94;

  private static final int LAYOUT_FRAGMENTDEVICEMODE = 95;

  private static final int LAYOUT_FRAGMENTDEVICEMODIFYNAME = 96;

  private static final int LAYOUT_FRAGMENTDEVICEMODIFYROOM = 97;

  private static final int LAYOUT_FRAGMENTFAMILYINPUTCODE = 98;

  private static final int LAYOUT_FRAGMENTFAMILYVERIFYTYPE = 99;

  /**
   * Value 100 is the last number with a case inside getDataBinder itself. For example,
   * R.layout.fragment_forgetpwd_input_account maps to 100, so it is built in the second switch and
   * never reaches the helper.
   */
  private static final int LAYOUT_FRAGMENTFORGETPWDINPUTACCOUNT = 100;

  /**
   * Value 101 is the first number handled by getDataBinderForLaterLayouts. For
   * R.layout.fragment_forgetpwd_input_code, getDataBinder therefore makes three tag reads before
   * the binding is created.
   */
  private static final int LAYOUT_FRAGMENTFORGETPWDINPUTCODE = 101;

  private static final int LAYOUT_FRAGMENTFORGETPWDMODIFYPASSWORD = 102;

  private static final int LAYOUT_FRAGMENTFORGETPWDVERIFYACCOUNT = 103;

  private static final int LAYOUT_FRAGMENTGUIDE = 104;

  private static final int LAYOUT_FRAGMENTHOME = 105;

  private static final int LAYOUT_FRAGMENTHOMEDEVICES = 106;

  private static final int LAYOUT_FRAGMENTHOMEROOMS = 107;

  private static final int LAYOUT_FRAGMENTHOMEV1 = 108;

  private static final int LAYOUT_FRAGMENTINTELLIGENT = 109;

  private static final int LAYOUT_FRAGMENTINTELLIGENTMAIN = 110;

  private static final int LAYOUT_FRAGMENTLIST = 111;

  private static final int LAYOUT_FRAGMENTLISTTOOLBAR = 112;

  private static final int LAYOUT_FRAGMENTMANUALINTELLIGENT = 113;

  private static final int LAYOUT_FRAGMENTME = 114;

  private static final int LAYOUT_FRAGMENTMESHSELECTLIST = 115;

  private static final int LAYOUT_FRAGMENTMULTISELECTROOM = 116;

  private static final int LAYOUT_FRAGMENTREGISTERINPUTACCOUNT = 117;

  private static final int LAYOUT_FRAGMENTSELECTDEVICEFORCOPYORREPLACE = 118;

  private static final int LAYOUT_FRAGMENTSINGLEBLELIST = 119;

  private static final int LAYOUT_FRAGMENTSINGLEBLESELECTLIST = 120;

  private static final int LAYOUT_FRAGMENTTOTALINTELLIGENT = 121;

  private static final int LAYOUT_FRAGMENTV1INTELLIGENT = 122;

  private static final int LAYOUT_FRAGMENTWIFIBLELIST = 123;

  private static final int LAYOUT_FRAGMENTZIGBEEADDDEVICE = 124;

  private static final int LAYOUT_FRAGMENTZIGBEESCANDEVICE = 125;

  private static final int LAYOUT_INCLUDEMEHEADER = 126;

  private static final int LAYOUT_LAYOUTHOMETOOLBAR = 127;

  private static final int LAYOUT_LAYOUTPRIVACYCONTENT = 128;

  private static final int LAYOUT_LAYOUTSCENECUSTOMIZENODATA = 129;

  private static final int LAYOUT_LAYOUTWELCOMEDIALOG = 130;

  private static final int LAYOUT_VIEWPOPFLOORLIST = 131;

  private static final int LAYOUT_VIEWPOPROOMLIST = 132;

  private static final int LAYOUT_VIEWPOPSCENESELECT = 133;

  /**
   * 134 is both the highest number and the number of layouts. The initial sizes of
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys are both 134. Adding a layout without
   * raising those sizes only makes the containers grow; lookups still work.
   */
  private static final int LAYOUT_VIEWWEATHERSTATUS = 134;

  /**
   * Keys are R.layout ids and values are the internal numbers declared above. The static block
   * below is the only place in this class that writes to it. The capacity of 134 equals the number
   * of puts in that block, so the backing arrays are not regrown while the block runs.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(134);

  static {
    // Each put pairs one layout's R.layout id with its internal number. If the same R.layout id
    // were put twice, the later number would replace the earlier one. A layout left out of this
    // block makes getDataBinder return null for it even if a case exists, because the lookup
    // yields 0. For example, R.layout.activity_login is stored with 42, and case 42 builds
    // ActivityLoginBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_britetro__camera_conn, LAYOUT_ACTIVITYAKEETA_CAMERACONN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_britetro__camera_scan, LAYOUT_ACTIVITYAKEETA_CAMERASCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_britetro__family_reply_delivery, LAYOUT_ACTIVITYAKEETA_FAMILYREPLYDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_britetro__input_sn_code, LAYOUT_ACTIVITYAKEETA_INPUTSNCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_britetro__multi_floor, LAYOUT_ACTIVITYAKEETA_MULTIFLOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_britetro__ys_camera, LAYOUT_ACTIVITYAKEETA_YSCAMERA);
    // activity_britetro_authorize_login has one underscore after britetro, while the six layouts
    // above it have two. The keys are separate R.layout ids, so both spellings coexist. Each one
    // must use the same spelling in its tag string in getDataBinder and in InnerLayoutIdLookup, or
    // the exact tag comparison fails.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_britetro_authorize_login, LAYOUT_ACTIVITYAKEETAAUTHORIZELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_britetro_center_panel, LAYOUT_ACTIVITYAKEETACENTERPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_britetro_family_album, LAYOUT_ACTIVITYAKEETAFAMILYALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alarm_push_time_setting, LAYOUT_ACTIVITYALARMPUSHTIMESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_batch_ota, LAYOUT_ACTIVITYBATCHOTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ble_device, LAYOUT_ACTIVITYBLEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ble_device_pop, LAYOUT_ACTIVITYBLEDEVICEPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_country, LAYOUT_ACTIVITYCHOOSECOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_code_family_verification, LAYOUT_ACTIVITYCODEFAMILYVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_code_login_verification, LAYOUT_ACTIVITYCODELOGINVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_rename, LAYOUT_ACTIVITYCOMMONRENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_webview, LAYOUT_ACTIVITYCOMMONWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_about, LAYOUT_ACTIVITYDEVICEABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_connect_progress, LAYOUT_ACTIVITYDEVICECONNECTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_copy_or_replace_progress, LAYOUT_ACTIVITYDEVICECOPYORREPLACEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_detail, LAYOUT_ACTIVITYDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_list, LAYOUT_ACTIVITYDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_mode, LAYOUT_ACTIVITYDEVICEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_modify, LAYOUT_ACTIVITYDEVICEMODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_name, LAYOUT_ACTIVITYDEVICENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_share, LAYOUT_ACTIVITYDEVICESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_slow_flash_wifi, LAYOUT_ACTIVITYDEVICESLOWFLASHWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_update, LAYOUT_ACTIVITYDEVICEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_virtual, LAYOUT_ACTIVITYDEVICEVIRTUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_add, LAYOUT_ACTIVITYFAMILYADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_manage, LAYOUT_ACTIVITYFAMILYMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_member, LAYOUT_ACTIVITYFAMILYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_settings, LAYOUT_ACTIVITYFAMILYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_floor_add, LAYOUT_ACTIVITYFLOORADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fragment, LAYOUT_ACTIVITYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gateway_detail, LAYOUT_ACTIVITYGATEWAYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invited_member, LAYOUT_ACTIVITYINVITEDMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_me_qr, LAYOUT_ACTIVITYMEQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_center, LAYOUT_ACTIVITYMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_list_view, LAYOUT_ACTIVITYMODIFYLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_nick, LAYOUT_ACTIVITYMODIFYNICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_password, LAYOUT_ACTIVITYMODIFYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_service, LAYOUT_ACTIVITYMORESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_list, LAYOUT_ACTIVITYMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ota_room_detail, LAYOUT_ACTIVITYOTAROOMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_service, LAYOUT_ACTIVITYPRODUCTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_add, LAYOUT_ACTIVITYROOMADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_detail, LAYOUT_ACTIVITYROOMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_manage, LAYOUT_ACTIVITYROOMMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_settings, LAYOUT_ACTIVITYROOMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_qr, LAYOUT_ACTIVITYSCANQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scene_background, LAYOUT_ACTIVITYSCENEBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scene_condition_category, LAYOUT_ACTIVITYSCENECONDITIONCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scene_device_list, LAYOUT_ACTIVITYSCENEDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scene_device_property, LAYOUT_ACTIVITYSCENEDEVICEPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scene_device_property_list, LAYOUT_ACTIVITYSCENEDEVICEPROPERTYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scene_edit, LAYOUT_ACTIVITYSCENEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_device, LAYOUT_ACTIVITYSELECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_room, LAYOUT_ACTIVITYSELECTROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_family, LAYOUT_ACTIVITYSWITCHFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_timer, LAYOUT_ACTIVITYTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_timer_list, LAYOUT_ACTIVITYTIMERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_timer_repeat, LAYOUT_ACTIVITYTIMERREPEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer, LAYOUT_ACTIVITYTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unregister, LAYOUT_ACTIVITYUNREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_center, LAYOUT_ACTIVITYUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_validate_device, LAYOUT_ACTIVITYVALIDATEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weather_detail, LAYOUT_ACTIVITYWEATHERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi, LAYOUT_ACTIVITYWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zigbee_connect, LAYOUT_ACTIVITYZIGBEECONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_device_steps, LAYOUT_DIALOGDELETEDEVICESTEPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_device_tips, LAYOUT_DIALOGDELETEDEVICETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device_firmware_force_update, LAYOUT_DIALOGDEVICEFIRMWAREFORCEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_empty_mesh_group, LAYOUT_DIALOGEMPTYMESHGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_group_detail, LAYOUT_DIALOGROOMGROUPDETAIL);
    // family_album_emtpy_view keeps this spelling in its R.layout name, its tag string
    // "layout/family_album_emtpy_view_0" and its binding class name. A rename has to change all of
    // them together, or the equals check throws for a view inflated from the renamed layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_album_emtpy_view, LAYOUT_FAMILYALBUMEMTPYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_485_add_device, LAYOUT_FRAGMENT485ADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_britetro_485_scan_device, LAYOUT_FRAGMENTAKEETA485SCANDEVICE);
    // fragment_britetro__device_detail has two underscores, unlike fragment_britetro_mesh_group on
    // the next line. Its number, 87, is matched in getDataBinder's second switch against the tag
    // string with the same double underscore.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_britetro__device_detail, LAYOUT_FRAGMENTAKEETADEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_britetro_mesh_group, LAYOUT_FRAGMENTAKEETAMESHGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_intelligent, LAYOUT_FRAGMENTAUTOINTELLIGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ble_list, LAYOUT_FRAGMENTBLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ble_scan, LAYOUT_FRAGMENTBLESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_aptipsl, LAYOUT_FRAGMENTCAMERAAPTIPSL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_name, LAYOUT_FRAGMENTCAMERANAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_wifi, LAYOUT_FRAGMENTCAMERAWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_mode, LAYOUT_FRAGMENTDEVICEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_modify_name, LAYOUT_FRAGMENTDEVICEMODIFYNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_modify_room, LAYOUT_FRAGMENTDEVICEMODIFYROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_family_input_code, LAYOUT_FRAGMENTFAMILYINPUTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_family_verify_type, LAYOUT_FRAGMENTFAMILYVERIFYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgetpwd_input_account, LAYOUT_FRAGMENTFORGETPWDINPUTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgetpwd_input_code, LAYOUT_FRAGMENTFORGETPWDINPUTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgetpwd_modify_password, LAYOUT_FRAGMENTFORGETPWDMODIFYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgetpwd_verify_account, LAYOUT_FRAGMENTFORGETPWDVERIFYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide, LAYOUT_FRAGMENTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_devices, LAYOUT_FRAGMENTHOMEDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_rooms, LAYOUT_FRAGMENTHOMEROOMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_v1, LAYOUT_FRAGMENTHOMEV1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intelligent, LAYOUT_FRAGMENTINTELLIGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intelligent_main, LAYOUT_FRAGMENTINTELLIGENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_toolbar, LAYOUT_FRAGMENTLISTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manual_intelligent, LAYOUT_FRAGMENTMANUALINTELLIGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mesh_select_list, LAYOUT_FRAGMENTMESHSELECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multi_select_room, LAYOUT_FRAGMENTMULTISELECTROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_input_account, LAYOUT_FRAGMENTREGISTERINPUTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_device_for_copy_or_replace, LAYOUT_FRAGMENTSELECTDEVICEFORCOPYORREPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_ble_list, LAYOUT_FRAGMENTSINGLEBLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_ble_select_list, LAYOUT_FRAGMENTSINGLEBLESELECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_total_intelligent, LAYOUT_FRAGMENTTOTALINTELLIGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_v1_intelligent, LAYOUT_FRAGMENTV1INTELLIGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_ble_list, LAYOUT_FRAGMENTWIFIBLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zigbee_add_device, LAYOUT_FRAGMENTZIGBEEADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zigbee_scan_device, LAYOUT_FRAGMENTZIGBEESCANDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_me_header, LAYOUT_INCLUDEMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_toolbar, LAYOUT_LAYOUTHOMETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_privacy_content, LAYOUT_LAYOUTPRIVACYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_scene_customize_no_data, LAYOUT_LAYOUTSCENECUSTOMIZENODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_welcome_dialog, LAYOUT_LAYOUTWELCOMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pop_floor_list, LAYOUT_VIEWPOPFLOORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pop_room_list, LAYOUT_VIEWPOPROOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pop_scene_select, LAYOUT_VIEWPOPSCENESELECT);
    // This block runs once, when the class is initialized. The table is therefore complete before
    // any instance can call getDataBinder, and later calls only read from it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_weather_status, LAYOUT_VIEWWEATHERSTATUS);
  }

  // Creates the bindings for the internal layout ids above 100.
  public final ViewDataBinding getDataBinderForLaterLayouts(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // getDataBinder reads the tag and rejects null before calling this method, so tag is not null
    // on that path. A direct caller may pass null: "...".equals(null) is false, so a null tag ends
    // in the matching case's IllegalArgumentException rather than a NullPointerException.
    switch(localizedLayoutId) {
      // Trace for number 101: R.layout.fragment_forgetpwd_input_code gives 101 in getDataBinder.
      // Neither of its switches has case 101, so the number arrives here. A tag of
      // "layout/fragment_forgetpwd_input_code_0" then yields a new
      // FragmentForgetpwdInputCodeBindingImpl built from component and view.
      case  LAYOUT_FRAGMENTFORGETPWDINPUTCODE: {
        if ("layout/fragment_forgetpwd_input_code_0".equals(tag)) {
          return new FragmentForgetpwdInputCodeBindingImpl(component, view);
        }
        // Any tag other than the exact expected string ends here. The message names the layout and
        // appends the tag through string concatenation, so a tag of a non-String type is printed
        // with its toString value. No binding is returned for that view.
        throw new IllegalArgumentException("The tag for fragment_forgetpwd_input_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGETPWDMODIFYPASSWORD: {
        if ("layout/fragment_forgetpwd_modify_password_0".equals(tag)) {
          return new FragmentForgetpwdModifyPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgetpwd_modify_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGETPWDVERIFYACCOUNT: {
        if ("layout/fragment_forgetpwd_verify_account_0".equals(tag)) {
          return new FragmentForgetpwdVerifyAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgetpwd_verify_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGUIDE: {
        if ("layout/fragment_guide_0".equals(tag)) {
          return new FragmentGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guide is invalid. Received: " + tag);
      }
      // fragment_home is number 105. The comparison uses String.equals on the literal, which is
      // exact. "layout/fragment_home_devices_0" or "layout/fragment_home_v1_0" therefore never
      // match this case, even though they share the prefix "layout/fragment_home".
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEDEVICES: {
        if ("layout/fragment_home_devices_0".equals(tag)) {
          return new FragmentHomeDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEROOMS: {
        if ("layout/fragment_home_rooms_0".equals(tag)) {
          return new FragmentHomeRoomsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_rooms is invalid. Received: " + tag);
      }
      // Number 108 builds FragmentHomeV1BindingImpl only for the tag "layout/fragment_home_v1_0".
      // A view tagged "layout/fragment_home_0" that reached this case would throw, because the tag
      // has to belong to the same layout that produced the number.
      case  LAYOUT_FRAGMENTHOMEV1: {
        if ("layout/fragment_home_v1_0".equals(tag)) {
          return new FragmentHomeV1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_v1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTELLIGENT: {
        if ("layout/fragment_intelligent_0".equals(tag)) {
          return new FragmentIntelligentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intelligent is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTELLIGENTMAIN: {
        if ("layout/fragment_intelligent_main_0".equals(tag)) {
          return new FragmentIntelligentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intelligent_main is invalid. Received: " + tag);
      }
      // fragment_list (111) and fragment_list_toolbar (112) are separate cases with separate tag
      // strings. Since matching is exact, one layout's binding class can never be built for the
      // other's view.
      case  LAYOUT_FRAGMENTLIST: {
        if ("layout/fragment_list_0".equals(tag)) {
          return new FragmentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLISTTOOLBAR: {
        if ("layout/fragment_list_toolbar_0".equals(tag)) {
          return new FragmentListToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANUALINTELLIGENT: {
        if ("layout/fragment_manual_intelligent_0".equals(tag)) {
          return new FragmentManualIntelligentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manual_intelligent is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTME: {
        if ("layout/fragment_me_0".equals(tag)) {
          return new FragmentMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESHSELECTLIST: {
        if ("layout/fragment_mesh_select_list_0".equals(tag)) {
          return new FragmentMeshSelectListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mesh_select_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMULTISELECTROOM: {
        if ("layout/fragment_multi_select_room_0".equals(tag)) {
          return new FragmentMultiSelectRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multi_select_room is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTERINPUTACCOUNT: {
        if ("layout/fragment_register_input_account_0".equals(tag)) {
          return new FragmentRegisterInputAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_input_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTDEVICEFORCOPYORREPLACE: {
        if ("layout/fragment_select_device_for_copy_or_replace_0".equals(tag)) {
          return new FragmentSelectDeviceForCopyOrReplaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_device_for_copy_or_replace is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSINGLEBLELIST: {
        if ("layout/fragment_single_ble_list_0".equals(tag)) {
          return new FragmentSingleBleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_single_ble_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSINGLEBLESELECTLIST: {
        if ("layout/fragment_single_ble_select_list_0".equals(tag)) {
          return new FragmentSingleBleSelectListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_single_ble_select_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOTALINTELLIGENT: {
        if ("layout/fragment_total_intelligent_0".equals(tag)) {
          return new FragmentTotalIntelligentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_total_intelligent is invalid. Received: " + tag);
      }
      // The number 122 and the class FragmentV1IntelligentBindingImpl belong to
      // fragment_v1_intelligent. Its tag string, like every other string here, ends in "_0" and
      // must match InnerLayoutIdLookup's key for the same layout.
      case  LAYOUT_FRAGMENTV1INTELLIGENT: {
        if ("layout/fragment_v1_intelligent_0".equals(tag)) {
          return new FragmentV1IntelligentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_v1_intelligent is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWIFIBLELIST: {
        if ("layout/fragment_wifi_ble_list_0".equals(tag)) {
          return new FragmentWifiBleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_ble_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTZIGBEEADDDEVICE: {
        if ("layout/fragment_zigbee_add_device_0".equals(tag)) {
          return new FragmentZigbeeAddDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zigbee_add_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTZIGBEESCANDEVICE: {
        if ("layout/fragment_zigbee_scan_device_0".equals(tag)) {
          return new FragmentZigbeeScanDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zigbee_scan_device is invalid. Received: " + tag);
      }
      // include_me_header (126) is handled like every other layout: one exact tag, one binding
      // class, and a throw on any other tag.
      case  LAYOUT_INCLUDEMEHEADER: {
        if ("layout/include_me_header_0".equals(tag)) {
          return new IncludeMeHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_me_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMETOOLBAR: {
        if ("layout/layout_home_toolbar_0".equals(tag)) {
          return new LayoutHomeToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPRIVACYCONTENT: {
        if ("layout/layout_privacy_content_0".equals(tag)) {
          return new LayoutPrivacyContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_privacy_content is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSCENECUSTOMIZENODATA: {
        if ("layout/layout_scene_customize_no_data_0".equals(tag)) {
          return new LayoutSceneCustomizeNoDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_scene_customize_no_data is invalid. Received: " + tag);
      }
      // Number 130 builds LayoutWelcomeDialogBindingImpl. The tag string begins "layout/layout_"
      // because the layout's own name starts with "layout_"; the prefix is not doubled by mistake.
      case  LAYOUT_LAYOUTWELCOMEDIALOG: {
        if ("layout/layout_welcome_dialog_0".equals(tag)) {
          return new LayoutWelcomeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_welcome_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPOPFLOORLIST: {
        if ("layout/view_pop_floor_list_0".equals(tag)) {
          return new ViewPopFloorListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pop_floor_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPOPROOMLIST: {
        if ("layout/view_pop_room_list_0".equals(tag)) {
          return new ViewPopRoomListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pop_room_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPOPSCENESELECT: {
        if ("layout/view_pop_scene_select_0".equals(tag)) {
          return new ViewPopSceneSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pop_scene_select is invalid. Received: " + tag);
      }
      // 134 is the last case here and the highest internal number in use. A number above 134 has
      // no case in any switch and reaches the return below.
      case  LAYOUT_VIEWWEATHERSTATUS: {
        if ("layout/view_weather_status_0".equals(tag)) {
          return new ViewWeatherStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_weather_status is invalid. Received: " + tag);
      }
    }
    // Reached when localizedLayoutId has no case in this switch. Through getDataBinder that cannot
    // happen, because numbers 1–100 have already returned or thrown. A direct call with 0, a
    // negative number or a number above 134 returns null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int internalId) {
    // SparseIntArray.get returns 0 when internalId is not a key. For example, an R.layout id from
    // one of the dependency mappers' layouts, or any unrelated int, gives 0. The next test then
    // skips every switch and the method ends by returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
    // view is used only inside this test. For an unknown layout the method returns null without
    // touching view, even when view is null. For a known layout, a null view would fail at getTag
    // with a NullPointerException.
    if(localizedLayoutId > 0) {
      // The tag is read from the view passed in, not looked up from the number. A view inflated
      // from one layout but asked for with another layout's R.layout id fails the equals test
      // below and throws, instead of returning a binding of the wrong class.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose view carries no tag stops here with a RuntimeException, before any
        // case runs. Unlike the per-case IllegalArgumentException, this message does not name the
        // layout.
        throw new RuntimeException("view must have a tag");
      }
      // This first switch covers numbers 1–50. Every case either returns or throws, so control
      // passes below only for numbers with no case here. The three stages are tried in order, so a
      // number would still be handled wherever its single case sits. The current split is 1–50
      // here, 51–100 in the next switch and 101–134 in the helper.
      switch(localizedLayoutId) {
        // Number 1 belongs to R.layout.activity_britetro__camera_conn. Its binding class name,
        // ActivityBritetroCameraConnBindingImpl, has no double underscore, while its tag string
        // keeps one.
        case  LAYOUT_ACTIVITYAKEETA_CAMERACONN: {
          // The comparison calls equals on the string literal, so a tag of any type is checked
          // without a cast. An Integer or any non-String tag simply compares unequal and leads to
          // the throw below.
          if ("layout/activity_britetro__camera_conn_0".equals(tag)) {
            return new ActivityBritetroCameraConnBindingImpl(component, view);
          }
          // A mismatched tag stops here with an IllegalArgumentException instead of returning
          // null. Returning null here would signal "unknown layout" to the caller, which is
          // different from a known layout with a bad tag.
          throw new IllegalArgumentException("The tag for activity_britetro__camera_conn is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAKEETA_CAMERASCAN: {
          if ("layout/activity_britetro__camera_scan_0".equals(tag)) {
            return new ActivityBritetroCameraScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_britetro__camera_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAKEETA_FAMILYREPLYDELIVERY: {
          if ("layout/activity_britetro__family_reply_delivery_0".equals(tag)) {
            return new ActivityBritetroFamilyReplyDeliveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_britetro__family_reply_delivery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAKEETA_INPUTSNCODE: {
          if ("layout/activity_britetro__input_sn_code_0".equals(tag)) {
            return new ActivityBritetroInputSnCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_britetro__input_sn_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAKEETA_MULTIFLOOR: {
          if ("layout/activity_britetro__multi_floor_0".equals(tag)) {
            return new ActivityBritetroMultiFloorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_britetro__multi_floor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAKEETA_YSCAMERA: {
          if ("layout/activity_britetro__ys_camera_0".equals(tag)) {
            return new ActivityBritetroYsCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_britetro__ys_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAKEETAAUTHORIZELOGIN: {
          if ("layout/activity_britetro_authorize_login_0".equals(tag)) {
            return new ActivityBritetroAuthorizeLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_britetro_authorize_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAKEETACENTERPANEL: {
          if ("layout/activity_britetro_center_panel_0".equals(tag)) {
            return new ActivityBritetroCenterPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_britetro_center_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAKEETAFAMILYALBUM: {
          if ("layout/activity_britetro_family_album_0".equals(tag)) {
            return new ActivityBritetroFamilyAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_britetro_family_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALARMPUSHTIMESETTING: {
          if ("layout/activity_alarm_push_time_setting_0".equals(tag)) {
            return new ActivityAlarmPushTimeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alarm_push_time_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBATCHOTA: {
          if ("layout/activity_batch_ota_0".equals(tag)) {
            return new ActivityBatchOtaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_batch_ota is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLEDEVICE: {
          if ("layout/activity_ble_device_0".equals(tag)) {
            return new ActivityBleDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ble_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLEDEVICEPOP: {
          if ("layout/activity_ble_device_pop_0".equals(tag)) {
            return new ActivityBleDevicePopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ble_device_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSECOUNTRY: {
          if ("layout/activity_choose_country_0".equals(tag)) {
            return new ActivityChooseCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_country is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCODEFAMILYVERIFICATION: {
          if ("layout/activity_code_family_verification_0".equals(tag)) {
            return new ActivityCodeFamilyVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code_family_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCODELOGINVERIFICATION: {
          if ("layout/activity_code_login_verification_0".equals(tag)) {
            return new ActivityCodeLoginVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code_login_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONRENAME: {
          if ("layout/activity_common_rename_0".equals(tag)) {
            return new ActivityCommonRenameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_rename is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONWEBVIEW: {
          if ("layout/activity_common_webview_0".equals(tag)) {
            return new ActivityCommonWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEABOUT: {
          if ("layout/activity_device_about_0".equals(tag)) {
            return new ActivityDeviceAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICECONNECTPROGRESS: {
          if ("layout/activity_device_connect_progress_0".equals(tag)) {
            return new ActivityDeviceConnectProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_connect_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICECOPYORREPLACEPROGRESS: {
          if ("layout/activity_device_copy_or_replace_progress_0".equals(tag)) {
            return new ActivityDeviceCopyOrReplaceProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_copy_or_replace_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEDETAIL: {
          if ("layout/activity_device_detail_0".equals(tag)) {
            return new ActivityDeviceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICELIST: {
          if ("layout/activity_device_list_0".equals(tag)) {
            return new ActivityDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEMODE: {
          if ("layout/activity_device_mode_0".equals(tag)) {
            return new ActivityDeviceModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEMODIFY: {
          if ("layout/activity_device_modify_0".equals(tag)) {
            return new ActivityDeviceModifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_modify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICENAME: {
          if ("layout/activity_device_name_0".equals(tag)) {
            return new ActivityDeviceNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESHARE: {
          if ("layout/activity_device_share_0".equals(tag)) {
            return new ActivityDeviceShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESLOWFLASHWIFI: {
          if ("layout/activity_device_slow_flash_wifi_0".equals(tag)) {
            return new ActivityDeviceSlowFlashWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_slow_flash_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEUPDATE: {
          if ("layout/activity_device_update_0".equals(tag)) {
            return new ActivityDeviceUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEVIRTUAL: {
          if ("layout/activity_device_virtual_0".equals(tag)) {
            return new ActivityDeviceVirtualBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_virtual is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAMILYADD: {
          if ("layout/activity_family_add_0".equals(tag)) {
            return new ActivityFamilyAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_family_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAMILYMANAGE: {
          if ("layout/activity_family_manage_0".equals(tag)) {
            return new ActivityFamilyManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_family_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAMILYMEMBER: {
          if ("layout/activity_family_member_0".equals(tag)) {
            return new ActivityFamilyMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_family_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAMILYSETTINGS: {
          if ("layout/activity_family_settings_0".equals(tag)) {
            return new ActivityFamilySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_family_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLOORADD: {
          if ("layout/activity_floor_add_0".equals(tag)) {
            return new ActivityFloorAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_floor_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRAGMENT: {
          if ("layout/activity_fragment_0".equals(tag)) {
            return new ActivityFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGATEWAYDETAIL: {
          if ("layout/activity_gateway_detail_0".equals(tag)) {
            return new ActivityGatewayDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gateway_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEDMEMBER: {
          if ("layout/activity_invited_member_0".equals(tag)) {
            return new ActivityInvitedMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invited_member is invalid. Received: " + tag);
        }
        // Trace for number 42: INTERNAL_LAYOUT_ID_LOOKUP.get(R.layout.activity_login) returns 42,
        // which is above 0, so the tag is read. If the tag is non-null and equals
        // "layout/activity_login_0", a new ActivityLoginBindingImpl is returned. Any other tag
        // throws the exception on the line below.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // activity_main is number 43. Like every case, it creates a new binding object on each
        // call; nothing is cached in this mapper.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEQR: {
          if ("layout/activity_me_qr_0".equals(tag)) {
            return new ActivityMeQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_me_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGECENTER: {
          if ("layout/activity_message_center_0".equals(tag)) {
            return new ActivityMessageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYLISTVIEW: {
          if ("layout/activity_modify_list_view_0".equals(tag)) {
            return new ActivityModifyListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYNICK: {
          if ("layout/activity_modify_nick_0".equals(tag)) {
            return new ActivityModifyNickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_nick is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYPASSWORD: {
          if ("layout/activity_modify_password_0".equals(tag)) {
            return new ActivityModifyPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORESERVICE: {
          if ("layout/activity_more_service_0".equals(tag)) {
            return new ActivityMoreServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_service is invalid. Received: " + tag);
        }
        // activity_music_list is number 50, the last case of the first switch. Number 51 and above
        // pass through this switch without a match.
        case  LAYOUT_ACTIVITYMUSICLIST: {
          if ("layout/activity_music_list_0".equals(tag)) {
            return new ActivityMusicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_music_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the first switch had no case for the number, because every case there
    // returns or throws. localizedLayoutId has not changed, so this test has the same result as
    // the first one. The tag is read again from the same view and checked for null again before
    // the second switch.
    if(localizedLayoutId > 0) {
      // The earlier tag variable belonged to the first block, so it is out of scope here. This
      // read yields the same object as before, unless the view's tag changed between the two
      // calls.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Number 51, activity_ota_room_detail, is the first case of this second switch, which
        // covers numbers 51–100.
        case  LAYOUT_ACTIVITYOTAROOMDETAIL: {
          if ("layout/activity_ota_room_detail_0".equals(tag)) {
            return new ActivityOtaRoomDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ota_room_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTSERVICE: {
          if ("layout/activity_product_service_0".equals(tag)) {
            return new ActivityProductServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMADD: {
          if ("layout/activity_room_add_0".equals(tag)) {
            return new ActivityRoomAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMDETAIL: {
          if ("layout/activity_room_detail_0".equals(tag)) {
            return new ActivityRoomDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMMANAGE: {
          if ("layout/activity_room_manage_0".equals(tag)) {
            return new ActivityRoomManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMSETTINGS: {
          if ("layout/activity_room_settings_0".equals(tag)) {
            return new ActivityRoomSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANQR: {
          if ("layout/activity_scan_qr_0".equals(tag)) {
            return new ActivityScanQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCENEBACKGROUND: {
          if ("layout/activity_scene_background_0".equals(tag)) {
            return new ActivitySceneBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scene_background is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCENECONDITIONCATEGORY: {
          if ("layout/activity_scene_condition_category_0".equals(tag)) {
            return new ActivitySceneConditionCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scene_condition_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCENEDEVICELIST: {
          if ("layout/activity_scene_device_list_0".equals(tag)) {
            return new ActivitySceneDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scene_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCENEDEVICEPROPERTY: {
          if ("layout/activity_scene_device_property_0".equals(tag)) {
            return new ActivitySceneDevicePropertyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scene_device_property is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCENEDEVICEPROPERTYLIST: {
          if ("layout/activity_scene_device_property_list_0".equals(tag)) {
            return new ActivitySceneDevicePropertyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scene_device_property_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCENEEDIT: {
          if ("layout/activity_scene_edit_0".equals(tag)) {
            return new ActivitySceneEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scene_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTDEVICE: {
          if ("layout/activity_select_device_0".equals(tag)) {
            return new ActivitySelectDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTROOM: {
          if ("layout/activity_select_room_0".equals(tag)) {
            return new ActivitySelectRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSWITCHFAMILY: {
          if ("layout/activity_switch_family_0".equals(tag)) {
            return new ActivitySwitchFamilyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_switch_family is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMER: {
          if ("layout/activity_timer_0".equals(tag)) {
            return new ActivityTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMERLIST: {
          if ("layout/activity_timer_list_0".equals(tag)) {
            return new ActivityTimerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_timer_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMERREPEAT: {
          if ("layout/activity_timer_repeat_0".equals(tag)) {
            return new ActivityTimerRepeatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_timer_repeat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSFER: {
          if ("layout/activity_transfer_0".equals(tag)) {
            return new ActivityTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNREGISTER: {
          if ("layout/activity_unregister_0".equals(tag)) {
            return new ActivityUnregisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unregister is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERCENTER: {
          if ("layout/activity_user_center_0".equals(tag)) {
            return new ActivityUserCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVALIDATEDEVICE: {
          if ("layout/activity_validate_device_0".equals(tag)) {
            return new ActivityValidateDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_validate_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEATHERDETAIL: {
          if ("layout/activity_weather_detail_0".equals(tag)) {
            return new ActivityWeatherDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weather_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIFI: {
          if ("layout/activity_wifi_0".equals(tag)) {
            return new ActivityWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZIGBEECONNECT: {
          if ("layout/activity_zigbee_connect_0".equals(tag)) {
            return new ActivityZigbeeConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zigbee_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEDEVICESTEPS: {
          if ("layout/dialog_delete_device_steps_0".equals(tag)) {
            return new DialogDeleteDeviceStepsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_device_steps is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEDEVICETIPS: {
          if ("layout/dialog_delete_device_tips_0".equals(tag)) {
            return new DialogDeleteDeviceTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_device_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEVICEFIRMWAREFORCEUPDATE: {
          if ("layout/dialog_device_firmware_force_update_0".equals(tag)) {
            return new DialogDeviceFirmwareForceUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_device_firmware_force_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEMPTYMESHGROUP: {
          if ("layout/dialog_empty_mesh_group_0".equals(tag)) {
            return new DialogEmptyMeshGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_empty_mesh_group is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROOMGROUPDETAIL: {
          if ("layout/dialog_room_group_detail_0".equals(tag)) {
            return new DialogRoomGroupDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_room_group_detail is invalid. Received: " + tag);
        }
        // Number 84 builds FamilyAlbumEmtpyViewBindingImpl. The tag
        // "layout/family_album_emtpy_view_0" must keep the same spelling as the layout name and
        // the InnerLayoutIdLookup key.
        case  LAYOUT_FAMILYALBUMEMTPYVIEW: {
          if ("layout/family_album_emtpy_view_0".equals(tag)) {
            return new FamilyAlbumEmtpyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_album_emtpy_view is invalid. Received: " + tag);
        }
        // fragment_485_add_device is number 85. Its binding class Fragment485AddDeviceBindingImpl
        // places the digits straight after "Fragment", and the tag keeps the layout name as it
        // stands.
        case  LAYOUT_FRAGMENT485ADDDEVICE: {
          if ("layout/fragment_485_add_device_0".equals(tag)) {
            return new Fragment485AddDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_485_add_device is invalid. Received: " + tag);
        }
        // Number 86 pairs the constant LAYOUT_FRAGMENTAKEETA485SCANDEVICE with the layout
        // fragment_britetro_485_scan_device. Matching uses only the number and the tag string, so
        // the constant's name has no effect on which binding is built.
        case  LAYOUT_FRAGMENTAKEETA485SCANDEVICE: {
          if ("layout/fragment_britetro_485_scan_device_0".equals(tag)) {
            return new FragmentBritetro485ScanDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_britetro_485_scan_device is invalid. Received: " + tag);
        }
        // Number 87 requires the double-underscore tag
        // "layout/fragment_britetro__device_detail_0". The class built,
        // FragmentBritetroDeviceDetailBindingImpl, has no underscores.
        case  LAYOUT_FRAGMENTAKEETADEVICEDETAIL: {
          if ("layout/fragment_britetro__device_detail_0".equals(tag)) {
            return new FragmentBritetroDeviceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_britetro__device_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAKEETAMESHGROUP: {
          if ("layout/fragment_britetro_mesh_group_0".equals(tag)) {
            return new FragmentBritetroMeshGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_britetro_mesh_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTOINTELLIGENT: {
          if ("layout/fragment_auto_intelligent_0".equals(tag)) {
            return new FragmentAutoIntelligentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auto_intelligent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLELIST: {
          if ("layout/fragment_ble_list_0".equals(tag)) {
            return new FragmentBleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ble_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLESCAN: {
          if ("layout/fragment_ble_scan_0".equals(tag)) {
            return new FragmentBleScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ble_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERAAPTIPSL: {
          if ("layout/fragment_camera_aptipsl_0".equals(tag)) {
            return new FragmentCameraAptipslBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_aptipsl is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERANAME: {
          if ("layout/fragment_camera_name_0".equals(tag)) {
            return new FragmentCameraNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERAWIFI: {
          if ("layout/fragment_camera_wifi_0".equals(tag)) {
            return new FragmentCameraWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEMODE: {
          if ("layout/fragment_device_mode_0".equals(tag)) {
            return new FragmentDeviceModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEMODIFYNAME: {
          if ("layout/fragment_device_modify_name_0".equals(tag)) {
            return new FragmentDeviceModifyNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_modify_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEMODIFYROOM: {
          if ("layout/fragment_device_modify_room_0".equals(tag)) {
            return new FragmentDeviceModifyRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_modify_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAMILYINPUTCODE: {
          if ("layout/fragment_family_input_code_0".equals(tag)) {
            return new FragmentFamilyInputCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_family_input_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAMILYVERIFYTYPE: {
          if ("layout/fragment_family_verify_type_0".equals(tag)) {
            return new FragmentFamilyVerifyTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_family_verify_type is invalid. Received: " + tag);
        }
        // Number 100, fragment_forgetpwd_input_account, is the last case inside getDataBinder.
        // Numbers 101–134 pass through this switch unmatched and continue to the third block.
        case  LAYOUT_FRAGMENTFORGETPWDINPUTACCOUNT: {
          if ("layout/fragment_forgetpwd_input_account_0".equals(tag)) {
            return new FragmentForgetpwdInputAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgetpwd_input_account is invalid. Received: " + tag);
        }
      }
    }
    // Third stage, for numbers with no case in either switch above. The tag is read and
    // null-checked a third time. For a number such as 105, a view without a tag therefore fails
    // here with the same RuntimeException as in the first two stages.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Numbers 101–134 are built in getDataBinderForLaterLayouts, and its result is returned
      // without change. That method throws on a tag mismatch just like the cases above. For a
      // number above 134, it returns null.
      return getDataBinderForLaterLayouts(component, view, localizedLayoutId, tag);
    }
    // Reached only when the lookup gave 0 or less, meaning internalId is not in
    // INTERNAL_LAYOUT_ID_LOOKUP. Null here means this mapper has no binding for that id; it is not
    // an error.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int internalId) {
    // A null or zero-length array returns null before the lookup, so views[0] below is never read
    // out of bounds. An array that contains a null first element would still fail at getTag.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table as the single-view overload. An unknown id gives 0 and the method goes
    // straight to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout whose first view has no tag, this
      // throws the same RuntimeException as the single-view overload. No other element of views is
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout has a case in this overload. For any input that does not throw above, including a
    // known id with a tagged first view, the result is null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. 0 is also the result for an unknown tag, so
    // callers cannot tell the two cases apart from the return value.
    if (tag == null) {
      return 0;
    }
    // Keys are full tag strings including the "layout/" prefix and the "_0" suffix.
    // "layout/activity_main_0" returns R.layout.activity_main, while "activity_main" or
    // "layout/activity_main" is not a key and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is an Integer, and the conditional expression has type int. The null test must come
    // first, because unboxing a null Integer would throw a NullPointerException. An absent key
    // therefore returns 0 instead of throwing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold. Ids 0 through 26 return a name: for
    // example, 12 gives "loading" and 0 gives "_all". Ids 27 and above, or negative ids, return
    // null, and this method passes that null on without change.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The method does no formatting or fallback; it returns exactly the stored string, so callers
    // must handle null for an id that is not in the table.
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new ArrayList is built on each call, so callers get their own mutable list. Its capacity
    // of 3 matches the three adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The three mappers are added in a fixed order and newly constructed on every call. This class
    // keeps no reference to them, so no state is shared with the instances it returns.
    result.add(new ai.solvovex.app.akeetabone.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    // The list always holds exactly three elements, so its size is never zero.
    return result;
  }

  /**
   * Holds the table behind convertBrIdToString. It is public and static, so its entries are
   * created once, on first use of the class, and are shared with any caller that reads sKeys
   * directly.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 27 matches the 27 puts, for keys 0 through 26. SparseArray keeps its keys
     * sorted, and the puts below come in ascending key order, so each one appends at the end
     * instead of shifting earlier entries.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      // Key 0 maps to "_all". The remaining names follow from key 1 in alphabetical order, so a
      // new name placed in that order would shift the keys of every name after it. Any code
      // holding those numbers would then resolve to different strings.
      sKeys.put(0, "_all");
      sKeys.put(1, "btnText");
      sKeys.put(2, "buttonText");
      sKeys.put(3, "canSelectRoom");
      sKeys.put(4, "dataIsEmpty");
      sKeys.put(5, "detail");
      sKeys.put(6, "hasPermission");
      sKeys.put(7, "hint");
      sKeys.put(8, "homeName");
      // "isCN" (9) and "isChina" (10) are separate keys with separate names. Code that converts 9
      // gets "isCN" and never "isChina", because lookup is by exact key.
      sKeys.put(9, "isCN");
      sKeys.put(10, "isChina");
      sKeys.put(11, "isCodeLogin");
      sKeys.put(12, "loading");
      // "nextBtnEnable" (13) and "nextButtonEnable" (14) are likewise distinct entries, as are
      // "btnText" (1) and "buttonText" (2). Converting 13 returns only "nextBtnEnable".
      sKeys.put(13, "nextBtnEnable");
      sKeys.put(14, "nextButtonEnable");
      sKeys.put(15, "nickname");
      sKeys.put(16, "onClickListener");
      sKeys.put(17, "password");
      sKeys.put(18, "showCopyOrReplace");
      sKeys.put(19, "showLinkRoom");
      sKeys.put(20, "success");
      sKeys.put(21, "title");
      sKeys.put(22, "userInfo");
      sKeys.put(23, "userName");
      sKeys.put(24, "weather");
      sKeys.put(25, "wifiName");
      // 26 is the highest key; convertBrIdToString returns "wifiPassword" for it and null for 27.
      sKeys.put(26, "wifiPassword");
    }
  }

  /**
   * Holds the table behind getLayoutId. It maps tag strings to R.layout ids, in the opposite
   * direction to INTERNAL_LAYOUT_ID_LOOKUP, which maps R.layout ids to internal numbers.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 134, HashMap rounds its table up to 256 buckets. At a load
     * factor of 0.75 it then resizes only after 192 entries (256 × 0.75), so the 134 puts below
     * fill it with no resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(134);

    static {
      // Each key is the same string that getDataBinder compares against the view's tag, and each
      // value is the R.layout id for that layout. For example,
      // "layout/activity_britetro__camera_conn_0" maps to R.layout.activity_britetro__camera_conn,
      // which INTERNAL_LAYOUT_ID_LOOKUP maps to 1. A key spelled differently from the case's tag
      // string makes getLayoutId return 0 for tags that getDataBinder accepts.
      sKeys.put("layout/activity_britetro__camera_conn_0", R.layout.activity_britetro__camera_conn);
      sKeys.put("layout/activity_britetro__camera_scan_0", R.layout.activity_britetro__camera_scan);
      sKeys.put("layout/activity_britetro__family_reply_delivery_0", R.layout.activity_britetro__family_reply_delivery);
      sKeys.put("layout/activity_britetro__input_sn_code_0", R.layout.activity_britetro__input_sn_code);
      sKeys.put("layout/activity_britetro__multi_floor_0", R.layout.activity_britetro__multi_floor);
      sKeys.put("layout/activity_britetro__ys_camera_0", R.layout.activity_britetro__ys_camera);
      sKeys.put("layout/activity_britetro_authorize_login_0", R.layout.activity_britetro_authorize_login);
      sKeys.put("layout/activity_britetro_center_panel_0", R.layout.activity_britetro_center_panel);
      sKeys.put("layout/activity_britetro_family_album_0", R.layout.activity_britetro_family_album);
      sKeys.put("layout/activity_alarm_push_time_setting_0", R.layout.activity_alarm_push_time_setting);
      sKeys.put("layout/activity_batch_ota_0", R.layout.activity_batch_ota);
      sKeys.put("layout/activity_ble_device_0", R.layout.activity_ble_device);
      sKeys.put("layout/activity_ble_device_pop_0", R.layout.activity_ble_device_pop);
      sKeys.put("layout/activity_choose_country_0", R.layout.activity_choose_country);
      sKeys.put("layout/activity_code_family_verification_0", R.layout.activity_code_family_verification);
      sKeys.put("layout/activity_code_login_verification_0", R.layout.activity_code_login_verification);
      sKeys.put("layout/activity_common_rename_0", R.layout.activity_common_rename);
      sKeys.put("layout/activity_common_webview_0", R.layout.activity_common_webview);
      sKeys.put("layout/activity_device_about_0", R.layout.activity_device_about);
      sKeys.put("layout/activity_device_connect_progress_0", R.layout.activity_device_connect_progress);
      sKeys.put("layout/activity_device_copy_or_replace_progress_0", R.layout.activity_device_copy_or_replace_progress);
      sKeys.put("layout/activity_device_detail_0", R.layout.activity_device_detail);
      sKeys.put("layout/activity_device_list_0", R.layout.activity_device_list);
      sKeys.put("layout/activity_device_mode_0", R.layout.activity_device_mode);
      sKeys.put("layout/activity_device_modify_0", R.layout.activity_device_modify);
      sKeys.put("layout/activity_device_name_0", R.layout.activity_device_name);
      sKeys.put("layout/activity_device_share_0", R.layout.activity_device_share);
      sKeys.put("layout/activity_device_slow_flash_wifi_0", R.layout.activity_device_slow_flash_wifi);
      sKeys.put("layout/activity_device_update_0", R.layout.activity_device_update);
      sKeys.put("layout/activity_device_virtual_0", R.layout.activity_device_virtual);
      sKeys.put("layout/activity_family_add_0", R.layout.activity_family_add);
      sKeys.put("layout/activity_family_manage_0", R.layout.activity_family_manage);
      sKeys.put("layout/activity_family_member_0", R.layout.activity_family_member);
      sKeys.put("layout/activity_family_settings_0", R.layout.activity_family_settings);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_floor_add_0", R.layout.activity_floor_add);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_fragment_0", R.layout.activity_fragment);
      sKeys.put("layout/activity_gateway_detail_0", R.layout.activity_gateway_detail);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_invited_member_0", R.layout.activity_invited_member);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_me_qr_0", R.layout.activity_me_qr);
      sKeys.put("layout/activity_message_center_0", R.layout.activity_message_center);
      sKeys.put("layout/activity_modify_list_view_0", R.layout.activity_modify_list_view);
      sKeys.put("layout/activity_modify_nick_0", R.layout.activity_modify_nick);
      sKeys.put("layout/activity_modify_password_0", R.layout.activity_modify_password);
      sKeys.put("layout/activity_more_service_0", R.layout.activity_more_service);
      sKeys.put("layout/activity_music_list_0", R.layout.activity_music_list);
      // "layout/activity_ota_room_detail_0" maps to R.layout.activity_ota_room_detail, whose
      // internal number 51 is the first case of getDataBinder's second switch. The order of puts
      // here has no effect on HashMap lookups.
      sKeys.put("layout/activity_ota_room_detail_0", R.layout.activity_ota_room_detail);
      sKeys.put("layout/activity_product_service_0", R.layout.activity_product_service);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_room_add_0", R.layout.activity_room_add);
      sKeys.put("layout/activity_room_detail_0", R.layout.activity_room_detail);
      sKeys.put("layout/activity_room_manage_0", R.layout.activity_room_manage);
      sKeys.put("layout/activity_room_settings_0", R.layout.activity_room_settings);
      sKeys.put("layout/activity_scan_qr_0", R.layout.activity_scan_qr);
      sKeys.put("layout/activity_scene_background_0", R.layout.activity_scene_background);
      sKeys.put("layout/activity_scene_condition_category_0", R.layout.activity_scene_condition_category);
      sKeys.put("layout/activity_scene_device_list_0", R.layout.activity_scene_device_list);
      sKeys.put("layout/activity_scene_device_property_0", R.layout.activity_scene_device_property);
      sKeys.put("layout/activity_scene_device_property_list_0", R.layout.activity_scene_device_property_list);
      sKeys.put("layout/activity_scene_edit_0", R.layout.activity_scene_edit);
      sKeys.put("layout/activity_select_device_0", R.layout.activity_select_device);
      sKeys.put("layout/activity_select_room_0", R.layout.activity_select_room);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_switch_family_0", R.layout.activity_switch_family);
      sKeys.put("layout/activity_timer_0", R.layout.activity_timer);
      sKeys.put("layout/activity_timer_list_0", R.layout.activity_timer_list);
      sKeys.put("layout/activity_timer_repeat_0", R.layout.activity_timer_repeat);
      sKeys.put("layout/activity_transfer_0", R.layout.activity_transfer);
      sKeys.put("layout/activity_unregister_0", R.layout.activity_unregister);
      sKeys.put("layout/activity_user_center_0", R.layout.activity_user_center);
      sKeys.put("layout/activity_validate_device_0", R.layout.activity_validate_device);
      sKeys.put("layout/activity_weather_detail_0", R.layout.activity_weather_detail);
      sKeys.put("layout/activity_wifi_0", R.layout.activity_wifi);
      sKeys.put("layout/activity_zigbee_connect_0", R.layout.activity_zigbee_connect);
      sKeys.put("layout/dialog_delete_device_steps_0", R.layout.dialog_delete_device_steps);
      sKeys.put("layout/dialog_delete_device_tips_0", R.layout.dialog_delete_device_tips);
      sKeys.put("layout/dialog_device_firmware_force_update_0", R.layout.dialog_device_firmware_force_update);
      sKeys.put("layout/dialog_empty_mesh_group_0", R.layout.dialog_empty_mesh_group);
      sKeys.put("layout/dialog_room_group_detail_0", R.layout.dialog_room_group_detail);
      sKeys.put("layout/family_album_emtpy_view_0", R.layout.family_album_emtpy_view);
      sKeys.put("layout/fragment_485_add_device_0", R.layout.fragment_485_add_device);
      sKeys.put("layout/fragment_britetro_485_scan_device_0", R.layout.fragment_britetro_485_scan_device);
      sKeys.put("layout/fragment_britetro__device_detail_0", R.layout.fragment_britetro__device_detail);
      sKeys.put("layout/fragment_britetro_mesh_group_0", R.layout.fragment_britetro_mesh_group);
      sKeys.put("layout/fragment_auto_intelligent_0", R.layout.fragment_auto_intelligent);
      sKeys.put("layout/fragment_ble_list_0", R.layout.fragment_ble_list);
      sKeys.put("layout/fragment_ble_scan_0", R.layout.fragment_ble_scan);
      sKeys.put("layout/fragment_camera_aptipsl_0", R.layout.fragment_camera_aptipsl);
      sKeys.put("layout/fragment_camera_name_0", R.layout.fragment_camera_name);
      sKeys.put("layout/fragment_camera_wifi_0", R.layout.fragment_camera_wifi);
      sKeys.put("layout/fragment_device_mode_0", R.layout.fragment_device_mode);
      sKeys.put("layout/fragment_device_modify_name_0", R.layout.fragment_device_modify_name);
      sKeys.put("layout/fragment_device_modify_room_0", R.layout.fragment_device_modify_room);
      sKeys.put("layout/fragment_family_input_code_0", R.layout.fragment_family_input_code);
      sKeys.put("layout/fragment_family_verify_type_0", R.layout.fragment_family_verify_type);
      // "layout/fragment_forgetpwd_input_account_0" belongs to number 100, which is built inside
      // getDataBinder. The next key, "layout/fragment_forgetpwd_input_code_0", belongs to number
      // 101, which is built by getDataBinderForLaterLayouts. getLayoutId treats both the same way.
      sKeys.put("layout/fragment_forgetpwd_input_account_0", R.layout.fragment_forgetpwd_input_account);
      sKeys.put("layout/fragment_forgetpwd_input_code_0", R.layout.fragment_forgetpwd_input_code);
      sKeys.put("layout/fragment_forgetpwd_modify_password_0", R.layout.fragment_forgetpwd_modify_password);
      sKeys.put("layout/fragment_forgetpwd_verify_account_0", R.layout.fragment_forgetpwd_verify_account);
      sKeys.put("layout/fragment_guide_0", R.layout.fragment_guide);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_devices_0", R.layout.fragment_home_devices);
      sKeys.put("layout/fragment_home_rooms_0", R.layout.fragment_home_rooms);
      sKeys.put("layout/fragment_home_v1_0", R.layout.fragment_home_v1);
      sKeys.put("layout/fragment_intelligent_0", R.layout.fragment_intelligent);
      sKeys.put("layout/fragment_intelligent_main_0", R.layout.fragment_intelligent_main);
      sKeys.put("layout/fragment_list_0", R.layout.fragment_list);
      sKeys.put("layout/fragment_list_toolbar_0", R.layout.fragment_list_toolbar);
      sKeys.put("layout/fragment_manual_intelligent_0", R.layout.fragment_manual_intelligent);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_mesh_select_list_0", R.layout.fragment_mesh_select_list);
      sKeys.put("layout/fragment_multi_select_room_0", R.layout.fragment_multi_select_room);
      sKeys.put("layout/fragment_register_input_account_0", R.layout.fragment_register_input_account);
      sKeys.put("layout/fragment_select_device_for_copy_or_replace_0", R.layout.fragment_select_device_for_copy_or_replace);
      sKeys.put("layout/fragment_single_ble_list_0", R.layout.fragment_single_ble_list);
      sKeys.put("layout/fragment_single_ble_select_list_0", R.layout.fragment_single_ble_select_list);
      sKeys.put("layout/fragment_total_intelligent_0", R.layout.fragment_total_intelligent);
      sKeys.put("layout/fragment_v1_intelligent_0", R.layout.fragment_v1_intelligent);
      sKeys.put("layout/fragment_wifi_ble_list_0", R.layout.fragment_wifi_ble_list);
      sKeys.put("layout/fragment_zigbee_add_device_0", R.layout.fragment_zigbee_add_device);
      sKeys.put("layout/fragment_zigbee_scan_device_0", R.layout.fragment_zigbee_scan_device);
      sKeys.put("layout/include_me_header_0", R.layout.include_me_header);
      sKeys.put("layout/layout_home_toolbar_0", R.layout.layout_home_toolbar);
      sKeys.put("layout/layout_privacy_content_0", R.layout.layout_privacy_content);
      sKeys.put("layout/layout_scene_customize_no_data_0", R.layout.layout_scene_customize_no_data);
      sKeys.put("layout/layout_welcome_dialog_0", R.layout.layout_welcome_dialog);
      sKeys.put("layout/view_pop_floor_list_0", R.layout.view_pop_floor_list);
      sKeys.put("layout/view_pop_room_list_0", R.layout.view_pop_room_list);
      sKeys.put("layout/view_pop_scene_select_0", R.layout.view_pop_scene_select);
      // This is the last of the 134 keys, one per internal number. If a put were repeated with the
      // same key, the later value would replace the earlier one and the map would hold fewer than
      // 134 entries.
      sKeys.put("layout/view_weather_status_0", R.layout.view_weather_status);
    }
  }
}
