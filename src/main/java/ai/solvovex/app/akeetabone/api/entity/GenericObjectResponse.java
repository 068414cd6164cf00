package ai.solvovex.app.akeetabone.api.entity;

/**
 * The cloud's answer envelope: a code (200 on success), a message and the payload "object".
 */
public class GenericObjectResponse<T> {
    public int code;
    public String msg;
    public T object;
}
