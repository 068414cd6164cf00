package ai.solvovex.app.britetro.scene.timer.data;

import app.device.api.CachedRepository;

/**
 * 定时存储库
 */
public class Britetro_TimerRepository extends CachedRepository {

}
