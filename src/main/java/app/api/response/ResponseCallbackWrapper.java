/*
 * Wraps a Retrofit callback and passes each response or failure on to it unchanged, after a look
 * at successful bodies of the action-result type.
 */
package app.api.response;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResponseCallbackWrapper<T>
        implements Callback<T> {
    public Callback<T> delegate;


    public ResponseCallbackWrapper(Callback<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
        // A null delegate is allowed; both callbacks then return without doing anything.
        if (delegate != null) {
            delegate.onFailure(call, throwable);
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // The instanceof test also rejects a null body, so the cast below cannot fail.
        if (response.code() == 200 && response.body() instanceof Britetro_ActionResultModel) {
            Britetro_ActionResultModel britetroResponse = (Britetro_ActionResultModel) response.body();
            if (britetroResponse.isError()) {
                britetroResponse.getCode();
            }
        }
        if (delegate != null) {
            delegate.onResponse(call, response);
        }
    }

}
