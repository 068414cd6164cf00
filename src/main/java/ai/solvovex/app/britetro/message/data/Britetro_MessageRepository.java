/*
 * Turns SDK message responses into Britetro_MessageModel pages with a dated header row before each
 * new day. The alarm and system lists both go through fetchPushMessagePage, which reads the whole
 * history log on each call and slices out 10 messages per page. Per-device history is paged by the
 * server through fetchPushMessageDetail. mDeviceHeader and mSystemHeader persist the days already
 * headed across pages and are cleared only when a first page is requested, so later pages must
 * follow a reset in order. mDeviceHeader is shared by the alarm list and the device history.
 */
package ai.solvovex.app.britetro.message.data;

import com.blankj.utilcode.util.TimeUtils;

import ai.solvovex.app.britetro.data.model.BritetroSpannableStringSectionEntity;
import ai.solvovex.app.britetro.message.data.model.Britetro_MessageDetail;
import ai.solvovex.app.britetro.message.data.model.Britetro_MessageModel;
import ai.star.oem.R;

import android.app.Application;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import app.mvvm.result.SimpleResultCallback;
import app.device.api.CachedRepository;
import app.device.api.HouseManager;
import app.britetro.callbacks.AppUtils;

import com.dorrovo.argracesdk.message.entity.ArgPushDeviceMessage;
import com.dorrovo.argracesdk.message.entity.ArgPushDeviceMessageDetail;
import com.dorrovo.argracesdk.message.entity.ArgPushMessage;
import com.dorrovo.argracesdk.message.entity.ArgPushMessageDetail;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class Britetro_MessageRepository extends CachedRepository {

  private Britetro_MessageDataSource mMessageDataSource;
  /**
   * Day keys in yyyyMMdd form that already have a header. Both lists start empty.
   */
  private List<String> mDeviceHeader, mSystemHeader;
  private Application mApplication;

  public Britetro_MessageRepository(Application application) {
    mDeviceHeader = new ArrayList<>();
    mSystemHeader = new ArrayList<>();
    mMessageDataSource = new Britetro_MessageDataSource();
    mApplication = application;
  }

  public void fetchAlarmPushMessageList(int action,
                                        SimpleResultCallback<Britetro_MessageModel> listener) {
    // Actions 0 and 1 both start the list over. Any larger action is treated as a later page
    // number and keeps the days already seen.
    if (action == 1 ||
            action == 0) {
      mDeviceHeader.clear();
    }
    // false keeps every message whose type is not "0", which includes a null type.
    fetchPushMessagePage(action, false, mDeviceHeader, listener);
  }

  public void fetchSystemPushMessageList(int action,
                                         SimpleResultCallback<Britetro_MessageModel> listener) {
    if (action == 1 ||
            action == 0) {
      mSystemHeader.clear();
    }
    fetchPushMessagePage(action, true, mSystemHeader, listener);
  }

  /**
   * One page of 10 of the account's system messages (type "0") or device messages (any other type),
   * from the history the newer centre reads, newest first, with a header before each day not yet
   * in seenDays.
   */
  private void fetchPushMessagePage(final int action, final boolean system, final List<String> seenDays,
                                    final SimpleResultCallback<Britetro_MessageModel> listener) {
    mMessageDataSource.fetchPushMessageHistoryLog(new SimpleResultCallback<ArgPushMessage>() {
      @Override
      public void onSuccess(ArgPushMessage pushMessage) {
        List<ArgPushMessageDetail> messages = new ArrayList<>();
        if (pushMessage != null && pushMessage.getData() != null) {
          for (ArgPushMessageDetail message : pushMessage.getData()) {
            if ("0".equals(message.getType()) == system) {
              messages.add(message);
            }
          }
        }
        Britetro_MessageModel model = new Britetro_MessageModel();
        // Action 0 and action 1 both map to page 1, and action 3 to page 3.
        int page = Math.max(action, 1);
        model.setCurrentPage(page);
        model.setPageSize(10);
        // The total counts all messages left after the type filter, not just this page.
        model.setTotalRecords(messages.size());
        List<BritetroSpannableStringSectionEntity<ArgPushMessageDetail>> list = new ArrayList<>();
        // Example: 23 messages, page 3 gives subList(20, 23), three items. Page 4 gives
        // subList(23, 23), which is empty. The min calls keep both ends in range.
        for (ArgPushMessageDetail message : messages.subList(Math.min((page - 1) * 10, messages.size()), Math.min(page * 10, messages.size()))) {
          long time = TimeUtils.string2Millis(message.getTime(), "yyyy-MM-dd HH:mm:ss");
          // The day key is formatted in the default time zone, the same key format
          // fetchPushMessageDetail stores.
          String day = TimeUtils.getSafeDateFormat("yyyyMMdd").format(new Date(time));
          // Because seenDays outlives the page, a day that began on the previous page gets no
          // second header on this one.
          if (!seenDays.contains(day)) {
            seenDays.add(day);
            list.add(new BritetroSpannableStringSectionEntity<>(true, formatHeaderDateText(time)));
          }
          list.add(new BritetroSpannableStringSectionEntity<>(message));
        }
        model.setList(list);
        // Called even when the slice is empty, with a model whose list has no entries.
        listener.onSuccess(model);
      }

      @Override
      public void onFailure(int errorCode, String message) {
        listener.onFailure(errorCode, message);
      }
    });
  }

  /**
   * Day of month, two tabs, then month/year. Only the day digits get the dark colour and the
   * larger size.
   */
  private SpannableString formatHeaderDateText(long timeMillis) {
    String formatDay = TimeUtils.getSafeDateFormat("dd").format(new Date(timeMillis));
    String formatRest = TimeUtils.getSafeDateFormat("\t\tMM/yyyy").format(new Date(timeMillis));
    String text = formatDay + formatRest;
    SpannableString spannableString = new SpannableString(text);
    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mApplication, R.color.color_FF333333)),
            0, formatDay.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    // The second argument true makes 26 a size in dp, not pixels.
    spannableString.setSpan(new AbsoluteSizeSpan(26, true),
            0, formatDay.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    return spannableString;
  }

  private boolean isSameDay(long startMillis, long endMillis) {
    // Compares elapsed time, not calendar dates: times 23 hours apart across midnight divide to 0
    // and return true.
    long daySpace = (startMillis - endMillis) / 86400000;
    return daySpace == 0;
  }

  /**
   * page 拉取设备消息
   */
  public void fetchPushMessageDetail(final String did, final int pageNum,
                                     SimpleResultCallback<Britetro_MessageModel> listener) {
    // The house comes from the HouseManager singleton at call time, not from a parameter.
    String houseId = HouseManager.getInstance().currentHouseId;
    // Page numbers 0 and 1 both reset the seen days, like actions 0 and 1 in the list methods.
    if (pageNum <= 1) {
      mDeviceHeader.clear();
    }
    mMessageDataSource.fetchPushMessageDetail(did, houseId, pageNum,
            10,
            new SimpleResultCallback<ArgPushDeviceMessage>() {
              @Override
              public void onSuccess(ArgPushDeviceMessage pushMessage) {
                Britetro_MessageModel model = new Britetro_MessageModel();
                model.setCurrentPage(pageNum);
                // Page size and total come from the server response, unlike the locally sliced
                // pages.
                model.setPageSize(pushMessage.getPageSize());
                model.setTotalRecords(pushMessage.getTotalRecords());
                List<BritetroSpannableStringSectionEntity<Britetro_MessageDetail>> detailList = new ArrayList<>();
                List<ArgPushDeviceMessageDetail> realDetailList = (pushMessage.getData() != null) ? pushMessage.getData() :
                        Collections.emptyList();
                final int realDetailSize = realDetailList.size();
                for (int i = 0; i < realDetailSize; i++) {
                  ArgPushDeviceMessageDetail detailModel = realDetailList.get(i);
                  String itemTimeStamp = detailModel.getTime();
                  Date parseDate = null;
                  try {
                    parseDate = TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss").parse(itemTimeStamp);
                  } catch (ParseException e) {
                    e.printStackTrace();
                  }

                  // The same yyyyMMdd key format as fetchPushMessagePage, so both paths recognise
                  // each other's days in mDeviceHeader.
                  String headerDate = TimeUtils.getSafeDateFormat("yyyyMMdd").format(parseDate);
                  // "HH" is a 24-hour clock: 14:05:09 shows as "14:05:09".
                  String headerTime = TimeUtils.getSafeDateFormat("HH:mm:ss").format(parseDate);

                  // Reluctant: removes each bracketed tag on its own, so "a[x]b[y]c"
                  // becomes "abc".
                  String rightContent = detailModel.getContent().replaceAll("\\[.*?\\]", "");
                  Britetro_MessageDetail currentDetail = new Britetro_MessageDetail(headerTime, rightContent);
                  // 这里考虑到跨天的情况
                  if (!mDeviceHeader.contains(headerDate)) {
                    currentDetail.setFirst(true);
                    int validSize = detailList.size();
                    // 这里需要取上一个 item, 因为当前 item 并没有加入进去
                    if (validSize > 0) {
                      BritetroSpannableStringSectionEntity prevEntity=detailList.get(validSize-1);
                      if(!prevEntity.isHeader()){
                        ((Britetro_MessageDetail)prevEntity.t).setLast(true);
                      }
                    }
                    // 存新的一天日期
                    mDeviceHeader.add(headerDate);
                    // 当前向集合加入 header
                    BritetroSpannableStringSectionEntity header = new BritetroSpannableStringSectionEntity<>(true, formatHeaderDateText(parseDate.getTime()));

                    // 格式化 星期, 因为这里有本地化
                    String content = new SimpleDateFormat("EEEE", AppUtils.getSavedLocale(mApplication))
                            .format(parseDate);
                    // Weekday name in the user'TimeUtils saved locale, shown with the header.
                    header.t = new Britetro_MessageDetail(content, "");
                    detailList.add(header);
                  }

                  // hasMore is asked of the model after the page, page size and total are set
                  // above. When it reports no more pages, the final detail of this page is marked
                  // last.
                  if (!model.hasMore()) {
                    if (i == realDetailSize - 1) {
                      currentDetail.setLast(true);
                    }
                  }
                  BritetroSpannableStringSectionEntity item = new BritetroSpannableStringSectionEntity<>(currentDetail);
                  detailList.add(item);
                }
                // The device path fills setDetailList, while fetchPushMessagePage fills setList.
                model.setDetailList(detailList);
                listener.onSuccess(model);
              }

              @Override
              public void onFailure(int errorCode, String message) {
                listener.onFailure(errorCode, message);
              }
            });
  }

  //=============== 查询历史消息 ====================//


  /**
   * 获取历史消息
   */
  public void fetchPushMessageHistoryLog(SimpleResultCallback<ArgPushMessage> listener) {
    // Returns the raw ArgPushMessage without filtering, paging or headers.
    mMessageDataSource.fetchPushMessageHistoryLog(listener);
  }
}
