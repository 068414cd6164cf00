/*
 * Carries one request outcome as a state code plus the fields that state uses, built through the
 * static factories and later replayed onto a listener by dispatch.
 */
package app.mvvm.result;

public class Result2<T> {

    private static final int CODE_LOADING = 0x01;

    private static final int CODE_SUCCESS = 0x02;

    private static final int CODE_FAILURE = 0x03;

    private static final int CODE_ERROR = 0x04;

    private static final int CODE_PROGRESS = 0x05;

    /**
     * One of the private state codes 1 to 5, or 0 for a result from create.
     */
    public int code;

    /**
     * Filled, together with message, only by the constructor taking an error code; zero otherwise.
     */
    public int errorCode;

    public String message;

    public T data;

    public Throwable error;

    public Result2(int code) {
        this.code = code;
    }

    /**
     * 当请求成功的时候调用
     */
    public static <T> Result2<T> success(T data) {
        return new Result2<T>(CODE_SUCCESS, data);

    }

    /**
     * An empty result that holds no state yet.
     */
    public static <T> Result2<T> create() {
        return new Result2<T>(0);
    }

    /**
     * 当加载中的时候调用
     */
    public static <T> Result2<T> loading() {
        return new Result2<T>(CODE_LOADING);
    }

    /**
     * 当请求失败的时候调用
     */
    public static <T> Result2<T> failure(int errorCode, String message) {
        return new Result2<T>(CODE_FAILURE, errorCode, message);
    }

    /**
     * 当请求异常失败的时候调用
     */
    public static <T> Result2<T> error(Throwable error) {
        return new Result2<T>(CODE_ERROR, error);
    }

    public Result2(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public Result2(int code, int errorCode, String message) {
        this.code = code;
        this.errorCode = errorCode;
        this.message = message;
    }

    public Result2(int code, Throwable error) {
        this.code = code;
        this.error = error;
    }

    /**
     * 解析 Result 对象
     *
     * @param l 请求回调处理对象
     */
    public void dispatch(ResultListener<T> l) {
        // Each state reads only its own fields; the others stay at their defaults, and progress
        // always reports zeros.
        switch (code) {
            case CODE_LOADING:
                l.onStart();
                break;
            case CODE_SUCCESS:
                l.onSuccess(data);
                break;
            case CODE_FAILURE:
                l.onFailure(errorCode, message);
                break;
            case CODE_ERROR:
                l.onError(error);
                break;
            case CODE_PROGRESS:
                l.onProgress(0, 0L, 0L);
                break;
        }
        // Loading and progress are intermediate, so onComplete follows only the other states.
        // Example: a create result with code 0 matches no case above and still gets onComplete.
        if (code != CODE_LOADING && code != CODE_PROGRESS) {
            l.onComplete();
        }
    }
}
