/*
 * Forwards scene calls to the data source, wrapping each caller callback in a ListenerWrapper that
 * relays success and failure back whenever that callback is non-null. fetchSceneList is the one
 * method that reshapes data: it keeps only scenes of the requested type and always reports a new
 * list. The two group queries also run the wrapper's own onFailure before relaying. A static
 * instance is created on the first getInstance call and reused, and later calls ignore their data
 * source argument.
 */
package ai.solvovex.app.britetro.main.ui.intelligent.data;

import app.mvvm.result.SimpleResultCallback;
import app.device.api.CachedRepository;

import com.dorrovo.argracesdk.scene.entity.ArgSceneBaseInfo;
import com.dorrovo.argracesdk.scene.entity.ArgSceneInfo;
import com.dorrovo.argracesdk.scene.entity.GroupLinkSceneInfo;
import com.dorrovo.argracesdk.scene.entity.GroupLinkSceneInfoNew;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能界面数据管理类
 * <p>
 * 调用 {@link Britetro_IntelligentDataSource} 中的接口获取信息
 */
public class Britetro_IntelligentRepository extends CachedRepository {

    /**
     * Holds the instance made by the first getInstance call.
     */
    private static Britetro_IntelligentRepository mInstance;
    private Britetro_IntelligentDataSource dataSource;

    /**
     * The constructor is public, so callers can also build separate instances apart from the
     * shared one.
     */
    public Britetro_IntelligentRepository(Britetro_IntelligentDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static Britetro_IntelligentRepository getInstance(Britetro_IntelligentDataSource dataSource) {
        // The dataSource argument is used only when no instance exists yet; on later calls it is
        // ignored.
        if (mInstance == null) {
            mInstance = new Britetro_IntelligentRepository(dataSource);
        }
        return mInstance;
    }

    public void executeScene(String sceneId, SimpleResultCallback<Object> listener) {
        dataSource.executeScene(sceneId, new ListenerWrapper<Object>(listener) {
            @Override
            public void onFailure(int code, String message) {
                // this.listener is the callback handed to the wrapper, and it may be null, so
                // every relay checks it before calling.
                SimpleResultCallback resultCallback = this.listener;
                if (resultCallback != null) {
                    resultCallback.onFailure(code, message);
                }
            }

            @Override
            public void onSuccess(Object object) {
                SimpleResultCallback resultCallback = this.listener;
                if (resultCallback != null) {
                    resultCallback.onSuccess(object);
                }
            }
        });
    }

    public void fetchSceneDetailInfo(String sceneId, SimpleResultCallback<ArgSceneBaseInfo> listener) {
        dataSource.fetchSceneDetailInfo(sceneId, new ListenerWrapper<ArgSceneBaseInfo>(listener) {
            @Override
            public void onFailure(int code, String message) {
                SimpleResultCallback resultCallback = this.listener;
                if (resultCallback != null) {
                    resultCallback.onFailure(code, message);
                }
            }

            @Override
            public void onSuccess(ArgSceneBaseInfo object) {
                SimpleResultCallback resultCallback = this.listener;
                if (resultCallback != null) {
                    resultCallback.onSuccess(object);
                }
            }
        });
    }

    /**
     * 获取场景列表
     *
     * @param argSceneType 自动或手动场景
     * @param listener     回调
     */
    public void fetchSceneList(String familyId, final ArgSceneInfo.ArgSceneType argSceneType, SimpleResultCallback<List<ArgSceneInfo>> listener) {
        // The data source call has no type argument, so filtering by argSceneType happens in
        // onSuccess below.
        dataSource.fetchSceneList(familyId, new ListenerWrapper<List<ArgSceneInfo>>(listener) {
            @Override
            public void onFailure(int code, String message) {
                SimpleResultCallback callback = listener;
                if (callback != null) {
                    callback.onFailure(code , message);
                }
            }

            @Override
            public void onSuccess(List<ArgSceneInfo> object) {
                if (listener != null) {
                    // A fresh list is always reported, so a null source result or no matches gives
                    // the caller an empty list, never null. For example, if the source returns
                    // three scenes, two of the requested type and one of another, the caller gets
                    // a two-element list.
                    List<ArgSceneInfo> resultList = new ArrayList<>();
                    if (object != null) {
                        for (ArgSceneInfo item : object) {
                            // 筛选出自动或手动场景
                            if (item.getSceneType() == argSceneType) {
                                resultList.add(item);
                            }
                        }
                    }
                    listener.onSuccess(resultList);
                }
            }
        });
    }

    public void queryGroupRelativeSceneInfo(String groupId, int autoScene, SimpleResultCallback<List<GroupLinkSceneInfo>> listener) {
        dataSource.queryGroupRelativeSceneInfo(groupId, autoScene, new ListenerWrapper<List<GroupLinkSceneInfo>>(listener) {
            @Override
            public void onFailure(int code, String message) {
                // The wrapper's own failure handling runs first, then the caller's callback. The
                // success path does not call the superclass.
                super.onFailure(code, message);
                SimpleResultCallback resultCallback = this.listener;
                if (resultCallback != null) {
                    resultCallback.onFailure(code, message);
                }
            }

            @Override
            public void onSuccess(List<GroupLinkSceneInfo> object) {
                SimpleResultCallback resultCallback = this.listener;
                if (resultCallback != null) {
                    resultCallback.onSuccess(object);
                }
            }
        });
    }

    /**
     * 根据群组id获取关联场景列表
     */
    public void queryGroupRelativeSceneInfoNew(String groupId, int skipType, SimpleResultCallback<List<GroupLinkSceneInfoNew>> listener) {
        dataSource.queryGroupRelativeSceneInfoNew(groupId, skipType, new ListenerWrapper<List<GroupLinkSceneInfoNew>>(listener) {
            @Override
            public void onFailure(int code, String message) {
                // As in queryGroupRelativeSceneInfo, the superclass failure handling runs before
                // the caller is told.
                super.onFailure(code, message);
                SimpleResultCallback resultCallback = this.listener;
                if (resultCallback != null) {
                    resultCallback.onFailure(code, message);
                }
            }

            @Override
            public void onSuccess(List<GroupLinkSceneInfoNew> object) {
                SimpleResultCallback resultCallback = this.listener;
                if (resultCallback != null) {
                    resultCallback.onSuccess(object);
                }
            }
        });
    }

}
