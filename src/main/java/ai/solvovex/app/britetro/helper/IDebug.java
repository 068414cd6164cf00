/*
 * Marker service interface that ARouter can look up as a provider; it declares no methods.
 */
package ai.solvovex.app.britetro.helper;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IDebug extends IProvider {

}
