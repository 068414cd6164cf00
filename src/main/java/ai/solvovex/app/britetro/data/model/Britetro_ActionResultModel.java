/*
 * Carries a result code and message, where code 0 means success. isOK and isError are exact
 * opposites worked out from the code alone.
 */
package ai.solvovex.app.britetro.data.model;

public class Britetro_ActionResultModel {

    private int code;
    private String msg;
    /**
     * Builds a success result with code 0 and a null message.
     */
    public static Britetro_ActionResultModel ofSuccessful() {
        return new Britetro_ActionResultModel(0, null);
    }

    /**
     * Leaves code at 0, so a fresh instance also reads as OK.
     */
    public Britetro_ActionResultModel() {
    }

    public Britetro_ActionResultModel(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }


    public boolean isError(){
        return !isOK();
    }
    public boolean isOK() {
        return code == 0;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
