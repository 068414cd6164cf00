/*
 * Binds one ArgDevice to the device-about screen. setDetail stores the device, raises bit 0x1 and
 * schedules a rebind. executeBindings later reads the device's id, model, mesh address, ip, mac
 * and gateway flags and pushes them into five detail rows and a main-gateway marker. The long
 * mDirtyFlags, guarded by synchronized blocks, is shared by setDetail, invalidateAll,
 * hasPendingBindings and executeBindings: 0x1 means the device changed and 0x2 means a full
 * refresh. The constructor runs mapBindings first, so the views exist before their tags are
 * cleared and the first bind is queued.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.britetro.callbacks.AppUtils;

public class ActivityDeviceAboutBindingImpl extends ActivityDeviceAboutBinding  {

    /**
     * No layouts are included, so mapBindings gets null for them. sViewsWithIds maps the toolbar
     * and ll_first by resource id to slots 7 and 8; the other slots come from tagged views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tb_toolbar, 7);
        sViewsWithIds.put(R.id.ll_first, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Rows 1 to 4 get, in that order, the model, the mesh primary address, the ip and the mac at
     * the end of executeBindings.
     */
    @NonNull
    private final ai.solvovex.app.britetro.widget.YGListItemView mboundView1;
    @NonNull
    private final ai.solvovex.app.britetro.widget.YGListItemView mboundView2;
    @NonNull
    private final ai.solvovex.app.britetro.widget.YGListItemView mboundView3;
    @NonNull
    private final ai.solvovex.app.britetro.widget.YGListItemView mboundView4;

    /**
     * mapBindings walks root and fills a 9-slot array (indices 0 to 8), which the private
     * constructor then casts into typed view fields.
     */
    public ActivityDeviceAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the superclass as 5, 6, 8, 7 to match its constructor's parameter order;
        // changing either side puts the wrong view into a field.
        super(bindingComponent, root, 0
            , (ai.solvovex.app.britetro.widget.YGListItemView) bindings[5]
            , (ai.solvovex.app.britetro.widget.YGListItemView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (ai.solvovex.app.britetro.widget.ExToolbar) bindings[7]
            );
        this.deviceuuid.setTag(null);
        this.gatewayMasterFlag.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ai.solvovex.app.britetro.widget.YGListItemView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ai.solvovex.app.britetro.widget.YGListItemView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ai.solvovex.app.britetro.widget.YGListItemView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ai.solvovex.app.britetro.widget.YGListItemView) bindings[4];
        this.mboundView4.setTag(null);
        // setRootTag stores this binding on the root view. invalidateAll then raises 0x2, so the
        // first pass fills every row even if setDetail is never called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x2 instead of OR-ing it drops a pending 0x1 bit. That does no harm, because
        // 0x2 alone passes the 0x3 test and the device is read from mDetail either way.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5, the detail device, is accepted; any other id returns false. A value
        // for id 5 that is not an ArgDevice fails the cast with ClassCastException.
        if (5 == variableId) {
            setDetail((com.dorrovo.argracesdk.device.entity.ArgDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable com.dorrovo.argracesdk.device.entity.ArgDevice Detail) {
        // The field is written before the bit is raised, so the rebind that follows reads the new
        // device. notifyPropertyChanged(5) tells observers that the detail changed.
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // raises a fresh bit and gets another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String DetailIp = null;
        java.lang.String DetailMac = null;
        java.lang.String DetailGetModel = null;
        java.lang.String Detailuuid = null;
        java.lang.String stringFormatMboundView2AndroidStringPadGateway = null;
        int androidxDatabindingViewDataBindingSafeUnboxDetailGetMeshPrimaryAddress = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxDetailIsPadGatewayBooleanFalse = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDetailIsMainGatewayBooleanFalse = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDetailIsMeshDevice = false;
        boolean DetailIpIsEmpty = false;
        boolean DetailIsMeshDeviceAndIpIsEmpty = false;
        boolean DetailIsACGatewaySubDevice = false;
        boolean meshAddressShown = false;
        int mainGatewayVisibility = 0;
        int ipVisibility = 0;
        int meshAddressVisibility = 0;

        com.dorrovo.argracesdk.device.entity.ArgDevice Detail = mDetail;

        // Either bit triggers a full recompute. With a null device every value keeps its default:
        // the rows get null text, the address formats as "0000", and the ip, mesh-address and
        // main-gateway views are GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                if (Detail != null) {
                    // read Detail.meshPrimaryAddress
                    androidxDatabindingViewDataBindingSafeUnboxDetailGetMeshPrimaryAddress = Detail.getMeshPrimaryAddress();
                    // read Detail.isPadGateway()
                    androidxDatabindingViewDataBindingSafeUnboxDetailIsPadGatewayBooleanFalse = Detail.isPadGateway();
                    // read Detail.model
                    DetailGetModel = Detail.getModel();
                    // read Detail.mac
                    DetailMac = Detail.getMac();
                    // read Detail.isMainGateway()
                    androidxDatabindingViewDataBindingSafeUnboxDetailIsMainGatewayBooleanFalse = Detail.isMainGateway();
                    // read Detail.ip
                    DetailIp = Detail.getIp();
                    // read Detail.isMeshDevice()
                    androidxDatabindingViewDataBindingSafeUnboxDetailIsMeshDevice = Detail.isMeshDevice();
                    // read Detail.deviceId
                    Detailuuid = Detail.getDeviceId();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDetailIsMainGatewayBooleanFalse) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDetailIsMeshDevice) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // %04X pads to at least four upper-case hex digits. 26 gives "001A", while 74565
                // gives "12345", because the width is only a minimum.
                stringFormatMboundView2AndroidStringPadGateway = java.lang.String.format("%04X", androidxDatabindingViewDataBindingSafeUnboxDetailGetMeshPrimaryAddress);


                // read !Detail.isPadGateway()
                androidxDatabindingViewDataBindingSafeUnboxDetailIsPadGatewayBooleanFalse = !androidxDatabindingViewDataBindingSafeUnboxDetailIsPadGatewayBooleanFalse;

                // read Detail.isMainGateway() ? View.VISIBLE : View.GONE
                mainGatewayVisibility = ((androidxDatabindingViewDataBindingSafeUnboxDetailIsMainGatewayBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read TextUtils.isEmpty(Detail.ip)
                DetailIpIsEmpty = TextUtils.isEmpty(DetailIp);
            // TextUtils.isEmpty is true for both null and "", so either value hides the ip row and
            // feeds the mesh-address rule.
            if((dirtyFlags & 0x3L) != 0) {
                if(!DetailIpIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read !TextUtils.isEmpty(Detail.ip) ? View.VISIBLE : View.GONE
                ipVisibility = ((!DetailIpIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read Detail.isMeshDevice() && TextUtils.isEmpty(Detail.ip)
                DetailIsMeshDeviceAndIpIsEmpty = androidxDatabindingViewDataBindingSafeUnboxDetailIsMeshDevice && DetailIpIsEmpty;
            // Bit 0x40 is raised only when the device is not a mesh device without an ip; the
            // check at 212 uses it to skip the sub-device query otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(DetailIsMeshDeviceAndIpIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        else {
                DetailIsMeshDeviceAndIpIsEmpty = false;
        }

        // isACGatewaySubDevice is called only under 0x40 and on a non-null device. For a mesh
        // device with an empty ip it is never queried, and its local stays false.
        if ((dirtyFlags & 0x40L) != 0) {

                if (Detail != null) {
                    // read Detail.isACGatewaySubDevice()
                    DetailIsACGatewaySubDevice = Detail.isACGatewaySubDevice();
                }
        }

        // A non-mesh device, or a mesh device that has an ip, shows the address row only when
        // isACGatewaySubDevice returned true.
        if ((dirtyFlags & 0x3L) != 0) {

                // mesh devices without an ip always show the mesh address
                meshAddressShown = ((DetailIsMeshDeviceAndIpIsEmpty) ? (true) : (DetailIsACGatewaySubDevice));
            if((dirtyFlags & 0x3L) != 0) {
                if(meshAddressShown) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                meshAddressVisibility = ((meshAddressShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            this.deviceuuid.setDetail(Detailuuid);
            this.gatewayMasterFlag.setVisibility(mainGatewayVisibility);
            this.mboundView1.setDetail(DetailGetModel);
            this.mboundView2.setVisibility(meshAddressVisibility);
            this.mboundView2.setDetail(stringFormatMboundView2AndroidStringPadGateway);
            this.mboundView3.setVisibility(ipVisibility);
            this.mboundView3.setDetail(DetailIp);
                // The mac row's visibility goes through AppUtils.setVisibleGone with the
                // pad-gateway flag negated earlier, so a null device passes true.
                AppUtils.setVisibleGone(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxDetailIsPadGatewayBooleanFalse);
            this.mboundView4.setDetail(DetailMac);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
