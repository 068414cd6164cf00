/*
 * Registration step result with an account name, a password and a status code.
 */
package app.account.register;

public class RegisterResponse {
    public String accountName;
    public String password;
    public int status;

    public RegisterResponse(int i) {
        this.status = i;
    }
}
