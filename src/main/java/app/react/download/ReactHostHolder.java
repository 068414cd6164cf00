package app.react.download;

public class ReactHostHolder {
    /**
     * Created on first use by ReactInstanceStarter. Its fields are overwritten on every start.
     */
    public static ReactHostHolder instance;

    public a.j.p.a0 reactInstanceManager;
    public a.j.p.r reactContextHolder;
}
