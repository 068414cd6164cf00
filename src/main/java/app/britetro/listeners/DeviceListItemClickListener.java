/*
 * Handles taps on the device-list right-hand menu. A tap on a section footer rebuilds the section
 * list: the footer's own parent category is expanded into all of its child products, other
 * categories are delegated to the view model, and the result is posted. Separately, whenever the
 * tapped entry wraps a child product, its key, protocol type and node type choose an ARouter
 * destination and extras for adding that device. Any sticky DeviceConfigurationEvent is cleared
 * first, and the final branch posts a new one. One branch instead stores the product on the
 * activity and starts a device-model load.
 */
package app.britetro.listeners;

import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.app.britetro.data.model.BritetroSectionEntity;
import ai.solvovex.app.britetro.devices.Britetro_DeviceListActivity;
import ai.solvovex.app.britetro.devices.Britetro_DeviceListViewModel;
import ai.solvovex.app.britetro.events.DeviceConfigurationEvent;
import ai.star.oem.R;

import android.text.TextUtils;
import android.view.View;

import app.britetro.callbacks.AppUtils;
import app.device.api.HouseManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrovo.argracesdk.product.entity.ArgChildProduct;
import com.dorrovo.argracesdk.product.entity.ArgParentProduct;
import com.dorrovo.argracesdk.product.entity.ArgProductInfo;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class DeviceListItemClickListener implements OnItemClickListener {
    public final Britetro_DeviceListActivity listActivity;

    public DeviceListItemClickListener(Britetro_DeviceListActivity listActivity) {
        this.listActivity = listActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Footer handling does not return. postValue delivers later on the main thread, so the
        // lookup below still reads the adapter data at this position as it was at the click.
        if (view.getId() == R.id.footer_layout) {
            Britetro_DeviceListViewModel viewModel = listActivity.viewModel;
            ArgProductInfo info = listActivity.rightMenuAdapter.getData().get(position).getInfo();
            ArgParentProduct parentProduct = listActivity.rightMenuAdapter.getData().get(position).parentProduct;
            ArrayList list = new ArrayList<>();
            // Categories with a null or empty child list are skipped entirely and get no header.
            if (info.getCategoryDtoList() != null) {
                for (ArgParentProduct product : info.getCategoryDtoList()) {
                    if (product.getCategoryDtoList() != null && !AppUtils.isListEmpty(product.getCategoryDtoList())) {
                        // Each non-empty category starts with a header entity carrying its label.
                        list.add(new BritetroSectionEntity(true, product.getLabel(), 3));
                        // Only the category whose id matches the footer's parent product is
                        // expanded in full here. Each of its children becomes its own entity, and
                        // continue skips the footer step for it. For example, tapping the footer
                        // of category 12 lists every child of 12, while all other categories go
                        // through addSectionItems.
                        if (parentProduct != null && parentProduct.getId() == product.getId()) {
                            for (ArgChildProduct childProduct : product.getCategoryDtoList()) {
                                if (childProduct.getName() != null) {
                                    // Strips bracketed parts (ASCII and full-width) from the name
                                    childProduct.setName(childProduct.getName()
                                            .replaceAll("\\(.*?\\)|\\)|\uff08.*?\uff09|\uff09", ""));
                                }
                                // The name cleanup above and this dataType change both act on the
                                // child product objects returned by the category; no copy is made
                                // here.
                                if (childProduct.getDataType() == 1) {
                                    childProduct.setDataType(0);
                                }
                                list.add(new BritetroSectionEntity(childProduct, -100, 1));
                            }
                            continue;
                        }
                        // Other categories are passed to the view model's addSectionItems together
                        // with the same list. A footer entity referencing the category is appended
                        // only when that call returns true.
                        if (viewModel.addSectionItems(list, product)) {
                            list.add(new BritetroSectionEntity(info, 1, true, 3, product));
                        }
                    }
                }
            }
            viewModel.sectionListLiveData.postValue(list);
        }
        // Nothing is routed when the entity or its t payload is null.
        BritetroSectionEntity entity = listActivity.rightMenuAdapter.getData().get(position);
        if (entity != null) {
            Object item = entity.t;
            // t is cast to ArgChildProduct without a type check, so any non-null payload reaching
            // this point must be a child product.
            if (item != null) {
                // This product key goes straight to the scanner route, with its template and key,
                // and skips the cleanup and preparation below.
                if (TextUtils.equals(((ArgChildProduct) item).getProductKey(), "g651xDGgbhO")) {
                    ARouter.getInstance().build("/scan/qr/ys").withInt("templateId", ((ArgChildProduct) item).getTemplateId())
                            .withString("productKey", ((ArgChildProduct) item).getProductKey()).navigation();
                } else {
                    // Removes any leftover sticky DeviceConfigurationEvent before routing, so a
                    // later getStickyEvent only sees the one posted by the final branch below, if
                    // any.
                    DeviceConfigurationEvent event = EventBus.getDefault().getStickyEvent(DeviceConfigurationEvent.class);
                    if (event != null) {
                        EventBus.getDefault().removeStickyEvent(event);
                    }
                    listActivity.dismissPopup();
                    ArgChildProduct childProduct = (ArgChildProduct) entity.t;
                    String protocol;
                    // The protocol is lower-cased for the contains checks, and a null protocol
                    // becomes "". The Zigbee, TCP/IP and 485 checks further down compare the raw
                    // protocol type case-sensitively instead.
                    if (childProduct.getProtocolType() != null) {
                        protocol = childProduct.getProtocolType().toLowerCase();
                    } else {
                        protocol = "";
                    }
                    // For BLE products, mesh ones first call idle(false) on the mesh controller.
                    // One product key then goes to the plain scanner with addDevice set, and the
                    // rest are routed by whether the protocol also mentions Wi-Fi.
                    if (protocol.contains("ble")) {
                        boolean mesh = protocol.contains("mesh");
                        if (mesh) {
                            BleMeshController.getInstance().idle(false);
                        }
                        if ("a1WL21PFK3H".equals(childProduct.getProductKey())) {
                            ARouter.getInstance().build("/scan/qr").withBoolean("addDevice", true).navigation();
                        } else {
                            // Both the "wi-fi" and "wifi" spellings count. For example, "ble+wifi"
                            // goes to /device/wifiSetting, while plain "ble" goes to /device/mode.
                            boolean wifi = protocol.contains("wi-fi");
                            if (!wifi && !protocol.contains("wifi")) {
                                // Mode is 6 for mesh in either route; otherwise it is 7 here and 3
                                // in the Wi-Fi route.
                                int mode = mesh ? 6 : 7;
                                ARouter.getInstance().build("/device/mode").withInt("mode", mode)
                                        .withInt("templateId", childProduct.getTemplateId())
                                        .withString("productKey", childProduct.getProductKey())
                                        .withString("productName", childProduct.getName())
                                        .withString("protocolType", protocol)
                                        .withString("nodeType", childProduct.getNodeType())
                                        .withInt("modelId", childProduct.getModelId()).navigation();
                            } else {
                                int mode = mesh ? 6 : 3;
                                ARouter.getInstance().build("/device/wifiSetting").withInt("mode", mode)
                                        .withString("nodeType", childProduct.getNodeType())
                                        .withInt("templateId", childProduct.getTemplateId())
                                        .withString("productKey", childProduct.getProductKey())
                                        .withString("productName", childProduct.getName())
                                        .withString("protocolType", protocol).navigation();
                            }
                        }
                    } else if (TextUtils.equals(childProduct.getNodeType(), "1")
                            && TextUtils.equals(childProduct.getProtocolType(), "Zigbee")) {
                        // Node type "1" with protocol "Zigbee" goes to /device/mode with mode 4.
                        // The match is exact and case-sensitive, so "zigbee" falls through to the
                        // next branch.
                        ARouter.getInstance().build("/device/mode")
                                .withInt("templateId", childProduct.getTemplateId()).withInt("mode", 4)
                                .withString("productKey", childProduct.getProductKey())
                                .withString("productName", childProduct.getName())
                                .withString("protocolType", protocol).navigation();
                    } else {
                        // Node type "0" with Zigbee, TCP/IP or 485: when sourceType is not 1, the
                        // product's template id, key and protocol are stored on the activity and a
                        // device-model load for the current house starts. DeviceListFilterCallback
                        // handles that result, and nothing is routed here.
                        if (TextUtils.equals(childProduct.getNodeType(), "0")
                                && (TextUtils.equals(childProduct.getProtocolType(), "Zigbee")
                                || TextUtils.equals(childProduct.getProtocolType(), "TCP/IP")
                                || TextUtils.equals(childProduct.getProtocolType(), "485"))) {
                            if (listActivity.sourceType != 1) {
                                listActivity.templateId = childProduct.getTemplateId();
                                listActivity.productKey = childProduct.getProductKey();
                                listActivity.protocolType = childProduct.getProtocolType();
                                Britetro_DeviceListViewModel viewModel = listActivity.viewModel;
                                String houseId = HouseManager.getInstance().currentHouseId;
                                viewModel.deviceManager.loadDeviceModels(houseId, new DeviceListFilterCallback(viewModel));
                                return;
                            }
                            // With sourceType 1, navigateTo485Config gets the first chance. Only
                            // when it returns false does this route to /device/mode with mode 5,
                            // carrying the activity's deviceId and sourceType. When it returns
                            // true, control falls through to the checks below.
                            if (!listActivity.navigateTo485Config(childProduct.getProtocolType(), listActivity.deviceId, 1)) {
                                ARouter.getInstance().build("/device/mode")
                                        .withInt("templateId", childProduct.getTemplateId())
                                        .withString("productKey", childProduct.getProductKey())
                                        .withString("productName", childProduct.getName())
                                        .withString("deviceId", listActivity.deviceId)
                                        .withInt("fromWhich", listActivity.sourceType).withInt("mode", 5)
                                        .withString("protocolType", protocol).navigation();
                                return;
                            }
                        }
                        // Products whose protocol type equals this exact string open the scanner
                        // route. Every other remaining product posts a sticky configuration event
                        // and opens /device/wifiSetting with its configsArray.
                        if (TextUtils.equals(childProduct.getProtocolType(), "\u6709\u7ebf+WiFi")) {
                            ARouter.getInstance().build("/scan/qr/ys")
                                    .withInt("templateId", childProduct.getTemplateId())
                                    .withString("productKey", childProduct.getProductKey()).navigation();
                        } else {
                            DeviceConfigurationEvent configurationEvent = DeviceConfigurationEvent.create(
                                    String.valueOf(childProduct.getTemplateId()), childProduct.getProtocolType(),
                                    childProduct.getName())
                                    .setIconUrl(childProduct.getPicUrl());
                            // Posted as sticky so the Wi-Fi setting screen can still read it after
                            // it is created. The sticky cleanup at the start of the next product
                            // tap removes it.
                            EventBus.getDefault().postSticky(configurationEvent);
                            ARouter.getInstance().build("/device/wifiSetting")
                                    .withString("nodeType", childProduct.getNodeType())
                                    .withInt("templateId", childProduct.getTemplateId())
                                    .withString("productKey", childProduct.getProductKey())
                                    .withString("productName", childProduct.getName())
                                    .withString("protocolType", protocol)
                                    .withString("configsArray", childProduct.getConfigsArray())
                                    .navigation();
                        }
                    }
                }
            }
        }
    }
}
