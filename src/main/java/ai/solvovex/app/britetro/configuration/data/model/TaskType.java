/*
 * Integer codes for the kind of device task: configure, copy or replace.
 */
package ai.solvovex.app.britetro.configuration.data.model;

public interface TaskType {

	/**
	 * 配网任务
	 */
	public static final int TASK_TYPE_CONFIG = 0;

	/**
	 * 复制设备任务
	 */
	public static final int TASK_TYPE_COPY = 1;

	/**
	 * 替换设备任务
	 */
	public static final int TASK_TYPE_REPLACE = 2;
}
