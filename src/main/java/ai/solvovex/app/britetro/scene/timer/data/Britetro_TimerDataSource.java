package ai.solvovex.app.britetro.scene.timer.data;

import app.device.api.ApiCallbacks;

/**
 * 定时服务数据源
 */
public class Britetro_TimerDataSource extends ApiCallbacks {


}
