package account.forgetpwd.listener;

public class ForgetPwdResult {
    // step: 1 account input, 2 verification code, 3 new password, otherwise back to login
    public String accountName;
    public String password;
    public String verificationCode;
    public boolean countdown;
    public int bizType;

    /**
     * Other fields start as null or false until the caller fills them.
     */
    public ForgetPwdResult(int type) {
        this.bizType = type;
    }
}
